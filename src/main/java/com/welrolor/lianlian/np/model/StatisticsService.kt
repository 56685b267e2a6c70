/*
 * Fetches call, customer and channel statistics and two rankings. Each companion function creates
 * an APIService proxy from RetrofitManager, runs the request on the IO scheduler and delivers the
 * result to the caller's Observer on the Android main thread. All six pass the params map
 * unchanged to the API method and keep no state between calls, so they may be called in any order.
 * Two pairs share a result type: getCallDuration and getCallStatistics both emit CallStatistics,
 * and getCallRanking and getDurationRanking both emit Ranking.
 */
package com.welrolor.lianlian.np.model

import com.welrolor.context.bean.base.ListResponse
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.bean.CallStatistics
import com.welrolor.lianlian.np.bean.ChannelStatistics
import com.welrolor.lianlian.np.bean.CustomerStatistics
import com.welrolor.lianlian.np.bean.Ranking
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

class StatisticsService {

    companion object {
        fun getCallDuration(
            params: Map<String, Any>,
            observer: Observer<CallStatistics>
        ) {
            // Since the emitted type matches getCallStatistics, an observer written for one can be
            // reused for the other, and only the API method called differs.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getCallDuration(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun getCallStatistics(
            params: Map<String, Any>,
            observer: Observer<CallStatistics>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getCallStatistics(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun getCustomerStatistics(
            params: Map<String, Any>,
            observer: Observer<CustomerStatistics>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getCustomerStatistics(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun getChannelStatistics(
            params: Map<String, Any>,
            observer: Observer<ListResponse<ChannelStatistics>>
        ) {
            // Channel statistics are the only list-shaped result in this class and arrive as a
            // ListResponse.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getChannelStatistics(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun getCallRanking(
            params: Map<String, Any>,
            observer: Observer<Ranking>
        ) {
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getCallRanking(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        fun getDurationRanking(
            params: Map<String, Any>,
            observer: Observer<Ranking>
        ) {
            // Mirrors getCallRanking exactly apart from the API method it invokes.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .getDurationRanking(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

}
