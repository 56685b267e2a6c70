/*
 * Edits a user's KPI target. The constructor reads the user name and create flag from the
 * launching Intent, and initUI publishes both to LiveData. updateUserKpi then calls createUserKpi
 * or updateUserKpi depending on the flag fixed at construction. A success refreshes the KPI target
 * list and calls finish(300).
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class CreateKPITargetViewModel extends BaseViewModel {
    /**
     * These three constants are the Intent extra keys a caller must use. UID is not read in this
     * class.
     */
    public static final String UID = "uid";
    public static final String U_NAME = "uName";
    public static final String IS_CREATE = "isCreate";

    private static final String TAG = "CreateKPITargetViewModel";

    private String uName = "";
    private boolean isCreate = false;

    public MutableLiveData<String> uNameLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isCreateLiveData = new MutableLiveData<>();

    public CreateKPITargetViewModel(Intent intent) {
        super(intent);
        // With a null Intent, the defaults stay: an empty name and update mode, because isCreate
        // is false.
        if (null != intent) {
            uName = intent.getStringExtra(U_NAME);
            isCreate = intent.getBooleanExtra(IS_CREATE, false);
        }

        // A missing extra makes getStringExtra return null. Null and empty names are both replaced
        // by the please_select_user string.
        if (StringUtils.isEmpty(uName)) {
            uName = ResourceUtils.getString(R.string.please_select_user);
        }
    }

    @Override
    public void initUI() {
        super.initUI();
        // postValue allows these values to be set from any thread. Observers receive them on the
        // main thread.
        uNameLiveData.postValue(uName);
        isCreateLiveData.postValue(isCreate);
    }

    public void updateUserKpiTarget(RequestMap requestMap) {
        showLoading();
        // Logs the whole request map as JSON at debug level.
        Log.d(TAG, "updateUserKpiTarget: -------->" + GsonUtils.toJson(requestMap));
        // The two branches differ only in the service call and the success text. Non-"1" responses
        // show nothing from here.
        if (isCreate) {
            HttpObserver<HttpResponse> httpResponseHttpObserver = new HttpObserver<HttpResponse>() {
                @Override
                public void onNext(HttpResponse httpResponse) {
                    super.onNext(httpResponse);
                    // Status "1" refreshes the KPI target list before finish(300) closes the
                    // screen.
                    if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                        showMessage("创建成功");
                        LiveDataHelper.refreshKpiTargetList();
                        finish(300);
                    }
                }
            };
            FitnessService.Companion.createUserKpi(requestMap, httpResponseHttpObserver);
        } else {
            HttpObserver<HttpResponse> httpResponseHttpObserver = new HttpObserver<HttpResponse>() {
                @Override
                public void onNext(HttpResponse httpResponse) {
                    super.onNext(httpResponse);
                    // Same rule as the create branch: only status "1" refreshes the list and
                    // closes the screen.
                    if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                        showMessage("修改成功");
                        LiveDataHelper.refreshKpiTargetList();
                        finish(300);
                    }
                }
            };
            FitnessService.Companion.updateUserKpi(requestMap, httpResponseHttpObserver);
        }
    }
}
