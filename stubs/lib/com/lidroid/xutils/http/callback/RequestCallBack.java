/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), written for this app.
 * Members: onSuccess(ResponseInfo), onFailure(HttpException, String), onLoading(long, long, boolean).
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Answers of an HttpUtils request, all on the main thread.
 */
public abstract class RequestCallBack<T> {

    /**
     * Only onSuccess, onFailure and onLoading exist here; xUtils' RequestCallBack also has onStart
     * and onCancelled hooks.
     */
    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);

    /** Progress: bytes done of total (-1 when the length is unknown). */
    public void onLoading(long total, long current, boolean isUploading) {
    }
}
