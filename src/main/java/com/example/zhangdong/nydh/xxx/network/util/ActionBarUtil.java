/*
 * Colors the activity's status bar with a color resource. The translucent-status flag is cleared
 * and system bar background drawing is turned on first, because setStatusBarColor only takes
 * effect with those flags.
 */
package com.example.zhangdong.nydh.xxx.network.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏/标题栏工具
 */
public class ActionBarUtil {

    /**
     * 把状态栏染成给定颜色资源的颜色
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
