/*
 * Stand-in for CountDownTimerSupport (com.dyhdyh.support.countdowntimer), written for this app.
 * Members: onTick(long), onFinish().
 */
package com.dyhdyh.support.countdowntimer;

public interface OnCountDownTimerListener {
    /** Called at start and then every interval with the time left. */
    void onTick(long millisUntilFinished);

    /** Called once when no time is left. */
    void onFinish();
}
