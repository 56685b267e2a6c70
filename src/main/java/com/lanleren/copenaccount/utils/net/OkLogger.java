package com.lanleren.copenaccount.utils.net;

import com.lanleren.copenaccount.utils.ULogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and address and the answer's status and time through ULogger.
 * Bodies are not logged: they carry the clerk's credential and the customer's data.
 */
public class OkLogger implements Interceptor {

    private static final String TAG = "UHttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        ULogger.w(TAG, "--> " + request.method() + " " + request.url().redact());
        try {
            Response response = chain.proceed(request);
            long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            ULogger.w(TAG, "<-- " + response.code() + " " + request.url().redact() + " (" + ms + "ms)");
            return response;
        } catch (IOException e) {
            ULogger.e(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
    }
}
