package com.welrolor.http.api;

import com.welrolor.context.bean.SeatInfo;
import com.welrolor.context.bean.base.IResponse;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Seat (calling line) query of the signed-in user.
 */
public interface SeatAPIService {

    @FormUrlEncoded
    @POST("/callCtrl/querySeatInfo")
    Observable<IResponse<SeatInfo>> querySeatInfo(@FieldMap Map<String, Object> map);
}
