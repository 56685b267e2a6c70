/*
 * Lets the user choose which search fields appear in CustomerSearchDialog, using two lists:
 * selected fields, which can be dragged to reorder, and unselected fields. Tapping a chip asks the
 * view model to move it to the other list, and the two LiveData observers redraw both adapters. At
 * least one selected field must remain. Confirm saves the selected list through AppRepo and posts
 * it on the "refresh_customer_search_dialog" bus channel, where CustomerSearchDialog rebuilds its
 * form.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.view.View;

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
import com.welrolor.lianlian.np.viewmodel.dialog.ModifyCustomerSelectFieldViewModel;

import java.util.List;

public class EditCustomerSelectFieldDialog extends
        BaseDialogFragment<DialogModifySelectFieldBinding, ModifyCustomerSelectFieldViewModel>
        implements OnItemClickListener {
    private static final String TAG = "ModifySelectFieldDialog";

    private CustomSelectFieldAdapter mSelectedAdapter;
    private CustomSelectFieldAdapter unSelectedAdapter;
    /**
     * Mirror of the latest selected-list emission, used only for the minimum-size check; it stays
     * null until the first emission arrives.
     */
    private List<CustomSelectFieldBean> selectedList;

    public static EditCustomerSelectFieldDialog getInstance() {
        return new EditCustomerSelectFieldDialog();
    }

    @Override
    protected void initData() {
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
        vm.selectedListLiveData.observe(getViewLifecycleOwner(), newSelectedList -> {
            selectedList = newSelectedList;
            // The adapter is given the emitted list itself, and notifyDataSetChanged redraws every
            // chip.
            mSelectedAdapter.setNewInstance(newSelectedList);
            mSelectedAdapter.notifyDataSetChanged();
        });
        vm.unSelectedListLiveData.observe(getViewLifecycleOwner(), newUnSelectedList -> {
            unSelectedAdapter.setNewInstance(newUnSelectedList);
            unSelectedAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null == getDialog()) {
            return;
        }
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .fullScreen(true)
                .init();
    }

    private void initSelectedList() {
        mSelectedAdapter = new CustomSelectFieldAdapter(R.layout.item_edit_select_field);
        // Only the selected list can be dragged, so that is where field order is set; swiping is
        // turned off so a chip cannot be removed by gesture.
        mSelectedAdapter.getDraggableModule().setDragEnabled(true);
        mSelectedAdapter.getDraggableModule().setSwipeEnabled(false);
        binding.recyclerview1.setLayoutManager(new AutoLineFeedLayoutManager());
        mSelectedAdapter.setOnItemClickListener(this);
        binding.recyclerview1.setAdapter(mSelectedAdapter);
    }

    private void initUnSelectList() {
        unSelectedAdapter = new CustomSelectFieldAdapter(R.layout.item_edit_select_field);
        unSelectedAdapter.setOnItemClickListener(this);
        // Unselected chips show no close icon and use button style 2, which sets them apart from
        // the selected list.
        unSelectedAdapter.setShowClose(false);
        unSelectedAdapter.setButtonStyle(2);
        binding.recyclerview2.setLayoutManager(new AutoLineFeedLayoutManager());
        binding.recyclerview2.setAdapter(unSelectedAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Both adapters share this handler, and isSelected tells them apart. The position is the
        // index within the adapter that was tapped, and it is passed straight to the matching view
        // model method.
        CustomSelectFieldBean item = (CustomSelectFieldBean) baseQuickAdapter.getItem(position);
        if(item.isSelected){
            //关闭选项
            if(selectedList.size() == 1){
                //至少保留一个搜索项
                ToastUtils.showMessage("至少保留一个筛选项");
            }else{
                vm.updateSelectedSourceList(position);
            }
        }else{
            //选择选项
            vm.updateUnSelectedSourceList(position);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == binding.titleBar.getLeftTextView().getId()) {
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.titleBar.getRightTextView().getId()) {
            //提交选项结果
            List<CustomSelectFieldBean> selectedList = vm.selectedListLiveData.getValue();
            // The list saved and broadcast is the view model's current value, not the selectedList
            // mirror. CustomerSearchDialog receives it through LiveDataBus and rebuilds its rows
            // from it.
            AppRepo.setCustomSelectField(selectedList);
            //通知刷新selectDialog
            LiveDataBus.get().with("refresh_customer_search_dialog", List.class)
                    .postValue(selectedList);
            dismissAllowingStateLoss();
        }
    }
}
