/*
 * Copies text onto the Android system clipboard as a single plain-text clip with a null label; the
 * private constructor leaves only the static setText.
 */
package com.google.zxing.client.android.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 系统剪贴板.
 */
public final class ClipboardInterface {

    private ClipboardInterface() {
    }

    /**
     * 把文字放进剪贴板.
     */
    public static void setText(CharSequence text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
