/*
 * Presents a cropped region of an NV21 frame's Y plane to ZXing, rotated clockwise in 90-degree
 * steps. getRow and the rotated path of getMatrix map each output pixel back to a crop pixel
 * through luminance. With no rotation, getMatrix instead copies whole rows directly. The whole
 * buffer is retained so renderYUVImage can rebuild the full frame.
 */
package com.example.zhangdong.nydh.jxingscanner.decode;

import android.graphics.ImageFormat;
import android.graphics.YuvImage;

import com.google.zxing.LuminanceSource;

/**
 * 相机一帧 NV21 数据上的亮度源：取帧中的一块区域，并按相机方向顺时针旋转，
 * 让解码看到的是与屏幕一致的正向图像。{@link #renderYUVImage()} 给出整帧原图（未旋转），用于截图。
 */
public class RotatablePlanarYUVLuminanceSource extends LuminanceSource {
    private final byte[] yuvData;
    private final int dataWidth;
    private final int dataHeight;
    private final int left;
    private final int top;
    private final int cropWidth;
    private final int cropHeight;
    private final int rotation;

    /**
     * @param yuvData    整帧 NV21 数据
     * @param dataWidth  帧宽
     * @param dataHeight 帧高
     * @param left       区域左边（帧坐标）
     * @param top        区域上边（帧坐标）
     * @param width      区域宽（帧坐标）
     * @param height     区域高（帧坐标）
     * @param rotation   把帧转正需要顺时针旋转的角度：0、90、180 或 270
     */
    public RotatablePlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight,
                                             int left, int top, int width, int height, int rotation) {
        // At 90 or 270 the reported width is the crop height and vice versa; a 768x864 crop at
        // rotation 90 reads as 864x768.
        super(rotation % 180 == 0 ? width : height, rotation % 180 == 0 ? height : width);
        // A crop that extends outside the frame throws here, before any field is assigned.
        if (left < 0 || top < 0 || left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.yuvData = yuvData;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
        this.cropWidth = width;
        this.cropHeight = height;
        // Folds any multiple of 90, including negatives, into 0 to 270; for example, -90 becomes
        // 270. Any other value falls through to the unrotated mapping in luminance.
        this.rotation = ((rotation % 360) + 360) % 360;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // The caller's buffer is reused when it is large enough; otherwise a new row is allocated.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        for (int x = 0; x < width; x++) {
            row[x] = luminance(x, y);
        }
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        byte[] matrix = new byte[width * height];
        if (rotation == 0) {
            for (int y = 0; y < height; y++) {
                // Unrotated fast path: each output row is one contiguous run of the Y plane
                // starting at (top+y)*dataWidth+left.
                System.arraycopy(yuvData, (top + y) * dataWidth + left, matrix, y * width, width);
            }
            return matrix;
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                matrix[y * width + x] = luminance(x, y);
            }
        }
        return matrix;
    }

    /** 整帧原图（NV21，未裁剪未旋转）。 */
    public YuvImage renderYUVImage() {
        return new YuvImage(yuvData, ImageFormat.NV21, dataWidth, dataHeight, null);
    }

    /** 输出图像 (x, y) 处的亮度：换算回帧中区域里的坐标。 */
    private byte luminance(int x, int y) {
        int fx;
        int fy;
        switch (rotation) {
            case 90:
                // At 90 degrees, output (0,0) reads the crop's bottom-left pixel, and moving right
                // along an output row walks up the crop's first column.
                fx = y;
                fy = cropHeight - 1 - x;
                break;
            case 180:
                fx = cropWidth - 1 - x;
                fy = cropHeight - 1 - y;
                break;
            case 270:
                fx = cropWidth - 1 - y;
                fy = x;
                break;
            default:
                fx = x;
                fy = y;
                break;
        }
        // The Y plane holds dataWidth bytes per row, and the constructor's bounds check keeps this
        // index inside it.
        return yuvData[(top + fy) * dataWidth + left + fx];
    }
}
