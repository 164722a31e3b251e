/*
 * Builds a TLS socket factory whose SSLContext checks server certificates with a single
 * CustomTrustManager and a fresh SecureRandom; if any setup step throws, null is returned.
 */
package com.example.zhangdong.nydh.xxx.network.ssl;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class ApiHelper {

    public static SSLSocketFactory getSSLSocketFactory() {
        SSLSocketFactory ssf = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new CustomTrustManager()}, new SecureRandom());
            ssf = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return ssf;
    }
}
