/*
 * Creates or updates a talk target and loads the current expand-customer target for editing.
 * saveTalkTarget picks the create or update call from isCreate. On success it signals
 * "refresh_talk_target_list" with a null payload and calls finish(300). getExpendConnectDetail
 * reads expandCustomerTarget from untyped response data and posts it as a UserTarget.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.UserTarget;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateTalkTargetViewModel extends BaseViewModel {

    public static final String TAG = "CreateTalkTargetV";
    public MutableLiveData<Boolean> isCreateLiveData = new MutableLiveData<>();

    /**
     * Filled only by getExpendConnectDetail. It carries the requested id and the target as a
     * whole-number string.
     */
    public MutableLiveData<UserTarget> userTargetLiveData = new MutableLiveData<>();

    public void saveTalkTarget(RequestMap requestMap, boolean isCreate) {
        showLoading();
        Log.d(TAG, "saveTalkTarget: ---------->" + GsonUtils.toJson(requestMap));
        if (isCreate) {
            // Non-"1" statuses are ignored in both branches, with no message and no finish.
            FitnessService.Companion.createTalkTarget(requestMap, new HttpObserver<HttpResponse>() {
                @Override
                public void onNext(HttpResponse httpResponse) {
                    super.onNext(httpResponse);
                    if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                        showMessage("创建成功");
                        LiveDataBus.get().with("refresh_talk_target_list").postValue(null);
                        finish(300);
                    }
                }
            });
        } else {
            FitnessService.Companion.updateTalkTarget(requestMap, new HttpObserver<HttpResponse>() {
                @Override
                public void onNext(HttpResponse httpResponse) {
                    super.onNext(httpResponse);
                    if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                        showMessage("修改成功");
                        LiveDataBus.get().with("refresh_talk_target_list").postValue(null);
                        finish(300);
                    }
                }
            });
        }
    }

    /**
     * The data arrives untyped, so it is written to JSON with Gson and read back with org.json to
     * get at a single field.
     */
    public void getExpendConnectDetail(long id) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", id);
        FitnessService.Companion.getExpendConnectDetail(requestMap, new HttpObserver<IResponse<Object>>() {
            @Override
            public void onNext(IResponse<Object> objectIResponse) {
                super.onNext(objectIResponse);
                Object objectIResponseData = objectIResponse.getData();
                try {
                    JSONObject jsonObject = new JSONObject(GsonUtils.toJson(objectIResponseData));
                    // The cast to double assumes the number survives the Gson round trip as a
                    // decimal, such as 12.0. A missing key throws JSONException, and nothing is
                    // posted.
                    double target = (double) jsonObject.get("expandCustomerTarget");
                    UserTarget userTarget = new UserTarget();
                    userTarget.setId(id);
                    // The (int) cast drops the fraction, so 12.0 becomes "12" and 12.7 also
                    // becomes "12".
                    userTarget.setTarget("" + (int) target);
                    userTargetLiveData.postValue(userTarget);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
