/*
 * Defines the approval screen's two tabs, pending and approved, both built from
 * ApproveListFragment.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.fragment.fitness.ApproveListFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;
import java.util.Map;

public class ApproveViewModel extends BaseTabViewModel {

    private static final String TAG = "ApproveViewModel";

    public MutableLiveData<Map<String, Object>> unReadApproveCountLiveData = new MutableLiveData<>();

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // The constructor argument picks the list: 0 for the pending tab and 1 for the approved
        // tab. Order here is tab order.
        return ArrayUtils.createList(
                new NavigatorBean(new ApproveListFragment(0), ResourceUtils.getString(R.string.wait_approve)),
                new NavigatorBean(new ApproveListFragment(1), ResourceUtils.getString(R.string.approved)));
    }

}
