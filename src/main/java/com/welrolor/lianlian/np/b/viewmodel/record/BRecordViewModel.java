/*
 * Supplies the tabs of a record screen, calls first and SMS second, each a fresh fragment paired
 * with a title read from string resources.
 */
package com.welrolor.lianlian.np.b.viewmodel.record;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.fragment.record.BSubCallFragment;
import com.welrolor.lianlian.np.b.fragment.record.BSubSmsFragment;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

public class BRecordViewModel extends BaseTabViewModel {
    private static final String TAG = "RecordViewModel";

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // New fragment instances are built on every call, and the array order fixes the tab order
        // before ArrayUtils wraps the pairs in a linked list.
        return ArrayUtils.createLinkedList(new NavigatorBean[]{
                new NavigatorBean(new BSubCallFragment(), ResourceUtils.getString(R.string.phone)),
                new NavigatorBean(new BSubSmsFragment(), ResourceUtils.getString(R.string.sms))
        });
    }
}
