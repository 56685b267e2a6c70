/*
 * Lists the members booked into a private lesson and offers three actions on that lesson: sign,
 * cancel and book. Each action shows loading, and on httpStatus "1" it shows a message and posts
 * true to refreshListLiveData so the screen can reload the list. Signing and cancelling also call
 * LiveDataHelper.refreshSubscribeList; booking does not. The list reply's check value decides
 * whether signing is offered.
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

/**
 * 私教课详情 课程列表 viewModel
 */
public class PersonalLessonInfoViewModel extends BaseListViewModel<LessonMember> {

    private static final String TAG = "PersonalLessonInfoViewM";

    public MutableLiveData<Boolean> refreshListLiveData = new MutableLiveData<>(); // 刷新列表数据
    /**
     * Starts as false, so the sign button stays hidden until the first list reply arrives.
     */
    public MutableLiveData<Boolean> signFlagLiveData = new MutableLiveData<>(false); // 是否显示签课按钮 true显示 false 不显示

    /**
     *
     * @param requestMap 查询参数
     */
    @Override
    public void queryListData(RequestMap requestMap) {
        FitnessService.Companion.getLessonMemberList(requestMap, new HttpObserver<PLMemberListResponse<LessonMember>>(){
            @Override
            public void onNext(PLMemberListResponse<LessonMember> lessonMemberPLMemberListResponse) {
                super.onNext(lessonMemberPLMemberListResponse);
                // check == 1 sets both this screen-level flag and each row's flag below, so the
                // button and the rows agree.
                signFlagLiveData.postValue(lessonMemberPLMemberListResponse.getCheck() == 1); // 设置是否显示签课按钮 true显示 false 不显示

                List<LessonMember> rows = lessonMemberPLMemberListResponse.getRows();
                if (ArrayUtils.isNotEmpty(rows)) {
                    for (LessonMember lessonMember : rows) {
                        lessonMember.setSignFlag(lessonMemberPLMemberListResponse.getCheck() == 1); // 设置是否显示签课按钮 true显示 false 不显示
                    }
                }

                // Posts getRows() as it came, including a null or empty list, together with the
                // total.
                listDataLiveData.postValue(new Pair<>(lessonMemberPLMemberListResponse.getRows(),lessonMemberPLMemberListResponse.getTotal()));
            }
        });
    }

    /**
     * 私教签课
     * @param scheduleId 私教日程id
     * @param memberIds 私教会员id
     */
    public void signLesson(Long scheduleId, Long ...memberIds) {
        // scheduleId goes out as courseScheduleId, and all member ids are joined into one "ids"
        // string, so a single call can sign several members.
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("courseScheduleId",scheduleId);
        requestMap.put("ids", StringUtils.join(ArrayUtils.array2List(memberIds)));
        showLoading();
        FitnessService.Companion.signLesson(requestMap, new HttpObserver<HttpResponse>(){
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    PersonalLessonInfoViewModel.this.showMessage("已确认签课");
                    refreshListLiveData.postValue(true);
                    LiveDataHelper.refreshSubscribeList(); // 刷新预约列表
                }
            }
        });
    }

    /**
     * 取消私教课预约
     * @param scheduleId 预约id
     */
    public void cancelSubscribeLesson(Long scheduleId) {
        RequestMap requestMap = RequestMap.getRequestMap();
        // The cancel request sends the id as "id", unlike signLesson, which sends it as
        // courseScheduleId.
        requestMap.put("id",scheduleId);
        showLoading();
        FitnessService.Companion.cancelSubscribeLesson(requestMap, new HttpObserver<HttpResponse>(){
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    PersonalLessonInfoViewModel.this.showMessage("已取消预约");
                    refreshListLiveData.postValue(true);
                    LiveDataHelper.refreshSubscribeList(); // 刷新预约列表
                }
            }
        });
    }

    /**
     * 私教课预约
     * @param requestMap 预约参数
     */
    public void subscribeLesson(RequestMap requestMap) {
        // The caller builds the whole request map. On success only this screen's list is
        // refreshed.
        showLoading();
        FitnessService.Companion.subscribeLesson(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    PersonalLessonInfoViewModel.this.showMessage("预约成功");
                    refreshListLiveData.postValue(true);
                }
            }
        });
    }
}
