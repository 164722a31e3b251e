/*
 * Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), written for this app.
 * Members: getInstance(), putDomain(String, String), with(OkHttpClient.Builder).
 */
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request that carries the header "Domain-Name: name" to the base URL put for that name: its
 * scheme, host and port replace the request's, and its path (if not "/") goes before the request's path.
 * The header is taken off. Requests without the header, or with a name nothing was put for, keep their URL.
 */
public class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(rewrite(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the rewriting interceptor after the builder's own interceptors. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /** Requests named domainName go to domainUrl from now on. */
    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) {
            // The library throws its own InvalidUrlException for an unparseable URL; this stub
            // throws IllegalArgumentException.
            throw new IllegalArgumentException("not an http(s) URL: " + domainUrl);
        }
        domains.put(domainName, url);
    }

    Request rewrite(Request request) {
        String name = request.header(DOMAIN_NAME);
        // There is no global base URL here; the library sends requests without the header to its
        // global domain when one is set.
        if (name == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name);
        if (domain != null) {
            HttpUrl old = request.url();
            HttpUrl.Builder url = old.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
            List<String> prefix = domain.pathSegments();
            if (!(prefix.size() == 1 && prefix.get(0).isEmpty())) {
                url.encodedPath("/");
                for (String s : domain.encodedPathSegments()) {
                    if (!s.isEmpty()) url.addEncodedPathSegment(s);
                }
                for (String s : old.encodedPathSegments()) {
                    url.addEncodedPathSegment(s);
                }
            }
            builder.url(url.build());
        }
        return builder.build();
    }
}
