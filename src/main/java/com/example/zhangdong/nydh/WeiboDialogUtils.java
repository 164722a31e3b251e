/*
 * Builds a loading dialog in code, without a layout file, that the user cannot cancel, and closes
 * it. Callers keep the returned Dialog and pass it back to closeDialog.
 */
package com.example.zhangdong.nydh;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：一个转圈加一行提示文字，不能被取消。
 */
public class WeiboDialogUtils {

    private WeiboDialogUtils() {
    }

    /**
     * 创建并显示加载对话框。
     *
     * @param context 所在界面
     * @param msg     提示文字，如“加载中...”
     * @return 对话框，用 {@link #closeDialog(Dialog)} 关闭
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16dp to pixels: at density 2.0 the padding is 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView tipText = new TextView(context);
        tipText.setText(msg);
        tipText.setGravity(Gravity.CENTER);
        layout.addView(tipText);

        Dialog loadingDialog = new Dialog(context);
        // The back key and outside touches cannot close it, so the caller must call closeDialog on
        // every path, including failures.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dialog is shown before it is returned, so context must be an Activity that is still
        // running.
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * 关闭对话框；null 或已关闭的对话框不做任何事。
     */
    public static void closeDialog(Dialog mDialogUtils) {
        // The isShowing check avoids dismissing a second time and also covers a null dialog.
        if (mDialogUtils != null && mDialogUtils.isShowing()) {
            mDialogUtils.dismiss();
        }
    }
}
