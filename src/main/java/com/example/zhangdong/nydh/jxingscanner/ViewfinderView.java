/*
 * Overlay drawn on top of the camera preview. Each draw asks the CameraViewHelper for the framing
 * rectangle in view coordinates. It then shades everything outside that rectangle, draws four
 * corner marks and a fixed line across the middle, and plots the latest candidate result points.
 * Points can arrive off the UI thread, so the point list is locked both when it is changed and
 * when onDraw reads it.
 */
package com.example.zhangdong.nydh.jxingscanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 取景框：框外半透明遮罩、四角、中间的扫描线，以及解码时找到的可能结果点。
 */
public final class ViewfinderView extends View {
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF1E9FFF;
    private static final int POINT_COLOR = 0xC0FFBD21;
    /**
     * Only the newest 20 points are kept.
     */
    private static final int MAX_POINTS = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();
    private CameraViewHelper cameraViewHelper;

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraViewHelper(CameraViewHelper cameraViewHelper) {
        this.cameraViewHelper = cameraViewHelper;
    }

    /** 解码过程中找到的点（取景框图像坐标），下一次重绘时画出。 */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
            if (possibleResultPoints.size() > MAX_POINTS) {
                // Once the 21st point arrives, removing index 0 drops the oldest.
                possibleResultPoints.remove(0);
            }
        }
        // postInvalidate lets this method be called from a non-UI thread.
        postInvalidate();
    }

    /** 清掉旧的结果点，重新画取景框。 */
    public void drawViewfinder() {
        // Uses invalidate, so this must be called on the UI thread.
        synchronized (possibleResultPoints) {
            possibleResultPoints.clear();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout there is no size to fit the frame into.
        if (width == 0 || height == 0) {
            return;
        }
        // Without a helper, the frame defaults to the middle 80% of the width and the band from
        // 30% to 70% of the height.
        Rect frame = cameraViewHelper != null ? cameraViewHelper.getFramingRectInView(width, height)
                : new Rect(width / 10, height * 3 / 10, width * 9 / 10, height * 7 / 10);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four rectangles above, left of, right of and below the frame cover the mask without
        // overlapping, leaving the frame itself unshaded.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // Corner arms are 1/12 of the frame width but never shorter than 8 px; an 864 px frame
        // gives 72.
        int corner = Math.max(8, frame.width() / 12);
        int thick = 6;
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        // 扫描线画在框中间
        int middle = frame.top + frame.height() / 2;
        paint.setColor(Color.argb(0xA0, 0x1E, 0x9F, 0xFF));
        canvas.drawRect(frame.left + thick, middle - 1, frame.right - thick, middle + 2, paint);

        // 结果点是取景框图像（预览坐标）里的位置，按比例换到视图里
        Rect inPreview = cameraViewHelper != null ? cameraViewHelper.getCameraViewInPreview() : new Rect();
        // The width ratio alone is applied to both axes; with no helper or no preview size the
        // scale stays 1, so points are drawn unscaled.
        float scale = inPreview.isEmpty() ? 1f : frame.width() / (float) inPreview.width();
        paint.setColor(POINT_COLOR);
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                canvas.drawCircle(frame.left + point.getX() * scale, frame.top + point.getY() * scale, 5f, paint);
            }
        }
    }
}
