/*
 * Shows the card lessons a member has bought. The member id is stored in the fragment arguments
 * when the fragment is created and read back when the request is built. A global bus event reloads
 * the list.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.adapter.data.MemberCardLessonAdapter;
import com.welrolor.lianlian.np.bean.CardLesson;
import com.welrolor.lianlian.np.databinding.FragmentMemberLessonsBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.MemberCardLessonsViewModel;

public class MemberCardLessonFragment extends BaseListFragment<CardLesson, FragmentMemberLessonsBinding, MemberCardLessonsViewModel> {

    private static final String TAG = "MemberLessonsFragment";

    /**
     * The system uses this constructor when it recreates the fragment; memberId comes back from the
     * arguments.
     */
    public MemberCardLessonFragment(){}

    /**
     * Because the id is kept in the arguments bundle, it is still there after the fragment is
     * recreated. A null id throws when it is unboxed for putLong.
     */
    public MemberCardLessonFragment(Long id){
        Bundle bundle = new Bundle();
        bundle.putLong("memberId", id);
        setArguments(bundle);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap map = RequestMap.getRequestMap();
        map.put("type", "");
        // Arguments must be set, as the id constructor does. If the key is missing, getLong
        // returns 0.
        map.put("customerId", getArguments().getLong("memberId"));
        return map;
    }

    @Override
    protected BaseQuickAdapter<CardLesson, BaseViewHolder> getAdapter() {
        return new MemberCardLessonAdapter();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Any post to this event reloads the list while the view exists.
        LiveDataBus.get().with("refresh_buyed_card_lesson_list").observe(getViewLifecycleOwner(), o -> {
            onAutoRefresh();
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
