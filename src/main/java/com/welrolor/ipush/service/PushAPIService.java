package com.welrolor.ipush.service;

import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.ipush.bean.PushMessage;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description: 推送接口
 */
public interface PushAPIService {

    /***
     * 设置jpushRegid
     * @param params:
     * @return io.reactivex.rxjava3.core.Observable<com.welrolor.context.bean.base.HttpResponse>
     */
    @POST("/updateRegId")
    @FormUrlEncoded
    Observable<HttpResponse> updateRegId(@FieldMap Map<String, Object> params);

    /***
     * 回呼Api
     * @param params:
     * @return io.reactivex.rxjava3.core.Observable<com.welrolor.context.bean.base.HttpResponse>
     */
    @POST("/call/callBack")
    @FormUrlEncoded
    Observable<HttpResponse> callBack(@FieldMap Map<String, Object> params);

    /***
     * 获取推送消息
     * @param params:
     * @return io.reactivex.rxjava3.core.Observable<com.welrolor.ipush.bean.PushMessage>
     */
    @POST("/app/getPushMsg")
    @FormUrlEncoded
    Observable<PushMessage> getPushMsg(@FieldMap Map<String, Object> params);

}
