/*
 * Subscribed-lesson list using the shared coach and membership adapter. It shows only the inner
 * list of the first element in the view model's response.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.CoachAndMemberShipSubscribeListAdapter;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.lianlian.np.view.fragment.fitness.base.BaseSubscribeListFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.MemberShipSubscribeListViewModel;
import com.welrolor.utils.ArrayUtils;

import java.util.ArrayList;

public class MemberShipSubscribeListFragment extends BaseSubscribeListFragment<SubscribeLesson, MemberShipSubscribeListViewModel> {

    private final static String TAG = "MemberShipSubscribeList";

    @Override
    protected BaseQuickAdapter<SubscribeLesson, BaseViewHolder> getAdapter() {
        return new CoachAndMemberShipSubscribeListAdapter();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        // The response is a list of groups, and only element 0 is displayed. For example, with two
        // groups only the first group's lessons are shown.
        vm.responseListLiveData.observe(getViewLifecycleOwner(), list -> {
            // If the outer list or the first group's list is empty, the adapter gets a new empty
            // list and the empty-state layout. Rows from an earlier load are cleared rather than
            // left on screen.
            if (ArrayUtils.isNotEmpty(list)
                    && ArrayUtils.isNotEmpty(list.get(0).getList())) {
                mAdapter.setNewInstance(list.get(0).getList());
            } else {
                mAdapter.setNewInstance(new ArrayList<>());
                mAdapter.setEmptyView(R.layout.layout_empty_recyclerview);
            }
        });
    }
}
