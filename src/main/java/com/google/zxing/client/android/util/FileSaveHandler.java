/*
 * Saves the camera frame behind a scan. getFilePath picks a new file under a scan directory.
 * writeFile decodes the JPEG bytes, turns and crops the picture to match what the scan frame
 * showed on screen, and re-encodes it. Any decode or processing failure falls back to writeBytes,
 * which stores the original bytes unchanged, so a photo is kept whenever the file can be written.
 */
package com.google.zxing.client.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 扫描照片的本地保存: 生成文件路径, 把相机 JPEG 按屏幕方向旋转, 截取扫描框部分后写入文件.
 */
public final class FileSaveHandler {

    private static final String TAG = FileSaveHandler.class.getSimpleName();
    private static final String DIR = "scan";

    private FileSaveHandler() {
    }

    /**
     * 新照片的绝对路径 (以 "/" 开头), 例如 .../files/scan/scan-take-1700000000000.jpg.
     * 目录不存在时先建好; 文件本身由 {@link #writeFile} 写.
     */
    public static String getFilePath(Context context, String tag) {
        // getExternalFilesDir returns null when shared storage is unavailable; the app's internal
        // files directory is used in that case.
        File dir = context.getExternalFilesDir(DIR);
        if (dir == null) {
            dir = new File(context.getFilesDir(), DIR);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp keeps names distinct for successive photos with the same tag.
        return new File(dir, "scan" + tag + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 保存照片. data 为相机 JPEG (传感器方向); previewSizeOnScreen 为预览在屏幕方向上的尺寸,
     * 照片方向与它不一致时顺时针转 90 度; framingRectInPreview 为扫描框在该尺寸里的位置, 给出时
     * 只保存扫描框部分 (按比例换算到照片上). 两者都可为 null. 数据无法解码时原样写入.
     *
     * @return 是否写成功
     */
    public static boolean writeFile(String path, byte[] data, Point previewSizeOnScreen, Rect framingRectInPreview) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap bitmap = null;
        if (data != null && data.length > 0) {
            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (OutOfMemoryError e) {
                Log.w(TAG, e);
            }
        }
        if (bitmap == null) {
            // Undecodable or missing data is still written, as an empty file when data is null.
            return writeBytes(file, data == null ? new byte[0] : data);
        }
        Bitmap out = bitmap;
        try {
            if (previewSizeOnScreen != null
                    && (out.getWidth() > out.getHeight()) != (previewSizeOnScreen.x > previewSizeOnScreen.y)) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                out = Bitmap.createBitmap(out, 0, 0, out.getWidth(), out.getHeight(), matrix, true);
            }
            if (previewSizeOnScreen != null && framingRectInPreview != null
                    && previewSizeOnScreen.x > 0 && previewSizeOnScreen.y > 0) {
                // Scales from preview to photo coordinates by multiplying before dividing: a frame
                // left of 100 on a 1080-wide preview over a 2160-wide photo gives 100*2160/1080 =
                // 200.
                int left = framingRectInPreview.left * out.getWidth() / previewSizeOnScreen.x;
                int right = framingRectInPreview.right * out.getWidth() / previewSizeOnScreen.x;
                int top = framingRectInPreview.top * out.getHeight() / previewSizeOnScreen.y;
                int bottom = framingRectInPreview.bottom * out.getHeight() / previewSizeOnScreen.y;
                left = Math.max(0, left);
                top = Math.max(0, top);
                right = Math.min(out.getWidth(), right);
                bottom = Math.min(out.getHeight(), bottom);
                // A frame that falls entirely outside the photo leaves an empty rectangle, and the
                // whole picture is saved uncropped.
                if (right > left && bottom > top) {
                    out = Bitmap.createBitmap(out, left, top, right - left, bottom - top);
                }
            }
            OutputStream os = new FileOutputStream(file);
            try {
                out.compress(Bitmap.CompressFormat.JPEG, 85, os);
            } finally {
                os.close();
            }
            return true;
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            Log.w(TAG, "writeFile " + path, e);
            // The fallback writes the original camera bytes, not the partly processed bitmap.
            return writeBytes(file, data);
        } finally {
            // out stays equal to bitmap when no rotation or crop happened, and this check keeps
            // the decoded bitmap from being recycled twice.
            if (out != bitmap) {
                out.recycle();
            }
            bitmap.recycle();
        }
    }

    private static boolean writeBytes(File file, byte[] data) {
        try {
            OutputStream os = new FileOutputStream(file);
            try {
                os.write(data);
            } finally {
                os.close();
            }
            return true;
        } catch (IOException e) {
            Log.w(TAG, "write " + file, e);
            return false;
        }
    }
}
