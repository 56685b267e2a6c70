/*
 * Supplies two tabs for a member's contact history, call records first and message records second,
 * each fragment built for the member id read from the creation bundle.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.os.Bundle;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.fragment.BCustomerSubCallFragment;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.fitness.member.MemberSubWeChatFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BMemberRecordHistoryViewModel extends BaseTabViewModel {
    private static final String TAG = "MemberRecordHistoryViewModel";
    private Long memberId;

    public BMemberRecordHistoryViewModel(Bundle bundle) {
        super(bundle);
        if (bundle != null) {
            // A missing key yields 0; with a null bundle memberId stays null and is passed to both
            // fragments as is.
            memberId = bundle.getLong("memberId",0);
        }
    }

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // New fragment instances are created on each call rather than reused.
        List<NavigatorBean> navigatorBeans = new ArrayList<>();
        navigatorBeans.add(new NavigatorBean(new BCustomerSubCallFragment(memberId), ResourceUtils.getString(R.string.telephone_records)));
        navigatorBeans.add(new NavigatorBean(new MemberSubWeChatFragment(memberId), ResourceUtils.getString(R.string.message_records)));
        return navigatorBeans;
    }
}
