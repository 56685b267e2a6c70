/*
 * Shows a coach's booked lessons in a list. The base subscribe-list fragment supplies the view
 * model and adapter fields; this class only picks the adapter and turns the view model's response
 * into rows.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.CoachAndMemberShipSubscribeListAdapter;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.lianlian.np.view.fragment.fitness.base.BaseSubscribeListFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.CoachSubscribeListViewModel;
import com.welrolor.utils.ArrayUtils;

import java.util.ArrayList;

public class CoachSubscribeListFragment extends BaseSubscribeListFragment<SubscribeLesson, CoachSubscribeListViewModel> {

    private static final String TAG = "SubscribeListFragment";

    @Override
    protected BaseQuickAdapter<SubscribeLesson, BaseViewHolder> getAdapter() {
        return new CoachAndMemberShipSubscribeListAdapter();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.responseListLiveData.observe(getViewLifecycleOwner(), list -> {
            // Only the first response entry's inner list is shown. A response of two entries with
            // three lessons each displays just the first three lessons.
            if (ArrayUtils.isNotEmpty(list) && ArrayUtils.isNotEmpty(list.get(0).getList())){
                mAdapter.setNewInstance(list.get(0).getList());
            }else{
                // An empty response or an empty first list clears any old rows before the empty
                // layout is shown.
                mAdapter.setNewInstance(new ArrayList<>());
                mAdapter.setEmptyView(R.layout.layout_empty_recyclerview);
            }

        });
    }
}
