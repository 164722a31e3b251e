/*
 * Wraps runtime permission requests in a builder. with, permissions, addRequestCode and rationale
 * set state on a one-shot instance. request then checks which permissions are missing and either
 * reports success at once or asks the system, optionally after a rationale dialog. The system's
 * answer reaches the activity's own onRequestPermissionsResult, which must forward to the static
 * onRequestPermissionsResult so the outcome is sorted into granted and denied lists. Callbacks go
 * only to an activity that implements PermissionCallback; others get no notice.
 * checkDeniedPermissionsNeverAskAgain takes a denied list and decides whether to steer the user to
 * app settings instead of asking again.
 */
package com.google.zxing.client.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请:
 * EasyPermission.with(activity).rationale(..).addRequestCode(..).permissions(..).request();
 * activity 实现 {@link PermissionCallback}, 并在 onRequestPermissionsResult 里转给
 * {@link #onRequestPermissionsResult(Object, int, String[], int[])}.
 */
public class EasyPermission {

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode, List<String> perms);

        void onPermissionDenied(int requestCode, List<String> perms);
    }

    private final Activity activity;
    /**
     * Starts empty, so request without any permissions finds nothing missing and reports a grant
     * with an empty list.
     */
    private String[] permissions = new String[0];
    /**
     * Defaults to 0 when addRequestCode is not called; the same code comes back in both callbacks.
     */
    private int requestCode;
    private String rationale;

    private EasyPermission(Activity activity) {
        this.activity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public EasyPermission addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission rationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    /**
     * 都已授权时直接回调 onPermissionGranted; 否则向系统申请未授权的那些 (系统认为需要说明时先弹
     * rationale, 取消则回调 onPermissionDenied).
     */
    public void request() {
        final List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!hasPermissions(activity, p)) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            // The granted list is a new copy of all requested permissions, so the callback may
            // modify it.
            if (activity instanceof PermissionCallback) {
                ((PermissionCallback) activity).onPermissionGranted(requestCode, new ArrayList<>(Arrays.asList(permissions)));
            }
            return;
        }
        boolean showRationale = false;
        for (String p : denied) {
            // A true result means the user denied this permission earlier without choosing never
            // ask again; one such permission is enough to show the rationale.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                showRationale = true;
                break;
            }
        }
        // Without rationale text the dialog is skipped, even when the system suggests showing one.
        if (showRationale && rationale != null && rationale.length() > 0) {
            // The dialog cannot be cancelled, so it ends only through OK or Cancel. OK goes on to
            // the system request. Cancel reports all missing permissions as denied without asking
            // the system.
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (activity instanceof PermissionCallback) {
                                ((PermissionCallback) activity).onPermissionDenied(requestCode, denied);
                            }
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 全部同意回调 onPermissionGranted, 否则以被拒的那些回调 onPermissionDenied.
     */
    public static void onRequestPermissionsResult(Object object, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant result counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!(object instanceof PermissionCallback)) {
            return;
        }
        if (permissions.length == 0) {
            // 申请被系统中断 (如配置变更), 视为取消, 不回调
            return;
        }
        PermissionCallback callback = (PermissionCallback) object;
        // Example: camera and storage with results granted and denied gives onPermissionDenied
        // with storage only; the granted camera is not reported separately.
        if (denied.isEmpty()) {
            callback.onPermissionGranted(requestCode, granted);
        } else {
            callback.onPermissionDenied(requestCode, denied);
        }
    }

    /**
     * 被拒的权限里有选了"不再询问"的: 弹窗引导去应用设置, 返回 true; 否则返回 false (可再次申请).
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Activity activity, String message, int positiveResId,
                                                              int negativeResId, DialogInterface.OnClickListener negativeListener,
                                                              List<String> deniedPerms) {
        boolean neverAskAgain = false;
        for (String p : deniedPerms) {
            // After a denial, a false result here means the system will not show its prompt again
            // for this permission, which is the never ask again case.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                neverAskAgain = true;
                break;
            }
        }
        if (!neverAskAgain) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveResId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where the user can
                        // grant the permission by hand; the result is not reported back.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(negativeResId, negativeListener)
                .show();
        return true;
    }
}
