/*
 * Plain stand-in for the app's iFlytek speech-input helper (com.iflytek.TTSUtil), written for this app:
 * there is no speech engine here, so show() opens nothing and no result comes.
 * Members: TTSUtil(Context), show(RecognizerListener), RecognizerListener.onResult(String).
 */
package com.iflytek;

import android.content.Context;
import android.util.Log;

public class TTSUtil {

    public TTSUtil(Context context) {
    }

    /** Would open the voice-input dialog and hand the recognised text to listener. */
    public void show(RecognizerListener listener) {
        Log.d("TTSUtil", "no speech engine");
    }

    public interface RecognizerListener {
        void onResult(String result);
    }
}
