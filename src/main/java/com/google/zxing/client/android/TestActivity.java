/*
 * Shows a layout whose click handler asks for the camera permission through EasyPermission. Once
 * the permission is granted it opens CaptureActivity, and after a denial it asks again unless the
 * user chose never to be asked.
 */
package com.google.zxing.client.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.zxing.client.android.util.EasyPermission;

import java.util.List;

public class TestActivity extends Activity implements EasyPermission.PermissionCallback {

    /**
     * Request code that ties the permission request to its result.
     */
    private static final int RC_CAMERA_PERM = 123;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.activity_text);
    }

    /**
     * Click handler bound from the layout; it starts the permission request.
     */
    public void viewClick(View view) {
            cameraTask();
    }

    public void cameraTask() {
            EasyPermission.with(this)
                    .rationale("需要相机权限")
                    .addRequestCode(RC_CAMERA_PERM)
                    .permissions(Manifest.permission.CAMERA)
                    .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermission call onPermissionGranted or
        // onPermissionDenied.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //以下为EasyPermission.PermissionCallback接口方法的实现
    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        // The camera screen opens only after the permission is granted.
        startActivity(new Intent(this,CaptureActivity.class));
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        //当拒绝了授予权限，如果再次既选择了禁止不再询问，可以用以下代码帮助用户到设置中修改应用权限
        if (!EasyPermission.checkDeniedPermissionsNeverAskAgain(this, "没有相机权限,无法开启扫描, 请到应用设置中授权",
                R.string.menu_settings, R.string.button_cancel, null, perms)) {
            // Not permanently denied: ask again
            cameraTask();
        }
    }
}
