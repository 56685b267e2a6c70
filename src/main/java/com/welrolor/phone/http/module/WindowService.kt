/*
 * Wraps WindowAPIService endpoints as static calls on the companion object, and no state is kept
 * between calls. Every method except queryCustomerById follows the same steps. It builds a
 * WindowAPIService proxy from the RetrofitManager singleton, runs the request on the RxJava io
 * scheduler and delivers results on the Android main thread. The stream goes to the caller's
 * Observer, which receives the Disposable and the result or error. callPhone and saveClue send
 * their parameters as a request body built by RetrofitManager, while the other Rx methods hand the
 * map straight to the API method. queryCustomerById instead enqueues a Retrofit Call and reports a
 * converted Customer or a failure to an XHttp listener.
 */
package com.welrolor.phone.http.module

import com.welrolor.context.bean.Area
import com.welrolor.context.bean.CallTaskNextCustomer
import com.welrolor.context.bean.Customer
import com.welrolor.context.bean.SendSmsBean
import com.welrolor.context.bean.VirtualNumber
import com.welrolor.context.bean.base.HttpResponse
import com.welrolor.context.bean.base.ListResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.mmkv.datastore.CommonDataRepo
import com.welrolor.phone.bean.BPopWindowField
import com.welrolor.phone.bean.PopWindowField
import com.welrolor.phone.help.CustomerHelper
import com.welrolor.phone.http.XHttp
import com.welrolor.phone.http.api.WindowAPIService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WindowService
{
    // Members live in the companion object, so callers invoke them as WindowService.method without
    // creating an instance.
    companion object {


        /**
         * A new API proxy is created on every call. To cancel an in-flight request, the caller
         * must dispose the Disposable its observer receives in onSubscribe.
         */
        fun updateInfoByCall(params: Map<String, Any>, observer: Observer<HttpResponse>)
        {
            RetrofitManager.getInstance().getRetrofit().create(WindowAPIService::class.java)
               .updateInfoByCall(params)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer)
        }


        /**
         * Uses the same pipeline as updateInfoByCall, but the observer receives a
         * CallTaskNextCustomer instead of an HttpResponse.
         */
        fun nextCustomerCallTask(params: Map<String, Any>,
                                 observer: Observer<CallTaskNextCustomer>)
        {
            RetrofitManager.getInstance().getRetrofit().create(WindowAPIService::class.java)
               .nextCustomerCallTask(params)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer)
        }


        /**
         * Counterpart of updateInfoByCall that calls the updateInfoByCallB endpoint with the same
         * kind of params map.
         */
        fun updateInfoByCallB(params: Map<String, Any>, observer: Observer<HttpResponse>)
        {
            RetrofitManager.getInstance().getRetrofit().create(WindowAPIService::class.java)
               .updateInfoByCallB(params)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer)
        }

        //手机拨打电话
        fun callPhone(params: Map<String, Any>, observer: Observer<VirtualNumber>)
        {
            // Copying into a HashMap leaves the caller's read-only map untouched and lets the two
            // extra entries be added.
            val parameter = HashMap<String, Any>(params)
            //拨打指定的X系统电话号码
            parameter["xPhone"] = CommonDataRepo.getXPhoneNumber()
            // Both values are read from CommonDataRepo at call time and overwrite any xPhone or
            // selectPoolId keys the caller passed.
            parameter["selectPoolId"] = CommonDataRepo.getPoolId()
            // Unlike most methods here, the merged map is wrapped by getRequestBody and sent as a
            // request body rather than passed as a map.
            RetrofitManager.getInstance().getRetrofit().create(WindowAPIService::class.java)
               .callPhone(RetrofitManager.getInstance().getRequestBody(parameter))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer)
        }


        /**
         * Sends the caller's map unchanged as a request body, and unlike callPhone it merges in no
         * stored values.
         */
        fun saveClue(params: Map<String, Any>, observer: Observer<HttpResponse>)
        {
            RetrofitManager.getInstance().getRetrofit().create(WindowAPIService::class.java)
               .saveClue(RetrofitManager.getInstance().getRequestBody(params))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer)
        }


        fun getPopWindowFields(params: Map<String, Any>, observer: Observer<PopWindowField>)
        {
            RetrofitManager.getInstance().getRetrofit()
               .create(WindowAPIService::class.java)
               .getCompanyPopupsField(params)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer)
        }


        /**
         * Does the same as getPopWindowFields but calls getBCompanyPopupsField, and the observer
         * receives a BPopWindowField.
         */
        fun getBPopWindowFields(params: Map<String, Any>,
                                observer: Observer<BPopWindowField>)
        {
            RetrofitManager.getInstance().getRetrofit()
               .create(WindowAPIService::class.java)
               .getBCompanyPopupsField(params)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer)
        }


        fun updateBlackList(params: Map<String, Any>, observer: Observer<HttpResponse>)
        {
            RetrofitManager.getInstance().getRetrofit()
               .create(WindowAPIService::class.java)
               .updateBlackList(params)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer)
        }


        fun queryArea(params: Map<String, Any>, observer: Observer<Area>)
        {
            RetrofitManager.getInstance().getRetrofit()
               .create(WindowAPIService::class.java)
               .queryArea(params)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer)
        }

        fun getSmsTplList(params: Map<String, Any>,
                          observer: Observer<ListResponse<SendSmsBean.SmsModel>>)
        {
            RetrofitManager.getInstance().getRetrofit()
               .create(WindowAPIService::class.java)
               .getSmsTplList(params)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer)
        }


        /**
         * The observer is typed Any, so the caller has to cast whatever the endpoint returns.
         */
        fun sendCustomSms(params: Map<String, Any>, observer: Observer<Any>)
        {
            RetrofitManager.getInstance().getRetrofit()
               .create(WindowAPIService::class.java)
               .sendCustomSms(params)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer)
        }


        /**
         * Uses a Retrofit Callback instead of RxJava, so no scheduler is chosen here. The listener
         * gets exactly one call per request, either onResponse with a converted Customer or
         * onFailure.
         */
        fun queryCustomerById(params: Map<String, Any>,
                              listener: XHttp.OnCustomerRequestListener)
        {
            RetrofitManager.getInstance()
               .getRetrofit()
               .create(WindowAPIService::class.java)
               .queryCustomerById(params)
               .enqueue(object : Callback<Customer>
               {
                   override fun onResponse(call: Call<Customer>,
                                           response: Response<Customer>)
                   {
                        // A response without a body, such as a non-2xx status, is reported to
                        // the listener through onFailure.
                        if (null != response.body())
                        {
                            // The Customer from the server goes through
                            // CustomerHelper.convertCustomer before it reaches the listener.
                            val customer = CustomerHelper.convertCustomer(response.body()!!)
                            listener.onResponse(customer)
                        }
                        else
                        {
                            // For example, a 404 reply with no body reaches the listener as an
                            // Exception whose message is HTTP 404.
                            listener.onFailure(Exception("HTTP " + response.code()))
                        }
                   }


               override fun onFailure(call: Call<Customer>, t: Throwable)
               {
                   // Errors that produce no HTTP response, such as I/O failures, pass the original
                   // Throwable to the listener unchanged.
                   listener.onFailure(t)
               }
           })

        }

    }

}
