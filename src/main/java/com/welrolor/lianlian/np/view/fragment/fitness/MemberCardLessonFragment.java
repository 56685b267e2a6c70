package com.welrolor.lianlian.np.view.fragment.fitness;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.adapter.data.MemberCardLessonAdapter;
import com.welrolor.lianlian.np.bean.CardLesson;
import com.welrolor.lianlian.np.databinding.FragmentMemberLessonsBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.MemberCardLessonsViewModel;

/**
 * Shows the card lessons a member has bought, and reloads when a purchase elsewhere posts to the
 * bus.
 */
public class MemberCardLessonFragment extends BaseListFragment<CardLesson, FragmentMemberLessonsBinding, MemberCardLessonsViewModel> {

    private static final String TAG = "MemberLessonsFragment";

    /**
     * Null when the no-arg constructor was used, and the request then carries a null customerId.
     */
    private Long memberId;

    /**
     * The system uses this constructor when it recreates the fragment, so memberId is null in that
     * case.
     */
    public MemberCardLessonFragment(){}

    public MemberCardLessonFragment(Long id){
        memberId = id;
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap map = RequestMap.getRequestMap();
        map.put("type", "");
        map.put("customerId", memberId);
        return map;
    }

    @Override
    protected BaseQuickAdapter<CardLesson, BaseViewHolder> getAdapter() {
        return new MemberCardLessonAdapter();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        LiveDataBus.get().with("refresh_buyed_card_lesson_list").observe(getViewLifecycleOwner(), o -> {
            onAutoRefresh();
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
