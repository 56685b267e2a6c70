package com.welrolor.face;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Address of the face service the face screens post to directly (face search, faceset): the Java
 * system property {@link #PROPERTY}, unset by default. Set, it replaces the scheme, host and port
 * of those requests (the path stays); unset, they fail with an IOException before anything is sent.
 */
public class FaceServerConfig {

    public static final String PROPERTY = "welrolor.face.server";

    public static final Interceptor INTERCEPTOR = chain -> {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        HttpUrl base = server == null ? null : HttpUrl.parse(server.trim());
        if (base == null) {
            throw new IOException("No face service address set (system property " + PROPERTY + ")");
        }
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    };
}
