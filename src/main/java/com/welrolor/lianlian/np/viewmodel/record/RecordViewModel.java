/*
 * Supplies the tab base class with two tabs for the record screen: a call-record fragment titled
 * with the phone string, then an SMS fragment titled with the sms string.
 */
package com.welrolor.lianlian.np.viewmodel.record;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.record.SubCallFragment;
import com.welrolor.lianlian.np.view.fragment.record.SubSmsFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

/**
 * 记录列表 viewModel
 */
public class RecordViewModel extends BaseTabViewModel {

    private static final String TAG="RecordViewModel";

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // Each call creates fresh fragment instances rather than reusing ones built by an earlier
        // call.
        return ArrayUtils.createLinkedList(
                new NavigatorBean(new SubCallFragment(), ResourceUtils.getString(R.string.phone)),
                new NavigatorBean(new SubSmsFragment(), ResourceUtils.getString(R.string.sms))
        );
    }

}
