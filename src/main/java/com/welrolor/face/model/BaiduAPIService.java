/*
 * Declares the Retrofit endpoints for face login, querying a user's face authentication state and
 * submitting face authentication; each call posts its map as URL-encoded form fields and returns
 * an RxJava Observable of the parsed response.
 */
package com.welrolor.face.model;

import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.face.bean.Login;
import com.welrolor.face.bean.UserAuth;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BaiduAPIService {

    @POST("/loginByFace")
    @FormUrlEncoded
    Observable<Login> loginByFace(@FieldMap Map<String, Object> params);

    @POST("/userAuthCtrl/queryFaceAuth")
    @FormUrlEncoded
    Observable<IResponse<UserAuth>> queryUserAuth(@FieldMap Map<String, Object> params);

    @POST("/userAuthCtrl/faceAuth")
    @FormUrlEncoded
    Observable<HttpResponse> faceAuth(@FieldMap Map<String, Object> params);

}
