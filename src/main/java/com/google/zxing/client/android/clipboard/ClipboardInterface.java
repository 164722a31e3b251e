package com.google.zxing.client.android.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

/**
 * 系统剪贴板.
 */
public final class ClipboardInterface {

    private static final String TAG = ClipboardInterface.class.getSimpleName();

    private ClipboardInterface() {
    }

    /**
     * 把文字放进剪贴板; 没有剪贴板服务或系统拒绝时只记日志.
     */
    public static void setText(CharSequence text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        try {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        } catch (NullPointerException | IllegalStateException e) {
            Log.w(TAG, "Clipboard bug", e);
        }
    }
}
