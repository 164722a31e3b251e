/*
 * Stand-in for the cyviria download module (com.cyviria.download), written for this app.
 * Members: DownloadUtil(Context), createDB(int).
 */
package com.cyviria.download;

import android.content.Context;

import java.io.File;

/**
 * Makes downloads that cache into the app's cache folder.
 */
public class DownloadUtil {

    private final File cacheDir;
    private int count;

    public DownloadUtil(Context context) {
        this.cacheDir = new File(context.getCacheDir(), "download");
    }

    /** A new download; type (the stream kind) only names its cache file. */
    public BaseDownload createDB(int type) {
        return new BaseDownload(new File(cacheDir, "stream_" + type + "_" + (count++)));
    }
}
