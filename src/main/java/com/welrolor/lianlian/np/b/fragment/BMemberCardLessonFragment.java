package com.welrolor.lianlian.np.b.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.b.adapter.BMemberCardLessonAdapter;
import com.welrolor.lianlian.np.b.viewmodel.BMemberCardLessonsViewModel;
import com.welrolor.lianlian.np.databinding.FragmentMemberLessonsBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;

/**
 * B客户 会员卡- 课时
 */
public class BMemberCardLessonFragment extends BaseListFragment<BMemberCardLessonsViewModel.CustomerBFollowList.Rows, FragmentMemberLessonsBinding, BMemberCardLessonsViewModel> {


    private static final String TAG = "MemberLessonsFragment";
    /**
     * The framework recreates the fragment with this constructor; memberId comes back from the
     * arguments.
     */
    public BMemberCardLessonFragment() {
    }

    /**
     * memberId is sent as "id" in every list request; it is kept in the arguments, so a recreated
     * fragment sends the same id.
     */
    public BMemberCardLessonFragment(Long memberId) {
        Bundle bundle = new Bundle();
        bundle.putLong("memberId", memberId);
        setArguments(bundle);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", getArguments().getLong("memberId"));
        return requestMap;
    }

    @Override
    protected BaseQuickAdapter<BMemberCardLessonsViewModel.CustomerBFollowList.Rows, BaseViewHolder> getAdapter() {
        return new BMemberCardLessonAdapter();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Reloads whenever this key is posted, even though it is shared with follow-up task lists.
        LiveDataBus.get().with("refresh_follow_up_task_info_list").observe(getViewLifecycleOwner(), o -> {
            onAutoRefresh();
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Requests dark status bar icons for this page.
        return true;
    }
}
