/*
 * A selection screen over the paged list, using ActivityMultiListBinding. It reads the selection
 * mode, confirm-dialog settings and a JSON list of preselected items from intent extras. It shows
 * results in the main list and the current selection in a horizontal list, and returns the
 * selection as JSON under the "data" extra. In MULTI mode a tap toggles an item in selectedList;
 * in any other mode a tap replaces the selection and confirms at once. Search text reloads page 1
 * and stores searchContent, which this class does not itself add to requests.
 */
package com.welrolor.lianlian.np.view.activity.base;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.CommonSearchViewLayout;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivityMultiListBinding;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/********************************************************************************
 * 类说明：多选的基础列表Activity
 ********************************************************************************
 */
public abstract class BaseMultiListActivity<T, VM extends BaseListViewModel<T>> extends
        BaseListActivity<T, ActivityMultiListBinding, VM> implements CommonSearchViewLayout.OnTextChangedListener {
    private static final String TAG = "BaseMultiListActivity";

    /**
     * 选择类型
     */
    public static final String SELECT_TYPE = "selectType";
    /**
     * 是否需要显示确定弹窗
     */
    public static final String SHOULD_CONFIRM_DIALOG = "shouldConfirmDialog";
    /**
     * 确定弹窗标题
     */
    public static final String CONFIRM_DIALOG_TITLE = "confirmDialogTitle";

    /**
     * 已选列表
     */
    public static final String SELECTED_LIST = "selectedList";

    /**
     * 已选列表
     */
    protected List<T> selectedList;
    /**
     * 选择类型
     */
    protected SelectorType selectType;
    /**
     * 已选列表Adapter
     */
    protected BaseQuickAdapter<T, BaseViewHolder> sAdapter;

    /**
     * Intent对象
     */
    protected Intent intent;
    /**
     * 是否显示提交确定框
     */
    private boolean shouldConfirmDialog;

    /**
     * 提交确定框标题
     */
    private String confirmDialogTitle;
    /**
     * 搜索内容
     */
    protected  String searchContent;

    @Override
    protected void initData() {
        super.initData();
        // Kept so results are returned on the incoming intent, carrying its original extras plus
        // "data".
        intent = getIntent();
        if (intent != null) {
            selectType = (SelectorType) intent.getSerializableExtra(SELECT_TYPE);
            shouldConfirmDialog = intent.getBooleanExtra(SHOULD_CONFIRM_DIALOG, false);
            confirmDialogTitle = intent.getStringExtra(CONFIRM_DIALOG_TITLE);
            String selectedStr = intent.getStringExtra(SELECTED_LIST);
            if (StringUtils.isNotEmpty(selectedStr)) {
                // Requires the concrete class to extend this class directly with T as its first
                // type argument; otherwise the cast throws outside any catch. Example: a class
                // declared with arguments Item and ItemVM decodes the string into a list of Item.
                selectedList = GsonUtils.fromJson(selectedStr, GsonUtils.getListType(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]));
            }
        }
        selectedList = ArrayUtils.null2Empty(selectedList);
    }

    @Override
    protected void initUI() {
        // super.initUI runs first so the main list and refresh layout are wired before the
        // selected list.
        super.initUI();
        initTitleView();
        binding.searchView.setOnTextChangedListener(this);
        sAdapter = getSelectedAdapter();
        // Both adapters share these click handlers, so a tap on a selected chip in MULTI mode
        // toggles that item off.
        sAdapter.setOnItemClickListener(this);
        sAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvSelected.setLayoutManager(layoutManager);
        binding.rvSelected.setAdapter(sAdapter);
    }

    /**
     * search text changed
     */
    @Override
    public void onTextChanged(String s) {
        searchContent = s;
        // REFRESH makes the response replace the list without the loading indicator.
        requestType = RequestType.REFRESH;
        Log.d(TAG, "onTextChanged: ------->"+s);
        requestListData(1);
    }



    /**
     * 设置标题
     */
    private void initTitleView() {
        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(v -> onSelectConfirmClick());
        binding.titleBar.findViewById(R.id.ll_left).setOnClickListener(v -> onCancelClick());
        binding.titleBar.setTitle(getPageTitle());
        binding.searchView.setSearchHint(getSearchHint());
        // Only MULTI mode shows the confirm button and selection bar; other modes confirm directly
        // from a row tap.
        if (selectType == SelectorType.MULTI) {
            binding.titleBar.findViewById(R.id.ll_right).setVisibility(View.VISIBLE);
        } else {
            binding.llSelectMulti.setVisibility(View.GONE);
            binding.titleBar.findViewById(R.id.ll_right).setVisibility(View.GONE);
        }
    }

    /**
     * 取消选择点击事件
     */
    private void onCancelClick() {
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * 选择确定点击事件
     */
    protected void onSelectConfirmClick() {
        // With the dialog, only its confirm button returns and finishes; its cancel button sets
        // RESULT_CANCELED but leaves the screen open.
        if (shouldConfirmDialog) {
            IDialog.getInstance()
                    .setOnConfirmClickListener(() -> {
                        intent.putExtra("data", GsonUtils.toJson(selectedList));
                        setResult(RESULT_OK, intent);
                        finish();
                    })
                    .setOnCancelClickListener(() -> setResult(RESULT_CANCELED, intent))
                    .setMsg(confirmDialogTitle)
                    .show();
        } else {
            intent.putExtra("data", GsonUtils.toJson(selectedList));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 子项点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        KeyBoardUtils.hideSoftInput(this);
        // Handling waits 20 ms on the UI thread after hiding the keyboard.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (selectType == SelectorType.MULTI) {
                T data = (T) adapter.getItem(position);
                // contains and remove use T's equals. Items decoded from the JSON extra are new
                // objects, so they match list rows only if T compares by value.
                if (selectedList.contains(data)) {
                    selectedList.remove(data);
                } else {
                    // Inserted at index 0 so the newest pick shows first in the horizontal list.
                    selectedList.add(0,data);
                }
                updateView();
            } else {
                // Single selection replaces any previous pick, then goes through the same confirm
                // path, including the optional dialog.
                selectedList.clear();
                selectedList.add((T) adapter.getItem(position));
                onSelectConfirmClick();
            }
        }, 20);
    }

    /**
     * 子项删除点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        KeyBoardUtils.hideSoftInput(this);
        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (view.getId() == R.id.tv_item) {
                // Removal by index assumes the clicked adapter lists items in selectedList order,
                // as sAdapter does after updateView.
                selectedList.remove(position);
                updateView();
            }
        }, 20);
    }

    /**
     * 列表数据赋值
     */
    @Override
    public void observeListData(List<T> mData, int total) {
        super.observeListData(mData, total);
        // Refreshes counters and lets updateList mark selected items after each list response.
        updateView();

    }

    /**
     * 更新视图
     */
    private void updateView() {
        updateList(selectedList);
        sAdapter.setList(selectedList);
        // The cast requires refreshLayout to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        String confirmText = "确定";
        String selectedText = "已选";
        if (ArrayUtils.isNotEmpty(selectedList)) {
            // Example: three picks give "确定(3)" on the title button and "已选(3)" on the counter.
            confirmText = "确定(" + selectedList.size() + ")";
            selectedText = "已选(" + selectedList.size() + ")";
            binding.llSelectMulti.setVisibility(View.VISIBLE);
            // The 100 dp bottom margin keeps the list clear of the visible selection bar, and it
            // is reset to 0 when the bar hides.
            params.bottomMargin = SizeUtils.dp2px(100);
        } else {
            binding.llSelectMulti.setVisibility(View.GONE);
            params.bottomMargin = 0;
        }
        binding.citiSelectedCount.setLeftText(selectedText);
        ((TextView) binding.titleBar.findViewById(R.id.tv_right)).setText(confirmText);
        binding.refreshLayout.setLayoutParams(params);
    }

    /**
     * 更新列表
     */
    protected abstract void updateList(List<T> selectedList);

    @Override
    public void finish() {
        super.finish();
        // Applies the bottom-out exit animation on every finish path, including cancel and
        // confirm.
        overridePendingTransition(0, R.anim.activity_bottom_out);
    }

    /**
     * 获取页面标题
     */
    protected abstract String getPageTitle();

    /**
     * 搜索内容提示
     */
    protected abstract String getSearchHint();

    /**
     * 初始化已选列表Adapter
     */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> getSelectedAdapter();


}
