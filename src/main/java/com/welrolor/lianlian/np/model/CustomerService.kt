/*
 * Wraps the backend calls for customers, B-side customers, follow-ups, call and SMS records, call
 * tasks, notices, chat messages, users and OCR as functions on the companion object, which holds
 * no state. Every function except queryCustomerById gets the APIService proxy from
 * RetrofitManager's Retrofit instance and subscribes the caller's Observer. The request runs on
 * the RxJava io scheduler, and the results come back on the Android main thread. queryCustomerById
 * instead enqueues a Retrofit Call, converts the body with CustomerHelper and reports to an
 * OnCustomerRequestListener. getBSaveCustomer and customerBFollowSave first turn the parameter map
 * into a request body through RetrofitManager. The other functions forward the map untouched, so
 * every filter, id or paging key must already be in params.
 */
package com.welrolor.lianlian.np.model

import android.util.Log
import com.welrolor.context.bean.BCustomer
import com.welrolor.context.bean.BCustomerFieldInfo
import com.welrolor.context.bean.Customer
import com.welrolor.context.bean.CustomerBatchBean
import com.welrolor.context.bean.CustomerConfig
import com.welrolor.context.bean.HttpObserver
import com.welrolor.context.bean.base.HttpResponse
import com.welrolor.context.bean.base.IResponse
import com.welrolor.context.bean.base.ListResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.b.bean.BBatchDepList
import com.welrolor.lianlian.np.b.bean.BCallRecord
import com.welrolor.lianlian.np.b.viewmodel.BCustomerInfoViewModel
import com.welrolor.lianlian.np.b.viewmodel.BHomePageViewModel
import com.welrolor.lianlian.np.b.viewmodel.BMemberCardLessonsViewModel
import com.welrolor.lianlian.np.bean.CallRecord
import com.welrolor.lianlian.np.bean.CallTask
import com.welrolor.lianlian.np.bean.CallTaskItem
import com.welrolor.lianlian.np.bean.CallTaskItem2
import com.welrolor.lianlian.np.bean.ChatMessage
import com.welrolor.lianlian.np.bean.CustomerShared
import com.welrolor.lianlian.np.bean.NoticeList
import com.welrolor.lianlian.np.bean.SmsRecord
import com.welrolor.lianlian.np.bean.User
import com.welrolor.lianlian.np.iface.OnCustomerRequestListener
import com.welrolor.phone.help.CustomerHelper
import com.welrolor.utils.GsonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The class has no fields or instance members. All functions live in the companion, so callers
 * invoke them as CustomerService.saveCustomer(...) without creating an instance.
 */
class CustomerService {

    /**
     * Each function asks Retrofit.create for an APIService proxy on every call. The only thing
     * shared between calls is the RetrofitManager singleton and the Retrofit object it exposes, so
     * there is nothing here to initialise or reset. The caller's Observer receives the Disposable
     * in onSubscribe, so cancelling a request is the caller's job.
     */
    companion object {

        /**
         * The result is emitted as IResponse<Any>, so the payload reaches the observer untyped,
         * and a caller that needs a concrete type must cast it. subscribeOn(io) moves the
         * subscription and network work off the calling thread. observeOn(mainThread) sends
         * onNext, onError and onComplete back to the main thread. Without observeOn the observer
         * would run on an io thread, and touching views there fails. The same pair recurs in every
         * Rx function below.
         */
        fun saveCustomer(params: Map<String, Any?>, observer: Observer<IResponse<Any>>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .saveCustomer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Emits CustomerConfig itself rather than a ListResponse or IResponse wrapper, so the
         * observer receives the config object directly.
         */
        fun queryCustomerConfig(params: Map<String, Any?>, observer: Observer<CustomerConfig>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getCustomerConfig(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Batch entries arrive as a ListResponse of CustomerBatchBean.
         */
        fun queryCustomerBatchList(
            params: Map<String, Any?>,
            observer: Observer<ListResponse<CustomerBatchBean>>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getCustomerBatchList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * collectCustomer and delCollectCustomer mirror each other, calling collectCustomer and
         * unCollectCustomer on APIService. Both emit a bare HttpResponse rather than an updated
         * customer, so a screen showing the collected state has to update or re-query it itself.
         */
        fun collectCustomer(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .collectCustomer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun delCollectCustomer(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .unCollectCustomer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Emits only an HttpResponse. B-side sharing goes through customerBShare further down,
         * which calls a separate endpoint and takes an HttpObserver.
         */
        fun shareCustomer(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .shareCustomer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Reassigns the owner through changeCustomerOwner. The B-side counterpart is
         * customerBOwner.
         */
        fun changeCustomerOwner(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .changeCustomerOwner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Edits a follow-up, with the map passed as is. Compare customerBFollowSave, which
         * converts its map into a request body first.
         */
        fun modifyFollowup(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .modifyFollowup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Follow-ups come back as CallRecord items, the same element type queryCustomerCallRecord
         * emits, but they come from a different endpoint.
         */
        fun queryCustomerFollowup(
            params: Map<String, Any?>,
            observer: Observer<ListResponse<CallRecord>>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryCustomerFollowup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Uses the same CallRecord element type as queryCustomerFollowup but calls
         * queryCustomerCallRecord.
         */
        fun queryCustomerCallRecord(
            params: Map<String, Any?>,
            observer: Observer<ListResponse<CallRecord>>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryCustomerCallRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * SMS history arrives as a ListResponse of SmsRecord.
         */
        fun queryCustomerSmsRecord(
            params: Map<String, Any?>,
            observer: Observer<ListResponse<SmsRecord>>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryCustomerSmsRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Emits the matching users as a ListResponse of User.
         */
        fun queryUser(params: Map<String, Any?>, observer: Observer<ListResponse<User>>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * queryCustomer, queryPoolCustomerList and queryCustomer2 share the same signature and the
         * Customer element type. They differ only in the APIService method they call:
         * queryCustomers, queryPoolCustomerList and queryCustomers2. Picking one of them means
         * picking the endpoint.
         */
        fun queryCustomer(params: Map<String, Any?>, observer: Observer<ListResponse<Customer>>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryCustomers(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun queryPoolCustomerList(params: Map<String, Any?>, observer: Observer<ListResponse<Customer>>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryPoolCustomerList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun queryCustomer2(params: Map<String, Any?>, observer: Observer<ListResponse<Customer>>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryCustomers2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Unlike the Rx functions, this one uses Retrofit's Call and Callback. No Disposable is
         * handed out, and the listener's two callbacks take the place of an Observer.
         */
        fun queryCustomerById(params: Map<String, Any?>, listener: OnCustomerRequestListener) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryCustomerById(params)
                .enqueue(object :Callback<Customer> {
                    override fun onResponse(call: Call<Customer?>, response: Response<Customer?>) {
                        // body() is null for a non-2xx response or for an empty body. In that case
                        // listener.onFailure is called with an exception carrying the HTTP code.
                        response.body()?.let {
                            // The raw Customer body goes through CustomerHelper.convertCustomer
                            // first, so listener.onResponse receives the converted object, not the
                            // one deserialised from the server.
                            val customer = CustomerHelper.convertCustomer(it)
                            listener.onResponse(customer)
                            // let is inline, so this return leaves onResponse itself. Without it,
                            // control would fall through to listener.onFailure after onResponse,
                            // and both callbacks would fire for one request.
                            return
                        }
                        // Example: a 404 reply with no body reaches this line and produces an
                        // IllegalStateException whose message is "HTTP 404".
                        listener.onFailure(IllegalStateException("HTTP ${response.code()}"))
                    }

                    // Transport errors land here, as do bodies Retrofit fails to convert. The
                    // Throwable goes to the listener unchanged, so a failed request reaches
                    // listener.onFailure either from here or from the HTTP-code branch above,
                    // never both.
                    override fun onFailure(call: Call<Customer?>, t: Throwable) {
                        listener.onFailure(t)
                    }
                })
        }

        /**
         * Deletes through delCustomer and reports only an HttpResponse.
         */
        fun delCustomer(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .delCustomer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }


        /**
         * The new next-contact time and the customer id must already be inside params, because
         * this function adds no keys.
         */
        fun updateNextConnectTimeById(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .updateNextConnectTimeById(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Chat history arrives as a ListResponse of ChatMessage.
         */
        fun queryWeChatMessage(
            params: Map<String, Any?>,
            observer: Observer<ListResponse<ChatMessage>>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryWeChatMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Emits CustomerShared directly, without a list wrapper.
         */
        fun queryCustomerShared(params: Map<String, Any?>, observer: Observer<CustomerShared>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryCustomerShared(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }


        /**
         * Emits only an HttpResponse; the observer receives no updated customer data.
         */
        fun syncCustomerInfo(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .syncCustomerInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * queryBPool and queryBCustomers both emit ListResponse<BCustomer>. They differ in the
         * endpoint they call and in the fact that only queryBCustomers logs its params.
         */
        fun queryBPool(params: Map<String, Any?>, observer: Observer<ListResponse<BCustomer>>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryBPool(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun queryBCustomers(params: Map<String, Any?>, observer: Observer<ListResponse<BCustomer>>) {
            // GsonUtils.toJson serialises the whole map on the calling thread and writes it to
            // logcat at warn level under the tag "tag" before the request is built. Every key and
            // value in params therefore appears in the device log.
            Log.w("tag","queryBCustomers: ${GsonUtils.toJson(params)}")
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryBCustomers(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun receive(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            // Logs the serialised params the same way as queryBCustomers before calling receive on
            // APIService.
            Log.w("tag","receive: ${GsonUtils.toJson(params)}")
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .receive(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Returns the call task list. queryCallTaskById below returns a single task wrapped in
         * IResponse.
         */
        fun queryCallTask(params: Map<String, Any?>, observer: Observer<ListResponse<CallTask>>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryCallTask(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * The element type is the nested NoticeList.NoticeItem, so the list holds items, not
         * NoticeList objects.
         */
        fun queryNoticeList(
            params: Map<String, Any?>,
            observer: Observer<ListResponse<NoticeList.NoticeItem>>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryNoticeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * The result type is nested in BHomePageViewModel, so this model-layer function depends on
         * that view model's class. Changing HttpCallInfo changes what this endpoint must
         * deserialise into.
         */
        fun workCallInfo(params: Map<String, Any?>, observer: Observer<BHomePageViewModel.HttpCallInfo?>) {
            Log.w("tag","workCallInfo: ${GsonUtils.toJson(params)}")
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .workCallInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * From here through customerBShare, and again in seachUserAndDepList, the observer
         * parameter is typed HttpObserver rather than a plain Observer. Callers must pass that
         * type, but scheduling is the same as elsewhere.
         */
        fun customerBInfo(
            params: Map<String, Any?>,
            observer: HttpObserver<BCustomerInfoViewModel.CustomerBInfo>
        ) {
            Log.w("tag","customerBInfo: ${GsonUtils.toJson(params)}")
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .customerBInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * The result type is nested in BMemberCardLessonsViewModel, which ties this endpoint's
         * shape to that view model.
         */
        fun customerBFollowList(
            params: Map<String, Any?>,
            observer: HttpObserver<BMemberCardLessonsViewModel.CustomerBFollowList?>
        ) {
            Log.w("tag","customerBInfo: ${GsonUtils.toJson(params)}")
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .customerBFollowList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Both the ListResponse and its BCallRecord elements are declared nullable in the observer
         * type, so consumers have to handle null entries.
         */
        fun customerBCallList(
            params: Map<String, Any?>,
            observer: HttpObserver<ListResponse<BCallRecord?>?>
        ) {
            Log.w("tag","customerBInfo: ${GsonUtils.toJson(params)}")
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .customerBCallList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Emits only an HttpResponse.
         */
        fun customerBRecovery(
            params: Map<String, Any?>,
            observer: HttpObserver<HttpResponse>
        ) {
            Log.w("tag","customerBInfo: ${GsonUtils.toJson(params)}")
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .customerBRecovery(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Calls customerBRecyleBin, with the name spelled as it stands on APIService, and emits
         * only an HttpResponse.
         */
        fun customerBRecyleBin(
            params: Map<String, Any?>,
            observer: HttpObserver<HttpResponse>
        ) {
            Log.w("tag","customerBInfo: ${GsonUtils.toJson(params)}")
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .customerBRecyleBin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * The B-side counterpart of changeCustomerOwner. It uses a different endpoint and requires
         * an HttpObserver.
         */
        fun customerBOwner(params: Map<String, Any?>, observer: HttpObserver<HttpResponse>) {
            Log.w("tag","customerBInfo: ${GsonUtils.toJson(params)}")
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .customerBOwner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * The B-side counterpart of shareCustomer. It uses a different endpoint and requires an
         * HttpObserver.
         */
        fun customerBShare(params: Map<String, Any?>, observer: HttpObserver<HttpResponse>) {
            Log.w("tag","customerBInfo: ${GsonUtils.toJson(params)}")
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .customerBShare(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Emits a single BBatchDepList object rather than a ListResponse.
         */
        fun seachUserAndDepList(
            params: Map<String, Any?>,
            observer: HttpObserver<BBatchDepList>
        ) {
            Log.w("tag","customerBInfo: ${GsonUtils.toJson(params)}")
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .seachUserAndDepList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * queryBCustomerConfig and getBCustomerFieldInfo share parameter and result types. They
         * call getBCustomerConfig and getBCustomerFieldInfo respectively, so the only difference
         * is the endpoint.
         */
        fun queryBCustomerConfig(
            params: Map<String, Any?>,
            observer: Observer<BCustomerFieldInfo?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getBCustomerConfig(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)

        }


        /**
         * The map is not passed as is. RetrofitManager.getRequestBody turns it into a request body
         * first, so the endpoint receives whatever encoding getRequestBody produces.
         */
        fun getBSaveCustomer(
            params: Map<String, Any?>,
            observer: Observer<HttpResponse?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getBSaveCustomer(RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)

        }

        /**
         * Same signature and result type as queryBCustomerConfig, but calls the
         * getBCustomerFieldInfo endpoint.
         */
        fun getBCustomerFieldInfo(
            params: Map<String, Any?>,
            observer: Observer<BCustomerFieldInfo?>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getBCustomerFieldInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)

        }

        /**
         * Like getBSaveCustomer, this converts params with getRequestBody before the call. The
         * plain-customer modifyFollowup instead sends the raw map.
         */
        fun customerBFollowSave(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .customerBFollowSave(
                    RetrofitManager.getInstance().getRequestBody(params)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Emits one CallTask wrapped in IResponse, where queryCallTask emits a ListResponse of
         * them.
         */
        fun queryCallTaskById(
            params: Map<String, Any?>,
            observer: Observer<IResponse<CallTask>>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryCallTaskById(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Deletes a call task and reports only an HttpResponse.
         */
        fun delCallTask(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .delCallTask(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Updates a call task. The changed fields travel in params, and only an HttpResponse comes
         * back.
         */
        fun updateCallTask(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
                RetrofitManager.getInstance().retrofit
                    .create(APIService::class.java)
                    .updateCallTask(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }

        /**
         * Calls queryCustomerCallTaskInfo on APIService, despite the shorter function name. The
         * ListResponse of CallTaskItem is declared nullable in the observer type.
         */
        fun queryCallTaskInfo(params: Map<String, Any?>, observer: Observer<ListResponse<CallTaskItem>?>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryCustomerCallTaskInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Emits CallTaskItem2 directly, without a wrapper.
         */
        fun queryNextCall(params: Map<String, Any?>, observer: Observer<CallTaskItem2>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .queryNextCall(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * The OCR text comes back as an IResponse whose List<String> payload is declared nullable,
         * so a caller must handle a null list.
         */
        fun getOcrResult(
            params: Map<String, Any?>,
            observer: Observer<IResponse<List<String>?>>
        ) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .getOcrResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        /**
         * Creates a call task from params and emits only an HttpResponse.
         */
        fun addCallTask(params: Map<String, Any?>, observer: Observer<HttpResponse>) {
            RetrofitManager.getInstance().retrofit
                .create(APIService::class.java)
                .addCallTask(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

}
