/*
 * Checks the camera permission. When the permission is missing, it is requested through a headless
 * Fragment added to the host FragmentActivity. The fragment is committed synchronously so that
 * requestPermissions can be called on it straight away. Its onRequestPermissionsResult passes the
 * answer to the consumer once and then removes the fragment.
 */
package com.example.zhangdong.nydh.jxingscanner.util;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 相机权限检查：已有权限立即回调 true；没有时向用户申请，结果回调给调用方。
 */
public class PermissionUtil {
    private static final String TAG_CALLER = "PermissionUtil.Caller";
    private static final int REQUEST_CAMERA = 0x5c;

    /** 接收一个 boolean 结果。 */
    public interface BooleanConsumer {
        void accept(boolean value);
    }

    private PermissionUtil() {
    }

    /**
     * @param view     所在界面里的任意一个 View（用来找到 Activity）
     * @param consumer 收到是否有相机权限
     */
    public static void checkPermission4AccessCamera(View view, BooleanConsumer consumer) {
        Context context = view.getContext();
        // When permission is already granted, the consumer runs synchronously, before this method
        // returns.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            consumer.accept(true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        FragmentManager fm = activity.getSupportFragmentManager();
        Caller caller = new Caller();
        caller.consumer = consumer;
        // commitNow attaches the fragment before requestPermissions is called on it, and the
        // state-loss variant allows this even after the activity's state has been saved.
        fm.beginTransaction().add(caller, TAG_CALLER).commitNowAllowingStateLoss();
        caller.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps ContextWrapper layers until a FragmentActivity is found, and returns null if
        // there is none.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** 无界面的 Fragment，只用来申请权限并收结果。 */
    public static class Caller extends Fragment {
        /**
         * Held only in memory; a fragment instance created without this method has no consumer,
         * and the null check below drops its result.
         */
        BooleanConsumer consumer;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CAMERA) {
                return;
            }
            // An empty result array counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (consumer != null) {
                consumer.accept(granted);
                // Cleared so the consumer runs at most once.
                consumer = null;
            }
            if (isAdded()) {
                // Removes itself after answering, so repeated checks do not pile up fragments.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
