/*
 * Fetches message lists and a message overview and updates message status. Each companion function
 * creates an APIService proxy, runs the request on the IO scheduler and delivers the result to the
 * caller's Observer on the Android main thread. No state is kept between calls, so the three can
 * be called in any order.
 */
package com.welrolor.lianlian.np.model

import com.welrolor.context.bean.base.HttpResponse
import com.welrolor.context.bean.base.IResponse
import com.welrolor.context.bean.base.ListResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.bean.Message
import com.welrolor.lianlian.np.bean.MessageOverView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

class MessageService {

    companion object {

        fun queryMessageList(
            params: Map<String, Any>,
            observer: Observer<ListResponse<Message>>
        ) {
            // Both queries pass the map unchanged, and queryMessageOverViewList emits a single
            // IResponse rather than a ListResponse.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .queryMessageList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }


        fun queryMessageOverViewList(
            params: Map<String, Any>,
            observer: Observer<IResponse<MessageOverView>>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .queryMessageOverViewList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun updateMessageStatus(
            params: Map<String, Any>,
            observer: Observer<HttpResponse>
        ) {
            // Only the status update converts its map with getRequestBody before the call, while
            // the two queries hand the map over directly.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .updateMessageStatus(RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

}
