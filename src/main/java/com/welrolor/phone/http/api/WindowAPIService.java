/*
 * Retrofit declarations for the endpoints used around calls: SMS, blacklist, pop-up window fields,
 * customer lookup and update, the next customer in a call task, clues, areas and placing a call.
 * Every method is a POST. Most send form-encoded field maps, while saveClue and callPhone send a
 * JSON RequestBody and updateInfoByCallB sends its map as the body. queryCustomerById alone
 * returns a Call, and the rest return RxJava Observables. updateBlackList, getBCompanyPopupsField
 * and updateInfoByCallB add a host_name:gateway header.
 */
package com.welrolor.phone.http.api;

import com.welrolor.context.bean.Area;
import com.welrolor.context.bean.CallTaskNextCustomer;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SendSmsBean;
import com.welrolor.context.bean.VirtualNumber;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.phone.bean.BPopWindowField;
import com.welrolor.phone.bean.PopWindowField;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WindowAPIService {



    /**
     * <p>描述：发送短信</p>
     */
    @FormUrlEncoded
    @POST("/smsCtrl/sendCustomSms")
    Observable<Object> sendCustomSms(@FieldMap Map<String,Object> map);

    /**
     * <p>描述：修改黑名单</p>
     */
    @Headers("host_name:gateway")
    @FormUrlEncoded
    @POST("/customerBlacklist/saveBlackList")
    Observable<HttpResponse> updateBlackList(@FieldMap Map<String,Object> map);

    /**
     * <p>描述：加载弹屏字段列表</p>
     */
    @FormUrlEncoded
    @POST("/customerCtrl/getCompanyPopupsField")
    Observable<PopWindowField> getCompanyPopupsField(@FieldMap Map<String,Object> map);

    /**
     * <p>描述：根据客户ID查询客户</p>
     */
    @FormUrlEncoded
    @POST("/customerCtrl/findById")
    Call<Customer> queryCustomerById(@FieldMap Map<String, Object> map);

    /**
     * <p>描述：更新挂机后的客户信息</p>
     */
    @FormUrlEncoded
    @POST("/customerCtrl/updateCustInCall")
    Observable<HttpResponse> updateInfoByCall(@FieldMap Map<String, Object> map);

    /**
     * <p>描述：查询发送短信的模板列表</p>
     */
    @FormUrlEncoded
    @POST("/smsTplCtrl/getSmsTplList")
    Observable<ListResponse<SendSmsBean.SmsModel>> getSmsTplList(@FieldMap Map<String, Object> map);

    /**
     * <p>描述：查询下一个客户</p>
     */
    @FormUrlEncoded
    @POST("/customerCallCtrl/nextCustomerCallTask")
    Observable<CallTaskNextCustomer> nextCustomerCallTask(@FieldMap Map<String, Object> map);

    /**
     * <p>描述：保存线索</p>
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/clueCtrl/saveClue")
    Observable<HttpResponse> saveClue(@Body RequestBody body);

    /**
     * <p>描述：查询省市区</p>
     */
    @FormUrlEncoded
    @POST("/companySys/getProvinceCityList")
    Observable<Area> queryArea(@FieldMap Map<String, Object> map);


    /**
     * <p>描述：获取B的弹屏字段设置</p>
     */
    @FormUrlEncoded
    @Headers("host_name:gateway")
    @POST("/customerb/getCompanyPopupsField")
    Observable<BPopWindowField> getBCompanyPopupsField(@FieldMap Map<String, Object> map);

    /**
     * <p>描述：使用B客户的更新</p>
     */
    @Headers("host_name:gateway")
    @POST("/customerb/saveCustomer")
    Observable<HttpResponse> updateInfoByCallB(@Body Map<String, Object> map);

    /**
     * The caller must build the JSON body first; the VirtualNumber it returns carries the status,
     * bind info, type and message that XHttp.queryXPhone branches on.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/call/callPhone")
    Observable<VirtualNumber> callPhone(@Body RequestBody body);
}
