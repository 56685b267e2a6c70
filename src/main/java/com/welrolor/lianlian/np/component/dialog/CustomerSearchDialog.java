/*
 * A customer-filter dialog that copies a CustomerSearch into working fields, builds one selection
 * section per criterion and writes the fields back only when the user confirms. getInitData fills
 * the fields from the search and rebuilds every section. Each section's callback updates just its
 * own field, and extendMap holds the configurable extend1..extend25 values. Confirm checks the
 * date range, copies fields and map entries into baseSearch, saves a history entry and hands the
 * result to the listener. Tapping a history row skips the fields and returns that saved search
 * unchanged.
 */
package com.welrolor.lianlian.np.component.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.component.HistoryItem;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.component.dialog.base.BaseSearchDialog;
import com.welrolor.lianlian.np.constant.CustomerSourceType;
import com.welrolor.lianlian.np.constant.CustomerType;
import com.welrolor.lianlian.np.constant.DateType;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.MyArrayUtils;
import com.welrolor.lianlian.np.utils.MyReflectUtils;
import com.welrolor.lianlian.np.utils.MyStringUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CustomerSearchDialog extends BaseSearchDialog<CustomerSearch> {

    private static final String TAG = "CustomerSearchDialog";

    /**
     * Working copies of the filter values. They change only in selection callbacks and reach
     * baseSearch only in onConfirmClickListener, so closing the dialog without confirming leaves
     * the search untouched.
     */
    private String stage;
    private String sort;
    private List<String> distribution;
    private String mine;
    private String pool;
    /**
     * Keyed by reflected field name and also by configured item code. Only the keys extend1
     * through extend25 are copied back at confirm.
     */
    private Map<String, String> extendMap;

    public static CustomerSearchDialog getInstance() {
        Log.d(TAG, "getInstance: -------》");
        Bundle bundle = new Bundle();
        CustomerSearchDialog customerSearchDialog = new CustomerSearchDialog();
        customerSearchDialog.setArguments(bundle);
        return customerSearchDialog;
    }

    @Override
    protected void initView() {
        LinearLayout llMore = dialogView.findViewById(R.id.ll_more);
        LinearLayout llOther = dialogView.findViewById(R.id.ll_other);
        ScrollView scrollView = dialogView.findViewById(R.id.scroll_view);
        MyFontTextView mtvMoreArrow = dialogView.findViewById(R.id.mtv_more_arrow);
        scrollView.setSmoothScrollingEnabled(true);
        // Toggles the extra-fields block and swaps the arrow glyph to match.
        llMore.setOnClickListener(v -> {
            if (llOther.getVisibility() == View.VISIBLE) {
                llOther.setVisibility(View.GONE);
                setTextFont(mtvMoreArrow, R.string.font_arrow_down);
            } else {
                llOther.setVisibility(View.VISIBLE);
                setTextFont(mtvMoreArrow, R.string.font_arrow_up);
                // The 100 ms delay gives the newly shown block time to be laid out before the view
                // scrolls 150 dp, bringing part of it on screen.
                new Handler().postDelayed(() -> scrollView.smoothScrollBy(0, SizeUtils.dp2px(150)), 100);
            }
        });

        // Hide the soft keyboard while the list is being touched or scrolled
        scrollView.setOnTouchListener((v, event) -> {
            if (event != null) {
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getActivity() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isAcceptingText()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the ScrollView still scrolls after
            // the keyboard is hidden.
            return false;
        });
        getInitData(baseSearch);
    }

    @Override
    protected void onClearClickListener() {
        // A fresh CustomerSearch resets every criterion, and rebuilding the sections redraws them
        // with no selection.
        baseSearch = new CustomerSearch();
        getInitData(baseSearch);
    }

    /**
     * Must run before any section callback fires, because the callbacks overwrite the fields set
     * here. It also runs again after a clear.
     */
    private void getInitData(CustomerSearch search) {
        dateTypeList = DateType.getAllKeys();
        dateType = baseSearch.getDateType();
        stage = search.getStage();
        connect = search.getConnect();
        sort = search.getSort();
        distribution = search.getDistribution();
        source = search.getSource();
        label = search.getLabel();
        mine = search.getMine();
        pool = search.getPool();
        String beginDate = search.getBeginDate(), endDate = search.getEndDate();
        // Stored dates are "yyyy-MM-dd" strings, but the dialog works with Date objects. An empty
        // string maps to null, meaning no bound.
        this.beginDate = StringUtils.isEmpty(beginDate) ? null : TimeUtils.string2Date(beginDate, "yyyy-MM-dd");
        this.endDate = StringUtils.isEmpty(endDate) ? null : TimeUtils.string2Date(endDate, "yyyy-MM-dd");
        // Custom fields extend1..extend25 are read by reflection
        extendMap = new HashMap<>();
        for (int i = 1; i < 26; i++) {
            String fieldName = "extend" + i;
            String fieldValue = MyReflectUtils.getValueByFieldName(fieldName, baseSearch);
            extendMap.put(fieldName, fieldValue);
        }
        // Clears the section container first, so a rebuild after a clear doesn't stack a second
        // copy of each section.
        llRoot.removeAllViews();
        initHistoryView();
        initDateView();
        initStageView();
        initConnectView(connectList);
        initSortView();
        initDistributionView();
        initSourceView();
        initLabelView();
        initOtherSearchView();
        initMineView();
        initCustomerPoolView();
        initBottomBtn();
    }

    @Override
    protected void onConfirmClickListener() {
        // The date range must be complete or absent. One bound alone shows a toast asking for the
        // missing start or end date and keeps the dialog open without changing baseSearch.
        if (beginDate == null && endDate != null) {
            ToastUtils.showMessage("请选择开始时间");
            return;
        }
        if (beginDate != null && endDate == null) {
            ToastUtils.showMessage("请选择结束时间");
            return;
        }
        baseSearch.setDateType(dateType);
        // Dates go back to "yyyy-MM-dd" text. A null bound is stored as null, not as an empty
        // string.
        baseSearch.setBeginDate(beginDate != null ? TimeUtils.date2String(this.beginDate, "yyyy-MM-dd") : null);
        baseSearch.setEndDate(endDate != null ? TimeUtils.date2String(this.endDate, "yyyy-MM-dd") : null);
        baseSearch.setStage(stage);
        baseSearch.setConnect(connect);
        baseSearch.setSort(sort);
        baseSearch.setDistribution(distribution);
        baseSearch.setSource(source);
        baseSearch.setLabel(label);
        baseSearch.setMine(mine);
        baseSearch.setPool(pool);
        for (int i = 1; i < 26; i++) {
            String fieldName = "extend" + i;
            String fieldValue = extendMap.get(fieldName);
            // setValueByFieldName returns the object it changed, and the loop takes that return as
            // the new baseSearch for the next field.
            baseSearch = (CustomerSearch) MyReflectUtils.setValueByFieldName(fieldName, fieldValue, baseSearch);
            Log.d(TAG, "onConfirmClickListener: =----------->" + GsonUtils.toJson(baseSearch));
        }

        // The history entry and the callback both use the baseSearch built above, so it must be
        // complete before this point.
        dismiss();
        setSearchHistory();
        if (onSearchDialogGetResultListener != null) {
            onSearchDialogGetResultListener.onSearchDialogConfirm(baseSearch);
        }
    }

    /**
     * Saves the confirmed search to local history unless it filters nothing. An empty value or the
     * "全部" option counts as no filter. For example, if every main criterion is unset but extend3
     * holds text, the search is still saved. If that map is empty too, nothing is stored.
     */
    private void setSearchHistory() {
        String beginDate = baseSearch.getBeginDate();
        String endDate = baseSearch.getEndDate();
        if ((StringUtils.isEmpty(stage) || StringUtils.equals("全部", stage)) &&
                (StringUtils.isEmpty(connect) || StringUtils.equals("全部", connect)) &&
                (StringUtils.isEmpty(source) || StringUtils.equals("全部", source)) &&
                (StringUtils.isEmpty(sort) || StringUtils.equals("全部", sort)) &&
                (StringUtils.isEmpty(label) || StringUtils.equals("全部", label)) &&
                (StringUtils.isEmpty(mine) || StringUtils.equals("全部", mine)) &&
                (StringUtils.isEmpty(pool) || StringUtils.equals("全部", pool)) &&
                (StringUtils.isEmpty(beginDate) && StringUtils.isEmpty(endDate)) &&
                (distribution == null || distribution.size() == 0)) {
            // Reached only when no main criterion or date is set. The search is then saved only if
            // some extendMap value is non-empty.
            boolean isNeedSave = false;
            for (Map.Entry<String, String> stringEntry : extendMap.entrySet()) {
                if (StringUtils.isNotEmpty(stringEntry.getValue())) {
                    isNeedSave = true;
                    break;
                }
            }
            if (isNeedSave) {
                LocalStorageUtils.setSearchHistory(baseSearch);
            }
        } else {
            LocalStorageUtils.setSearchHistory(baseSearch);
        }
    }

    /**
     * The 1 goes with a callback that keeps only the first pick. Clearing the pick stores ""
     * rather than null, which setSearchHistory and the history label both treat as unset.
     */
    private void initStageView() {
        initSelectView(stageList, "阶段",
                MyArrayUtils.createList(stage),
                1, result -> {
                    if (result != null && result.size() != 0) {
                        this.stage = result.get(0);
                    } else {
                        this.stage = "";
                    }
                });
    }

    private void initSortView() {
        initSelectView(sortList, "分类",
                MyArrayUtils.createList(sort),
                1, result -> {
                    if (result != null && result.size() != 0) {
                        this.sort = result.get(0);
                    } else {
                        this.sort = "";
                    }
                });
    }

    /**
     * Distribution is the one built-in criterion that keeps the whole picked list (mode 2).
     * Clearing it stores an empty list, never null.
     */
    private void initDistributionView() {
        List<String> allTypeList = CustomerSourceType.getAllKeys();
        List<String> select = this.distribution;
        // A null stored list is passed as an empty one, so the section starts with nothing picked.
        initSelectView(allTypeList, "分配", select == null ? new ArrayList<>() : select,
                2, result -> {
                    if (result != null && result.size() != 0) {
                        this.distribution = result;
                    } else {
                        this.distribution = new ArrayList<>();
                    }
                });
    }

    private void initMineView() {
        initSelectView(CustomerType.getAllKeys(), "我的客户", MyArrayUtils.createList(mine), 1, result -> {
            if (result != null && result.size() != 0) {
                this.mine = result.get(0);
            } else {
                this.mine = "";
            }
        });
    }

    private void initCustomerPoolView() {
        initSelectView(poolList, "客户池", MyArrayUtils.createList(pool), 1, result -> {
            if (result != null && result.size() != 0) {
                this.pool = result.get(0);
            } else {
                this.pool = "";
            }
        });
    }


    /**
     * Builds one row per saved search in the history container. If storage holds no entries it
     * returns early and leaves the container as it is.
     */
    private void initHistoryView() {
        List<CustomerSearch> searchList = LocalStorageUtils.getSearchHistory();
        if (searchList == null || searchList.size() == 0) return;
        // This local llRoot is the history container. It shadows the section container field of
        // the same name.
        LinearLayout llRoot = dialogView.findViewById(R.id.ll_history_root);
        llRoot.removeAllViews();
        for (int i = 0; i < searchList.size(); i++) {
            CustomerSearch search = searchList.get(i);
            HistoryItem historyItem = new HistoryItem(getContext());
            StringBuilder searchBuilder = new StringBuilder();
            // Each set value is appended with ";" after it. For example, stage "A" and sort "B"
            // give "历史:A;B;". Unset and "全部" values are skipped, but every distribution entry is
            // listed.
            searchBuilder.append("历史:");
            if (StringUtils.isNotEmpty(search.getStage()) && !StringUtils.equals("全部", search.getStage())) {
                searchBuilder.append(search.getStage());
                searchBuilder.append(";");
            }
            if (StringUtils.isNotEmpty(search.getConnect()) && !StringUtils.equals("全部", search.getConnect())) {
                searchBuilder.append(search.getConnect());
                searchBuilder.append(";");
            }
            if (StringUtils.isNotEmpty(search.getSort()) && !StringUtils.equals("全部", search.getSort())) {
                searchBuilder.append(search.getSort());
                searchBuilder.append(";");
            }
            if (search.getDistribution() != null && search.getDistribution().size() != 0) {
                for (String distribution : search.getDistribution()) {
                    searchBuilder.append(distribution);
                    searchBuilder.append(";");
                }
            }
            if (StringUtils.isNotEmpty(search.getSource()) && !StringUtils.equals("全部", search.getSource())) {
                searchBuilder.append(search.getSource());
                searchBuilder.append(";");
            }
            if (StringUtils.isNotEmpty(search.getLabel()) && !StringUtils.equals("全部", search.getLabel())) {
                searchBuilder.append(search.getLabel());
                searchBuilder.append(";");
            }
            if (StringUtils.isNotEmpty(search.getMine()) && !StringUtils.equals("全部", search.getMine())) {
                searchBuilder.append(search.getMine());
                searchBuilder.append(";");
            }
            if (StringUtils.isNotEmpty(search.getPool()) && !StringUtils.equals("全部", search.getPool())) {
                searchBuilder.append(search.getPool());
                searchBuilder.append(";");
            }
            for (int j = 1; j < 26; j++) {
                String fieldName = "extend" + j;
                String fieldValue = MyReflectUtils.getValueByFieldName(fieldName, search);
                if (StringUtils.isNotEmpty(fieldValue)) {
                    searchBuilder.append(fieldValue);
                    searchBuilder.append(";");
                }
            }
            // The date part shows only when a date type and both bounds exist. Each bound keeps
            // just the text before its first space, so a stored time of day is dropped.
            if (search.getDateType() != null && StringUtils.isNotEmpty(search.getBeginDate()) && StringUtils.isNotEmpty(search.getEndDate())) {
                searchBuilder.append(search.getDateType().getKey());
                searchBuilder.append(";");
                searchBuilder.append(search.getBeginDate().split(" ")[0]);
                searchBuilder.append(";");
                searchBuilder.append(search.getEndDate().split(" ")[0]);
                searchBuilder.append(";");
            }
            historyItem.setHistoryText(searchBuilder.toString());
            historyItem.setMarginTop(i == 0 ? 0 : 10);
            // Copied into a final local so the lambda can capture this row's index.
            int position = i;
            historyItem.setOnHistoryClickListener(type -> {
                if (type == HistoryItem.HistoryClickType.ITEM) {
                    dismiss();
                    if (onSearchDialogGetResultListener != null) {
                        // The saved search is delivered as stored, bypassing the dialog's working
                        // fields, and nothing is added to history.
                        onSearchDialogGetResultListener.onSearchDialogConfirm(search);
                    }
                } else if (type == HistoryItem.HistoryClickType.CLOSE) {
                    llRoot.removeView(historyItem);
                    // The stored entry is removed by the index taken when the rows were built. The
                    // rows are then rebuilt, so every remaining row gets a fresh index.
                    LocalStorageUtils.removeSearchHistory(position);
                    initHistoryView();
                    // Once the last row is removed, the whole history container is hidden.
                    if (llRoot.getChildCount() == 0) {
                        llRoot.setVisibility(View.GONE);
                    }
                }
            });
            llRoot.addView(historyItem);
        }
    }

    /**
     * Builds inputs for the configured fields marked for search, sorting them into five containers
     * by field type. Each input writes straight into extendMap under its item code.
     */
    private void initOtherSearchView() {
        LinearLayout llSingleText = dialogView.findViewById(R.id.ll_other_single_text);
        LinearLayout llMultiText = dialogView.findViewById(R.id.ll_other_multi_text);
        LinearLayout llDate = dialogView.findViewById(R.id.ll_other_date);
        LinearLayout llRadio = dialogView.findViewById(R.id.ll_other_radio);
        LinearLayout llCheckbox = dialogView.findViewById(R.id.ll_other_checkbox);
        LinearLayout llMore = dialogView.findViewById(R.id.ll_more);
        List<CustomerConfig.ConfigItem> searchList = CusConfigManager.getUseInSearchField(this.customerConfig);
        // With no configured search fields, the toggle that opens the extra block is hidden as
        // well.
        if (searchList.size() == 0) {
            llMore.setVisibility(View.GONE);
            return;
        }
        llMore.setVisibility(View.VISIBLE);
        // Emptied before each rebuild so a clear doesn't duplicate inputs.
        llSingleText.removeAllViews();
        llMultiText.removeAllViews();
        llDate.removeAllViews();
        llRadio.removeAllViews();
        llCheckbox.removeAllViews();
        // Field types: 1/2 text, 3 date, 4/6 single choice, 5/7 multiple choice
        for (CustomerConfig.ConfigItem item : searchList) {
            String fieldType = item.getFieldType();
            final String itemCode = item.getItemCode();
            if (StringUtils.equals(fieldType, "1") || StringUtils.equals(fieldType, "2")) {
                View view = mInflater.inflate(R.layout.customer_dialog_search_edittext,
                        StringUtils.equals(fieldType, "2") ? llMultiText : llSingleText, false);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                EditText editText = view.findViewById(R.id.edittext);
                editText.setText(MyStringUtils.null2Empty(extendMap.get(itemCode)));
                tvTitle.setText(item.getItemName());
                if (StringUtils.equals(fieldType, "2")) {
                    llMultiText.addView(view);
                } else {
                    llSingleText.addView(view);
                }
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit is saved right away, so the typed value survives a rebuild
                        // and is picked up at confirm.
                        extendMap.put(itemCode, s.toString());
                    }
                });
            } else if (StringUtils.equals(fieldType, "3")) {
                View view = mInflater.inflate(R.layout.customer_dialog_search_datetime, llDate, false);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                LinearLayout llDateSelect = view.findViewById(R.id.ll_date);
                TextView tvDate = view.findViewById(R.id.tv_date);
                // A saved date is shown in the selected style. Otherwise the layout's default look
                // stays.
                String savedDate = extendMap.get(itemCode);
                if (StringUtils.isNotEmpty(savedDate)) {
                    tvDate.setText(savedDate);
                    llDateSelect.setBackground(ResourceUtils.getDrawable(R.drawable.bg_selected_item));
                    tvDate.setTextColor(getResources().getColor(R.color.themeColor));
                }
                tvTitle.setText(item.getItemName());
                llDateSelect.setOnClickListener(v -> {
                    String date = extendMap.get(itemCode);
                    mDatePicker.setSelectedDate(StringUtils.isNotEmpty(date) ? TimeUtils.string2Date(date, "yyyy-MM-dd") : null)
                            .setTitle("选择日期")
                            .setShowInView(datePickerParent)
                            .setOnClickListener(pickedDate -> {
                                // A cleared pick becomes "", which restores the placeholder and
                                // the normal style and marks the field as unset.
                                String newDate = pickedDate != null ? TimeUtils.date2String(pickedDate, "yyyy-MM-dd") : "";
                                tvDate.setText(StringUtils.isEmpty(newDate) ? "请选择日期" : newDate);
                                llDateSelect.setBackground(StringUtils.isEmpty(newDate) ? ResourceUtils.getDrawable(R.drawable.bg_normal_item) :
                                        ResourceUtils.getDrawable(R.drawable.bg_selected_item));
                                tvDate.setTextColor(StringUtils.isEmpty(newDate) ? getResources().getColor(R.color.textColor13) :
                                        getResources().getColor(R.color.themeColor));
                                extendMap.put(itemCode, newDate);
                            }).showDatePicker();
                });
                llDate.addView(view);
            } else if (StringUtils.equals(fieldType, "4") || StringUtils.equals(fieldType, "6")
                    || StringUtils.equals(fieldType, "5") || StringUtils.equals(fieldType, "7")) {
                // The options are the item names of the config entries listed under this field's
                // code. If there are none, the section is built with an empty option list.
                List<CustomerConfig.ConfigItem> field = CusConfigManager.getFieldListByCode(this.customerConfig, itemCode);
                List<String> items = new ArrayList<>();
                if (field != null && field.size() != 0) {
                    for (CustomerConfig.ConfigItem fieldItem : field) {
                        items.add(fieldItem.getItemName());
                    }
                }
                List<String> values = new ArrayList<>();
                String temp = extendMap.get(itemCode);
                if (StringUtils.isNotEmpty(temp)) {
                    // The saved value is comma-joined, and here it is split back into the list of
                    // preselected options.
                    values.addAll(Arrays.asList(temp.split(",")));
                }
                if (StringUtils.equals(fieldType, "4") || StringUtils.equals(fieldType, "6")) {
                    initSelectView(items,
                            item.getItemName(),
                            values,
                            llRadio, 1, result -> {
                                if (result != null && result.size() != 0) {
                                    extendMap.put(itemCode, result.get(0));
                                } else {
                                    extendMap.put(itemCode, "");
                                }
                            });
                } else {
                    initSelectView(items,
                            item.getItemName(),
                            values,
                            llCheckbox,
                            2, result -> {
                                if (result != null && result.size() != 0) {
                                    // Several picks are stored as one comma-joined string. For
                                    // example, ["A","B"] is stored as "A,B" and split back into
                                    // the same two entries on the next rebuild.
                                    extendMap.put(itemCode, StringUtils.join(result, ","));
                                } else {
                                    extendMap.put(itemCode, "");
                                }
                            });
                }
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_layout_customer_select;
    }
}
