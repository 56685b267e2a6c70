package com.lanleren.copenaccount.utils.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sends every request of the SDK to the configured account-opening server instead of the host
 * written in the address: the configured base (scheme, host, port and leading path) replaces the
 * address's own, and the address's path and query are kept after it. With no server configured
 * the request fails with an IOException before anything is sent. Addresses already on the
 * configured server (made from the setting) are sent as they are.
 */
public class ServerAddressInterceptor implements Interceptor {

    /** Supplies the configured base address, or null when none is set. */
    public interface BaseUrlSource {
        HttpUrl baseUrl();
    }

    private final BaseUrlSource source;

    public ServerAddressInterceptor(BaseUrlSource source) {
        this.source = source;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl base = source.baseUrl();
        if (base == null) {
            throw new IOException("account-opening server is not configured");
        }
        if (isOnServer(base, request.url())) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().url(rebase(base, request.url())).build());
    }

    /** True when url is already an address of the configured server (built from the setting). */
    static boolean isOnServer(HttpUrl base, HttpUrl url) {
        return base.scheme().equals(url.scheme()) && base.host().equals(url.host()) && base.port() == url.port()
                && url.encodedPath().startsWith(base.encodedPath());
    }

    /** base + the path segments, query and fragment of url. */
    static HttpUrl rebase(HttpUrl base, HttpUrl url) {
        HttpUrl.Builder builder = base.newBuilder();
        // the base's own trailing empty segment ("http://h/p/") is replaced by the first segment
        // of url
        if (!base.pathSegments().isEmpty() && base.pathSegments().get(base.pathSegments().size() - 1).isEmpty()) {
            builder.removePathSegment(base.pathSegments().size() - 1);
        }
        for (String segment : url.encodedPathSegments()) {
            builder.addEncodedPathSegment(segment);
        }
        builder.encodedQuery(url.encodedQuery());
        builder.encodedFragment(url.encodedFragment());
        return builder.build();
    }
}
