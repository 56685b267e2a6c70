/*
 * Builds an editable form inside a floating view from a configured field list and a customer bean,
 * then reads the form back into that bean. updateView walks customField and reads each field's
 * current value from data by reflection, using the field's name. It adds one editor row per
 * supported field type to llCustomField. getCallBean later walks those rows in order and writes
 * each row's property and value back onto data by reflection. Both methods share view, data and
 * llCustomField, so getCallBean only collects rows after updateView has filled the container.
 * Phone and city rows get extra handling in both directions.
 */
package com.welrolor.phone.adapter.base;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.base.BaseCustomerClueBean;
import com.welrolor.phone.R;
import com.welrolor.phone.bean.PopWindowField;
import com.welrolor.phone.component.base.BaseFloatingLayout;
import com.welrolor.phone.component.customfield.AreaPickerView;
import com.welrolor.phone.component.customfield.DateTimePickerView;
import com.welrolor.phone.component.customfield.MultiInputView2;
import com.welrolor.phone.component.customfield.MultiSelectView;
import com.welrolor.phone.component.customfield.SingleInputView2;
import com.welrolor.phone.component.customfield.SingleSelectView;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.constant.CustomFieldType;
import com.welrolor.phone.iface.SelectViewManager;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * T is bounded by BaseCustomerClueBean so getCallBean can call setProvince, setCity and setPhone
 * on data directly.
 */
public abstract class BaseCustomerHungUpFloatingViewAdapter<T extends BaseCustomerClueBean> extends BaseFloatingViewAdapter<T> {
    private static final String TAG = "BaseCustomerHungUpFloat";
    /**
     * Container of the generated rows, filled by updateView and read by getCallBean; it stays null
     * until updateView runs with a non-null data and view.
     */
    protected LinearLayout llCustomField;

    public BaseCustomerHungUpFloatingViewAdapter() {
        super();
    }

    @Override
    public void updateView(BaseFloatingLayout v) {
        // Any exception is logged and swallowed, so a failing field stops the loop but leaves the
        // rows added before it in place.
        try {
            // The view is stored before the null check, so it is kept even when data is still
            // null.
            this.view = v;
            Log.d(TAG, "弹屏字段2: ----------->"+ GsonUtils.toJson(data));
            if (data == null || this.view == null) {
                return;
            }

            Log.d(TAG, "updateView: 0------>"+GsonUtils.toJson(data));

            Context context = v.getContext();

            llCustomField = view.findViewById(R.id.ll_custom_field);
            // Clearing first makes repeated calls rebuild the rows instead of appending
            // duplicates.
            llCustomField.removeAllViews();

            // Area and date pickers receive this layout as the parent that hosts their picker.
            LinearLayout llPickerParent = view.findViewById(R.id.ll_picker_parent);

            if (ArrayUtils.isNotEmpty(customField)) {

                Log.d(TAG, "弹屏字段3: 2------>" + GsonUtils.toJson(customField));

                //遍历主配置字段
                for (PopWindowField.PopWindowFieldItem popupField : customField) {
                    String lablename = popupField.getFieldName();
                    // String.valueOf turns the configured type into the text that the
                    // CustomFieldType cases compare against; a type matching no case adds no row.
                    String type = String.valueOf(popupField.getFieldType());
                    // A null name becomes "" so the equality checks and the reflective lookup get
                    // a non-null key.
                    String keys = popupField.getName() == null ? "" : popupField.getName();
                    // The rename makes both the reflective read here and the row's property, and
                    // so the later write in getCallBean, use mSex.
                    if (StringUtils.equals(keys, "sex")) {//此处字段后台配置为sex
                        keys = "mSex";
                    }

                    Log.d(TAG, "updateView: 1------>" + lablename + "------>" + type);

                    // The reflected value is cast to String; a field holding another type would
                    // throw and end the loop through the outer catch.
                    String keyvalue = (String) ReflectUtils.getValueBySuperFieldName(keys, data);
                    switch (type) {
                        //单行输入，城市、省份、手机号特殊处理
                        case CustomFieldType.SINGLE_TEXT:
                        {
                            // The city row carries both province and city, and its property is
                            // "city"; getCallBean splits the returned value on '_' to restore
                            // both.
                            if (StringUtils.equals("city", keys)) {//城市
                                String province = (String) ReflectUtils.getValueBySuperFieldName("province", data);
                                AreaPickerView pickerView = new AreaPickerView(context);
                                pickerView.setProperty(keys);
                                pickerView.setValue(province, keyvalue);
                                pickerView.setDatePickerParent(llPickerParent);
                                llCustomField.addView(pickerView);
                            } else if (StringUtils.equals("province", keys)) {//省份随城市一起显示

                            } else {
                                // The phone row shows hPhone and falls back to cPhone only when
                                // hPhone is empty; for example, hPhone "138****0000" is displayed
                                // instead of cPhone.
                                if (StringUtils.equals("cPhone", keys)) {//手机号特殊处理
                                    SingleInputView2 singleInputView = new SingleInputView2(context);
                                    singleInputView.setProperty(keys);
                                    String phone = (String) ReflectUtils.getValueBySuperFieldName("hPhone", data);

                                    if (!StringUtils.isNotEmpty(phone) || phone == null || phone.length() <= 0) {
                                        phone = (String) ReflectUtils.getValueBySuperFieldName("cPhone", data);
                                    }
                                    singleInputView.setTitle(lablename).setValue(phone);
                                    // A number containing '*' is shown read-only, so the masked
                                    // text cannot be edited and saved back. With neither number
                                    // the row stays empty and editable.
                                    if (phone != null && phone.contains(Character.toString('*'))) {
                                        singleInputView.setEnable(false);
                                    }
                                    llCustomField.addView(singleInputView);
                                } else {
                                    // Any other single-line field gets a plain input holding its
                                    // reflected value.
                                    SingleInputView2 singleInputView = new SingleInputView2(context);
                                    singleInputView.setProperty(keys);
                                    singleInputView.setTitle(lablename).setValue(keyvalue);
                                    llCustomField.addView(singleInputView);
                                }

                            }
                        }
                        break;

                        //日期
                        case CustomFieldType.DATE:
                        case CustomFieldType.DATE_TIME://日期选择字段
                        {
                            // DATE_TIME adds hours and minutes to the pattern; plain DATE keeps
                            // only year, month and day.
                            String format;
                            if (StringUtils.equals(CustomFieldType.DATE_TIME, type)) {
                                format = "yyyy-MM-dd HH:mm";
                            } else {
                                format = "yyyy-MM-dd";
                            }
                            DateTimePickerView datePickerView = new DateTimePickerView(context, format);

                            datePickerView.setProperty(keys);
                            datePickerView.setTitle(lablename)
                                    .setValue(keyvalue)
                                    .setDatePickerParent(llPickerParent);
                            llCustomField.addView(datePickerView);
                        }
                        break;

                        //单选
                        case CustomFieldType.RADIO_BTN:
                        case CustomFieldType.SINGLE_BTN: {
                            // Options come from getContentByFieldType in configured order, and
                            // keyvalue marks the current selection.
                            SingleSelectView radioView = new SingleSelectView(context);
                            radioView.setProperty(keys);
                            radioView.setItemSize(SelectViewManager.ItemSize.BIG);
                            radioView.setSelectedStyle(SelectViewManager.SelectedStyle.HIGHLIGHT);
                            radioView.setTitle(lablename);
                            radioView.setList(getContentByFieldType(popupField), keyvalue);
                            llCustomField.addView(radioView);
                        }
                        break;

                        //多选
                        case CustomFieldType.CHECKBOX:
                        case CustomFieldType.MULTI_BTN: {
                            // Same option source as the single-select row, but several items may
                            // be selected; keyvalue carries the current selection.
                            MultiSelectView checkboxView = new MultiSelectView(context);
                            checkboxView.setItemSize(SelectViewManager.ItemSize.BIG);
                            checkboxView.setSelectedStyle(SelectViewManager.SelectedStyle.HIGHLIGHT);
                            checkboxView.setProperty(keys);
                            checkboxView.setTitle(lablename);
                            checkboxView.setList(getContentByFieldType(popupField), keyvalue);
                            llCustomField.addView(checkboxView);

                        }
                        break;

                        //输入
                        case CustomFieldType.MULTI_TEXT: {
                            MultiInputView2 inputView = new MultiInputView2(context);
                            inputView.setProperty(keys);
                            inputView.setTitle(lablename);
                            inputView.setValue(keyvalue);
                            llCustomField.addView(inputView);
                        }
                        break;
                        // Unsupported types add no row, so getCallBean never writes them back.
                        default:
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            XLog.e("BaseCustomerHungUpFloat->updateView："+ ExceptionUtils.getErrorInfo(ex));
        }

    }

    /**
     * Collects the item names of the field's options in configured order; null or empty content
     * yields an empty list, never null.
     */
    private List<String> getContentByFieldType(PopWindowField.PopWindowFieldItem popupField) {
        List<PopWindowField.PopWindowFieldItem.Content> contentList = popupField.getContent();
        List<String> list = new ArrayList<>();
        if (ArrayUtils.isNotEmpty(contentList)) {
            for (PopWindowField.PopWindowFieldItem.Content content : contentList) {
                list.add(content.getItemName());
            }
        }
        return list;
    }

    /**
     * Walks the rows in display order and writes each value onto data under the row's property. A
     * row that fails (cast, reflection) is logged and skipped while later rows still run. Before
     * updateView has built rows, data is returned unchanged.
     */
    public T getCallBean() {
        if (llCustomField != null) {
            int count = llCustomField.getChildCount();
            for (int i = 0; i < count; i++) {
                try {
                    ItemLinearLayout itemLinearLayout = (ItemLinearLayout) llCustomField.getChildAt(i);

                    // A null row value becomes "" and is then trimmed, so cleared fields are
                    // written as empty strings.
                    String value = StringUtils.trim2(StringUtils.null2Empty(itemLinearLayout.getValue()));
                    // The phone row shows hPhone when it has text (masked, or written for display);
                    // left as shown, it gives back the real cPhone.
                    if (StringUtils.equals("cPhone", itemLinearLayout.getProperty()) && StringUtils.isNotEmpty(value)
                            && StringUtils.equals(value, StringUtils.trim2((String) ReflectUtils.getValueBySuperFieldName("hPhone", data)))) {
                        // Example: the row still shows hPhone "138****0000", so value equals the
                        // trimmed hPhone and is replaced by the stored cPhone; the displayed text
                        // is never written into cPhone.
                        value = StringUtils.null2Empty((String) ReflectUtils.getValueBySuperFieldName("cPhone", data));
                    }

                    // The reflective setter returns the bean, which is reassigned to data, so
                    // later rows see this write.
                    data = ReflectUtils.setValueBySuperFieldName(itemLinearLayout.getProperty(), value, data);
                    if (StringUtils.equals("city", itemLinearLayout.getProperty())) {
                        if (StringUtils.isNotEmpty(value)) {
                            // Example: "A_B" sets province "A" and city "B". A value without
                            // exactly one '_' keeps only the whole string written into city above.
                            String[] valueArray = value.split("_");
                            if (valueArray.length == 2) {
                                data.setProvince(valueArray[0]);
                                data.setCity(valueArray[1]);
                            }
                        }
                    } else if (StringUtils.equals("cPhone", itemLinearLayout.getProperty())) {
                        //手机号特殊处理
                        String cPhone = (String) ReflectUtils.getValueBySuperFieldName("cPhone", data);
                        // After cPhone has been written, phone is set to the same value so both
                        // fields agree.
                        data.setPhone(cPhone);
                    }
                } catch (Exception ex) {
                    XLog.e("BaseCustomerHungUpFloat->getCallBean："+ ExceptionUtils.getErrorInfo(ex));
                }
            }

        }
        return data;
    }
}
