/*
 * Plain stand-in for the Baidu speech recognition SDK (com.baidu.speech), written for this app: there is
 * no recogniser here. What the user says is handed in by a run through say(text); the next "asr.start"
 * then answers on the main thread as the SDK does: a volume event, the final result (best_result = the
 * text) and "asr.finish". With nothing said, a start only ends with "asr.finish" when stopped.
 * Members: create(Context, String); say(String) for the run.
 */
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventManagerFactory {
    private static final Queue<String> SAID = new ConcurrentLinkedQueue<>();

    private EventManagerFactory() {
    }

    /** What the user says into the microphone at the next recognition start. */
    public static void say(String text) {
        SAID.add(text);
    }

    /**
     * Context and name are ignored; in the SDK the name picks the manager, such as "asr" for
     * recognition.
     */
    public static EventManager create(Context context, final String name) {
        return new EventManager() {
            private EventListener listener;
            private final Handler main = new Handler(Looper.getMainLooper());

            @Override
            public void registerListener(EventListener l) {
                listener = l;
            }

            @Override
            public void send(String cmd, String params, byte[] data, int offset, int length) {
                final EventListener l = listener;
                if (l == null) {
                    return;
                }
                if ("asr.start".equals(cmd)) {
                    final String text = SAID.poll();
                    if (text == null) {
                        return;
                    }
                    // The SDK also sends events such as asr.ready, asr.begin, asr.end and asr.exit
                    // around these.
                    main.post(() -> {
                        l.onEvent("asr.volume", "{\"volume-percent\":\"60\",\"volume\":\"60\"}", null, 0, 0);
                        l.onEvent("asr.partial", finalResult(text), null, 0, 0);
                        l.onEvent("asr.finish", "{\"error\":0,\"desc\":\"Speech Recognize success.\"}", null, 0, 0);
                    });
                }
            }
        };
    }

    private static String finalResult(String text) {
        try {
            JSONObject o = new JSONObject();
            o.put("result_type", "final_result");
            o.put("best_result", text);
            o.put("results_recognition", new JSONArray().put(text));
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
