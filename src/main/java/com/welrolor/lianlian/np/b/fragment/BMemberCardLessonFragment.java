package com.welrolor.lianlian.np.b.fragment;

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
     * Sent as "id" in every list request; fixed when the fragment is created.
     */
    private Long memberId;

    public BMemberCardLessonFragment(Long memberId) {
        this.memberId = memberId;
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", memberId);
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
