/*
 * Wraps dialing-related server calls in companion functions that each build an APIService proxy
 * from the shared RetrofitManager, start the request on the RxJava IO scheduler and hand the
 * result to the caller's Observer. Three of the four deliver results on the Android main thread,
 * while createCallTask delivers them on an IO thread. callPhone is the only one that adds values
 * of its own, read from CommonDataRepo, before sending.
 */
package com.welrolor.lianlian.np.model

import com.welrolor.context.bean.VirtualNumber
import com.welrolor.context.bean.base.ListResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.bean.AppCallTaskResponse
import com.welrolor.lianlian.np.bean.CustomerRecord
import com.welrolor.lianlian.np.bean.NumberArea
import com.welrolor.mmkv.datastore.CommonDataRepo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

class DialService {

    companion object {
        fun queryPhoneOwnerArea(
            params: Map<String, Any>,
            observer: Observer<NumberArea>
        ) {
            // The map goes to the API method unchanged, unlike callPhone and queryCustomerByPhone,
            // which pass it through getRequestBody first.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .queryPhoneOwnerArea(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun callPhone(
            params: Map<String, Any>,
            observer: Observer<VirtualNumber>
        ) {
            // Copying leaves the caller's map untouched, and the two puts below overwrite any
            // entries the caller already had under those keys.
            val newParams = HashMap(params)
            newParams["xPhone"] = CommonDataRepo.getXPhoneNumber()
            newParams["selectPoolId"] = CommonDataRepo.getPoolId()
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .callPhone(RetrofitManager.getInstance().getRequestBody(newParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }


        fun queryCustomerByPhone(
            params: Map<String, Any>,
            observer: Observer<ListResponse<CustomerRecord>>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .queryCustomerByPhone(RetrofitManager.getInstance().getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun createCallTask(
            params: Map<String, Any>,
            observer: Observer<AppCallTaskResponse>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .createCallTask(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer)
        }
    }

}
