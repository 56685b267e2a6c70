/*
 * Lets the user reorder, add and remove bottom navigation entries. The view model supplies the
 * selected and unselected lists through LiveData, and drag or action-button events on either
 * RecyclerView are sent back to it for the lists to be updated. The first selected-list emission
 * is deep-copied as a restore point, and later emissions are broadcast to the home screen as JSON
 * over LiveDataBus. The back button replays the restore point, the save button persists the lists,
 * and both switch the ViewPager to page 0.
 */
package com.welrolor.lianlian.np.view.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.EditMainBottomViewAdapter;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.databinding.FragmentEditMainBottomViewBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.lianlian.np.viewmodel.EditMainBottomViewModel;
import com.welrolor.utils.GsonUtils;

import java.util.List;

/**
 * 编辑底部导航
 */
public class EditMainBottomViewFragment extends BaseObserverFragment<FragmentEditMainBottomViewBinding, EditMainBottomViewModel> implements OnItemDragListener, OnItemChildClickListener, View.OnClickListener {

    private static final String TAG = "EditMainBottomViewFragm";

    /**
     * mSelectedAdapter shows the current bottom bar entries and is draggable; unSelectedAdapter
     * shows the remaining entries and only handles action clicks.
     */
    private EditMainBottomViewAdapter mSelectedAdapter, unSelectedAdapter;

    /**
     * Latest lists emitted by the view model; selectedList feeds the keep-one check and the
     * snapshot taken on save.
     */
    private List<NavigatorBean> selectedList, unSelectedList;

    /**
     * False until the first selected-list emission, so the initial load only records oldList;
     * every later emission, including reloads when the page becomes visible again, is posted to
     * "update_bottom_navigator".
     */
    private boolean updateFlag;

    @Override
    protected void initData() {
        super.initData();
        // Results arrive through the observers registered in bindLiveData, not as a return value.
        vm.getBottomViewDataListWithLiveData();
    }

    @Override
    protected void isVisibleToUser(boolean isVisible) {
        if (isVisible && vm != null)
            vm.getBottomViewDataListWithLiveData();
    }

    //首次加载或最近一次保存时的已选列表副本，点击返回时用于恢复
    private List<NavigatorBean> oldList;

    @Override
    protected void initUI() {
        super.initUI();
        binding.titleBar.getLeftTextView().setOnClickListener(this);
        binding.titleBar.getRightTextView().setOnClickListener(this);
        initSelectedList();
        initUnSelectList();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Scoped to the view lifecycle, so the observer is dropped when the view is destroyed.
        vm.selectedDataLiveData.observe(getViewLifecycleOwner(), beans -> {
            selectedList = beans;
            mSelectedAdapter.setNewInstance(beans);
            mSelectedAdapter.notifyDataSetChanged();

            if (updateFlag) {
                //通知首页修改
                LiveDataBus.get().with("update_bottom_navigator", String.class).postValue(GsonUtils.toJson(beans));
                if (hideFragment) {
                    //关闭当前Fragment后，始终显示到首页
                    hideFragment = false;
                    LiveDataBus.get().with("switch_viewpager", Integer.class).postValue(0);
                }
            } else {
                // The JSON round trip gives oldList its own NavigatorBean objects, so later edits
                // to the shown beans do not change the restore point.
                oldList = GsonUtils.fromJson(GsonUtils.toJson(beans), GsonUtils.getListType(NavigatorBean.class));
            }
            updateFlag = true;
        });
        vm.unSelectedDataLiveData.observe(getViewLifecycleOwner(), beans -> {
            unSelectedList = beans;
            unSelectedAdapter.setNewInstance(beans);
            unSelectedAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    private void initSelectedList() {
        mSelectedAdapter = new EditMainBottomViewAdapter(R.layout.item_edit_main_bottom_view);
        mSelectedAdapter.getDraggableModule().setDragEnabled(true);
        mSelectedAdapter.getDraggableModule().setOnItemDragListener(this);
        mSelectedAdapter.setOnItemChildClickListener(this);
        // Shows whatever selectedList holds at this moment; the observer replaces the data once
        // the view model emits.
        mSelectedAdapter.setNewInstance(selectedList);
        binding.recyclerview1.setAdapter(mSelectedAdapter);
    }

    private void initUnSelectList() {
        unSelectedAdapter = new EditMainBottomViewAdapter(R.layout.item_edit_main_bottom_view);
        unSelectedAdapter.setOnItemChildClickListener(this);
        unSelectedAdapter.setNewInstance(unSelectedList);
        binding.recyclerview2.setAdapter(unSelectedAdapter);
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        // Fades the dragged row from white to light grey over 300 ms, and onItemDragEnd fades it
        // back.
        int colorFrom = Color.rgb(255, 255, 255);
        int colorTo = Color.rgb(245, 245, 245);
        // ValueAnimator.ofArgb exists only from API 21, so older devices skip the highlight but
        // can still drag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator colorAnimation = ValueAnimator.ofArgb(colorFrom, colorTo);
            colorAnimation.addUpdateListener(animator -> holder.itemView.setBackgroundColor((Integer) animator.getAnimatedValue()));
            colorAnimation.setDuration(300);
            colorAnimation.start();
        }
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        Log.d(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        int colorFrom = Color.rgb(245, 245, 245);
        int colorTo = Color.rgb(255, 255, 255);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator colorAnimation = ValueAnimator.ofArgb(colorFrom, colorTo);
            colorAnimation.addUpdateListener(animator -> holder.itemView.setBackgroundColor((Integer) animator.getAnimatedValue()));
            colorAnimation.setDuration(300);
            colorAnimation.start();
        }
        // Hands the reordered adapter data to the view model so it holds the new order.
        vm.updateListAfterDrag(mSelectedAdapter.getData());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Which list a bean belongs to is decided by its isSelected flag, not by which adapter was
        // clicked.
        NavigatorBean bean = (NavigatorBean) adapter.getItem(position);
        if (bean.isSelected()) {
            if (view.getId() == R.id.ll_action) {
                // Removing the last selected entry would leave an empty bottom bar, so the action
                // is refused with a toast saying at least one must be kept.
                if (selectedList.size() == 1) {
                    ToastUtils.showMessage("至少保留一个");
                    return;
                }
                vm.updateSelectedList(position);
            }
        } else {
            if (view.getId() == R.id.ll_action) {
                vm.updateUnSelectedList(position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.titleBar.getLeftTextView().getId()) {
            // Setting both flags before replaying oldList makes the resulting selected-list
            // emission broadcast the restored order and switch the ViewPager to page 0.
            updateFlag = true;
            hideFragment = true;
            vm.updateListAfterDrag(oldList);
        } else if (v.getId() == binding.titleBar.getRightTextView().getId()) {
            vm.saveMainActivityBottomViewList();
            // Refreshes the restore point from the last emitted selected list, so a later back
            // press returns to what was just saved.
            oldList = GsonUtils.fromJson(GsonUtils.toJson(selectedList), GsonUtils.getListType(NavigatorBean.class));
            //关闭当前Fragment后，始终显示到首页
            LiveDataBus.get().with("switch_viewpager", Integer.class).postValue(0);
        }
    }

    //标记是否让Fragment隐藏
    private boolean hideFragment;

}
