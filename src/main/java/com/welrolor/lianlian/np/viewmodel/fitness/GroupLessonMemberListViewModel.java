/*
 * Lists the members booked into a group lesson and supports two actions on them: signing one or
 * more booking records and cancelling a single booking. queryListData sends the caller's map
 * unchanged and posts (rows, total) to listDataLiveData. Both actions show loading. On status "1"
 * each posts true to refreshListLiveData so the view reloads, and asks LiveDataHelper to refresh
 * the lesson detail so its figures stay in step.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.LessonMember;
import com.welrolor.lianlian.np.bean.PLMemberListResponse;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class GroupLessonMemberListViewModel extends BaseListViewModel<LessonMember> {
    private static final String TAG = "GroupLessonMemberListVi";

    /**
     * This is a reload signal for the view. In this class it is only ever posted as true, after a
     * successful sign or cancel.
     */
    public MutableLiveData<Boolean> refreshListLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {
        FitnessService.Companion.getLessonMemberList(requestMap, new HttpObserver<PLMemberListResponse<LessonMember>>() {
            @Override
            public void onNext(PLMemberListResponse<LessonMember> lessonMemberListResponse) {
                super.onNext(lessonMemberListResponse);
                listDataLiveData.postValue(new Pair<>(lessonMemberListResponse.getRows(), lessonMemberListResponse.getTotal()));
            }
        });
    }

    /**
     * The parameter named subscribeId is sent as courseScheduleId, and the varargs are the booking
     * record ids to sign.
     */
    public void signLesson(Long subscribeId, Long... longs) {
        RequestMap map = RequestMap.getRequestMap();
        map.put("courseScheduleId", subscribeId);

        List<Long> recordIds = ArrayUtils.array2List(longs);
        // StringUtils.join turns the ids into one string for the "ids" key. For example,
        // signLesson(7L, 3L, 5L) sends courseScheduleId 7 with 3 and 5 joined by that helper's
        // separator.
        map.put("ids", StringUtils.join(recordIds));
        showLoading();

        FitnessService.Companion.signLesson(map, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage("已确认签课");

                    refreshListLiveData.postValue(true);
                    LiveDataHelper.refreshGroupLessonInfo();
                }
            }
        });
    }

    public void cancelSubscribeLesson(Long recordId) {
        RequestMap map = RequestMap.getRequestMap();
        map.put("id", recordId);
        showLoading();

        FitnessService.Companion.cancelSubscribeLesson(map, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // When the status is not "1", neither the list reload nor the lesson refresh is
                // triggered.
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage("已取消预约");

                    refreshListLiveData.postValue(true);
                    LiveDataHelper.refreshGroupLessonInfo();
                }
            }
        });
    }
}
