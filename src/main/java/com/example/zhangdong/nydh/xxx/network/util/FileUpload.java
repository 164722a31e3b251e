/*
 * Uploads photos to object storage with plain HttpURLConnection and deletes them again. Each
 * public upload method first turns its input into bytes: readFile for a path, JPEG compression for
 * a face bitmap. upload then builds a dated random key, PUTs the bytes to the bucket host and
 * returns the key only on a 2xx status. Instances hold no state; the only shared state is the
 * static Random used by randInt. Deletion rewrites the given address to http and sends a DELETE on
 * its own thread.
 */
package com.example.zhangdong.nydh.xxx.network.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * 文件上传 (对象存储)
 * <p>
 * Each kind of file goes to its own bucket, the host the caller puts before the returned key
 * (ScanTake "https://oss-storage.example/", SignTake "https://storage.example/", faces
 * "https://oss-bucket.example/", store images "https://images.example/", station images
 * RetrofitManager.IMAGE_URL). An object is written with an HTTP PUT of the file's bytes to
 * http://&lt;bucket&gt;/&lt;key&gt; and removed with a DELETE of the same address; the key is
 * "&lt;folder&gt;/&lt;yyyyMMdd&gt;/&lt;uuid&gt;.jpg".
 * <p>
 * The uploads block: call them off the main thread. They return the key, or null on any failure.
 */
public class FileUpload {

    private static final String TAG = "FileUpload";
    private static final String BUCKET_SCAN_TAKE = "oss-storage.example";
    private static final String BUCKET_SIGN_TAKE = "storage.example";
    private static final String BUCKET_FACE = "oss-bucket.example";
    private static final String BUCKET_STORE = "images.example";
    private static final String BUCKET_IMAGE = "image-bucket.example";

    /**
     * Shared by every caller of randInt; java.util.Random is thread-safe, so concurrent calls only
     * contend for it.
     */
    private static final Random random = new Random();

    private FileUpload() {
    }

    /** The context is not needed by the HTTP upload; kept for the callers' signature. */
    public static FileUpload init(Context context) {
        return new FileUpload();
    }

    /**
     * A random number of exactly digits digits (no leading zero), e.g. 5 gives 10000 to 99999.
     */
    public static int randInt(int digits) {
        // min becomes 10 to the power digits-1, e.g. 10000 for 5, and nextInt(min*9) adds 0 to
        // 89999, giving 10000 to 99999. With digits of 0 or less, min stays 1 and the range is 1
        // to 9. At 10 digits, min*9 passes the int range and wraps.
        int min = 1;
        for (int i = 1; i < digits; i++) {
            min *= 10;
        }
        return min + random.nextInt(min * 9);
    }

    /** 入库拍照 */
    public String uploadScanTake(String localPath) {
        return upload(BUCKET_SCAN_TAKE, "scanTake", readFile(localPath));
    }

    /** 出库运单照片 */
    public String uploadWaybill(String localPath) {
        return upload(BUCKET_SIGN_TAKE, "waybill", readFile(localPath));
    }

    /** 出库取件人照片 */
    public String uploadUser(String localPath) {
        return upload(BUCKET_SIGN_TAKE, "user", readFile(localPath));
    }

    /** 会员人脸照片 */
    public String uploadFace(Bitmap bitmap) {
        // A null bitmap gives null without any network call, the same outcome upload gives for an
        // unreadable file.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return upload(BUCKET_FACE, "face", out.toByteArray());
    }

    /** 门店宣传图片 */
    public String uploadStoreImage(String localPath) {
        return upload(BUCKET_STORE, "store", readFile(localPath));
    }

    /** 驿站信息图片 (门头照, 身份证) */
    public String uploadStationImage(String localPath) {
        return upload(BUCKET_IMAGE, "station", readFile(localPath));
    }

    /**
     * Deletes a stored object by its full address (bucket URL + key). Runs in the background; a
     * failure is only logged.
     */
    public void deleteFileAllPath(final String url) {
        // Only addresses with a scheme separator are handled; anything else, including a bare key,
        // is ignored without a log.
        if (url == null || !url.contains("://")) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = open("http" + url.substring(url.indexOf("://")), "DELETE");
                    // getResponseCode sends the request and waits for the answer. The code is only
                    // logged, so a 404 also counts as done.
                    Log.i(TAG, "delete " + url + " " + conn.getResponseCode());
                } catch (Exception e) {
                    Log.e(TAG, "delete " + url, e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    private String upload(String bucket, String folder, byte[] data) {
        if (data == null) {
            return null;
        }
        // The key has the form "waybill/<yyyyMMdd>/<32 hex chars>.jpg": the UUID's four dashes are
        // removed, leaving 32 hex characters. The day comes from the device's default time zone.
        String key = folder + "/" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        HttpURLConnection conn = null;
        try {
            conn = open("http://" + bucket + "/" + key, "PUT");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "image/jpeg");
            // Fixed-length mode sends the Content-Length up front and streams the body instead of
            // buffering it, so exactly data.length bytes must be written.
            conn.setFixedLengthStreamingMode(data.length);
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();
            // Reading the status completes the exchange. Only 200 to 299 return the key; any other
            // status or exception falls through to null after finally releases the connection.
            int code = conn.getResponseCode();
            if (code >= 200 && code < 300) {
                return key;
            }
            Log.e(TAG, "upload " + key + " failed: " + code);
        } catch (Exception e) {
            Log.e(TAG, "upload " + key, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * The timeouts are 15 s to connect and 30 s for each wait while reading the response.
     */
    private static HttpURLConnection open(String url, String method) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        return conn;
    }

    /** The file's bytes, or null if it can't be read. */
    private static byte[] readFile(String localPath) {
        if (localPath == null) {
            return null;
        }
        File file = new File(localPath);
        // Directories and missing paths both return null, which upload turns into a null result
        // without sending a request.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // With a non-empty buffer, FileInputStream.read returns at least one byte or -1 at the
            // end, so the loop stops only at end of file. An empty file gives a zero-length array,
            // which is still uploaded.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "read " + localPath, e);
            return null;
        }
    }
}
