/*
 * Lets the user pick items from a paged, searchable list, in single or multi mode, and hands the
 * picks back to the caller. initData reads the mode, an optional JSON list of items already picked
 * and the confirm-dialog settings from the starting Intent, and initUI then builds the title bar
 * and a horizontal strip of picked items. Row taps flow through onItemClick into the shared
 * selectedList. updateView pushes that list to the subclass hook, the strip and the counters after
 * every change and every page load. Confirming writes selectedList as JSON into the same Intent
 * under "data" and finishes with RESULT_OK.
 */
package com.welrolor.lianlian.np.b.activity.base;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * A concrete subclass supplies the strip adapter, the hook that receives selectedList, the page
 * title and the search hint.
 */
public abstract class BBaseMultiListActivity<T, VM extends BaseListViewModel<T>> extends BaseListActivity<T, ActivityMultiListBinding, VM> implements CommonSearchViewLayout.OnTextChangedListener {
    private static final String TAG = "BaseMultiListActivity";
    public static final String SELECT_TYPE = "selectType";
    public static final String SELECTED_LIST = "selectedList";
    public static final String SHOULD_CONFIRM_DIALOG = "shouldConfirmDialog";
    public static final String CONFIRM_DIALOG_TITLE = "confirmDialogTitle";
    protected BaseQuickAdapter<T, BaseViewHolder> sAdapter;
    /**
     * Never null once initData has run; newest picks sit at index 0, and strip positions match its
     * indexes.
     */
    protected List<T> selectedList;
    protected SelectorType selectType;
    protected String searchContent;
    private boolean shouldConfirmDialog;
    private String confirmDialogTitle;
    /**
     * Kept so the result goes back in the very Intent that started the screen, carrying its extras
     * along.
     */
    protected Intent intent;

    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        if (intent != null) {
            // A missing mode leaves selectType null, which every check treats as single select
            // because each compares only against MULTI.
            selectType = (SelectorType) intent.getSerializableExtra(SELECT_TYPE);
            shouldConfirmDialog = intent.getBooleanExtra(SHOULD_CONFIRM_DIALOG, false);
            confirmDialogTitle=intent.getStringExtra(CONFIRM_DIALOG_TITLE);
            String listString = intent.getStringExtra(SELECTED_LIST);
            if (StringUtils.isNotEmpty(listString)) {
                // T is taken from the first type argument of the direct generic superclass, so the
                // concrete subclass must extend this class directly with a concrete T; otherwise
                // the cast to ParameterizedType fails.
                selectedList = GsonUtils.fromJson(listString, GsonUtils.getListType(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]));
            }
        }

        // Covers a missing Intent, an absent or empty extra and a parse that yields null alike, so
        // later code calls selectedList without null checks.
        selectedList = ArrayUtils.null2Empty(selectedList);
    }


    @Override
    protected void initUI() {
        super.initUI();
        // initTitleView reads selectType, so it depends on initData having filled it first.
        initTitleView();
        binding.searchView.setOnTextChangedListener(this);
        sAdapter = getSelectedAdapter();
        // The strip shares this activity's click handlers, so tapping a picked chip in multi mode
        // runs the toggle in onItemClick and removes it, since it is already in selectedList.
        sAdapter.setOnItemClickListener(this);
        sAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvSelected.setLayoutManager(linearLayoutManager);
        binding.rvSelected.setAdapter(sAdapter);


    }

    @Override
    public void onTextChanged(String content) {
        this.searchContent = content;
        requestType = RequestType.REFRESH;
        Log.d(TAG, "onTextChanged: ------->" + content);
        requestListData(1);
    }

    private void initTitleView(){
        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(view->onSelectConfirmClick());
        binding.titleBar.findViewById(R.id.ll_left).setOnClickListener(view-> onCancelClick());
        binding.titleBar.setTitle(getPageTitle());
        binding.searchView.setSearchHint(getSearchHint());
        // Only multi mode shows the confirm button; in single mode a row tap confirms at once, so
        // the button and the picked bar are hidden.
        if (selectType == SelectorType.MULTI) {
            binding.titleBar.findViewById(R.id.ll_right).setVisibility(View.VISIBLE);
        } else {
            binding.llSelectMulti.setVisibility(View.GONE);
            binding.titleBar.findViewById(R.id.ll_right).setVisibility(View.GONE);

        }
    }


    private void onCancelClick() {
        setResult(RESULT_CANCELED, intent);
        finish();
    }


    protected void onSelectConfirmClick() {
        // With the dialog, only its confirm finishes the screen; its cancel sets RESULT_CANCELED
        // but leaves the screen open, and a later confirm replaces that result.
        if (shouldConfirmDialog) {
            IDialog.getInstance().setOnConfirmClickListener(()-> {
                intent.putExtra("data", GsonUtils.toJson(selectedList));
                setResult(RESULT_OK, intent);
                finish();
            }).setOnCancelClickListener(()->{
                setResult(RESULT_CANCELED, intent);
            }).setMsg(confirmDialogTitle)
                    .show();
        } else {
            intent.putExtra("data", GsonUtils.toJson(selectedList));
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        KeyBoardUtils.hideSoftInput(this);
        ThreadUtils.runOnUiThreadDelayed(()-> {
            if (selectType == SelectorType.MULTI) {
                T t = (T) adapter.getItem(position);
                // contains and remove rely on T.equals; without an override, an item parsed from
                // SELECTED_LIST or reloaded in a new page is a different object and gets added
                // again instead of toggled off.
                if (selectedList.contains(t)) {
                    selectedList.remove(t);//取消选择
                } else {
                    // Example: picking A then B gives [B, A], so the strip shows the latest pick
                    // first.
                    selectedList.add(0, t);//新增选择
                }
                updateView();
            } else {
                // Single mode replaces any earlier pick, including one passed in, with the tapped
                // item and confirms straight away, through the dialog if one was requested.
                selectedList.clear();
                selectedList.add((T) adapter.getItem(position));
                onSelectConfirmClick();
            }
        },20);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        KeyBoardUtils.hideSoftInput(this);
        ThreadUtils.runOnUiThreadDelayed(()-> {
            // Only a chip's tv_item removes it; position indexes selectedList directly because the
            // strip was last set to that list.
            if (view.getId() == R.id.tv_item) {
                selectedList.remove(position);
                updateView();
            }
        },20);

    }

    @Override
    public void observeListData(@NonNull List<T> data, int total) {
        // Reapplies the picks after each load so newly fetched rows and the counters reflect the
        // current selection.
        super.observeListData(data, total);
        updateView();
    }

    /**
     * Example: with 3 picks the title button reads 确定(3), the bar reads 已选(3) and is shown, and
     * the list gets a 100dp bottom margin; with none the labels lose the count, the bar hides and
     * the margin returns to 0.
     */
    private void updateView() {
        updateList(selectedList);
        sAdapter.setList(selectedList);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        String confirmText = "确定";
        String selectedText = "已选";
        if (ArrayUtils.isNotEmpty(selectedList)) {
            confirmText = "确定(" + selectedList.size() + ")";
            selectedText = "已选(" + selectedList.size() + ")";
            binding.llSelectMulti.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = SizeUtils.dp2px(100f);
        } else {
            binding.llSelectMulti.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
        }
        binding.citiSelectedCount.setLeftText(selectedText);
        ((TextView) binding.titleBar.findViewById(R.id.tv_right)).setText(confirmText);
        binding.refreshLayout.setLayoutParams(layoutParams);

    }


    @Override
    public void finish() {
        super.finish();
        // Every exit, confirm or cancel, uses no enter animation and slides this screen out with
        // activity_bottom_out.
        overridePendingTransition(0, R.anim.activity_bottom_out);
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> getSelectedAdapter();

    protected abstract void updateList(List<T> list);

    protected abstract String getPageTitle();

    protected abstract String getSearchHint();
}
