/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), written for this app.
 * Members: the exception RequestCallBack.onFailure receives.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = 0;
    }

    /** The HTTP status, or 0 when no answer came. */
    public int getExceptionCode() {
        return exceptionCode;
    }
}
