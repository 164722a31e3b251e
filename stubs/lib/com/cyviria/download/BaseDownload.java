/*
 * Stand-in for the cyviria download module (com.cyviria.download), written for this app.
 * Members: start(String), stop(), release(), getProgress(), getRate(), getPlayUrl(), setBlock(int).
 */
package com.cyviria.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a cache file on a background thread, so a player can play the file while it fills.
 * Progress is the percentage of the length the server gave; without one, of the buffer target
 * (block x 256 KB).
 */
public class BaseDownload {

    private static final long BLOCK_BYTES = 256 * 1024;

    private final File file;
    private volatile int block = 1;
    private volatile long total = -1;
    private volatile long done;
    private volatile long startedAt;
    private volatile boolean stopped;
    private Thread thread;

    BaseDownload(File file) {
        this.file = file;
    }

    /** Buffer size in blocks (used when the length is unknown). */
    public void setBlock(int block) {
        this.block = Math.max(1, block);
    }

    public synchronized void start(final String url) {
        stop();
        stopped = false;
        done = 0;
        total = -1;
        startedAt = System.currentTimeMillis();
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url);
            }
        }, "BaseDownload");
        thread.start();
    }

    private void fetch(String url) {
        HttpURLConnection conn = null;
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            total = conn.getContentLengthLong();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; !stopped && (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    out.flush();
                    done += n;
                }
            }
            if (!stopped && total < 0) {
                total = done;
            }
        } catch (IOException e) {
            stopped = true;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /** 0..100. */
    public int getProgress() {
        long of = total > 0 ? total : block * BLOCK_BYTES;
        return (int) Math.min(100, done * 100 / of);
    }

    /** Download speed so far, in KB/s. */
    public int getRate() {
        long ms = System.currentTimeMillis() - startedAt;
        return ms <= 0 ? 0 : (int) (done * 1000 / 1024 / ms);
    }

    /** The cache file as a file:// URL. */
    public String getPlayUrl() {
        return file.toURI().toString();
    }

    public synchronized void stop() {
        stopped = true;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    /** Stops and deletes the cache file. */
    public void release() {
        stop();
        file.delete();
    }
}
