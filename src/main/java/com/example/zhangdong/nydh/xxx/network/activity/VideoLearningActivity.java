/*
 * Plays a tutorial video and will not let the user leave until it has played to the end. onCreate
 * fetches the video path from the server config entry "learning.scan.video" and starts playback.
 * The completion listener sets isCompletion and calls tipCompletion, which marks learningScan as 1
 * on the locally saved login user, sends that authority to the server and shows a dialog that
 * closes the screen.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SysConfig;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityVideoLearningBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoLearningActivity extends BaseActivity {

    private ActivityVideoLearningBinding binding;
    private UserService userService;
    /**
     * Becomes true only in the completion listener; onBackPressed checks it.
     */
    private boolean isCompletion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_learning);
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isCompletion = true;
                tipCompletion();
            }
        });
        userService = RetrofitManager.create(UserService.class);
        // The config value returned for this key is used directly as the path passed to
        // setVideoPath.
        SysConfig sysConfig = new SysConfig();
        sysConfig.setConfigKey("learning.scan.video");
        userService.getSysConfig(sysConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        Log.i("video",response.toString());
                        binding.videoView.setVideoPath(response.getData());
                        binding.videoView.start();
                    }
                });
    }

    private void tipCompletion() {
        // Any exception thrown while reading or updating the saved user is dropped here, so the
        // completion dialog below still appears.
        try {
            SysUser user = DataSaveUtil.getInstance().getLoginUser();
            user.getUserAuthority().setLearningScan(1);
            // The local copy is saved before the server call, so it records completion whatever
            // the request's outcome.
            DataSaveUtil.getInstance().saveLoginUser(user);
            userService.updateUserAuthority(user.getUserAuthority())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context, false) {
                        @Override
                        public void onSuccess(ResponseInfo<String> response) {
                        }
                    });
        } catch (Exception e) {
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("播放完成")
                .setIcon(R.drawable.ic_success)
                .setMessage("感谢您耐心观看教程, 请您按视频教程规范操作入库, 谢谢!")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the video is playing or before it has finished once;
        // after completion, back closes the activity.
        if (binding.videoView.isPlaying() || !isCompletion) {
            showToastLong("请观认真观看完再操作入库,谢谢!");
            return;
        }
        finish();
    }
}
