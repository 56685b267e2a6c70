/*
 * Static wrappers that send app-level requests through APIService. Each method builds an
 * APIService from RetrofitManager's shared Retrofit instance. It starts the request on the RxJava
 * io scheduler and delivers results to the caller's Observer on the Android main thread. Some
 * methods wrap params into a request body with getRequestBody, while others hand the map straight
 * to APIService. Nothing is returned, so the Disposable the Observer receives in onSubscribe is
 * the caller's only handle for cancelling.
 */
package com.welrolor.lianlian.np.model

import com.welrolor.context.bean.base.HttpResponse
import com.welrolor.context.bean.base.IResponse
import com.welrolor.context.bean.base.ListResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.bean.AppMenu
import com.welrolor.lianlian.np.bean.AppVersion
import com.welrolor.lianlian.np.bean.CheckTokenResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

class AppService {
    companion object {
        /**
         * 检测更新
         */
        fun checkUpdate(params: Map<String, Any?>, observer: Observer<AppVersion?>) {
            // A new proxy is created on every call; no APIService instance is cached between
            // methods.
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            // subscribeOn(io) runs the network work off the main thread, and observeOn(mainThread)
            // lets the observer touch views in onNext, onError and onComplete.
            service.checkUpdate(RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * 查询导航栏菜单
         */
        fun getNavigatorType(params: Map<String, Any?>, observer: Observer<AppMenu?>) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            // Unlike checkUpdate, the params map goes to APIService as it is, without
            // getRequestBody.
            service.queryNavigatorType(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

        /**
         * 保存模板
         */
        fun saveTpl(params: Map<String, Any?>, sign: String, observer: Observer<String?>) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            // The literal first argument and the caller-supplied sign are passed beside the body;
            // the sign is taken as given and not computed here.
            service.saveTpl("APP_KEY_PLACEHOLDER", sign, RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * 编辑模板
         */
        fun editTpl(params: Map<String, Any?>, sign: String, observer: Observer<Any?>) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            // Same argument order as saveTpl: the literal, then sign, then the body built from
            // params.
            service.editTpl("APP_KEY_PLACEHOLDER", sign, RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * 推送
         */
        fun push(params: Map<String, Any?>, sign: String, observer: Observer<Any?>) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            service.push("APP_KEY_PLACEHOLDER", sign, RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * 提交定位告警
         */
        fun locationAlarm(params: Map<String, Any?>, observer: Observer<HttpResponse?>) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            service.locationAlarm(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

        /**
         * 更新应用信息
         */
        fun updateAppInfo(params: Map<String, Any?>, observer: Observer<HttpResponse?>) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            service.updateAppInfo(RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * 校验token
         */
        fun checkToken(params: Map<String, Any?>, observer: Observer<CheckTokenResponse?>) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            service.checkToken(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

        /**
         * Delivers a ListResponse of nullable strings, with the map passed unwrapped; any handling
         * of the result is left to the observer.
         */
        fun importExcelPhone(params: Map<String, Any?>, observer: Observer<ListResponse<String?>>) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            service.importExcelPhone(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

        /**
         * Takes a MutableMap with non-null values, unlike the Map<String, Any?> of most methods
         * here, so callers cannot put null entries.
         */
        fun checkSimPhone(params: MutableMap<String, Any>, observer: Observer<IResponse<Any?>?>) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            service.checkSimPhone(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Same flow as checkSimPhone, with the same map and response types; only the APIService
         * endpoint differs.
         */
        fun checkSimAuthCode(params: MutableMap<String, Any>, observer: Observer<IResponse<Any?>?>) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            service.checkSimAuthCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }
}
