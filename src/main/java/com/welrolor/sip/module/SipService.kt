/*
 * Sends a SIP ping. It builds a SipAPI proxy from the RetrofitManager singleton and passes the
 * caller's headers plus a request body made from the params string. The request runs on the io
 * scheduler, and the HttpResponse reaches the observer on the Android main thread.
 */
package com.welrolor.sip.module

import com.welrolor.context.bean.base.HttpResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.sip.api.SipAPI
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

class SipService
{
    companion object {

        fun sipPing(headers: Map<String, String>, params: String, observer: Observer<HttpResponse>)
        {
            RetrofitManager.getInstance()
               .getRetrofit()
               .create(SipAPI::class.java)
               .sipPing(headers,
                  RetrofitManager
                     .getInstance()
                     .getRequestBody(params))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer)
        }
    }

}
