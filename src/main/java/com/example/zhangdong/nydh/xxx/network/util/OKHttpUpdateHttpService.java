/*
 * Serves XUpdate's update checks over OkHttp. asyncGet parses the URL, appends each parameter as a
 * query pair and enqueues a GET on the single client built in the constructor. It reports once to
 * XUpdate's callback: the body text on a 2xx reply, or an error for a bad address, a transport
 * failure, a non-2xx status or a failed body read. Except for the bad-address case, callbacks run
 * on an OkHttp worker thread.
 */
package com.example.zhangdong.nydh.xxx.network.util;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate 的网络请求实现（OkHttp）：版本检查的 GET 请求，参数拼到查询串里，回复为明文 JSON。
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    private final OkHttpClient client;

    public OKHttpUpdateHttpService() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, final Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError(new IllegalArgumentException("错误的地址: " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // Values go through String.valueOf, so a null value becomes the text "null".
        // addQueryParameter percent-encodes both names and values.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path, including the early error
                // return, which frees the connection for reuse.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        callBack.onError(new IOException("请求失败: HTTP " + response.code()));
                        return;
                    }
                    callBack.onSuccess(body == null ? "" : body.string());
                } catch (IOException e) {
                    callBack.onError(e);
                }
            }
        });
    }
}
