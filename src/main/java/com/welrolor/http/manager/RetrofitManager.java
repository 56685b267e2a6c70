package com.welrolor.http.manager;

import com.google.gson.Gson;
import com.welrolor.lianlian.np.constant.ServerUrlConfig;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit of the app. The server address is not written in the code: it comes from
 * {@link ServerUrlConfig#getServerUrl()} and is read again for every request, so a changed
 * setting takes effect at once. While no address is set, every request fails with an
 * IOException (reported to the observer's onError) and nothing leaves the device.
 */
public class RetrofitManager {

    /** Media type of the JSON bodies built by getRequestBody. */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Base URL handed to Retrofit only because Retrofit needs one. The address interceptor
     * replaces its scheme, host and port on every request, or fails the request while no
     * address is set; the .invalid name (RFC 2606) could never be reached anyway.
     */
    private static final String UNSET_BASE_URL = "http://server-address-unset.invalid/";

    private static RetrofitManager instance;

    private final Retrofit retrofit;
    private final Gson gson = new Gson();

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ServerAddressInterceptor())
                .build();
        String server = ServerUrlConfig.getServerUrl();
        HttpUrl base = server == null ? null : HttpUrl.parse(server.trim());
        retrofit = new Retrofit.Builder()
                .baseUrl(base != null ? base : HttpUrl.get(UNSET_BASE_URL))
                .client(client)
                // Scalars first: String bodies and String results pass as plain text, all other
                // types go through Gson.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * The parameters as one JSON object body ("application/json").
     */
    public RequestBody getRequestBody(Map<String, ?> params) {
        return RequestBody.create(gson.toJson(params), JSON);
    }

    /**
     * An already serialized JSON text as the body ("application/json").
     */
    public RequestBody getRequestBody(String json) {
        return RequestBody.create(json == null ? "" : json, JSON);
    }

    /**
     * Points every request at the configured server (scheme, host and port; the path stays as
     * the service declares it), and applies a "timeout" header (seconds) as the read and write
     * timeout of that request.
     */
    private static final class ServerAddressInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = ServerUrlConfig.getServerUrl();
            if (server == null || server.trim().isEmpty()) {
                throw new IOException("No server address set (system property "
                        + ServerUrlConfig.PROPERTY + ")");
            }
            HttpUrl base = HttpUrl.parse(server.trim());
            if (base == null) {
                throw new IOException("Server address is not an http(s) URL: " + server);
            }
            HttpUrl url = request.url().newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            Chain next = chain;
            String timeout = request.header("timeout");
            if (timeout != null) {
                try {
                    int seconds = Integer.parseInt(timeout.trim());
                    if (seconds > 0) {
                        next = chain.withReadTimeout(seconds, TimeUnit.SECONDS)
                                .withWriteTimeout(seconds, TimeUnit.SECONDS);
                    }
                } catch (NumberFormatException ignored) {
                    // not a number of seconds: the client's own timeouts apply
                }
            }
            return next.proceed(request.newBuilder().url(url).build());
        }
    }
}
