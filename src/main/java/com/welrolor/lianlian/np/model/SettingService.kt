/*
 * Sends settings requests (call type update, intercept records, recent logins) through the shared
 * Retrofit instance, running them on the IO scheduler and delivering results to the caller on the
 * Android main thread. Unlike the other service classes, every function here takes an HttpObserver
 * rather than a plain Observer, so callers must pass that type.
 */
package com.welrolor.lianlian.np.model

import com.welrolor.context.bean.HttpObserver
import com.welrolor.context.bean.base.HttpResponse
import com.welrolor.context.bean.base.ListResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.bean.InterceptRecordListResponse
import com.welrolor.lianlian.np.bean.LoginRecord
import com.welrolor.lianlian.np.bean.NumberInterceptRecord
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SettingService {

    companion object {

        fun updateCallType(
            params: MutableMap<String, Any>,
            observer: HttpObserver<HttpResponse>
        ) {
            // updateCallType alone converts params with getRequestBody, and the two queries below
            // pass the map directly.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .updateCallType(RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun queryInterceptRecord(
            params: MutableMap<String, Any>,
            observer: HttpObserver<InterceptRecordListResponse<NumberInterceptRecord>>
        ) {
            // The observer is typed on InterceptRecordListResponse rather than ListResponse, so
            // intercept records arrive in their own wrapper.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .queryInterceptRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun getRecentLoginRecord(
            params: MutableMap<String, Any>,
            observer: HttpObserver<ListResponse<LoginRecord>>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getRecentLoginRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }
}
