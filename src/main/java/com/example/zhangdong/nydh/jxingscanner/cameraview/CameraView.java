/*
 * Wraps the legacy android.hardware.Camera API, with a full-size SurfaceView child showing the
 * preview. start opens the back camera. It picks the largest preview size up to 1920x1080,
 * continuous-picture focus when offered and the stored flash mode, and records the clockwise
 * sensor-to-screen rotation. The surface and the camera can become ready in either order, so
 * attachPreview is called from both start and surfaceCreated and does nothing until both exist.
 * Frames are handed out one at a time through requestOneShotPreview.
 */
package com.example.zhangdong.nydh.jxingscanner.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 相机预览（Camera1 后置摄像头）：铺满自身的 SurfaceView，打开/关闭相机，闪光灯，
 * 以及按需取一帧预览数据（NV21）。
 */
@SuppressWarnings("deprecation")
public class CameraView extends FrameLayout {
    /** 闪光灯关 */
    public static final int FLASH_OFF = 0;
    /** 闪光灯常亮 */
    public static final int FLASH_TORCH = 1;

    /** 相机打开的通知。 */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }
    }

    /** 一帧预览数据（NV21，帧坐标未旋转）。 */
    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    private final SurfaceView surfaceView;
    private final List<Callback> callbacks = new ArrayList<>();
    /**
     * Null whenever the camera is closed; start and stop use it as the open flag.
     */
    private Camera camera;
    /**
     * Taken from the size the camera reports after setParameters, so it matches the frames
     * actually delivered.
     */
    private Size previewSize;
    private int cameraRotation;
    /**
     * Kept across stop and start, so a torch setting is applied again every time the camera opens.
     */
    private int flash = FLASH_OFF;
    private boolean surfaceReady;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface may be created before or after start, and attaching here covers the
                // case where the camera opened first.
                surfaceReady = true;
                attachPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
            }
        });
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** 打开后置摄像头并开始预览；已打开或没有摄像头时什么也不做。 */
    public void start() {
        if (camera != null) {
            return;
        }
        int cameraId = findBackCamera();
        try {
            // A RuntimeException from open leaves camera null, so start returns quietly without
            // notifying callbacks.
            camera = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            return;
        }
        // Computed once per open, so a display rotation while the camera is open is picked up only
        // at the next start.
        cameraRotation = computeRotation(cameraId);
        setUpParameters();
        try {
            camera.setDisplayOrientation(cameraRotation);
        } catch (RuntimeException ignored) {
            // 部分设备不支持，预览方向保持默认
        }
        // Attached before startPreview; if the surface is not ready yet, surfaceCreated attaches
        // it later.
        attachPreview();
        camera.startPreview();
        // Iterates over a copy, so a callback can register another callback without breaking the
        // loop.
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraOpened(this);
        }
    }

    /** 停止预览并释放相机。 */
    public void stop() {
        if (camera == null) {
            return;
        }
        // The pending one-shot callback is cleared before release, so no frame is delivered after
        // the camera is gone.
        camera.setOneShotPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /** @param flash {@link #FLASH_OFF} 或 {@link #FLASH_TORCH} */
    public void setFlash(int flash) {
        this.flash = flash;
        // While the camera is closed the value is only stored; setUpParameters applies it at the
        // next start.
        if (camera != null) {
            applyFlash();
        }
    }

    /** 帧要顺时针旋转多少度才与屏幕方向一致。 */
    public int getCameraRotation() {
        return cameraRotation;
    }

    /** 预览帧尺寸（未旋转）；相机未打开时为 null。 */
    public Size getPreviewSize() {
        return previewSize;
    }

    /**
     * 取下一帧预览数据。
     *
     * @return 相机未打开时 false
     */
    public boolean requestOneShotPreview(final PreviewCallback callback) {
        if (camera == null || previewSize == null) {
            return false;
        }
        // Captured now, so the callback reports the dimensions that were in effect when the frame
        // was requested.
        final Size size = previewSize;
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                // A null frame produces no callback at all, which also ends a decode loop waiting
                // on it.
                if (data != null) {
                    callback.onPreviewFrame(data, size.getWidth(), size.getHeight());
                }
            }
        });
        return true;
    }

    private void attachPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setUpParameters() {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // 选不超过 1920x1080 的最大尺寸，够解码又不太耗时
                if (size.width * size.height <= 1920 * 1080
                        && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        Camera.Size used = camera.getParameters().getPreviewSize();
        previewSize = used != null ? new Size(used.width, used.height) : null;
        applyFlash();
    }

    private void applyFlash() {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = flash == FLASH_TORCH ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported mode is skipped without error, leaving the camera's current flash mode.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    private static int findBackCamera() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        // Without a back camera the first camera is used; with no cameras, -1 makes start call
        // Camera.open().
        return count > 0 ? 0 : -1;
    }

    private int computeRotation(int cameraId) {
        // 90 is used as the sensor orientation when no camera id is known.
        int orientation = 90;
        if (cameraId >= 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            orientation = info.orientation;
        }
        int degrees = 0;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        // Adding 360 keeps the value non-negative before the modulo. Examples with sensor 90:
        // display ROTATION_0 gives 90, ROTATION_90 gives 0, and ROTATION_270 gives
        // (90-270+360)%360 = 180.
        return (orientation - degrees + 360) % 360;
    }
}
