/*
 * Lets the user choose which member search fields are shown, using two wrapping tag lists:
 * selected fields, which can be dragged to reorder, and unselected fields. Each tap is passed to
 * the view model, which moves the item between its lists and publishes both lists again through
 * LiveData; the observers then load them into the two adapters. The observers call adapter
 * methods, so initUI must create the adapters before any list is published. Confirming saves the
 * selected list through AppRepo and posts it on the "refresh_member_search_dialog" bus key before
 * closing; cancelling only closes.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.CustomSelectFieldAdapter;
import com.welrolor.lianlian.np.bean.CustomSelectFieldBean;
import com.welrolor.lianlian.np.component.recyclerview.AutoLineFeedLayoutManager;
import com.welrolor.lianlian.np.databinding.DialogModifySelectFieldBinding;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.lianlian.np.viewmodel.dialog.EditMemberSelectFieldViewModel;

import java.util.List;

public class EditMemberSelectFieldDialog extends
        BaseDialogFragment<DialogModifySelectFieldBinding, EditMemberSelectFieldViewModel> implements OnItemClickListener {
    private static final String TAG = "ModifySelectFieldDialog";

    private CustomSelectFieldAdapter mSelectedAdapter;
    private CustomSelectFieldAdapter unSelectedAdapter;

    //引用过来因此与ViewModel的引用指向同一数据
    private List<CustomSelectFieldBean> selectedList;

    public static EditMemberSelectFieldDialog getInstance() {
        return new EditMemberSelectFieldDialog();
    }

    @Override
    protected void initData() {
        // Nothing is returned here; the loaded lists arrive later through the two LiveData fields
        // observed in bindLiveData.
        vm.getDataSourceList();
    }

    @Override
    protected void initUI() {
        binding.titleBar.getRightTextView().setOnClickListener(this);
        binding.titleBar.getLeftTextView().setOnClickListener(this);
        initSelectedList();
        initUnSelectList();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The list is kept in a field so that onItemClick can check how many fields are still
        // selected.
        vm.selectedListLiveData.observe(getViewLifecycleOwner(), selectedList -> {
            this.selectedList = selectedList;
            mSelectedAdapter.setNewInstance(selectedList);
            mSelectedAdapter.notifyDataSetChanged();
        });
        vm.unSelectedListLiveData.observe(getViewLifecycleOwner(), unSelectedList -> {
            unSelectedAdapter.setNewInstance(unSelectedList);
            unSelectedAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Full-screen and hidden navigation bar styling is applied only when the fragment has a
        // dialog window.
        if (getDialog() != null) {
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fullScreen(true)
                    .init();
        }
    }


    private void initSelectedList() {
        mSelectedAdapter = new CustomSelectFieldAdapter(R.layout.item_edit_select_field);
        // Dragging lets the user reorder the selected fields; swiping is turned off so an item
        // cannot be removed by a swipe.
        mSelectedAdapter.getDraggableModule().setDragEnabled(true);
        mSelectedAdapter.getDraggableModule().setSwipeEnabled(false);
        mSelectedAdapter.setOnItemClickListener(this);

        binding.recyclerview1.setLayoutManager(new AutoLineFeedLayoutManager());
        binding.recyclerview1.setAdapter(mSelectedAdapter);
    }

    private void initUnSelectList() {
        unSelectedAdapter = new CustomSelectFieldAdapter(R.layout.item_edit_select_field);
        unSelectedAdapter.setOnItemClickListener(this);
        // Unselected items show no close icon and use button style 2, so they look different from
        // the selected items.
        unSelectedAdapter.setShowClose(false);
        unSelectedAdapter.setButtonStyle(2);

        binding.recyclerview2.setLayoutManager(new AutoLineFeedLayoutManager());
        binding.recyclerview2.setAdapter(unSelectedAdapter);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both adapters share this listener; the bean's isSelected flag tells which list was
        // tapped, and position is an index into that list.
        CustomSelectFieldBean bean = (CustomSelectFieldBean) adapter.getItem(position);
        if (bean.isSelected) {
            // At least one field must stay selected: if only one remains, tapping it shows a toast
            // and both lists stay as they are.
            if (selectedList.size() == 1) {
                ToastUtils.showMessage("至少保留一个筛选项");
            } else {
                vm.updateSelectedSourceList(position);
            }
        } else {
            vm.updateUnSelectedSourceList(position);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == binding.titleBar.getLeftTextView().getId()) {
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.titleBar.getRightTextView().getId()) {
            // This reads the view model's current value, which includes any reordering done by
            // dragging.
            List<CustomSelectFieldBean> selectedList = vm.selectedListLiveData.getValue();

            // The list is saved first and then broadcast, so the listening search dialog rebuilds
            // from the same list that was stored.
            AppRepo.setMemberSelectField(selectedList);
            LiveDataBus.get().with("refresh_member_search_dialog", List.class).postValue(selectedList);
            dismissAllowingStateLoss();
        }
    }

}
