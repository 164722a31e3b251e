/*
 * Keeps one static SoundPool holding thirteen raw audio clips and plays them on request. init must
 * run first, because it supplies the Context and queues every load. play then takes a sound ID
 * returned by SoundPool.load, not an R.raw resource ID, and init does not keep those IDs.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayUtils {
    public static SoundPool mSoundPlayer = new SoundPool(12, AudioManager.STREAM_SYSTEM,5);
    static Context mContext;
    public  static SoundPlayUtils soundPlayUtils=null;


    /**
     * Every call queues all thirteen loads again into the same pool, even when the instance
     * already exists; only the instance itself is created once.
     */
    public static SoundPlayUtils init(Context context) {
        if (soundPlayUtils==null) {
            soundPlayUtils=new SoundPlayUtils();
        }
        mContext = context;
        mSoundPlayer.load(mContext, R.raw.ling, 1);//加載音頻
        mSoundPlayer.load(mContext, R.raw.y, 1);//加載音頻
        mSoundPlayer.load(mContext, R.raw.r, 1);//加載音頻
        mSoundPlayer.load(mContext, R.raw.s, 1);//加載音頻
        mSoundPlayer.load(mContext, R.raw.si, 1);//加載音頻
        mSoundPlayer.load(mContext, R.raw.wu, 1);//加載音頻
        mSoundPlayer.load(mContext, R.raw.liu, 1);//加載音頻
        mSoundPlayer.load(mContext, R.raw.qi, 1);//加載音頻
        mSoundPlayer.load(mContext, R.raw.ba, 1);//加載音頻
        mSoundPlayer.load(mContext, R.raw.jiu, 1);//加載音頻
        mSoundPlayer.load(mContext, R.raw.zq, 1);//加載音頻
        mSoundPlayer.load(mContext, R.raw.cw, 1);//加載音頻
        mSoundPlayer.load(mContext, R.raw.ding, 1);//加載音頻
        return soundPlayUtils;
    }
    /**
     * Plays at full left and right volume with priority 0.
     */
    public static void play (int raw_id){
        mSoundPlayer.play(raw_id,1,1,0,0,1);  //循環 0 不循環， 1 循環1  2 循環2 次 .....  3 循環 3     從第幾個開始播放   播放倍率  0.5慢速 1 正常  2 2倍速度
    }

}
