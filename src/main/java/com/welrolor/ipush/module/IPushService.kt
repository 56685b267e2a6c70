/*
 * Wraps the push HTTP calls: uploading the RegId, sending a push receipt and fetching MQTT push
 * messages. Each companion function takes the shared Retrofit instance from RetrofitManager and
 * builds a PushAPIService proxy from it. It then subscribes the caller's Observer so the request
 * runs on the RxJava IO scheduler and results arrive on the Android main thread. No state is kept
 * between calls, and each call is independent of the others.
 */
package com.welrolor.ipush.module

import com.welrolor.context.bean.base.HttpResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.ipush.bean.PushMessage
import com.welrolor.ipush.service.PushAPIService

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * @desc：IPush推送相关接口
 */
class IPushService {
    companion object {
        /**
         * 上传RegId
         */
        fun updateRegId(
            params: MutableMap<String, Any>,
            observer: Observer<HttpResponse?>
        ) {
            val retrofitManager = RetrofitManager.getInstance()
            // A new service proxy is created on every call. retrofit!! throws a
            // NullPointerException if the manager has no Retrofit instance yet.
            val pushAPIService = retrofitManager.retrofit!!.create(
                PushAPIService::class.java
            )
            // subscribeOn moves the network request onto the IO pool. observeOn delivers the
            // response and errors on the main thread, so the observer can update views directly.
            pushAPIService.updateRegId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * 推送回执
         */
        fun callBack(
            params: Map<String, Any>,
            observer: Observer<HttpResponse?>
        ) {
            val retrofitManager = RetrofitManager.getInstance()
            val pushAPIService = retrofitManager.retrofit!!.create(
                PushAPIService::class.java
            )
            pushAPIService.callBack(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * MQTT推送消息
         */
        fun getPushMsg(
            params: Map<String, Any>,
            observer: Observer<PushMessage?>
        ) {
            val retrofitManager = RetrofitManager.getInstance()
            val pushAPIService = retrofitManager.retrofit!!.create(
                PushAPIService::class.java
            )
            pushAPIService.getPushMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }
}
