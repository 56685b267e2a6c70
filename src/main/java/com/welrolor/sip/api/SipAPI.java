package com.welrolor.sip.api;

import com.welrolor.context.bean.base.HttpResponse;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * SIP-side server API.
 */
public interface SipAPI {

    /**
     * Liveness check of the SIP seat: the caller's headers (seat credentials) and a JSON body.
     */
    @POST("/sip/ping")
    Observable<HttpResponse> sipPing(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
