/*
 * Owns the single android.hardware.Camera instance and the geometry that links the on-screen scan
 * frame to preview pixels. openDriver opens the back camera, picks a preview size and display
 * orientation, and starts the preview. Callers then ask for one frame at a time with
 * requestPreviewFrame and turn each into a cropped, upright luminance source with
 * buildLuminanceSource. The framing rectangles are cached and cleared whenever the view size, scan
 * mode or preview size changes. Methods touching the camera, the preview flag or the caches
 * synchronize on this instance.
 */
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 扫描界面的相机 (android.hardware.Camera): 打开/关闭, 预览, 拍照, 闪光灯, 以及扫描框在屏幕上和
 * 预览图里的位置.
 * <p>
 * 坐标约定: "屏幕" 指取景框控件 (与预览 SurfaceView 同大小); 预览帧按显示方向旋转后的尺寸为
 * {@link #getPreviewSizeOnScreen()}, {@link #getFramingRectInPreview()} 就在这个坐标系里.
 */
public final class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();

    /** 预览尺寸上限, 再大解码太慢 */
    private static final int MAX_PREVIEW_PIXELS = 1920 * 1080;

    private final Context context;
    private Camera camera;
    /**
     * Tracks whether startPreview ran since the last stop, close or picture, so start and stop are
     * never issued twice.
     */
    private boolean previewing;
    /** 预览帧需顺时针旋转的角度, 才与屏幕方向一致 */
    private int displayOrientation = 90;
    /** 相机预览尺寸 (传感器方向) */
    private Point previewSize;
    /** 取景控件大小 */
    private Point viewSize;
    /** 扫手机号模式: 扫描框为窄长条 */
    private boolean scanPhone;
    /**
     * Lazily rebuilt caches; null means stale.
     */
    private Rect framingRect;
    private Rect framingRectInPreview;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * 打开后置相机并开始预览. holder 为空时先不接显示, 等 surface 建好后再
     * {@link #setPreviewDisplay(SurfaceHolder)}.
     *
     * @throws IOException      接显示失败
     * @throws RuntimeException 相机不可用 (被占用或没有权限)
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Opening and configuring happen once; later calls only attach the holder and restart the
        // preview.
        if (camera == null) {
            // The first back-facing camera wins. If none is found, Camera.open() picks the default
            // and the orientation falls back to 90, since info then describes the last camera
            // checked rather than the one opened.
            int cameraId = -1;
            Camera.CameraInfo info = new Camera.CameraInfo();
            int count = Camera.getNumberOfCameras();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            Camera theCamera = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
            if (theCamera == null) {
                throw new RuntimeException("no camera");
            }
            camera = theCamera;
            displayOrientation = computeDisplayOrientation(cameraId >= 0 ? info.orientation : 90);
            configure();
        }
        if (holder != null) {
            camera.setPreviewDisplay(holder);
        }
        // The preview starts even when holder is null; frames only reach the screen after
        // setPreviewDisplay.
        startPreview();
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * surface 建好后把预览接到它上面.
     */
    public synchronized void setPreviewDisplay(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            try {
                // The callback is cleared before stopping so no frame arrives after release; a
                // failing stopPreview is ignored so release and the state reset still run.
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    /**
     * 取下一帧预览数据 (NV21) 交给 callback, 只取一帧.
     */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        // A one-shot callback delivers a single frame and then unregisters, so each decode attempt
        // needs a new request; nothing is requested while the preview is stopped.
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    /**
     * 拍一张照片, JPEG 数据交给 callback. 拍照后相机停止预览, 需 {@link #startPreview()} 重新开始.
     */
    public synchronized void takePictureTest(Camera.PictureCallback callback) {
        if (camera == null) {
            return;
        }
        // takePicture needs a running preview, so one is started first; if takePicture throws,
        // previewing stays true.
        if (!previewing) {
            startPreview();
        }
        try {
            camera.takePicture(null, null, callback);
        } catch (RuntimeException e) {
            Log.w(TAG, "takePicture failed", e);
            return;
        }
        // 拍照会停止预览
        previewing = false;
    }

    /**
     * 开关闪光灯 (手电筒模式).
     */
    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // Only a mode the camera lists as supported is applied; otherwise the call changes
            // nothing.
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, e);
        }
    }

    /**
     * 取景控件大小变化时调用, 扫描框按它计算.
     */
    public synchronized void setViewSize(int width, int height) {
        viewSize = new Point(width, height);
        // Both rectangles depend on the view size, so they are dropped and rebuilt on next use.
        framingRect = null;
        framingRectInPreview = null;
    }

    public synchronized void setScanPhone(boolean scanPhone) {
        // Rectangles are cleared only on an actual mode change.
        if (this.scanPhone != scanPhone) {
            this.scanPhone = scanPhone;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    /**
     * 预览按屏幕方向旋转后的尺寸, 相机未打开时为 null.
     */
    public synchronized Point getPreviewSizeOnScreen() {
        if (previewSize == null) {
            return null;
        }
        // A 1920x1080 preview shown at 90 degrees is 1080x1920 on screen.
        if (displayOrientation % 180 == 0) {
            return new Point(previewSize.x, previewSize.y);
        }
        return new Point(previewSize.y, previewSize.x);
    }

    /**
     * 相机预览尺寸 (传感器方向), 相机未打开时为 null.
     */
    public synchronized Point getPreviewSize() {
        return previewSize == null ? null : new Point(previewSize);
    }

    /**
     * 扫描框在取景控件里的位置: 扫条码时为宽框 (条码和手机号一起放入), 扫手机号时为窄长条.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            // Until setViewSize is called, the screen size stands in for the view. A zero size
            // returns null without caching, so the rectangle is tried again later.
            Point size = viewSize;
            if (size == null) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                size = new Point(metrics.widthPixels, metrics.heightPixels);
            }
            if (size.x <= 0 || size.y <= 0) {
                return null;
            }
            int shortSide = Math.min(size.x, size.y);
            int width;
            int height;
            // For a 1080x1920 view the short side is 1080. Barcode mode gives 918x648 at left 81,
            // top 768 - 324 = 444; phone mode gives 756x216 at left 162, top 660. The frame is
            // centred horizontally on a line two fifths down and clamped to the top.
            if (scanPhone) {
                width = shortSide * 7 / 10;
                height = shortSide / 5;
            } else {
                width = shortSide * 17 / 20;
                height = shortSide * 3 / 5;
            }
            int left = (size.x - width) / 2;
            int top = (size.y * 2 / 5) - height / 2;
            if (top < 0) {
                top = 0;
            }
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /**
     * 扫描框在旋转后的预览图 ({@link #getPreviewSizeOnScreen()}) 里的位置, 相机未打开时为 null.
     */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = getFramingRect();
            Point onScreen = getPreviewSizeOnScreen();
            if (rect == null || onScreen == null) {
                return null;
            }
            // Same size fallback as getFramingRect, so both rectangles share one coordinate basis.
            Point size = viewSize;
            if (size == null) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                size = new Point(metrics.widthPixels, metrics.heightPixels);
            }
            Rect r = new Rect();
            // Each edge is scaled on its own axis: for a 1080x2160 view and a 1080x1920 rotated
            // preview, a top of 540 maps to 540 * 1920 / 2160 = 480. intersect keeps the result
            // inside the preview.
            r.left = rect.left * onScreen.x / size.x;
            r.right = rect.right * onScreen.x / size.x;
            r.top = rect.top * onScreen.y / size.y;
            r.bottom = rect.bottom * onScreen.y / size.y;
            r.intersect(0, 0, onScreen.x, onScreen.y);
            framingRectInPreview = r;
        }
        return framingRectInPreview;
    }

    /**
     * 把一帧预览 (NV21, 传感器方向 width x height) 的亮度转到屏幕方向, 截取扫描框部分, 供解码.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect;
        int rotation;
        // Only the rectangle and rotation are read under the lock; rotating and copying the frame
        // below run outside it, so other camera calls are not held up by a frame.
        synchronized (this) {
            rect = getFramingRectInPreview();
            rotation = displayOrientation;
        }
        // data must hold at least the width*height luminance bytes that begin an NV21 buffer.
        if (rect == null || data == null || data.length < width * height) {
            return null;
        }
        byte[] rotated = rotateLuminance(data, width, height, rotation);
        // For 90 or 270 degrees the rotated buffer swaps width and height, matching
        // getPreviewSizeOnScreen, and the rectangle must fit inside it.
        int w = rotation % 180 == 0 ? width : height;
        int h = rotation % 180 == 0 ? height : width;
        if (rect.right > w || rect.bottom > h || rect.width() <= 0 || rect.height() <= 0) {
            return null;
        }
        // The final false asks for no horizontal mirroring.
        return new PlanarYUVLuminanceSource(rotated, w, h, rect.left, rect.top, rect.width(), rect.height(), false);
    }

    /**
     * 整帧预览 (NV21) 压成 JPEG (传感器方向, 由 FileSaveHandler 旋转和截取).
     */
    public static byte[] frameToJpeg(byte[] data, int width, int height) {
        // Quality 85 over the whole frame; the chroma planes are read too, so data must be a
        // complete NV21 buffer.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, width, height), 85, out);
        return out.toByteArray();
    }

    /**
     * 只旋转亮度平面 (NV21 的前 width*height 字节), 顺时针 rotation 度.
     */
    static byte[] rotateLuminance(byte[] data, int width, int height, int rotation) {
        // Only width*height bytes are produced, so the frame's chroma is dropped.
        byte[] out = new byte[width * height];
        switch (rotation) {
            // At 90 degrees, source pixel (x, y) lands at row x, column height - 1 - y of a
            // height-wide output: with width 4 and height 2, pixel (0, 0) goes to index 1, the
            // top-right corner.
            case 90:
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        out[x * height + (height - 1 - y)] = data[y * width + x];
                    }
                }
                break;
            case 180:
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        out[(height - 1 - y) * width + (width - 1 - x)] = data[y * width + x];
                    }
                }
                break;
            case 270:
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        out[(width - 1 - x) * height + y] = data[y * width + x];
                    }
                }
                break;
            default:
                // 0 and any value other than 90, 180 or 270 copy the plane unchanged.
                System.arraycopy(data, 0, out, 0, out.length);
                break;
        }
        return out;
    }

    private int computeDisplayOrientation(int cameraOrientation) {
        int degrees = 0;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            switch (manager.getDefaultDisplay().getRotation()) {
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
        // Back-camera rule: sensor orientation minus display rotation, kept within 0 to 359. A
        // sensor at 90 gives 90 in natural portrait and 0 when the display is rotated 90.
        return (cameraOrientation - degrees + 360) % 360;
    }

    /**
     * 选预览尺寸 (比例最接近屏幕, 不超过 1920x1080), 自动对焦, 显示方向.
     */
    private void configure() {
        Camera.Parameters parameters = camera.getParameters();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Both ratios are long side over short side, so device orientation does not matter;
        // Math.max(1, ...) avoids dividing by zero.
        double screenRatio = (double) Math.max(metrics.widthPixels, metrics.heightPixels)
                / Math.max(1, Math.min(metrics.widthPixels, metrics.heightPixels));
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (size.width * size.height > MAX_PREVIEW_PIXELS) {
                    continue;
                }
                double ratio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
                double diff = Math.abs(ratio - screenRatio);
                // A size wins when its ratio is closer by more than 0.01, or within 0.01 of the
                // best and larger in pixels. For a 2340x1080 screen (about 2.17), 1920x1080 and
                // 1280x720 both sit at 1.78, and the larger 1920x1080 is kept.
                if (best == null || diff < bestDiff - 0.01
                        || (Math.abs(diff - bestDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
                    best = size;
                    bestDiff = diff;
                }
            }
        }
        // If no size fits under MAX_PREVIEW_PIXELS, the camera's current preview size stays.
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        // A rejected parameter set is logged and the camera keeps its previous settings.
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(TAG, "camera rejected parameters", e);
        }
        camera.setDisplayOrientation(displayOrientation);
        // previewSize is read back from the camera, so it reflects what was actually applied; the
        // preview rectangle depends on it and is cleared.
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewSize = size == null ? null : new Point(size.width, size.height);
        framingRectInPreview = null;
    }
}
