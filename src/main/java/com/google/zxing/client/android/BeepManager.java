/*
 * Plays the scan screen's feedback tones through a ToneGenerator on the music stream and gives
 * short vibrations. The generator is created on the first play, reused for later tones and
 * released by close. If creating or starting it throws, the tone is skipped and the next play
 * tries again. play and close are synchronized on the instance, so they may be called from
 * different threads.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

/**
 * 扫描界面的提示音和振动: 错误提示音, 拍照/识别成功提示音, 出库成功提示音, 按键振动.
 * 声音用系统的 ToneGenerator 发出, 三种声音各不相同, 不需要音频文件.
 */
public final class BeepManager {

    private static final String TAG = BeepManager.class.getSimpleName();

    private static final int VOLUME = 80;
    private static final long VIBRATE_DURATION = 50L;

    private final Activity activity;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
        // 调节音量键控制媒体音量, 与提示音所用的音频流一致
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * 错误提示音(重复单号, 输入不完整, 请求失败等).
     */
    public void playErrorSound() {
        play(ToneGenerator.TONE_SUP_ERROR, 400);
    }

    /**
     * 拍照或识别到条码时的提示音.
     */
    public void playTake() {
        play(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    /**
     * 出库上传成功的提示音.
     */
    public void playOutSuccess() {
        play(ToneGenerator.TONE_PROP_ACK, 300);
    }

    /**
     * 短振动, 用于键盘按键反馈.
     */
    public void vibrator() {
        // The O check uses VibrationEffect where it exists and the older millisecond overload
        // below it; both vibrate for 50 ms.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_DURATION, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * 释放发声器, 界面销毁时调用.
     */
    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    private synchronized void play(int tone, int durationMs) {
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, VOLUME);
            }
            // startTone stops any tone still playing on this generator, so a quick second call
            // replaces the first tone.
            toneGenerator.startTone(tone, durationMs);
        } catch (RuntimeException e) {
            // 部分设备上音频资源被占用时无法创建 ToneGenerator, 不发声即可
            Log.w(TAG, e);
            // Dropping the reference makes the next play try to create a new generator instead of
            // reusing the one that failed.
            toneGenerator = null;
        }
    }
}
