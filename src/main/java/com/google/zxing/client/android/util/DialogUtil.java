/*
 * Restyles an AlertDialog's window after it is shown.
 */
package com.google.zxing.client.android.util;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框工具
 */
public class DialogUtil {

    /**
     * 在 show() 之后调用：对话框铺满屏幕宽度、无内边距、白色背景、0.2 的背景变暗
     */
    public static void showDialogBackground(AlertDialog dialog) {
        Window window = dialog.getWindow();
        // The decor view's default padding would leave gaps at the edges even with MATCH_PARENT
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.dimAmount = 0.2f;
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
        // Setting the minimum width to the display's pixel width also keeps the content from
        // shrinking below the full screen.
        window.getDecorView().setMinimumWidth(dialog.getContext().getResources().getDisplayMetrics().widthPixels);
        window.getDecorView().setBackgroundColor(Color.WHITE);
    }
}
