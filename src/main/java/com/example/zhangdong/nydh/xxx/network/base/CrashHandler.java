/*
 * Process-wide singleton that installs itself as the default uncaught-exception handler. init
 * records, once only, the handler that was the default before it. uncaughtException logs the
 * thread name and stack trace, then passes the exception on to that earlier handler.
 */
package com.example.zhangdong.nydh.xxx.network.base;

import android.content.Context;
import android.util.Log;

/**
 * 全局未捕获异常处理
 * <p>
 * Logs an uncaught exception with the thread it came from, then hands it on to the handler that
 * was the default before init, which normally ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private static final CrashHandler INSTANCE = new CrashHandler();

    /**
     * Used only to read the package name for the log line. It is whatever the last init call
     * passed in, and the singleton keeps it for the life of the process.
     */
    private Context context;

    /**
     * 系统默认的异常处理
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean registered;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 注册为默认的未捕获异常处理。Calling it again keeps the first previous handler.
     */
    public void init(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // When this is already the default, nothing changes, so this handler never records itself
        // as its own previous handler and never calls itself in a loop.
        if (current != this) {
            // Once registered is set, a later init that reinstalls this handler still passes
            // crashes to the first handler it replaced, not to any handler installed in between.
            if (!registered) {
                defaultHandler = current;
                registered = true;
            }
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            String pkg = context != null ? context.getPackageName() : "";
            Log.e(TAG, "应用崩溃 " + pkg + " 线程: " + thread.getName(), ex);
        } catch (Throwable ignored) {
            // Logging must not hide the original crash.
        }
        // When there was no earlier default, the exception is only logged and this method returns.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
