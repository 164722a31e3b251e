/*
 * Draws the scan overlay over the camera preview, taking the frame rectangle from CameraManager on
 * each draw. The view also feeds CameraManager the two inputs that rectangle depends on: its own
 * size and the scan mode. It does this both when they change and when a manager is attached later,
 * so the drawn frame and the decoded region match.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.zxing.client.android.camera.CameraManager;

/**
 * 盖在相机预览上的取景框: 框外半透明遮罩, 框的四角, 中间一条扫描线, 框下方的提示文字.
 * 框的位置由 {@link CameraManager#getFramingRect()} 给出.
 */
public final class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF1E88E5;
    private static final int LASER_COLOR = 0xFFFF7043;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private String tipText = "";
    /**
     * Kept locally so a mode set before setCameraManager is still applied when the manager
     * arrives.
     */
    private boolean scanPhone;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        // If layout already happened, onSizeChanged fired without a manager, so the current size
        // is pushed here; otherwise onSizeChanged delivers it later.
        if (cameraManager != null) {
            cameraManager.setScanPhone(scanPhone);
            if (getWidth() > 0 && getHeight() > 0) {
                cameraManager.setViewSize(getWidth(), getHeight());
            }
        }
    }

    /**
     * 框下方的提示文字.
     */
    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
    }

    public String getTipText() {
        return tipText;
    }

    /**
     * true: 扫收件人号码 (窄长条框); false: 扫条码 (宽框).
     */
    public void setScanPhone(boolean scanPhone) {
        this.scanPhone = scanPhone;
        if (cameraManager != null) {
            cameraManager.setScanPhone(scanPhone);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (cameraManager != null && w > 0 && h > 0) {
            cameraManager.setViewSize(w, h);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until a manager is attached and it can produce a frame.
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        // 框外遮罩
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The side strips end at frame.bottom + 1 and the bottom strip starts there, so the four
        // strips meet without overlap and the translucent mask is not painted twice.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // 四角
        int len = Math.min(frame.width(), frame.height()) / 6;
        // Corner arms are a sixth of the shorter frame side, at least 4 px thick: a 600x300 frame
        // gives arms of 50 and a thickness of 6.
        int thick = Math.max(4, len / 8);
        paint.setColor(CORNER_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, paint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, paint);

        // 扫描线
        paint.setColor(LASER_COLOR);
        int middle = frame.centerY();
        // A 3 px line through the vertical centre of the frame, inset by the corner thickness at
        // both ends.
        canvas.drawRect(frame.left + thick, middle - 1, frame.right - thick, middle + 2, paint);

        // 提示文字
        if (tipText.length() > 0) {
            // Centred on the view, with the baseline two text sizes below the frame.
            canvas.drawText(tipText, width / 2f, frame.bottom + textPaint.getTextSize() * 2, textPaint);
        }
    }
}
