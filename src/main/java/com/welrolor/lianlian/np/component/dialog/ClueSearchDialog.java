/*
 * Filter dialog for clue searches that keeps its working conditions in fields, shows them as
 * selectable sections, and writes them back into baseSearch on confirm. Opening the dialog and
 * pressing clear both go through getInitData, which copies a ClueSearch into the fields and
 * rebuilds every section. Confirm requires both dates or neither, then saves the search to history
 * in AccountRepo and reports it to the result listener. Saved searches are shown as history rows;
 * tapping one reports it directly, and closing one deletes it from the repository and rebuilds the
 * list.
 */
package com.welrolor.lianlian.np.component.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.Validity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.ClueSearch;
import com.welrolor.lianlian.np.component.dialog.base.BaseSearchDialog;
import com.welrolor.lianlian.np.component.search.SearchHistoryItem;
import com.welrolor.lianlian.np.constant.ConnectStatus;
import com.welrolor.lianlian.np.constant.DateType;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

//线索搜索对话框
public class ClueSearchDialog extends BaseSearchDialog<ClueSearch> {
    private static final String TAG = "ClueSearchDialog";


    /**
     * Selected validity and clue pool; an empty selection is stored as "" and not null.
     */
    private String validity;
    private String cluePool;

    /**
     * Arguments bundle is empty; the initial conditions come from the inherited baseSearch.
     */
    public static ClueSearchDialog getInstance() {
        Bundle args = new Bundle();
        ClueSearchDialog fragment = new ClueSearchDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_layout_clue_select;
    }

    @Override
    protected void initView() {
        getInitData(baseSearch);
    }

    @Override
    protected void onClearClickListener() {
        // Clearing replaces the conditions with a fresh ClueSearch, so every section is rebuilt
        // with no selection.
        baseSearch = new ClueSearch();
        getInitData(baseSearch);
    }

    @Override
    protected void onConfirmClickListener() {
        //校验输入信息，点击确定发起筛选请求
        if(endDate != null && beginDate == null) {
            ToastUtils.showMessage("请选择开始时间");
            return;
        }
        if(beginDate != null && endDate == null) {
            ToastUtils.showMessage("请选择结束时间");
            return;
        }
        baseSearch.setConnect(connect);
        baseSearch.setValidity(validity);
        baseSearch.setSource(source);
        baseSearch.setDateFlag(dateType);
        baseSearch.setCluePool(cluePool);
        baseSearch.setLabel(label);
        // Missing dates are stored as empty strings, the same value that getInitData reads back as
        // no date.
        baseSearch.setBeginDate(beginDate != null ? DateTimeUtils.date2String(beginDate,"yyyy-MM-dd")  : "");
        baseSearch.setEndDate(endDate != null ? DateTimeUtils.date2String(endDate,"yyyy-MM-dd")  : "");
        dismiss();
        // The confirmed conditions are saved to history before the listener is called, so a later
        // opening lists them.
        AccountRepo.setClueSearchHistory(baseSearch);
        if(onSearchDialogGetResultListener != null) {
            onSearchDialogGetResultListener.onSearchDialogConfirm(baseSearch);
        }
    }

    //根据搜索条件初始化视图
    private void getInitData(ClueSearch search) {
        // Only the first three date types are offered, which assumes DateType has at least three
        // keys; subList throws otherwise.
        this.dateTypeList = DateType.getAllKeys().subList(0,3);
        this.dateType = search.getDateFlag();
        if(this.dateType == null) this.dateType = DateType.DISTRIBUTION_TIME;
        this.connect = search.getConnect();
        this.validity = search.getValidity();
        this.connect = search.getConnect();
        this.source = search.getSource();
        this.label = search.getLabel();
        this.cluePool = search.getCluePool();
        //开始时间和结束时间可能存在其中一个为空的情况，需要做判空处理
        String beginDateString = search.getBeginDate();
        String endDateString = search.getEndDate();
        // Empty strings map to null dates, so a search saved with only one date reopens with only
        // that side set.
        this.beginDate = StringUtils.isEmpty(beginDateString) ? null : DateTimeUtils.string2Date(beginDateString,"yyyy-MM-dd");
        this.endDate = StringUtils.isEmpty(endDateString) ? null : DateTimeUtils.string2Date(endDateString,"yyyy-MM-dd");
        // The root is emptied first so a second call (from clear) does not stack a second copy of
        // the sections.
        llRoot.removeAllViews();
        initHistoryView();
        initDateView();
        initValidityView();
        initConnectView(ConnectStatus.getAllKeys());
        initSourceView();
        initLabelView();
        initCluePoolView();
        initBottomBtn();
    }

    //显示历史记录
    private void initHistoryView() {
        //获取历史记录
        List<ClueSearch> history = AccountRepo.getClueSearchHistory();
        // With no history, the method returns before touching ll_history_root, so rows that are
        // already there are left as they are.
        if(history == null || history.size() == 0) return;
        LinearLayout llHistoryRoot = dialogView.findViewById(R.id.ll_history_root);
        llHistoryRoot.removeAllViews();

        for(int i = 0; i < history.size(); i++) {
            ClueSearch search = history.get(i);
            SearchHistoryItem searchHistoryItem = new SearchHistoryItem(getContext());
            StringBuilder buffer = new StringBuilder();
            buffer.append("历史:");
            // Values that are empty or equal to "全部" are skipped. For example, validity "有效",
            // connect "全部" and an empty source give "历史:有效;".
            if(StringUtils.isNotEmpty(search.getValidity()) && !StringUtils.equals("全部",search.getValidity())) {
                buffer.append(search.getValidity());
                buffer.append(";");
            }

            if(StringUtils.isNotEmpty(search.getConnect()) && !StringUtils.equals("全部",search.getConnect())) {
                buffer.append(search.getConnect());
                buffer.append(";");
            }

            if(StringUtils.isNotEmpty(search.getSource()) && !StringUtils.equals("全部",search.getSource())) {
                buffer.append(search.getSource());
                buffer.append(";");
            }

            if(StringUtils.isNotEmpty(search.getCluePool()) && !StringUtils.equals("全部",search.getCluePool())) {
                buffer.append(search.getCluePool());
                buffer.append(";");
            }

            // The date part is added only when the flag and both dates are set; split(" ")[0]
            // keeps the text before the first space and drops any time part.
            if(search.getDateFlag() != null && StringUtils.isNotEmpty(search.getBeginDate()) && StringUtils.isNotEmpty(search.getEndDate())) {
                buffer.append(search.getDateFlag().getKey());
                buffer.append(";");
                buffer.append(search.getBeginDate().split(" ")[0]);
                buffer.append(";");
                buffer.append(search.getEndDate().split(" ")[0]);
                buffer.append(";");
            }
            searchHistoryItem.setHistoryText(buffer.toString());
            if(i != 0) searchHistoryItem.setMarginTop(10);
            // The index is captured for this pass only; after a removal the whole list is rebuilt,
            // so the indices match the repository again.
            final int position = i;
            searchHistoryItem.setOnHistoryClickListener((type, search1, index) -> {
                if(type == SearchHistoryItem.HistoryClickType.ITEM) {//搜索历史条目被点击后，回调该条搜索条件
                    dismiss();
                    if(onSearchDialogGetResultListener != null) {
                        // Reports the stored history entry as it is, without copying it into
                        // baseSearch or saving it to history again.
                        onSearchDialogGetResultListener.onSearchDialogConfirm(search);
                    }
                } else if(type == SearchHistoryItem.HistoryClickType.CLOSE) { //清理历史记录条目
                    llHistoryRoot.removeView(searchHistoryItem);
                    AccountRepo.removeClueSearchHistory(position);
                    initHistoryView();
                    // If the removed row was the last one, the rebuild returns early and leaves
                    // the container empty, so the container is hidden here.
                    if(llHistoryRoot.getChildCount() == 0) {
                        llHistoryRoot.setVisibility(View.GONE);
                    }
                }
            });
            llHistoryRoot.addView(searchHistoryItem);
        }
    }

    private void initValidityView() {
        // Single-selection section whose callback stores the first chosen key, or "" when the
        // selection is null or empty.
        initSelectView(Validity.getAllKeys(), "是否有效", ArrayUtils.createList(this.validity), 1,
                list -> {
                    if(list == null || list.size() == 0) {
                        this.validity = "";
                    } else {
                        this.validity = list.get(0);
                    }
                });
    }

    private void initCluePoolView() {
        // Same pattern as validity, with options taken from the inherited cluePoolList.
        initSelectView(cluePoolList, "线索池", ArrayUtils.createList(this.cluePool), 1,
                list -> {
                    if(list == null || list.size() == 0) {
                        this.cluePool = "";
                    } else {
                        this.cluePool = list.get(0);
                    }
                });
    }
}
