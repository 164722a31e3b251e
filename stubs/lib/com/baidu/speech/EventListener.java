/*
 * Plain stand-in for the Baidu speech recognition SDK (com.baidu.speech), written for this app.
 * Members: onEvent(String, String, byte[], int, int).
 */
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
