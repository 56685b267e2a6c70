/*
 * Confirms lesson sign-in for several members of one course schedule in a single request. A
 * success is reported through resultLiveData and triggers a refresh of the group lesson member
 * list.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class ConfirmBatchSignViewModel extends BaseViewModel {

    private static final String TAG = "ConfirmBatchSignViewModel";

    public MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();

    /**
     * sId becomes courseScheduleId. The ids are sent as one joined string rather than as a list.
     */
    public void batchSignLesson(Long sId, List<Long> ids) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("courseScheduleId", sId);
        // The separator in the joined string is whatever StringUtils.join uses.
        requestMap.put("ids", StringUtils.join(ids));

        showLoading();
        FitnessService.Companion.signLesson(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // Only status "1" refreshes the group lesson member list and posts true. Any other
                // status posts nothing to resultLiveData and shows the server's message.
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage("已确认签课");
                    LiveDataHelper.refreshGroupLessonMemberList();
                    resultLiveData.postValue(true);
                    // The loading indicator is dismissed here, after the refresh and the posted
                    // result.
                    dismiss();
                } else {
                    showMessage(httpResponse.getMsg());
                }
            }
        });
    }
}
