/*
 * Builds a customer filter form from a list of field descriptors, pre-fills each row from the
 * current CustomerSearch, and on confirm writes the row values back into that object and passes it
 * to the confirm listener. The field list comes from the view model's LiveData or from the
 * "refresh_customer_search_dialog" bus event, which EditCustomerSelectFieldDialog posts after the
 * user edits the field set. Each arrival rebuilds every row from scratch. A saved-search history
 * list sits beside the form: tapping an entry submits it unchanged, and its close action deletes
 * it from AccountRepo. updateView and setCustomerSearch share searchFieldList and customerSearch,
 * so either can arrive first.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.LiveDataBus;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.CustomerSearchHistoryAdapter;
import com.welrolor.lianlian.np.bean.CustomSelectFieldBean;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.bean.TimeSpace;
import com.welrolor.lianlian.np.component.search.SearchDatePickerView;
import com.welrolor.lianlian.np.component.search.SearchDialogInputView;
import com.welrolor.lianlian.np.component.search.SearchHistoryItem;
import com.welrolor.lianlian.np.databinding.DialogCustomerSearchBinding;
import com.welrolor.lianlian.np.iface.SearchDialogManager;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.lianlian.np.viewmodel.dialog.CustomerSearchDialogViewModel;
import com.welrolor.phone.component.customfield.MultiSelectView;
import com.welrolor.phone.component.customfield.SingleSelectView;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.SelectViewManager;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class CustomerSearchDialog
        extends BaseDialogFragment<DialogCustomerSearchBinding, CustomerSearchDialogViewModel>
        implements SearchHistoryItem.OnHistoryClickListener, SearchDialogManager {
    private static final String TAG = "CustomerSearchDialog";

    private CustomerSearchHistoryAdapter historyAdapter;
    private CustomerSearch customerSearch;
    /**
     * Last field list rendered by updateView, kept so that a later setCustomerSearch can rebuild
     * the rows with the new defaults.
     */
    private List<CustomSelectFieldBean> searchFieldList;
    /**
     * Receives the final CustomerSearch, either from the confirm button or from a tapped history
     * entry; null means results are silently dropped.
     */
    private OnCustomerSearchDialogConfirmClickListener listener;

    public static CustomerSearchDialog getInstance() {
        return new CustomerSearchDialog();
    }

    /**
     * 设置搜索条件
     * @param customerSearch 搜索条件
     */
    public void setCustomerSearch(CustomerSearch customerSearch) {
        // Rows take their initial values from customerSearch through getDefaultValue, so when
        // fields were already rendered they are rebuilt at once; otherwise the first field list to
        // arrive will use this object.
        this.customerSearch = customerSearch;
        if(ArrayUtils.isNotEmpty(searchFieldList)){
            updateView(searchFieldList);
        }
    }

    /**
     * @param listener click监听
     */
    public void setOnConfirmClick(OnCustomerSearchDialogConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initData() {
        // getSelectFieldBeanByProperty and getContentList, used while rows are built and read, are
        // answered by the view model, so their results depend on the data these two calls request.
        vm.queryCustomerConfig();
        vm.getDataSourceList();
    }

    @Override
    protected void initUI() {
        // Each of these views routes its click to onClick below, which tells them apart by view
        // id.
        binding.titleBar.findViewById(R.id.ll_left).setOnClickListener(this);
        binding.tvSetting.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        initSearchHistoryView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a dialog window there is no window to make full-screen, so the immersion bar
        // setup is skipped.
        if (null == getDialog()) {
            return;
        }
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true)
                .init();
    }

    private void initSearchHistoryView(){
        historyAdapter = new CustomerSearchHistoryAdapter();
        // History is read from AccountRepo once here; it is reloaded only after a CLOSE click, so
        // entries saved on confirm show up the next time the dialog is created.
        historyAdapter.setData(AccountRepo.getSearchHistory());
        historyAdapter.setOnSearchHistoryClickListener(this);
        binding.searchHistoryView.setAdapter(historyAdapter);
    }

    @Override
    protected void bindLiveData() {
        // Both observers feed updateView. The bus channel is raw-typed as List, so its payload is
        // assumed to be the CustomSelectFieldBean list posted by EditCustomerSelectFieldDialog's
        // confirm button.
        super.bindLiveData();
        //重新初始化搜索项
        vm.searchFieldListLiveData.observe(getViewLifecycleOwner(), this::updateView);
        //刷新自定义字段
        LiveDataBus.get().with("refresh_customer_search_dialog", List.class)
                .observe(getViewLifecycleOwner(), selectFieldBean -> {
                    //更新搜索项
                    updateView(selectFieldBean);
                });
    }

    /**
     * 更新搜索项
     * @param searchFieldList 搜索项
     */
    private void updateView(List<CustomSelectFieldBean> searchFieldList) {
        // Field type codes pick the row widget: "1"/"2" text input, "4"/"6" single select, "5"/"7"
        // multi select, "3"/"8" date range; any other code adds no row. Null descriptors are
        // skipped, and an exception while building one row is logged and the loop moves on to the
        // next descriptor.
        this.searchFieldList = searchFieldList;
        // Clearing first keeps repeated calls from stacking duplicate rows, and it means the clear
        // and confirm handlers see only the rows of the latest list.
        binding.linearLayout.removeAllViews();
        if (ArrayUtils.isNotEmpty(searchFieldList)) {
            for (CustomSelectFieldBean selectFieldBean : searchFieldList) {
                if (selectFieldBean != null) {
                    try {
                        String title = selectFieldBean.getTitle();
                        String property = selectFieldBean.getProperty();
                        switch (selectFieldBean.getFieldType()) {
                            case "1":
                            case "2":
                                //文本类型
                                SearchDialogInputView searchDialogInputView = new SearchDialogInputView(mActivity);
                                searchDialogInputView.setTitle(title);
                                searchDialogInputView.setProperty(property);
                                // getDefaultValue returns the value already held in customerSearch
                                // for this property, or "" when there is none.
                                searchDialogInputView.setValue(getDefaultValue(property));
                                binding.linearLayout.addView(searchDialogInputView);
                                break;
                            case "4":
                            case "6":
                                //单选
                                SingleSelectView selectView = new SingleSelectView(mActivity);
                                selectView.setSelectedStyle(SelectViewManager.SelectedStyle.NORMAL);
                                selectView.setTitle(title);
                                selectView.setProperty(property);
                                // Options are looked up by property; the default string is passed
                                // along so the widget can mark the matching option as selected.
                                List<String> contentList = vm.getContentList(property);
                                selectView.setList(contentList, getDefaultValue(property));
                                // The "pool" row is built like any single select, but the continue
                                // skips addView when it has no options, so an empty pool never
                                // appears in the form.
                                if (StringUtils.equals("pool", property)) {
                                    if (ArrayUtils.isEmpty(contentList)) {
                                        //公共池字段，无值不添加
                                        continue;
                                    }
                                }
                                binding.linearLayout.addView(selectView);
                                break;

                            case "5":
                            case "7":
                                //多选
                                MultiSelectView multiSelectView = new MultiSelectView(mActivity);
                                multiSelectView.setTitle(title);
                                multiSelectView.setItemSize(SelectViewManager.ItemSize.BIG);
                                multiSelectView.setSelectedStyle(SelectViewManager.SelectedStyle.NORMAL);
                                multiSelectView.setProperty(property);
                                multiSelectView.setList(vm.getContentList(property), getDefaultValue(property));
                                binding.linearLayout.addView(multiSelectView);
                                break;

                            case "3":
                            case "8":
                                //时间选择器
                                SearchDatePickerView datePickerView = new SearchDatePickerView(mActivity);
                                datePickerView.setTitle(title);
                                datePickerView.setItemSize(SelectViewManager.ItemSize.SMALL);
                                datePickerView.setSelectedStyle(SelectViewManager.SelectedStyle.NORMAL);
                                datePickerView.setProperty(property);
                                datePickerView.setDatePickerParent(binding.llDatePickerParent);
                                // Type "3" picks a day-level range and type "8" a range with hours
                                // and minutes, e.g. "yyyy-MM-dd" becomes "yyyy-MM-dd HH:mm".
                                String defaultTimeFormat = "yyyy-MM-dd";
                                if(StringUtils.equals(selectFieldBean.getFieldType(), "8")){
                                    //时间分钟选择
                                    defaultTimeFormat = "yyyy-MM-dd HH:mm";
                                }
                                // For date fields getDefaultValue returns a TimeSpace serialized
                                // to JSON, which is parsed back here into the picker's initial
                                // range.
                                datePickerView.setDefaultTime(GsonUtils.fromJson(getDefaultValue(property), TimeSpace.class),
                                        defaultTimeFormat);
                                binding.linearLayout.addView(datePickerView);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e(TAG + "->updateView->" + ExceptionUtils.getErrorInfo(e));
                    }
                }
            }
        }
    }

    /**
     * 获取默认值
     * @param property 属性字段
     * @return result
     */
    private String getDefaultValue(String property) {
        // Returns "" when no descriptor matches the property or when any step throws. For date
        // types (codes "3"/"8") the result is always a TimeSpace in JSON form. For every other
        // type it is the same-named CustomerSearch field read by reflection. If that field is not
        // a String the cast throws, the exception is caught, and "" is returned.
        String defaultContent = "";
        try {
            CustomSelectFieldBean selectFieldBean = vm.getSelectFieldBeanByProperty(property);
            if (selectFieldBean != null) {
                if(StringUtils.equals(selectFieldBean.getFieldType(), "3") || StringUtils.equals(selectFieldBean.getFieldType(), "8")){
                    //时间类型
                    TimeSpace timeSpace = new TimeSpace("", "");
                    // These four properties keep their range in two separate begin/end fields of
                    // CustomerSearch, not in a single field named after the property.
                    if(StringUtils.equals(property, "transfer_time") ||
                            StringUtils.equals(property, "last_call_time") ||
                            StringUtils.equals(property, "next_contact_time") ||
                            StringUtils.equals(property, "ctime")){
                        String startTime = "";
                        String endTime = "";
                        if(StringUtils.equals(property, "transfer_time")){
                            startTime = customerSearch.getDistributionBeginDate();
                            endTime = customerSearch.getDistributionEndDate();
                        }else if(StringUtils.equals(property, "ctime")){
                            startTime = customerSearch.getCreateBeginDate();
                            endTime = customerSearch.getCreateEndDate();
                        }else if(StringUtils.equals(property, "next_contact_time")){
                            startTime = customerSearch.getNextContactBeginDate();
                            endTime = customerSearch.getNextContactEndDate();
                        }else if(StringUtils.equals(property, "last_call_time")){
                            startTime = customerSearch.getContactBeginDate();
                            endTime = customerSearch.getContactEndDate();
                        }
                        // A range is copied only when both ends are set. For example, a ctime with
                        // a create begin date but an empty end date is serialized as the empty
                        // TimeSpace("", "").
                        if(StringUtils.isNotEmpty(startTime) && StringUtils.isNotEmpty(endTime)){
                            timeSpace.setStartTime(startTime);
                            timeSpace.setEndTime(endTime);
                        }
                    }else{
                        // Any other date property stores its whole range as a JSON string in a
                        // CustomerSearch field with the same name; an empty string leaves the
                        // empty TimeSpace in place.
                        String json = (String) ReflectUtils.getValueBySuperFieldName(property, customerSearch);
                        if(StringUtils.isNotEmpty(json)){
                            timeSpace = GsonUtils.fromJson(json, TimeSpace.class);
                        }
                    }
                    //默认显示的时间范围空间字段
                    defaultContent = GsonUtils.toJson(timeSpace);
                }else{
                    defaultContent = (String) ReflectUtils.getValueBySuperFieldName(property, customerSearch);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->getDefaultValue->" + ExceptionUtils.getErrorInfo(e));
        }
        return defaultContent;
    }

    /**
     * 点击搜索历史项
     *
     * @param type             点击类型
     * @param customerSearch   点击对象
     * @param position         点击位置
     */
    @Override
    public void onHistoryClick(SearchHistoryItem.HistoryClickType type, CustomerSearch customerSearch, int position) {
        // ITEM submits the stored search exactly as saved, without reading the form rows. CLOSE
        // removes the entry at the adapter position and reloads the whole list, so positions stay
        // aligned with AccountRepo. Failures are logged, not thrown.
        try {
            if (type == SearchHistoryItem.HistoryClickType.ITEM) {
                // The dialog is dismissed before the listener runs, so the listener sees a closed
                // dialog.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onSearchConfirmClick(customerSearch);
                }
            } else if (type == SearchHistoryItem.HistoryClickType.CLOSE) {
                AccountRepo.removeSearchHistory(position);
                historyAdapter.setData(AccountRepo.getSearchHistory());
                historyAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->onHistoryClick->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Click dispatch compares the view id against each control wired in initUI; the back
        // control is found again inside the title bar for the comparison.
        if (v.getId() == binding.titleBar.findViewById(R.id.ll_left).getId()) {
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.tvSetting.getId()) {
            //选择搜索项
            EditCustomerSelectFieldDialog.getInstance().show();
        } else if (v.getId() == binding.tvClear.getId()) {
            // Clear only resets the widgets. customerSearch keeps its values until confirm reads
            // the rows back.
            int childCount = binding.linearLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Each row added by updateView is cast to ItemLinearLayout so it can be cleared
                // through one shared call.
                ItemLinearLayout linearLayout = (ItemLinearLayout) binding.linearLayout.getChildAt(i);
                linearLayout.clearSelected();
            }
        } else if (v.getId() == binding.tvConfirm.getId()) {
                // Confirm dismisses first and then reads every row back into customerSearch. A row
                // that throws is logged and skipped, and the other rows still apply.
                dismissAllowingStateLoss();
                int childCount = binding.linearLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    try {
                        ItemLinearLayout linearLayout = (ItemLinearLayout) binding.linearLayout.getChildAt(i);
                        String value = linearLayout.getValue();
                        String property = linearLayout.getProperty();
                        // The four fixed time properties are split into their begin/end setters.
                        // An empty value or JSON that parses to null leaves the previously stored
                        // dates as they were.
                        if (StringUtils.equals("transfer_time", property) ||
                                StringUtils.equals("next_contact_time", property) ||
                                StringUtils.equals("ctime", property) ||
                                StringUtils.equals("last_call_time", property)) {
                            //时间类型,获取时间范围
                            if(StringUtils.isNotEmpty(value)){
                                TimeSpace timeSpace = GsonUtils.fromJson(value, TimeSpace.class);
                                if(timeSpace != null){
                                    String startTime = timeSpace.getStartTime();
                                    String endTime = timeSpace.getEndTime();
                                    if(StringUtils.equals("transfer_time", property)){
                                        //分配时间
                                        customerSearch.setDistributionBeginDate(startTime);
                                        customerSearch.setDistributionEndDate(endTime);
                                    }else if(StringUtils.equals("next_contact_time", property)){
                                        //下次跟进时间
                                        customerSearch.setNextContactBeginDate(startTime);
                                        customerSearch.setNextContactEndDate(endTime);
                                    }else if(StringUtils.equals("ctime", property)){
                                        //创建时间
                                        customerSearch.setCreateBeginDate(startTime);
                                        customerSearch.setCreateEndDate(endTime);
                                    }else if(StringUtils.equals("last_call_time", property)){
                                        //跟进时间
                                        customerSearch.setContactBeginDate(startTime);
                                        customerSearch.setContactEndDate(endTime);
                                    }
                                }
                            }
                        } else {
                            // Every other property is written through its descriptor. For date
                            // types, a range missing either end becomes "", so a half-filled range
                            // is stored as no filter at all. For example, a start with an empty
                            // end gives value "".
                            CustomSelectFieldBean selectFieldBean = vm.getSelectFieldBeanByProperty(property);
                            if(StringUtils.equals(selectFieldBean.getFieldType(), "3") ||
                                    StringUtils.equals(selectFieldBean.getFieldType(), "8")){
                                TimeSpace timeSpace = GsonUtils.fromJson(value, TimeSpace.class);
                                if(timeSpace != null){
                                    String startTime = timeSpace.getStartTime();
                                    String endTime = timeSpace.getEndTime();
                                    if(StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)){
                                        value = "";
                                    }
                                }
                            }
                            // For these five properties, the option "全部" means no filter, so it is
                            // stored as "" and not as a literal value.
                            if(StringUtils.equals("stage", property) ||
                                    StringUtils.equals("source", property) ||
                                    StringUtils.equals("connect", property) ||
                                    StringUtils.equals("sort", property) ||
                                    StringUtils.equals("label", property)){
                                //选择"全部"时不作为筛选条件
                                if(StringUtils.equals("全部", value)){
                                    value = "";
                                }
                            }
                            //除了时间选择外的其他选项
                            customerSearch = ReflectUtils.setValueBySuperFieldName(property, value, customerSearch);
                            // History is saved once for each non-time row that gets written. A
                            // form whose rows are all the four fixed time properties saves no
                            // history entry.
                            AccountRepo.setSearchHistory(customerSearch);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e(TAG + "->onClick->" + ExceptionUtils.getErrorInfo(e));
                    }
                }
                // The listener gets the object only after every row has been applied.
                if (listener != null) {
                    listener.onSearchConfirmClick(customerSearch);
                }
            }
    }

    /**
     * Callback for both submit paths: the form's confirm button and a tapped history entry.
     */
    public interface OnCustomerSearchDialogConfirmClickListener {
        void onSearchConfirmClick(CustomerSearch customerSearch);
    }
}
