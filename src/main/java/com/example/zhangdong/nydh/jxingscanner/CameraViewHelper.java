/*
 * Connects a CameraView to a ZXing MultiFormatReader so that barcodes inside a centred framing
 * rectangle are decoded one preview frame at a time. A lifecycle observer does three things: on
 * resume it opens the camera; on pause it stops decoding and the camera; on destroy it shuts down
 * the single decode thread. startDecode sets the decoding flag and requests one frame. That frame
 * is decoded on the executor, and a main-thread post then either delivers a hit and clears the
 * flag or requests the next frame. The framing rectangle is computed in screen-oriented preview
 * coordinates and mapped both to the view and to raw frame coordinates.
 */
package com.example.zhangdong.nydh.jxingscanner;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.example.zhangdong.nydh.jxingscanner.cameraview.CameraView;
import com.example.zhangdong.nydh.jxingscanner.decode.RotatablePlanarYUVLuminanceSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 把 {@link CameraView} 和解码连起来：随界面生命周期开关相机；{@link #startDecode()} 后逐帧解码
 * 取景框里的条码，直到解出一个结果，交给 {@link OnDecodeResult}（主线程）。
 */
public class CameraViewHelper {

    /** 解码结果的接收方。 */
    public interface OnDecodeResult {
        void handleDecodeResult(RotatablePlanarYUVLuminanceSource source, Result result);
    }

    /** 最近一帧取景框的图像（截图用），还没有帧时为 null。 */
    public RotatablePlanarYUVLuminanceSource source;

    private final CameraView cameraView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so decodeFrame calls run one after another and the shared reader is
     * never used by two frames at once.
     */
    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    /**
     * Reused for every frame; setHints replaces its hints whenever the result point callback
     * changes.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private OnDecodeResult decodeResultHandler;
    private ResultPointCallback resultPointCallback;
    /**
     * Checked before each frame request and again when a decode result is posted back, so clearing
     * it stops the loop at the next step.
     */
    private volatile boolean decoding;

    public CameraViewHelper(Lifecycle lifecycle, CameraView cameraView) {
        this.cameraView = cameraView;
        // Set once here so the reader already has its format list before any callback is
        // registered.
        setHints();
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                // start does nothing if the camera is already open, so repeated resumes are
                // harmless.
                if (event == Lifecycle.Event.ON_RESUME) {
                    CameraViewHelper.this.cameraView.start();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    // Cleared before stopping the camera so a decode already running on the worker
                    // drops its result when it posts back.
                    decoding = false;
                    CameraViewHelper.this.cameraView.stop();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    decoding = false;
                    // After this, the preview callback sees isShutdown and drops late frames,
                    // because calling execute on a shut-down executor throws
                    // RejectedExecutionException.
                    decodeExecutor.shutdownNow();
                }
            }
        });
    }

    public void setDecodeResultHandler(OnDecodeResult handler) {
        this.decodeResultHandler = handler;
    }

    public void setResultPointCallback(ResultPointCallback callback) {
        this.resultPointCallback = callback;
        setHints();
    }

    /** 开始解码，解出一个结果后停止，要再次解码需重新调用。 */
    public void startDecode() {
        // The flag must be set first, because requestFrame returns at once while it is false. If
        // the camera is not open, requestOneShotPreview returns false, no frame arrives and the
        // loop does not retry on its own.
        decoding = true;
        requestFrame();
    }

    /** 取景框在预览画面（已转到屏幕方向）中的位置。 */
    public Rect getCameraViewInPreview() {
        Size size = cameraView.getPreviewSize();
        if (size == null) {
            return new Rect();
        }
        // A rotation of 90 or 270 means the sensor frame is sideways to the screen, so its width
        // and height swap.
        boolean rotated = cameraView.getCameraRotation() % 180 == 90;
        int width = rotated ? size.getHeight() : size.getWidth();
        int height = rotated ? size.getWidth() : size.getHeight();
        // Worked example: a 1920x1080 preview at rotation 90 gives a 1080x1920 area, a frame width
        // of 864, a frame height of min(768, 864) = 768, left 108 and top 576.
        int frameWidth = width * 4 / 5;
        int frameHeight = Math.min(height * 2 / 5, frameWidth);
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    /**
     * 取景框在一个 viewWidth x viewHeight 的视图中的位置（预览铺满视图）。
     */
    public Rect getFramingRectInView(int viewWidth, int viewHeight) {
        Size size = cameraView.getPreviewSize();
        Rect inPreview = getCameraViewInPreview();
        // Before the camera has a preview size, the same 4/5-wide rule is applied to the view
        // itself so the viewfinder still has something to draw.
        if (size == null || inPreview.isEmpty()) {
            int frameWidth = viewWidth * 4 / 5;
            int frameHeight = Math.min(viewHeight * 2 / 5, frameWidth);
            int left = (viewWidth - frameWidth) / 2;
            int top = (viewHeight - frameHeight) / 2;
            return new Rect(left, top, left + frameWidth, top + frameHeight);
        }
        boolean rotated = cameraView.getCameraRotation() % 180 == 90;
        // Each axis is scaled separately, matching a preview stretched to fill the view. For
        // example, a 1080x2160 view over a 1080x1920 area gives scaleY 1.125, so top 576 becomes
        // 648.
        float scaleX = (float) viewWidth / (rotated ? size.getHeight() : size.getWidth());
        float scaleY = (float) viewHeight / (rotated ? size.getWidth() : size.getHeight());
        return new Rect((int) (inPreview.left * scaleX), (int) (inPreview.top * scaleY),
                (int) (inPreview.right * scaleX), (int) (inPreview.bottom * scaleY));
    }

    private void setHints() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // The reader tries only the formats listed here.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // Candidate points are reported only when this hint is present, so it is added only once a
        // callback exists.
        if (resultPointCallback != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        }
        reader.setHints(hints);
    }

    private void requestFrame() {
        if (!decoding) {
            return;
        }
        // A one-shot request yields at most one frame, so the next frame is requested only after
        // this frame's result comes back.
        cameraView.requestOneShotPreview(new CameraView.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, final int width, final int height) {
                if (decodeExecutor.isShutdown()) {
                    return;
                }
                decodeExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        decodeFrame(data, width, height);
                    }
                });
            }
        });
    }

    private void decodeFrame(byte[] data, int width, int height) {
        int rotation = cameraView.getCameraRotation();
        // Recomputed for every frame so it follows the current preview size and rotation. If the
        // mapped rectangle misses the frame entirely, the whole frame is decoded instead.
        Rect frame = toFrameRect(getCameraViewInPreview(), width, height, rotation);
        if (frame.isEmpty()) {
            frame = new Rect(0, 0, width, height);
        }
        final RotatablePlanarYUVLuminanceSource frameSource = new RotatablePlanarYUVLuminanceSource(
                data, width, height, frame.left, frame.top, frame.width(), frame.height(), rotation);
        // Published before decoding, so a screenshot has the latest frame even when that frame
        // fails to decode.
        source = frameSource;
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(frameSource)));
        } catch (ReaderException ignored) {
            // 这一帧没有条码
        } finally {
            // decodeWithState keeps reader state between calls, so it is reset after every
            // attempt, whether the decode succeeded or failed.
            reader.reset();
        }
        final Result decoded = result;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Re-checked on the main thread, so a result arriving after a pause or after an
                // earlier hit is dropped instead of being delivered again.
                if (!decoding) {
                    return;
                }
                if (decoded != null) {
                    decoding = false;
                    if (decodeResultHandler != null) {
                        decodeResultHandler.handleDecodeResult(frameSource, decoded);
                    }
                } else {
                    // No barcode in this frame: request the next one, keeping exactly one frame in
                    // flight.
                    requestFrame();
                }
            }
        });
    }

    /** 预览（屏幕方向）坐标的矩形换算成帧坐标，并限制在帧内。 */
    private static Rect toFrameRect(Rect r, int width, int height, int rotation) {
        // Inverts the clockwise rotation and then clips the result to the frame. Example: at
        // rotation 90 in a 1920x1080 frame, preview rect (108,576,972,1344) becomes
        // (576,108,1344,972), a 768x864 crop. The luminance source rotates that crop back to
        // 864x768.
        Rect out;
        switch (rotation) {
            case 90:
                out = new Rect(r.top, height - r.right, r.bottom, height - r.left);
                break;
            case 180:
                out = new Rect(width - r.right, height - r.bottom, width - r.left, height - r.top);
                break;
            case 270:
                out = new Rect(width - r.bottom, r.left, width - r.top, r.right);
                break;
            default:
                out = new Rect(r);
                break;
        }
        if (!out.intersect(0, 0, width, height)) {
            out.setEmpty();
        }
        return out;
    }
}
