/*
 * Lets each request set its own connect, read and write timeouts, in seconds, through the header
 * names in TimeOut. Each header that is present is parsed, clamped and applied to a chain copy via
 * withConnectTimeout, withReadTimeout or withWriteTimeout. It is then removed so it is not sent
 * on. The three checks run in order, each on the request the previous one rebuilt.
 */
package com.example.zhangdong.nydh.xxx.network.interceptor;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 动态超时拦截器
 */
public class DynamicTimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        //  获取超时时间
        Headers headers = request.headers();

        // Only a header that is present and numeric changes this call's chain. If it is absent,
        // the client's own timeout stays.
        if (null != headers && request.headers().get(TimeOut.CONNECT_TIMEOUT) != null) {
            try {
                // Out-of-range values are clamped to TIMEOUT_MAX, so both -5 and 300 become 120
                // seconds, while 0 passes through as given.
                int connectTimeout = Integer.parseInt(request.headers().get(TimeOut.CONNECT_TIMEOUT));
                //  时间峰值
                if (connectTimeout < 0 || connectTimeout > TimeOut.TIMEOUT_MAX) {
                    connectTimeout = TimeOut.TIMEOUT_MAX;
                }
                // Reached only after a successful parse. A non-numeric value jumps to the catch,
                // which leaves the header on the request and the chain's timeout unchanged.
                chain = chain.withConnectTimeout(connectTimeout, TimeUnit.SECONDS);
                request = request.newBuilder().removeHeader(TimeOut.CONNECT_TIMEOUT).build();
            } catch (NumberFormatException e) {
                Log.e("http", "设置 connectTimeout 异常", e);
            }
        }

        // Read and write timeouts follow the same parse, clamp, apply and remove steps.
        if (null != request.headers() && request.headers().get(TimeOut.READ_TIMEOUT) != null) {
            try {
                int readTimeout = Integer.parseInt(request.headers().get(TimeOut.READ_TIMEOUT));
                //  时间峰值
                if (readTimeout < 0 || readTimeout > TimeOut.TIMEOUT_MAX) {
                    readTimeout = TimeOut.TIMEOUT_MAX;
                }
                chain = chain.withReadTimeout(readTimeout, TimeUnit.SECONDS);
                request = request.newBuilder().removeHeader(TimeOut.READ_TIMEOUT).build();
            } catch (NumberFormatException e) {
                Log.e("http", "设置 readTimeout 异常", e);
            }
        }

        if (null != request.headers() && request.headers().get(TimeOut.WRITE_TIMEOUT) != null) {
            try {
                int writeTimeout = Integer.parseInt(request.headers().get(TimeOut.WRITE_TIMEOUT));
                //  时间峰值
                if (writeTimeout < 0 || writeTimeout > TimeOut.TIMEOUT_MAX) {
                    writeTimeout = TimeOut.TIMEOUT_MAX;
                }
                chain = chain.withWriteTimeout(writeTimeout, TimeUnit.SECONDS);
                request = request.newBuilder().removeHeader(TimeOut.WRITE_TIMEOUT).build();
            } catch (NumberFormatException e) {
                Log.e("http", "设置 writeTimeout 异常", e);
            }
        }

        // Proceeds on the possibly replaced chain so that the adjusted timeouts take effect.
        return chain.proceed(request);
    }
}
