/*
 * Requests call, SMS and speech-recognition records and AI conversation data. Every companion
 * function follows the same chain: create an APIService proxy from RetrofitManager, subscribe on
 * the IO scheduler, observe on the Android main thread, and subscribe the caller's Observer. Each
 * invocation builds its own proxy and request, and no state is shared between calls. The two
 * record-list queries wrap their params with getRequestBody, while the remaining four pass the map
 * directly.
 */
package com.welrolor.lianlian.np.model

import com.welrolor.context.bean.base.IResponse
import com.welrolor.context.bean.base.ListResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.bean.AIConversation
import com.welrolor.lianlian.np.bean.AIConversationRecord
import com.welrolor.lianlian.np.bean.AsrResult
import com.welrolor.lianlian.np.bean.CallRecord
import com.welrolor.lianlian.np.bean.SmsRecord
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

class RecordService {

    companion object {
        fun queryCallRecordList(
            params: Map<String, Any>,
            observer: Observer<ListResponse<CallRecord>>
        ) {
            // queryCallRecordList and querySmsRecordList are the only functions here that route
            // params through getRequestBody, so switching either to the raw map changes what the
            // API method receives.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .queryCallRecordList(RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun querySmsRecordList(
            params: Map<String, Any>,
            observer: Observer<ListResponse<SmsRecord>>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .querySmsRecordList(RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun getASRResult(
            params: Map<String, Any>,
            observer: Observer<ListResponse<AsrResult>>
        ) {
            // From here on the map is passed unchanged, and getASRResult, getAIConversationRecord
            // and getAIQuestion all yield a ListResponse.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getASRResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun getAIConversationRecord(
            params: Map<String, Any>,
            observer: Observer<ListResponse<AIConversationRecord>>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getAIConversationRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun getAIQuestion(
            params: Map<String, Any>,
            observer: Observer<ListResponse<AIConversation>>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getAIQuestion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun postQuestion(
            params: Map<String, Any>,
            observer: Observer<IResponse<AIConversationRecord>>
        ) {
            // postQuestion differs from the other AI calls by emitting one IResponse of
            // AIConversationRecord, whereas getAIConversationRecord emits a list of them.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .postQuestion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

}
