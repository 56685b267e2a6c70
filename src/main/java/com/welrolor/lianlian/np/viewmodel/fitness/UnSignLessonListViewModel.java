/*
 * Fetches department unsigned-lesson rows for one time range and publishes them through
 * deptDataLiveData. The range comes from the "type" argument that UnSignLessonActivityViewModel
 * puts into each tab fragment's Bundle, and it is sent to FitnessService as timeType.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.DeptUnSignData;
import com.welrolor.lianlian.np.model.FitnessService;

import java.util.List;

public class UnSignLessonListViewModel extends BaseViewModel {
    private static final String TAG = "UnSignLessonListViewModel";
    public static final String _TYPE = "type";

    /**
     * Observers receive the response's rows, which may be null if the response has none.
     */
    public MutableLiveData<List<DeptUnSignData>> deptDataLiveData = new MutableLiveData<>();

    private int type; // 0:7天 1:30天

    public UnSignLessonListViewModel(Bundle arguments) {
        super(arguments);
        if (arguments != null) {
            // A missing key also yields 0, as does a null Bundle through the field default, so an
            // unconfigured list queries range 0.
            type = arguments.getInt(_TYPE,0);
        }
    }

    public void getDeptUnSignLessonData() {
        showLoading();
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("timeType", type);
        // Only onNext is overridden, so rows are posted only on a delivered response; postValue
        // lets the callback run off the main thread.
        FitnessService.Companion.getDeptUnSignLessonData(requestMap, new HttpObserver<ListResponse<DeptUnSignData>>() {
            @Override
            public void onNext(ListResponse<DeptUnSignData> listResponse) {
                super.onNext(listResponse);
                deptDataLiveData.postValue(listResponse.getRows());
            }
        });
    }
}
