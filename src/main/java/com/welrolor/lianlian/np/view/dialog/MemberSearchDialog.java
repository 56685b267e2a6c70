/*
 * Builds a full-screen member search form from a configurable field list and writes the user's
 * choices back into a MemberSearch object. The view model supplies the field list, either through
 * searchFieldListLiveData or through the "refresh_member_search_dialog" bus event. updateView then
 * rebuilds the container's children, choosing a control by each field's type code and prefilling
 * it from memberSearch via getDefaultValue. On confirm, each child's value is copied into
 * memberSearch by property name. Known range properties use explicit begin/end setters, and all
 * other properties are set by reflection. The listener receives the result only if no numeric
 * range check fails.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CustomSelectFieldBean;
import com.welrolor.lianlian.np.bean.MemberSearch;
import com.welrolor.lianlian.np.bean.NumberSpace;
import com.welrolor.lianlian.np.bean.TimeSpace;
import com.welrolor.lianlian.np.component.search.BaseSearchNumberSectionView;
import com.welrolor.lianlian.np.component.search.SearchDatePickerView;
import com.welrolor.lianlian.np.component.search.SearchDialogInputView;
import com.welrolor.lianlian.np.component.search.SearchEffectiveDatePickerView;
import com.welrolor.lianlian.np.component.search.SearchNumberSectionHourView;
import com.welrolor.lianlian.np.component.search.SearchNumberSectionTimeView;
import com.welrolor.lianlian.np.component.search.SearchSignClassDatePickerView;
import com.welrolor.lianlian.np.component.search.SearchUnSignClassDatePickerView;
import com.welrolor.lianlian.np.databinding.DialogMemberSearchBinding;
import com.welrolor.lianlian.np.iface.MemberSearchDialogManager;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.lianlian.np.viewmodel.dialog.MemberSearchDialogViewModel;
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

/**
 * 会员搜索
 */
public class MemberSearchDialog extends BaseDialogFragment<DialogMemberSearchBinding, MemberSearchDialogViewModel>
        implements MemberSearchDialogManager {
    /**
     * Used as the prefix of every XLog error and Log.d message in this class.
     */
    private static final String TAG = "CustomerSearchDialog";

    private OnMemberSearchDialogConfirmClickListener listener;
    /**
     * Serves two roles: it is the source of every prefilled control value, and it is the object
     * filled in and handed to the listener on confirm.
     */
    private MemberSearch memberSearch;
    /**
     * The last list rendered, kept so that setCustomerSearch can rebuild the controls with new
     * values without waiting for another query.
     */
    private List<CustomSelectFieldBean> searchFieldList;
    /**
     * Stays -1 unless setMemberType is called; it is only read in initData.
     */
    private int memberType = -1;

    public MemberSearchDialog() {
    }

    /**
     * Returns a fresh dialog with no search, listener or member type set, so callers configure it
     * with the setters before showing it.
     */
    public static MemberSearchDialog getInstance() {
        return new MemberSearchDialog();
    }

    /**
     * When a field list has already been rendered, the whole form is rebuilt so that every control
     * shows values from the new search object.
     */
    public void setCustomerSearch(MemberSearch memberSearch) {
        this.memberSearch = memberSearch;
        if (ArrayUtils.isNotEmpty(searchFieldList)) {
            updateView(searchFieldList);
        }
    }

    /**
     * Only affects the view model if it is called before initData runs, because the value is
     * copied there once.
     */
    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setOnConfirmClick(OnMemberSearchDialogConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * The member type is handed over first, so the configuration and data-source queries that
     * follow can use it.
     */
    @Override
    protected void initData() {
        vm.setMemberType(memberType);
        vm.queryCustomerConfig();
        vm.getDataSourceList();
    }

    /**
     * All four click targets report to this fragment's onClick, which tells them apart by view id.
     */
    @Override
    protected void initUI() {
        binding.titleBar.findViewById(R.id.ll_left).setOnClickListener(this);
        binding.tvSetting.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    /**
     * Immersive styling is applied only when the fragment is backed by a dialog window. It makes
     * the dialog full screen with the navigation bar hidden, dark status-bar text and
     * keyboard-aware resizing.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (null != getDialog()) {
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .fullScreen(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    /**
     * Both sources feed the same updateView, so a list from the view model and a list pushed on
     * the bus rebuild the form identically. Observers are bound to the view lifecycle and stop
     * when the view is destroyed.
     */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.searchFieldListLiveData.observe(getViewLifecycleOwner(), this::updateView);
        LiveDataBus.get().with("refresh_member_search_dialog", List.class)
                .observe(getViewLifecycleOwner(), this::updateView);
    }

    /**
     * The container is emptied first, so repeated calls replace the controls instead of appending
     * duplicates. A null or empty list leaves the form empty. Null entries are skipped. Each field
     * is built inside its own try, so one failing field is logged and the rest still render. Type
     * codes not handled by the switch add nothing.
     */
    private void updateView(List<CustomSelectFieldBean> searchFieldList) {
        MemberSearchDialog.this.searchFieldList = searchFieldList;
        binding.linearLayout.removeAllViews();
        if (ArrayUtils.isNotEmpty(searchFieldList)) {
            for (CustomSelectFieldBean customSelectFieldBean : searchFieldList) {
                if (customSelectFieldBean != null) {
                    try {
                        String title = customSelectFieldBean.getTitle();
                        String property = customSelectFieldBean.getProperty();
                        // Three properties get their own date-picker subclass with BIG items.
                        // Every other date field uses the plain picker with SMALL items.
                        SearchDatePickerView selectViewManager;
                        switch (customSelectFieldBean.getFieldType()) {
                            case "3":
                            case "8":
                                //日期选择器
                                if (StringUtils.equals("lastSignTime", property)) {
                                    selectViewManager = new SearchSignClassDatePickerView(mActivity);
                                    selectViewManager.setItemSize(SelectViewManager.ItemSize.BIG);
                                } else if (StringUtils.equals("unSignTime", property)) {
                                    selectViewManager = new SearchUnSignClassDatePickerView(mActivity);
                                    selectViewManager.setItemSize(SelectViewManager.ItemSize.BIG);
                                } else if (StringUtils.equals("effectiveTimeTo", property)) {
                                    selectViewManager = new SearchEffectiveDatePickerView(mActivity);
                                    selectViewManager.setItemSize(SelectViewManager.ItemSize.BIG);
                                } else {
                                    selectViewManager = new SearchDatePickerView(mActivity);
                                    selectViewManager.setItemSize(SelectViewManager.ItemSize.SMALL);
                                }
                                selectViewManager.setTitle(title);
                                selectViewManager.setSelectedStyle(SelectViewManager.SelectedStyle.NORMAL);
                                selectViewManager.setProperty(property);
                                // Pickers open inside the dialog's shared date-picker parent
                                // rather than inside their own row.
                                selectViewManager.setDatePickerParent(binding.llDatePickerParent);
                                // Type "8" adds hours and minutes to the format, and type "3"
                                // keeps the date only.
                                String pattern = "yyyy-MM-dd";
                                if (StringUtils.equals(customSelectFieldBean.getFieldType(), "8")) {
                                    pattern = "yyyy-MM-dd HH:mm";
                                }
                                // getDefaultValue returns TimeSpace JSON for date types, which is
                                // parsed back into an object for the picker.
                                selectViewManager.setDefaultTime(GsonUtils.fromJson(getDefaultValue(property), TimeSpace.class), pattern);
                                binding.linearLayout.addView(selectViewManager);
                                break;
                            case "5":
                            case "7":
                                MultiSelectView multiSelectView = new MultiSelectView(mActivity);
                                multiSelectView.setTitle(title);
                                multiSelectView.setItemSize(SelectViewManager.ItemSize.FLOW);
                                multiSelectView.setSelectedStyle(SelectViewManager.SelectedStyle.NORMAL);
                                multiSelectView.setProperty(property);
                                // Options come from the view model by property, and the stored
                                // value of this property marks which ones start selected.
                                multiSelectView.setList(vm.getContentList(property), getDefaultValue(property));
                                binding.linearLayout.addView(multiSelectView);
                                break;
                            case "4":
                            case "6":
                                //单选
                                SingleSelectView singleSelectView = new SingleSelectView(mActivity);
                                singleSelectView.setTitle(title);
                                singleSelectView.setItemSize(SelectViewManager.ItemSize.FLOW);
                                singleSelectView.setProperty(property);
                                // The list is kept in a variable because the "pool" check below
                                // needs it after setList.
                                List<String> contentList = vm.getContentList(property);
                                singleSelectView.setList(contentList, getDefaultValue(property));
                                // For "pool" with no options, the break leaves the switch before
                                // addView, so the control is built but never shown.
                                if (StringUtils.equals("pool", property)) {
                                    if (ArrayUtils.isEmpty(contentList)) {
                                        //资源池为空则不展示
                                        break;
                                    }
                                }
                                binding.linearLayout.addView(singleSelectView);
                                break;

                            case "1":
                            case "2":
                                //输入框
                                SearchDialogInputView view = new SearchDialogInputView(mActivity);
                                view.setTitle(title);
                                view.setProperty(property);
                                view.setValue(getDefaultValue(property));
                                binding.linearLayout.addView(view);
                                break;

                            case "9":
                                BaseSearchNumberSectionView baseSearchPeriodDialogView;
                                // Only "surplusTime" gets the time-count view; every other type-9
                                // property, such as "surplusHour", gets the hour view. Its value
                                // is NumberSpace JSON from getDefaultValue.
                                if (StringUtils.equals("surplusTime", property)) {
                                    baseSearchPeriodDialogView = new SearchNumberSectionTimeView(mActivity);
                                } else {//"剩余课时"
                                    baseSearchPeriodDialogView = new SearchNumberSectionHourView(mActivity);
                                }
                                baseSearchPeriodDialogView.setTitle(title);
                                baseSearchPeriodDialogView.setProperty(property);
                                baseSearchPeriodDialogView.setValue(getDefaultValue(property));
                                binding.linearLayout.addView(baseSearchPeriodDialogView);
                                break;

                            default:
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed field is only logged, so the form silently lacks that control.
                        XLog.e(TAG + "->updateView->" + ExceptionUtils.getErrorInfo(e));
                    }
                }
            }
        }
    }

    /**
     * 从 MemberSearch 对象中取值,并赋值给搜索控件的值
     */
    private String getDefaultValue(String property) {
        // Returns the value in the form the matching control expects: TimeSpace JSON for types "3"
        // and "8", NumberSpace JSON for type "9", or the raw MemberSearch field read by reflection
        // otherwise. It returns "" when the view model has no field config for the property, or
        // when anything throws.
        try {
            CustomSelectFieldBean selectFieldBeanByProperty = vm.getSelectFieldBeanByProperty(property);
            if (selectFieldBeanByProperty != null) {
                if (StringUtils.equals(selectFieldBeanByProperty.getFieldType(), "3")
                        || StringUtils.equals(selectFieldBeanByProperty.getFieldType(), "8")) {
                    // Starting from an empty span means that an empty TimeSpace is serialised
                    // whenever the stored bounds are incomplete.
                    TimeSpace timeSpace = new TimeSpace("", "");
                    //普通地成员字段时间值
                    if (StringUtils.equals(property, "transfer_time")
                            || StringUtils.equals(property, "lastSignTime")
                            || StringUtils.equals(property, "unSignTime")
                            || StringUtils.equals(property, "next_contact_time")
                            || StringUtils.equals(property, "ctime")
                            || StringUtils.equals(property, "effectiveTimeTo")) {
                        // These six properties map onto separate begin and end fields of
                        // MemberSearch, not onto one field named after the property.
                        String startTime = "";
                        String endTime = "";
                        if (StringUtils.equals(property, "transfer_time")) {
                            startTime = memberSearch.getDistributionBeginDate();
                            endTime = memberSearch.getDistributionEndDate();
                        } else if (StringUtils.equals(property, "ctime")) {
                            startTime = memberSearch.getCreateBeginDate();
                            endTime = memberSearch.getCreateEndDate();
                        } else if (StringUtils.equals(property, "next_contact_time")) {
                            startTime = memberSearch.getNextContactBeginDate();
                            endTime = memberSearch.getNextContactEndDate();
                        } else if (StringUtils.equals(property, "lastSignTime")) {
                            startTime = memberSearch.getLastSignBeginData();
                            endTime = memberSearch.getLastSignEndData();
                        } else if (StringUtils.equals(property, "unSignTime")) {
                            startTime = memberSearch.getNoSignTimeStart();
                            endTime = memberSearch.getNoSignTimeEnd();
                        } else if (StringUtils.equals(property, "effectiveTimeTo")) {
                            startTime = memberSearch.getEffectiveTimeStart();
                            endTime = memberSearch.getEffectiveTimeEnd();
                        }
                        // A half-filled range is not shown. For example, a stored begin with an
                        // empty end leaves both picker bounds "".
                        if (StringUtils.isNotEmpty(startTime) && StringUtils.isNotEmpty(endTime)) {
                            //开始时间和结束时间都不为空,则设置值
                            timeSpace.setStartTime(startTime);
                            timeSpace.setEndTime(endTime);
                        }
                    } else {
                        // Other date fields are read from the MemberSearch field named exactly
                        // like the property, which is parsed as TimeSpace JSON and serialised
                        // again. An empty field keeps the empty span.
                        String valueBySuperFieldName = (String) ReflectUtils.getValueBySuperFieldName(property, memberSearch);
                        if (StringUtils.isNotEmpty(valueBySuperFieldName)) {
                            timeSpace = GsonUtils.fromJson(valueBySuperFieldName, TimeSpace.class);
                        }

                    }
                    return GsonUtils.toJson(timeSpace);
                } else if (StringUtils.equals(selectFieldBeanByProperty.getFieldType(), "9")) {
                    //自定义范围
                    NumberSpace numberSpace = new NumberSpace("", "");
                    String startNum = "";
                    String endNum = "";
                    if (StringUtils.equals(property, "surplusHour")) {
                        startNum = memberSearch.getMinCourseCount();
                        endNum = memberSearch.getMaxCourseCount();
                    } else if (StringUtils.equals(property, "surplusTime")) {
                        startNum = memberSearch.getMinCardCount();
                        endNum = memberSearch.getMaxCardCount();
                    }
                    // As with dates, a range is prefilled only when both ends are present; a lone
                    // minimum leaves both ends "".
                    if (StringUtils.isNotEmpty(startNum) && StringUtils.isNotEmpty(endNum)) {
                        numberSpace.setStartNumber(startNum);
                        numberSpace.setEndNumber(endNum);
                    }
                    return GsonUtils.toJson(numberSpace);
                } else {
                    // The cast assumes a String field. Any other field type throws
                    // ClassCastException, which is caught below and turned into "".
                    return (String) ReflectUtils.getValueBySuperFieldName(property, memberSearch);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->getDefaultValue->" + ExceptionUtils.getErrorInfo(e));
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == binding.titleBar.findViewById(R.id.ll_left).getId()) {
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.tvSetting.getId()) {
            // Opens the field-settings dialog. The form itself is rebuilt only when a new list
            // reaches one of the observers bound in bindLiveData.
            EditMemberSelectFieldDialog.getInstance().show();
        } else if (v.getId() == binding.tvClear.getId()) {
            //清空所有搜索条件的值
            int childCount = binding.linearLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Each child is cast to ItemLinearLayout, so every control added by updateView is
                // expected to extend it.
                ItemLinearLayout child = (ItemLinearLayout) binding.linearLayout.getChildAt(i);
                child.clearSelected();
            }
        } else if (v.getId() == binding.tvConfirm.getId()) {
            //确认
            boolean isOk = true;
            int childCount = binding.linearLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                try {
                    ItemLinearLayout child = (ItemLinearLayout) binding.linearLayout.getChildAt(i);
                    String value = child.getValue();
                    String property = child.getProperty();
                    // These six properties are split across paired begin/end setters. An empty
                    // control value skips the write, leaving any range memberSearch already holds
                    // for that property.
                    if (StringUtils.equals("transfer_time", property)
                            || StringUtils.equals("next_contact_time", property)
                            || StringUtils.equals("effectiveTimeTo", property)
                            || StringUtils.equals("ctime", property)
                            || StringUtils.equals("lastSignTime", property)
                            || StringUtils.equals("unSignTime", property)) {
                        //时间选择区间
                        if (StringUtils.isNotEmpty(value)) {
                            TimeSpace timeSpace = GsonUtils.fromJson(value, TimeSpace.class);
                            if (timeSpace != null) {
                                String startTime = timeSpace.getStartTime();
                                String endTime = timeSpace.getEndTime();
                                // The same property-to-setter pairing as in getDefaultValue, so a
                                // range shown on opening is written back to the same fields.
                                if (StringUtils.equals("transfer_time", property)) {
                                    memberSearch.setDistributionBeginDate(startTime);
                                    memberSearch.setDistributionEndDate(endTime);
                                } else if (StringUtils.equals("next_contact_time", property)) {
                                    memberSearch.setNextContactBeginDate(startTime);
                                    memberSearch.setNextContactEndDate(endTime);
                                } else if (StringUtils.equals("ctime", property)) {
                                    memberSearch.setCreateBeginDate(startTime);
                                    memberSearch.setCreateEndDate(endTime);
                                } else if (StringUtils.equals("lastSignTime", property)) {
                                    memberSearch.setLastSignBeginData(startTime);
                                    memberSearch.setLastSignEndData(endTime);
                                } else if (StringUtils.equals("unSignTime", property)) {
                                    memberSearch.setNoSignTimeStart(startTime);
                                    memberSearch.setNoSignTimeEnd(endTime);
                                } else if (StringUtils.equals("effectiveTimeTo", property)) {
                                    memberSearch.setEffectiveTimeStart(startTime);
                                    memberSearch.setEffectiveTimeEnd(endTime);
                                }
                            }
                        }
                    } else if (StringUtils.equals("surplusHour", property)
                            || StringUtils.equals("surplusTime", property)) {
                        Log.d(TAG, "onClick: --------------1");
                        //页面有选择值,才设置值
                        if (StringUtils.isNotEmpty(value)) {
                            // Only a non-empty value is parsed.
                            NumberSpace numberSpace = GsonUtils.fromJson(value, NumberSpace.class);
                            Log.d(TAG, "onClick:-------->" + GsonUtils.toJson(numberSpace));
                            if (numberSpace != null) {
                                String startNum = numberSpace.getStartNumber();
                                String endNum = numberSpace.getEndNumber();
                                if (StringUtils.equals("surplusHour", property)) {
                                    // The pair is stored before validation, so memberSearch
                                    // already holds it even when the checks below reject the
                                    // confirm.
                                    memberSearch.setMinCourseCount(startNum);
                                    memberSearch.setMaxCourseCount(endNum);

                                    //1.只要开始和结束其中一个有值,则另一个必须填写
                                    if ((StringUtils.isNotEmpty(startNum) && StringUtils.isEmpty(endNum))
                                            || (StringUtils.isEmpty(startNum) && StringUtils.isNotEmpty(endNum))) {
                                        isOk = false;
                                        ToastUtils.showMessage("请输入自定义剩余课时");
                                        break;
                                    } else if (StringUtils.isNotEmpty(startNum) && StringUtils.isNotEmpty(endNum)) {
                                        //2.都不为空时,开始值必须小于等于结束值
                                        try {
                                            // With start "3" and end "10" the check passes; with
                                            // "10" and "3" it fails. Text that is not an integer
                                            // throws, is caught here, and skips the order check,
                                            // so the confirm still goes through.
                                            int startN = Integer.parseInt(startNum);
                                            int endN = Integer.parseInt(endNum);
                                            if (startN > endN) {
                                                isOk = false;
                                                ToastUtils.showMessage("剩余课时输入不正确");
                                                break;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                } else if (StringUtils.equals("surplusTime", property)) {
                                    // Same rules as the course-count branch, applied to the
                                    // card-count fields with their own messages.
                                    memberSearch.setMinCardCount(startNum);
                                    memberSearch.setMaxCardCount(endNum);


                                    //1.只要开始和结束其中一个有值,则另一个必须填写
                                    if ((StringUtils.isNotEmpty(startNum) && StringUtils.isEmpty(endNum))
                                            || (StringUtils.isEmpty(startNum) && StringUtils.isNotEmpty(endNum))) {
                                        isOk = false;
                                        ToastUtils.showMessage("请输入自定义剩余次数");
                                        break;
                                    } else if (StringUtils.isNotEmpty(startNum) && StringUtils.isNotEmpty(endNum)) {
                                        //2.都不为空时,开始值必须小于等于结束值
                                        try {
                                            int startN = Integer.parseInt(startNum);
                                            int endN = Integer.parseInt(endNum);
                                            if (startN > endN) {
                                                isOk = false;
                                                ToastUtils.showMessage("剩余次数输入不正确");
                                                break;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A property with no field config makes getFieldType throw. The outer
                        // catch then logs it and moves on to the next child.
                        CustomSelectFieldBean selectFieldBeanByProperty = vm.getSelectFieldBeanByProperty(property);
                        if (StringUtils.equals(selectFieldBeanByProperty.getFieldType(), "3")
                                || StringUtils.equals(selectFieldBeanByProperty.getFieldType(), "8")) {
                            //如果为时间选择,必须保证开始和结束都不能为空
                            TimeSpace timeSpace = GsonUtils.fromJson(value, TimeSpace.class);
                            if (timeSpace != null) {
                                String startTime = timeSpace.getStartTime();
                                String endTime = timeSpace.getEndTime();
                                // A date range with a missing bound is stored as "", the same as
                                // having no value for that field.
                                if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
                                    value = "";//设置为空,后续统一处理
                                }
                            }
                        }
                        // The reflection helper's return value replaces memberSearch, so the
                        // listener receives whatever object it returns.
                        memberSearch = ReflectUtils.setValueBySuperFieldName(property, value, memberSearch);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e(TAG + "->onClick->" + ExceptionUtils.getErrorInfo(e));
                }
            }

            if (isOk) {
                // The dialog is dismissed before the listener runs, and the listener gets the same
                // memberSearch built up above.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onSearchConfirmClick(memberSearch);
                }
            }

        }
    }

    /**
     * Callback through which the dialog's owner receives the filled search object on a successful
     * confirm.
     */
    public interface OnMemberSearchDialogConfirmClickListener {
        void onSearchConfirmClick(MemberSearch newMemberSearch);
    }
}
