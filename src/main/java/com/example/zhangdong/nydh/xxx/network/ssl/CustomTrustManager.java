/*
 * Wraps the platform's default X509TrustManager, located once in the constructor, and forwards all
 * three checks to it unchanged. Any setup failure surfaces as an IllegalStateException from the
 * constructor, so a constructed instance always has a delegate.
 */
package com.example.zhangdong.nydh.xxx.network.ssl;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS 证书校验
 * <p>
 * Checks server certificates against the system's trusted CAs (the platform's default
 * X509TrustManager); it does not accept untrusted certificates.
 */
public class CustomTrustManager implements X509TrustManager {

    private final X509TrustManager delegate;

    public CustomTrustManager() {
        try {
            // getDefaultAlgorithm selects the provider's default trust algorithm, so checks follow
            // the platform's standard certificate path validation.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore means the system CA store.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            // The first X509TrustManager in the array is used; TrustManagers of other kinds are
            // skipped.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    found = (X509TrustManager) tm;
                    break;
                }
            }
            if (found == null) {
                throw new IllegalStateException("没有可用的 X509TrustManager");
            }
            delegate = found;
        } catch (Exception e) {
            throw new IllegalStateException("证书校验初始化失败", e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Throws CertificateException when the chain does not validate against the delegate's
        // trusted CAs; a normal return means the chain is accepted.
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
