/*
 * Groups login, verification-code, password, company and registration requests as companion
 * functions that share one pattern: create an APIService proxy from RetrofitManager, subscribe on
 * the IO scheduler, observe on the Android main thread and subscribe the caller's Observer. The
 * functions differ only in how the params map reaches the API. It goes unchanged, through
 * RetrofitManager.getRequestBody, or, for getAuthCodeForRegister, as one Base64 string of its JSON
 * form. None of them changes the map despite the MutableMap type, and none keeps state between
 * calls.
 */
package com.welrolor.lianlian.np.model

import com.elvishew.xlog.XLog
import com.welrolor.context.bean.base.HttpResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.bean.CheckVerifyCodeBean
import com.welrolor.lianlian.np.bean.Login
import com.welrolor.lianlian.np.bean.RegisterBean
import com.welrolor.lianlian.np.constant.ModifyPwdType
import com.welrolor.utils.EncodeUtils
import com.welrolor.utils.GsonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginService {

    companion object {
        fun login(params: MutableMap<String, Any>, observer: Observer<Login>) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .loginByPhone(params)
                .also {
                    XLog.d("LoginService------>重新登录")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun getAuthCode(
            params: MutableMap<String, Any>,
            observer: Observer<CheckVerifyCodeBean>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getAuthCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun checkAuthCode(
            params: MutableMap<String, Any>,
            observer: Observer<HttpResponse>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .checkAuthCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun getTokenCompany(
            params: MutableMap<String, Any>,
            observer: Observer<CheckVerifyCodeBean>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getTokenCompany(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun resetUserPassword(
            params: MutableMap<String, Any>,
            type: ModifyPwdType,
            observer: Observer<HttpResponse>
        ) {
            val api = RetrofitManager.getInstance().retrofit.create(APIService::class.java)

            // This Observable is built on every call, but only the one selected below is
            // subscribed, so only the chosen request reaches the observer.
            val forget = api.resetUserPassword(params)

            // TYPE_MODIFY picks changeUserPassword with the same params, and every other
            // ModifyPwdType value falls through to resetUserPassword.
            if (type == ModifyPwdType.TYPE_MODIFY) {
                api.changeUserPassword(params)
            } else {
                forget
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun logOut(
            params: MutableMap<String, Any>,
            observer: Observer<HttpResponse>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .logOut(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun getAuthCodeForRegister(
            params: MutableMap<String, Any>,
            observer: Observer<RegisterBean>
        ) {
            // The map is serialized to JSON by GsonUtils, turned into bytes with Kotlin's default
            // UTF-8, then Base64-encoded, and that single string is the whole argument. For
            // example, a map holding code to 1 becomes the JSON text {"code":1} before encoding.
            val base64Encode2String =
                EncodeUtils.base64Encode2String(GsonUtils.toJson(params).toByteArray())
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getAuthCodeForRegister(base64Encode2String)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun checkAuthCodeForRegister(
            params: MutableMap<String, Any>,
            observer: Observer<RegisterBean>
        ) {
            // Unlike getAuthCodeForRegister, this check step sends the map through getRequestBody
            // rather than Base64-encoding it.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .checkAuthCodeForRegister(RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun joinCompany(
            params: MutableMap<String, Any>,
            observer: Observer<RegisterBean>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .joinCompany(RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun loginCompany(params: MutableMap<String, Any>, observer: Observer<Login>) {
            // Same shape as login but without the log line, calling loginCompany with the map
            // unchanged.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .loginCompany(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

    }

}
