/*
 * Supplies the two tabs of a member's follow-up history screen, each fragment built for the member
 * id read from the constructor's Bundle. Tab 0 is the full follow-up list titled with
 * R.string.all, and tab 1 is the WeChat list titled with R.string.wechat. getNavigatorList builds
 * a new list with new fragment instances on every call.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.os.Bundle;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.fitness.MemberFollowupFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.member.MemberSubWeChatFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员详情 跟进历史viewModel
 */
public class MemberRecordHistoryViewModel extends BaseTabViewModel {

    private static final String TAG = "MemberRecordHistoryViewModel";
    /**
     * Stays null when the constructor receives no Bundle; getNavigatorList unboxes it for both
     * fragments.
     */
    private Long memberId; // 会员详情 id

    public MemberRecordHistoryViewModel(Bundle arguments) {
        super(arguments);
        if (arguments != null) {
            // A Bundle without a "memberId" key gives 0 rather than null.
            this.memberId = arguments.getLong("memberId", 0L);
        }
    }

    @Override
    public List<NavigatorBean> getNavigatorList() {
        List<NavigatorBean> navigatorList = new ArrayList<>();

        // The order of the adds fixes the tab order: this full follow-up tab comes first and the
        // WeChat tab second.
        NavigatorBean navigatorBean0 = new NavigatorBean(new MemberFollowupFragment(memberId.longValue()), ResourceUtils.getString(R.string.all));
        navigatorList.add(navigatorBean0);

        NavigatorBean navigatorBean1 = new NavigatorBean(new MemberSubWeChatFragment(memberId.longValue()), ResourceUtils.getString(R.string.wechat));
        navigatorList.add(navigatorBean1);

        return navigatorList;
    }
}
