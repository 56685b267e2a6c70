/*
 * Drives the admin talk-target screen. queryListData loads all user talk targets in one request
 * and posts them only on status "1". getTalkStatus reads the isItRunning flag from a loosely typed
 * map and publishes whether talk targets are running.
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
import com.welrolor.lianlian.np.bean.UserTarget;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.ObjectUtils;
import com.welrolor.utils.StringUtils;

import java.util.Map;

public class AdminTalkTargetViewModel extends BaseListViewModel<UserTarget> {

    public static final String TAG = "AdminTalkTargetViewModel";

    public MutableLiveData<Boolean> isOpenStatusLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {
        // Asks for every row in one page, so the list holds the full set.
        requestMap.put("rows", Integer.MAX_VALUE);
        FitnessService.Companion.getUserTalkTargetList(requestMap, new HttpObserver<ListResponse<UserTarget>>(){

            @Override
            public void onNext(@NonNull ListResponse<UserTarget> t) {
                super.onNext(t);
                if(StringUtils.equals("1", t.getHttpStatus())){
                    listDataLiveData.postValue(new Pair<>(t.getRows(), t.getTotal()));
                }
            }
        });
    }

    public void getTalkStatus(){
        FitnessService.Companion.getTalkStatus(RequestMap.getRequestMap(), new HttpObserver<IResponse<Object>>() {
            @Override
            public void onNext(@NonNull IResponse<Object> t) {
                super.onNext(t);
                Map<String, Object> statusMap = ObjectUtils.getObjValue(t.getData());
                // Defaults to 2, so a missing map, a missing key or a non-numeric value reads as
                // not running.
                int statusCode = 2;
                try{
                    // Casting to Number works whether the value was parsed as Double or Integer;
                    // 1.0 gives 1 and so true.
                    statusCode = ((Number) statusMap.get("isItRunning")).intValue();
                }catch(Exception e){
                    e.printStackTrace();
                }
                // Posts on every reply, so a failed parse sets the flag to false rather than
                // keeping the previous value.
                isOpenStatusLiveData.postValue(statusCode == 1);
            }
        });
    }

}
