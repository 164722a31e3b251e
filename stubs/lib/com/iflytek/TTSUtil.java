/*
 * Plain stand-in for the app's iFlytek speech-input helper (com.iflytek.TTSUtil), written for this app:
 * there is no speech engine here. What the user says is handed in by a run through say(text); the next
 * show() then hands that text to the listener on the main thread, as the voice-input dialog does when
 * the user stops talking. With nothing said, show() opens nothing and no result comes.
 * Members: TTSUtil(Context), show(RecognizerListener), RecognizerListener.onResult(String); say(String)
 * for the run.
 */
package com.iflytek;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TTSUtil {
    private static final Queue<String> SAID = new ConcurrentLinkedQueue<>();

    public TTSUtil(Context context) {
    }

    /** What the user says at the next voice input. */
    public static void say(String text) {
        SAID.add(text);
    }

    /** Opens the voice input and hands the recognised text to listener. */
    public void show(final RecognizerListener listener) {
        final String text = SAID.poll();
        if (text != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(text));
        }
    }

    public interface RecognizerListener {
        void onResult(String result);
    }
}
