/*
 * Static shortcut for a short toast; the private constructor prevents instances.
 */
package com.example.zhangdong.nydh.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 简单封装。
 */
public class ToastUtil {

    private ToastUtil() {
    }

    /** 短时间显示一条提示。 */
    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
