/*
 * Static wrappers for clue requests built on APIService from RetrofitManager's shared Retrofit
 * instance. The list, save and call-record queries follow the RxJava pattern: they work on the io
 * scheduler and report to an Observer on the main thread. Fetching one clue by id works
 * differently. It enqueues a Retrofit Call and reports through OnClueResponseListener, first
 * filling in the clue's mSex with ClueHelper.
 */
package com.welrolor.lianlian.np.model

import com.welrolor.context.bean.Clue
import com.welrolor.context.bean.base.HttpResponse
import com.welrolor.context.bean.base.ListResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.bean.CallRecord
import com.welrolor.lianlian.np.bean.ClueEntity
import com.welrolor.lianlian.np.iface.OnClueResponseListener
import com.welrolor.phone.help.ClueHelper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClueService {
    companion object {
        /**
         * 查询线索列表
         */
        fun queryClueList(params: Map<String, Any>, observer: Observer<ListResponse<Clue?>>) {
            // Values in params must be non-null here, unlike the other methods, which take
            // Map<String, Any?>.
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            service.queryClueList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

        /**
         * 根据id获取线索
         */
        fun queryClueById(params: Map<String, Any?>, listener: OnClueResponseListener) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            // enqueue runs the request asynchronously and invokes exactly one of onResponse or
            // onFailure per call, so the listener sees each outcome once.
            service.queryClueById(params).enqueue(object : Callback<ClueEntity?> {
                override fun onResponse(call: Call<ClueEntity?>, response: Response<ClueEntity?>) {
                    val entity = response.body()
                    // A null body, such as an error status, is reported through onFailure.
                    if (entity != null) {
                        val clue = entity.clue
                        if (clue != null) {
                            // Derives mSex from the raw sex field; a body whose clue is null is
                            // still passed on unchanged.
                            clue.mSex = ClueHelper.getClueSex(clue.sex)
                            entity.clue = clue
                        }
                        listener.onResponse(entity)
                    } else {
                        // A response without a body becomes a failure with the status code in the
                        // message. For example, a 404 gives "HTTP 404", and so does a 204, whose
                        // body is empty.
                        listener.onFailure(IllegalStateException("HTTP ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<ClueEntity?>, t: Throwable) {
                    // Network errors and body conversion errors arrive here and are passed through
                    // unchanged.
                    listener.onFailure(t)
                }
            })
        }

        /**
         * 编辑、保存线索
         */
        fun saveClue(params: Map<String, Any?>, observer: Observer<HttpResponse?>) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            // Unlike the query methods in this class, params are wrapped into a request body
            // before sending.
            service.saveClue(RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * 查询线索通话记录
         */
        fun queryClueRecordList(
            params: Map<String, Any?>,
            observer: Observer<ListResponse<CallRecord?>>
        ) {
            val service = RetrofitManager.getInstance().retrofit.create(
                APIService::class.java
            )
            service.queryClueRecordList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }
    }
}
