/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), written for this app.
 * Members: asyncGet(String, Map, Callback) and its Callback, as the app's OKHttpUpdateHttpService implements them.
 */
package com.xuexiang.xupdate.proxy;

import java.util.Map;

/**
 * Does the update check's HTTP request for XUpdate.
 */
public interface IUpdateHttpService {

    /** GETs url with params as query parameters; answers through callBack (on any thread). */
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    interface Callback {
        /** The reply body. */
        void onSuccess(String result);

        void onError(Throwable error);
    }
}
