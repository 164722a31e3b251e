/*
 * Checks, on a new thread, whether speech recognition can start. Missing record or internet
 * permissions each add a message to a shared list, and so does a decoder parameter that does not
 * fit the online or offline mode. The joined list, or the pass text, is then posted to the
 * caller's Handler as one RESULT_WHAT message. Because the message is sent from the worker thread,
 * the Handler's Looper decides where the result is handled.
 */
package com.example.zhangdong.nydh;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 语音识别开始前的自检：权限和识别参数是否齐全。检查在后台线程进行，
 * 结果（{@link #RESULT_WHAT}，obj 为说明文字）发给构造时传入的 Handler。
 */
public class AutoCheck {
    public static final int RESULT_WHAT = 100;

    private final Context context;
    private final Handler handler;
    private final boolean enableOffline;
    /**
     * The checkAsr worker thread fills this list, and obtainErrorMessage turns it into the result
     * text.
     */
    private final List<String> errors = new ArrayList<>();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    /**
     * 检查识别参数和所需权限。
     *
     * @param params 将要发给 "asr.start" 的参数
     */
    public void checkAsr(final Map<String, Object> params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                checkPermission(Manifest.permission.RECORD_AUDIO, "没有录音权限");
                checkPermission(Manifest.permission.INTERNET, "没有网络权限");
                // Offline mode needs decoder to equal the Integer 2. A String "2" or a Long 2
                // fails equals and is reported.
                if (enableOffline && !Integer.valueOf(2).equals(params.get("decoder"))) {
                    errors.add("离线识别需要设置 decoder=2");
                }
                // Online mode only checks whether the key is present, so any decoder value, even
                // 0, is reported.
                if (!enableOffline && params.containsKey("decoder")) {
                    errors.add("在线识别不需要 decoder 参数");
                }
                Message msg = handler.obtainMessage(RESULT_WHAT);
                msg.obj = obtainErrorMessage();
                handler.sendMessage(msg);
            }
        }).start();
    }

    /** 自检结果：没有问题时为“检测通过”，否则逐条列出。 */
    public String obtainErrorMessage() {
        if (errors.isEmpty()) {
            return "检测通过";
        }
        // Each entry ends with a newline, so two problems give "A\nB\n".
        StringBuilder sb = new StringBuilder();
        for (String error : errors) {
            sb.append(error).append('\n');
        }
        return sb.toString();
    }

    private void checkPermission(String permission, String error) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            errors.add(error);
        }
    }
}
