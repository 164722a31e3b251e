/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), written for this app.
 * Members: HttpUtils(), download(String url, String target, RequestCallBack<File>).
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads with HttpURLConnection on a background thread; progress and the answer come on the main thread.
 */
public class HttpUtils {

    private static final long PROGRESS_STEP_MS = 200;

    private final Handler main = new Handler(Looper.getMainLooper());

    /** GETs url into the file target (replacing it); onSuccess gets the file. */
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        // Nothing is returned, so a caller cannot cancel the download; xUtils' download hands back
        // an HttpHandler that can.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    int status = conn.getResponseCode();
                    if (status / 100 != 2) {
                        fail(callBack, new HttpException(status, "HTTP " + status), "HTTP " + status);
                        return;
                    }
                    final long total = conn.getContentLengthLong();
                    final File file = new File(target);
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long done = 0;
                    long lastReport = 0;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            long now = System.currentTimeMillis();
                            if (now - lastReport >= PROGRESS_STEP_MS) {
                                lastReport = now;
                                progress(callBack, total, done);
                            }
                        }
                    }
                    progress(callBack, total, done);
                    final int code = status;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<>(file, code));
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, new HttpException(e.getMessage(), e), String.valueOf(e.getMessage()));
                } finally {
                    if (conn != null) conn.disconnect();
                }
            }
        }, "HttpUtils-download").start();
    }

    private void progress(final RequestCallBack<File> callBack, final long total, final long current) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, false);
            }
        });
    }

    private void fail(final RequestCallBack<File> callBack, final HttpException e, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, msg);
            }
        });
    }
}
