/*
 * Retrofit declaration of one POST to /call/simCallPhone that sends a JSON body and returns the
 * raw response through a Call.
 */
package com.welrolor.phone.http.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SimAPIService {

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/call/simCallPhone")
    Call<ResponseBody> simCallPhone(@Body RequestBody body);
}
