/*
 * Encrypts outgoing JSON POST bodies of requests tagged with Domain-Name "ydh", and decrypts
 * responses that carry a devices header. Both directions go through AESCode with the same
 * Base64-decoded key string. Rewritten requests are marked with devices: app. On the way back, the
 * body is swapped only for successful replies that have a devices header. A failure in either
 * direction is logged and the data passes through as it was.
 */
package com.example.zhangdong.nydh.xxx.network.interceptor;

import android.util.Base64;
import android.util.Log;

import com.example.zhangdong.nydh.xxx.network.util.AESCode;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 数据加密拦截器
 */
public class DataEncryptInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody requestBody = request.body();
        // All three conditions must hold; any other request goes out untouched.
        if (requestBody != null && "POST".equalsIgnoreCase(request.method()) && "ydh".equalsIgnoreCase(request.header("Domain-Name"))) {
            //  数据加密
            MediaType mediaType = requestBody.contentType();
            if (mediaType != null && mediaType.toString().contains("json")) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                String oldData = buffer.readUtf8();
                buffer.close();
                //  旧数据加密
                try {
                    // The new body keeps the original media type. If anything throws, the
                    // unencrypted request is sent instead.
                    RequestBody newRequestBody = RequestBody.create(mediaType, AESCode.encode(oldData, new String(Base64.decode("JUFFUyMoQ0NlMTAwODYpIQ==", Base64.DEFAULT))));
                    //  新Request进行加密处理
                    Request newRequest = request.newBuilder()
                            .post(newRequestBody)
                            .header("devices", "app")
                            .build();
                    request = newRequest;
                } catch (Exception e) {
                    Log.e("http", "加密失败", e);
                }
            }
        }

        Response response = chain.proceed(request);
        //  数据解密
        ResponseBody responseBody = response.body();
        MediaType mediaType = responseBody.contentType();
        // Error responses, and responses without a devices header, are returned with their body
        // unread.
        if (!response.isSuccessful()) {
            return response;
        }
        if (response.header("devices") == null) {
            return response;
        }
        // A missing content type is treated as JSON too; other types fall through unchanged.
        if (mediaType == null || mediaType.toString().contains("json")) {
            mediaType = MediaType.parse("application/json; charset=utf-8");
            // string() consumes the body, so every path below must build a replacement from
            // oldData.
            String oldData = responseBody.string();

            try {
                //  新数据解密
                if (oldData.startsWith("\"") && oldData.endsWith("\"")) {
                    // Strips one pair of wrapping quotes before decoding, so "\"abc\"" becomes
                    // abc.
                    oldData = oldData.substring(1, oldData.length() - 1);
                }
                ResponseBody newResponseBody = ResponseBody.create(mediaType, AESCode.decode(oldData, new String(Base64.decode("JUFFUyMoQ0NlMTAwODYpIQ==", Base64.DEFAULT))));
                response = response.newBuilder().body(newResponseBody).build();
            } catch (Exception e) {
                Log.e("http", "解密失败", e);
                // The fallback keeps the text already read, which no longer has its quotes if they
                // were stripped above.
                ResponseBody newResponseBody = ResponseBody.create(mediaType, oldData);
                response = response.newBuilder().body(newResponseBody).build();
            }
        }

        return response;
    }
}
