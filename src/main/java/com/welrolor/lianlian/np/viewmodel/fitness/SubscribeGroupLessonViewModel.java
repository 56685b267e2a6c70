/*
 * Books a group lesson, and looks up which lesson cards a customer can pay with for a given course
 * and date. A successful booking shows a message, refreshes the booking list and the group lesson
 * member list, and closes the screen with result 300. The card lookup publishes its rows through
 * paymentTypeLiveData.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.LessonCard;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SubscribeGroupLessonViewModel extends BaseViewModel {
    private static final String TAG = "SubscribeLeagueClassVie";

    public MutableLiveData<List<LessonCard>> paymentTypeLiveData = new MutableLiveData<>();

    /**
     * 预约团课
     */
    public void subscribeLesson(RequestMap requestMap) {
        showLoading();
        FitnessService.Companion.subscribeLesson(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                // Statuses other than "1" get no feedback in this callback beyond what the base
                // observer does.
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    showMessage("预约成功");
                    LiveDataHelper.refreshSubscribeList();
                    LiveDataHelper.refreshGroupLessonMemberList();
                    finish(300);
                }
            }
        });
    }

    public void getCardByLesson(Long customerId, Long courseId, String dateTime) {
        // A null or zero customer or course id returns before any request, leaving
        // paymentTypeLiveData unchanged. The date is sent as given, even when null or empty.
        if (customerId == null || customerId == 0
                || courseId == null || courseId == 0) {
            return;
        }
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerId);
        requestMap.put("courseId", courseId);
        requestMap.put("scheduleDate", dateTime);
        FitnessService.Companion.getCardByLesson(requestMap, new HttpObserver<ListResponse<LessonCard>>() {
            @Override
            public void onNext(ListResponse<LessonCard> response) {
                super.onNext(response);
                paymentTypeLiveData.postValue(response.getRows());
            }
        });
    }
}
