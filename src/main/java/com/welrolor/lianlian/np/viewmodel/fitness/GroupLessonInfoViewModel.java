/*
 * Holds one group lesson's details. getParamsByIntent stores the lesson from the intent extra
 * "lesson", and getNavigatorList reads it to build two member-list tabs. queryGroupLessonInfo
 * fetches the lesson by courseScheduleId and posts it to lessonInfo. cancelGroupLesson, on
 * success, tells the subscribe list to refresh through LiveDataHelper and then closes the screen.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.lianlian.np.view.fragment.fitness.GroupLessonMemberListFragment;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupLessonInfoViewModel extends BaseViewModel {
    private static final String TAG = "GroupLessonInfoViewMode";
    /**
     * Tab titles are resolved once, when the class loads. Their order sets the tab type: the first
     * title becomes type 1 and the second type 2.
     */
    private static final String[] FRAGMENT = {ResourceUtils.getString(R.string.subscribed), ResourceUtils.getString(R.string.consumed)};
    public MutableLiveData<SubscribeLesson> lessonInfo = new MutableLiveData<>();
    private SubscribeLesson subscribeLesson;

    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        // This stays null when the extra is absent, and getNavigatorList checks for that null.
        subscribeLesson = (SubscribeLesson) intent.getSerializableExtra("lesson");
    }

    public GroupLessonInfoViewModel(Intent intent) {
        super(intent);
    }

    public List<NavigatorBean> getNavigatorList() {
        List<NavigatorBean> list = new ArrayList<>();
        for (String title : FRAGMENT) {
            GroupLessonMemberListFragment fragment = new GroupLessonMemberListFragment();
            Bundle bundle = new Bundle();
            // Without a lesson, each fragment still gets a bundle, but it is empty and carries
            // neither lessonId nor type.
            if (null != subscribeLesson) {
                bundle.putLong("lessonId", subscribeLesson.getCourseScheduleId());
                // The tab is matched by its title text rather than its index. The subscribed title
                // gives type 1 and the consumed title gives type 2.
                if (StringUtils.equals(title, FRAGMENT[0])) {
                    bundle.putInt("type", 1);
                } else {
                    bundle.putInt("type", 2);
                }
            }
            fragment.setArguments(bundle);
            list.add(new NavigatorBean(fragment, title));
        }
        return list;
    }

    public void queryGroupLessonInfo(Long lessonId) {
        RequestMap map = RequestMap.getRequestMap();
        map.put("courseScheduleId", lessonId);

        FitnessService.Companion.queryGroupLessonInfo(map, new HttpObserver<IResponse<SubscribeLesson>>() {
            @Override
            public void onNext(IResponse<SubscribeLesson> iResponse) {
                super.onNext(iResponse);
                // Whatever getData returns, null included, is posted as is, so observers of
                // lessonInfo must cope with a null lesson.
                lessonInfo.postValue(iResponse.getData());
            }
        });
    }

    public void cancelGroupLesson(Long id) {
        RequestMap map = RequestMap.getRequestMap();
        map.put("id", id);

        FitnessService.Companion.cancelGroupLesson(map, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage("课程已删除");

                    // The refresh is requested before finish(400L), so the subscribe list is told
                    // to reload even though this screen is closing.
                    LiveDataHelper.refreshSubscribeList();
                    finish(400L);
                }
            }
        });
    }
}
