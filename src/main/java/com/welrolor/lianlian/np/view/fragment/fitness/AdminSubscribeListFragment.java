/*
 * Shows the administrator's subscription list with the shared subscription list base, filling a
 * row layout made for admins from the view model's response list.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.AdminSubscribeListAdapter;
import com.welrolor.lianlian.np.bean.Subscribe;
import com.welrolor.lianlian.np.view.fragment.fitness.base.BaseSubscribeListFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.AdminSubscribeListViewModel;
import com.welrolor.utils.ArrayUtils;

public class AdminSubscribeListFragment extends BaseSubscribeListFragment<Subscribe, AdminSubscribeListViewModel> {

    private static final String TAG = "AdminSubscribeListFragm";

    @Override
    protected BaseQuickAdapter<Subscribe, BaseViewHolder> getAdapter() {
        return new AdminSubscribeListAdapter(R.layout.item_subscribe_list_for_admin);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        // Each emission replaces the whole adapter list instead of appending, and the empty
        // placeholder layout is attached only when the list is empty.
        vm.responseListLiveData.observe(getViewLifecycleOwner(), subscribes -> {
            mAdapter.setNewInstance(subscribes);
            if (ArrayUtils.isEmpty(subscribes)){
                mAdapter.setEmptyView(R.layout.layout_empty_recyclerview);
            }
        });
    }

}
