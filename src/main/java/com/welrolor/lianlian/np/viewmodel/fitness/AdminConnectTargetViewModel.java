/*
 * Backs the admin connect-target screen. queryListData fetches a page of user connect targets and
 * posts its rows with the server total to the inherited list LiveData. queryConnectStatus asks
 * whether connect targets are switched on and publishes the answer as a Boolean. The two requests
 * are independent and can be called in any order.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.UserConnectTarget;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.StringUtils;

public class AdminConnectTargetViewModel extends BaseListViewModel<UserConnectTarget> {

    private static final String TAG = "AdminConnectTargetViewModel";

    /**
     * Stays unset until queryConnectStatus gets its first reply.
     */
    public MutableLiveData<Boolean> isOpenConnectTargetLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {
        FitnessService.Companion.getUserConnectTargetList(requestMap, new HttpObserver<ListResponse<UserConnectTarget>>(){

            @Override
            public void onNext(@NonNull ListResponse<UserConnectTarget> listResponse) {
                super.onNext(listResponse);
                listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
            }
        });
    }

    public void queryConnectStatus(){
        // Passes the inherited requestMap field, so any keys already put there for the list are
        // sent with this request too.
        FitnessService.Companion.getConnectStatus(requestMap, new HttpObserver<IResponse<String>>() {
            @Override
            public void onNext(@NonNull IResponse<String> stringIResponse) {
                super.onNext(stringIResponse);
                // Only the data "2" counts as open; any other value, e.g. "1", posts false.
                isOpenConnectTargetLiveData.postValue(StringUtils.equals("2", stringIResponse.getData()));
            }
        });
    }
}
