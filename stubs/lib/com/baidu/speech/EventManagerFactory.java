/*
 * Plain stand-in for the Baidu speech recognition SDK (com.baidu.speech), written for this app: there is
 * no recogniser here, so commands are taken and no event comes back.
 * Members: create(Context, String).
 */
package com.baidu.speech;

import android.content.Context;
import android.util.Log;

public class EventManagerFactory {

    private EventManagerFactory() {
    }

    public static EventManager create(Context context, final String name) {
        return new EventManager() {
            @Override
            public void registerListener(EventListener listener) {
            }

            @Override
            public void send(String cmd, String params, byte[] data, int offset, int length) {
                Log.d("BaiduSpeech", name + " " + cmd + " (no recogniser)");
            }
        };
    }
}
