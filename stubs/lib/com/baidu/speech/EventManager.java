/*
 * Plain stand-in for the Baidu speech recognition SDK (com.baidu.speech), written for this app.
 * Members: registerListener(EventListener), send(String, String, byte[], int, int).
 */
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    /** A command such as "asr.start" (params JSON) or "asr.stop". */
    void send(String name, String params, byte[] data, int offset, int length);
}
