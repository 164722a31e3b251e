/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), written for this app.
 * Members: the success answer RequestCallBack.onSuccess receives.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
