/*
 * Stand-in for CountDownTimerSupport (com.dyhdyh.support.countdowntimer), written for this app.
 * Members: CountDownTimerSupport(long millisInFuture, long countDownInterval), setOnCountDownTimerListener,
 * start(), stop(), reset().
 */
package com.dyhdyh.support.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count-down on the main thread that can be stopped and started again. start() counts down from the
 * time left (all of it at first, after reset() and after finishing); stop() keeps the time left;
 * reset() stops and puts the full time back.
 */
public class CountDownTimerSupport {

    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountDownTimerListener listener;
    private long millisLeft;
    private long endTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                millisLeft = millisInFuture;
                if (listener != null) listener.onFinish();
                return;
            }
            millisLeft = left;
            if (listener != null) listener.onTick(left);
            handler.postDelayed(this, Math.min(interval, left));
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.interval = countDownInterval;
        this.millisLeft = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    /** Starts counting down the time left; does nothing while already counting. */
    public void start() {
        if (running) return;
        running = true;
        endTime = SystemClock.elapsedRealtime() + millisLeft;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /** Stops counting; the time left is kept. */
    public void stop() {
        if (running) {
            millisLeft = Math.max(0, endTime - SystemClock.elapsedRealtime());
        }
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Stops counting and puts the full time back. */
    public void reset() {
        stop();
        millisLeft = millisInFuture;
    }
}
