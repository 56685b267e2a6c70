package com.welrolor.http;

import android.util.Log;

import com.welrolor.context.bean.SeatInfo;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.http.api.SeatAPIService;
import com.welrolor.http.manager.RetrofitManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches the signed-in user's seat info (call types, lines, SIP account).
 */
public class QuerySeatInfoHttp {

    private static final String TAG = "QuerySeatInfoHttp";

    /**
     * Receives, on the main thread, the seat info of a server reply (null when the server has
     * none for the user) and the server's message.
     */
    public interface OnSeatInfoCallback {
        void onSeatInfo(SeatInfo seatInfo, String msg);
    }

    /**
     * The callback runs once per server reply, whatever its status. A failed request (no
     * network, no server) reaches no callback, so a seat info stored earlier stays as it was.
     */
    public static void querySeatInfo(OnSeatInfoCallback callback) {
        RetrofitManager.getInstance().getRetrofit()
                .create(SeatAPIService.class)
                .querySeatInfo(RequestMap.getRequestMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IResponse<SeatInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IResponse<SeatInfo> response) {
                        Log.d(TAG, "querySeatInfo: -------->" + response.getHttpStatus());
                        if (callback != null) {
                            callback.onSeatInfo(response.getData(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w(TAG, "querySeatInfo failed: " + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
