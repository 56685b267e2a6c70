/*
 * Books a personal training lesson from a request map prepared by the caller. On a status of "1"
 * it shows a success message, refreshes the booking list and the group lesson member list, and
 * closes the screen with result 300. Other statuses get no handling in this callback beyond the
 * base observer.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.StringUtils;

public class SubscribePersonalLessonViewModel extends BaseViewModel {

    private static final String TAG = "SubscribePersonalLesson";


    /**
     * 预约私教课程
     */
    public void subscribePersonalLesson(RequestMap requestMap) {
        showLoading();
        FitnessService.Companion.subscribePersonalLesson(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    showMessage("预约成功");
                    LiveDataHelper.refreshSubscribeList();
                    LiveDataHelper.refreshGroupLessonMemberList();
                    finish(300);
                }
            }
        });
    }
}
