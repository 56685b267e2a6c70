/*
 * Hosts a searchable picker list where the user chooses one or several items, keeps the chosen
 * ones in selectedList and hands them back as a JSON result. initData reads the mode, a
 * confirmation option and any preselected items from the launching intent. initUI then wires the
 * title buttons, the search box and a horizontal strip of chosen items. Search text triggers a
 * fresh first-page request, and each loaded page and each tap go through updateView. Confirming
 * writes the list under the "data" extra before finishing.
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
import com.google.gson.reflect.TypeToken;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;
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

import java.lang.reflect.Type;
import java.util.List;

@SuppressWarnings("ALL")
public abstract class BaseMultiUserListActivity<T, VM extends BaseListViewModel<T>>
        extends
        BaseListActivity<T, ActivityMultiListBinding, VM>
        implements CommonSearchViewLayout.OnTextChangedListener {
    private final static String TAG = "BaseMultiListActivity";

    public static final String SELECTED_LIST = "selectedList";
    public static final String SELECT_TYPE = "selectType";
    public static final String SHOULD_CONFIRM_DIALOG = "shouldConfirmDialog";
    public static final String CONFIRM_DIALOG_TITLE = "confirmDialogTitle";

    /**
     * Adapter for the horizontal strip of chosen items; updateView always hands it selectedList
     * itself.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> sAdapter;
    /**
     * Chosen items, newest first in multi mode; code after initData calls contains, add, remove
     * and clear on it with no null check.
     */
    protected List<T> selectedList;
    /**
     * Read from SELECT_TYPE; only SelectorType.MULTI enables toggling and the confirm button, and
     * any other value, including a missing extra, acts as single choice.
     */
    protected SelectorType selectType;
    protected String searchContent;
    /**
     * Launching intent, reused as the result intent so the caller's own extras come back along
     * with "data".
     */
    protected Intent intent;

    private boolean shouldConfirmDialog;
    private String confirmDialogTitle;

    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        if (intent != null) {
            selectType = (SelectorType) intent.getSerializableExtra(SELECT_TYPE);
            shouldConfirmDialog = intent.getBooleanExtra(SHOULD_CONFIRM_DIALOG, false);
            confirmDialogTitle = intent.getStringExtra(CONFIRM_DIALOG_TITLE);
            // Preselected items arrive as a JSON array and are parsed as User objects whatever T
            // is; an empty or missing string leaves selectedList unset until the next step.
            String json = intent.getStringExtra(SELECTED_LIST);
            if (StringUtils.isNotEmpty(json)) {
                Type type = new TypeToken<List<User>>() {
                }.getType();
                selectedList = GsonUtils.fromJson(json, type);
            }
        }
        selectedList = ArrayUtils.null2Empty(selectedList);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleView();
        binding.searchView.setOnTextChangedListener(this);
        sAdapter = getSelectedAdapter();
        // Taps on the strip go to this activity's onItemClick and onItemChildClick.
        sAdapter.setOnItemClickListener(this);
        sAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvSelected.setLayoutManager(layoutManager);
        binding.rvSelected.setAdapter(sAdapter);
    }

    @Override
    public void onTextChanged(String searchContent) {
        this.searchContent = searchContent;
        // Marking the request as a refresh and asking for page 1 restarts the list from the first
        // page for the new text.
        requestType = RequestType.REFRESH;
        Log.d(TAG, "onTextChanged: ------->" + searchContent);
        requestListData(1);
    }

    private void initTitleView() {
        binding.titleBar
                .findViewById(R.id.ll_right)
                .setOnClickListener(v -> onSelectConfirmClick());
        binding.titleBar
                .findViewById(R.id.ll_left)
                .setOnClickListener(v -> onCancelClick());
        binding.titleBar.setTitle(getPageTitle());
        binding.searchView.setSearchHint(getSearchHint());

        // Only multi mode keeps the confirm button; single mode hides it and the selected strip
        // because a single tap confirms at once.
        if (selectType == SelectorType.MULTI) {
            binding.titleBar.findViewById(R.id.ll_right).setVisibility(View.VISIBLE);
        } else {
            binding.llSelectMulti.setVisibility(View.GONE);
            binding.titleBar.findViewById(R.id.ll_right).setVisibility(View.GONE);
        }
    }

    private void onCancelClick() {
        // Backing out returns RESULT_CANCELED, and this path never writes the "data" extra.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    protected void onSelectConfirmClick() {
        // With the dialog, confirming finishes with RESULT_OK, while cancelling only sets
        // RESULT_CANCELED and leaves the page open; a later confirm sets RESULT_OK again.
        if (shouldConfirmDialog) {
            IDialog.getInstance().setOnConfirmClickListener(() -> {
                intent.putExtra("data", GsonUtils.toJson(selectedList));
                setResult(RESULT_OK, intent);
                finish();
            }).setOnCancelClickListener(() -> {
                setResult(RESULT_CANCELED, intent);
            }).setMsg(confirmDialogTitle).show();
        } else {
            intent.putExtra("data", GsonUtils.toJson(selectedList));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        KeyBoardUtils.hideSoftInput(this);
        // The keyboard is hidden first, and the selection change runs on the UI thread after the
        // 20L delay rather than inside the click callback.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            // Multi mode toggles: a tapped item already chosen (matched by equals) is removed,
            // otherwise it is inserted at index 0. Single mode replaces the whole list with that
            // one item and confirms immediately.
            if (selectType == SelectorType.MULTI) {
                T item = (T) adapter.getItem(position);
                if (selectedList.contains(item)) {
                    selectedList.remove(item);
                } else {
                    selectedList.add(0, item);
                }
                updateView();
            } else {
                selectedList.clear();
                selectedList.add((T) adapter.getItem(position));
                onSelectConfirmClick();
            }
        }, 20L);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        KeyBoardUtils.hideSoftInput(this);
        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (view.getId() == R.id.tv_item) {
                // position indexes selectedList, which is the list the strip adapter shows; both
                // lists are refreshed afterwards.
                selectedList.remove(position);
                updateView();
            }
        }, 20L);
    }

    @Override
    public void observeListData(final List<T> list, int totalElements) {
        // Each loaded page triggers updateView so the subclass can mark already chosen items in
        // the new data.
        super.observeListData(list, totalElements);
        updateView();
    }

    /**
     * Passes selectedList to the subclass hook and the strip, then sizes the UI to it. With 3
     * chosen, the confirm button reads 确定(3), the counter reads 已选(3), the strip shows and the
     * list gets a 100 dp bottom margin. With none, the labels lose the count, the strip hides and
     * the margin is 0.
     */
    private void updateView() {
        updateList(selectedList);
        sAdapter.setList(selectedList);

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        String left = "确定", right = "已选";
        if (ArrayUtils.isNotEmpty(selectedList)) {
            left = "确定" + "(" + selectedList.size() + ")";
            right = "已选" + "(" + selectedList.size() + ")";
            binding.llSelectMulti.setVisibility(View.VISIBLE);
            params.bottomMargin = SizeUtils.dp2px(100);
        } else {
            binding.llSelectMulti.setVisibility(View.GONE);
            params.bottomMargin = 0;
        }
        binding.citiSelectedCount.setLeftText(right);
        ((TextView) binding.titleBar.findViewById(R.id.tv_right)).setText(left);
        binding.refreshLayout.setLayoutParams(params);
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> getSelectedAdapter();

    protected abstract String getPageTitle();

    protected abstract String getSearchHint();

    /**
     * Receives the current selection on every updateView, after each page load and each change.
     */
    protected abstract void updateList(List<T> selectedList);

    @Override
    public void finish() {
        super.finish();
        // Every path that finishes plays no enter animation and the activity_bottom_out exit
        // animation.
        overridePendingTransition(0, R.anim.activity_bottom_out);
    }
}
