/*
 * Toggles the soft keyboard through InputMethodManager. Because it is a toggle, calling it while
 * the keyboard is already open hides the keyboard again.
 */
package com.example.zhangdong.nydh.xxx.network.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入框/软键盘工具
 */
public class EditTextUtil {

    /**
     * 弹出系统软键盘（给当前获得焦点的输入框）
     */
    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
