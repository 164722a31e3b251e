package com.example.zhangdong.nydh.xxx.network.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 避免弹出一个toast后，立即又弹出toast，第二次不显示
 * <p/>
 * 重复吐司的时候避免吐司内容没有及时更改或者重复吐司特别多的提示
 *
 */
public class MyToast {
    /**
     * Show a toast for a short period of time.
     *
     * @see #LENGTH_LONG
     */
    public static final int LENGTH_SHORT = 0;

    /**
     * Show a toast for a long period of time.
     *
     * @see #LENGTH_SHORT
     */
    public static final int LENGTH_LONG = 1;

    /**
     * One Toast is shared by all callers. After the first call, later calls only change its text,
     * so the context passed to them is ignored.
     */
    private static Toast toast = null;

    /**
     * 解决过多Toast显示的问题
     * 多个view的Toast，定义一个公共的Toast，动态修改其中的文字
     *
     * @param context  上下文对象
     * @param text     显示的文字
     * @param duration 显示的时长
     */
    public static void showToast(Context context, String text, int duration) {
        if (toast != null) {
            toast.setText(text);
        } else {
            toast = Toast.makeText(context, text, duration);
        }
        long time = System.currentTimeMillis();

        // Any duration other than 1 (LENGTH_LONG) gives a short toast.
        if (duration == LENGTH_LONG) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        //仅在toast当前未显示时才调用show
        if (toast.getView() == null || toast.getView().getParent() == null) {
            // If the toast is still attached, this call only updates its text, so repeated calls
            // in quick succession do not queue up extra toasts.
            toast.show();
        }

    }

    public static void showToast(Context context, int resId, int duration) {
        showToast(context, context.getResources().getString(resId), duration);
    }

    public static void showToastShort(Context context, String text) {
        showToast(context, text, LENGTH_SHORT);
    }

    @Deprecated
    public static void showToastShort(Context context, int resId) {
        showToast(context, resId, LENGTH_SHORT);
    }

    public static void showToastLong(Context context, String text) {
        showToast(context, text, LENGTH_LONG);
    }

    @Deprecated
    public static void showToastLong(Context context, int resId) {
        showToast(context, resId, LENGTH_LONG);
    }


}
