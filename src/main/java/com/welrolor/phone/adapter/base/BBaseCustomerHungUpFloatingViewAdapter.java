/*
 * Builds an editable form of custom fields on a hung-up panel and reads it back into the bean.
 * updateView turns each PopWindowFieldItem into an input view chosen by field type, tags it with a
 * bean field name, and pre-fills it with that field's current value read through ReflectUtils.
 * getCallBean and getExtendsInfoMap later walk the same container, llCustomField, and write each
 * view's value back into data, so they have nothing to read until updateView has run. Exceptions
 * inside these methods are caught and logged with XLog.
 */
package com.welrolor.phone.adapter.base;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.base.BaseCustomerClueBean;
import com.welrolor.phone.R;
import com.welrolor.phone.bean.BPopWindowField;
import com.welrolor.phone.component.base.BBaseFloatingLayout;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BBaseCustomerHungUpFloatingViewAdapter<T extends BaseCustomerClueBean> extends
        BBaseFloatingViewAdapter<T> {
    private final static String TAG = "BaseCustomerHungUpFloat";

    /**
     * Container of the generated field views; set by updateView and read by both getters, which
     * leave data untouched while it is null.
     */
    protected LinearLayout llCustomField;

    @Override
    public void updateView(BBaseFloatingLayout view) {
        // One try covers the whole loop, so an exception on one item, such as a non-String field
        // value failing the cast below, is logged and skips the remaining items; views already
        // added stay.
        try {
            this.view = view;
            if (this.data == null || this.view == null) return;
            Context context = view.getContext();
            llCustomField = this.view.findViewById(R.id.ll_custom_field);
            // Clearing first keeps repeated binds from stacking duplicate field views.
            llCustomField.removeAllViews();
            LinearLayout llPickerParent = this.view.findViewById(R.id.ll_picker_parent);
            if (ArrayUtils.isNotEmpty(customField)) {
                for (BPopWindowField.PopWindowFieldItem item : customField) {
                    Log.w(TAG, "updateView: " + GsonUtils.toJson(item));
                    String title = item.getFieldName();
                    String type = String.valueOf(item.getFieldType());
                    String field = "";
                    if (item.getName() == null) {
                        field = "";
                    } else {
                        field = item.getName();
                    }
                    // The item name "sex" is looked up under the bean field "mSex", and that name
                    // is also stored as the view's property, so the getters write back to mSex.
                    if (StringUtils.equals(field, "sex")) {
                        field = "mSex";
                    }
                    // Reads the bean field with this name through ReflectUtils and casts it to
                    // String as the view's initial value.
                    String value = (String) ReflectUtils.getValueBySuperFieldName(field, this.data);
                    // A type that matches no case adds no view for the item.
                    switch (type) {
                        case CustomFieldType.SINGLE_TEXT:
                            // City gets one area picker pre-filled with both province and city;
                            // getCallBean later splits its value back into the two fields.
                            if (StringUtils.equals("city", field)) {
                                String province = (String) ReflectUtils.getValueBySuperFieldName("province", this.data);
                                AreaPickerView areaPickerView = new AreaPickerView(context);
                                areaPickerView.setProperty(field);
                                areaPickerView.setValue(province, value);
                                areaPickerView.setDatePickerParent(llPickerParent);
                                llCustomField.addView(areaPickerView);
                                break;
                            }
                            // province is edited together with city
                            if (StringUtils.equals("province", field)) {
                                break;
                            }
                            if (StringUtils.equals("cPhone", field)) {
                                SingleInputView2 singleInputView = new SingleInputView2(context);
                                singleInputView.setProperty(field);
                                singleInputView.setTitle(title).setValue(value);
                                llCustomField.addView(singleInputView);
                                break;
                            }
                            SingleInputView2 singleInputView = new SingleInputView2(context);
                            singleInputView.setProperty(field);
                            singleInputView.setTitle(title).setValue(value);
                            llCustomField.addView(singleInputView);
                            break;
                        case CustomFieldType.MULTI_TEXT:
                            MultiInputView2 multiInputView = new MultiInputView2(context);
                            multiInputView.setProperty(field);
                            multiInputView.setTitle(title);
                            multiInputView.setValue(value);
                            llCustomField.addView(multiInputView);
                            break;
                        // Radio and single-button types share a single-select list whose options
                        // come from the item's content split on semicolons.
                        case CustomFieldType.RADIO_BTN:
                        case CustomFieldType.SINGLE_BTN:
                            SingleSelectView singleSelectView = new SingleSelectView(context);
                            singleSelectView.setProperty(field);
                            singleSelectView.setItemSize(SelectViewManager.ItemSize.BIG);
                            singleSelectView.setSelectedStyle(SelectViewManager.SelectedStyle.HIGHLIGHT);
                            singleSelectView.setTitle(title);
                            singleSelectView.setList(getContentByFieldType(item), value);
                            llCustomField.addView(singleSelectView);
                            break;
                        case CustomFieldType.DATE_TIME:
                        case CustomFieldType.DATE:
                            // DATE keeps the date-only pattern, while DATE_TIME adds hours and
                            // minutes.
                            String dateFormat = "yyyy-MM-dd";
                            if (StringUtils.equals(CustomFieldType.DATE_TIME, type)) {
                                dateFormat = "yyyy-MM-dd HH:mm";
                            }
                            DateTimePickerView dateTimePickerView = new DateTimePickerView(context, dateFormat);
                            dateTimePickerView.setProperty(field);
                            dateTimePickerView.setTitle(title).setValue(value).setDatePickerParent(llPickerParent);
                            llCustomField.addView(dateTimePickerView);
                            break;
                        case CustomFieldType.CHECKBOX:
                        case CustomFieldType.MULTI_BTN:
                            MultiSelectView multiSelectView = new MultiSelectView(context);
                            multiSelectView.setItemSize(SelectViewManager.ItemSize.BIG);
                            multiSelectView.setSelectedStyle(SelectViewManager.SelectedStyle.HIGHLIGHT);
                            multiSelectView.setProperty(field);
                            multiSelectView.setTitle(title);
                            multiSelectView.setList(getContentByFieldType(item), value);
                            llCustomField.addView(multiSelectView);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            XLog.e("BaseCustomerHungUpFloat->updateView：" + ExceptionUtils.getErrorInfo(e));
        }
    }

    /**
     * Splits the option string on ";", e.g. "A;B;C" gives [A, B, C]; String.split drops trailing
     * empty parts, so "A;B;" gives [A, B]. Null content throws here, and updateView's catch logs
     * it.
     */
    private List<String> getContentByFieldType(BPopWindowField.PopWindowFieldItem item) {
        String content = item.getContent();
        String[] split = content.split(";");
        List<String> contentList = new ArrayList<>();
        if (ArrayUtils.isNotEmpty(split)) {
            for (String s : split) {
                contentList.add(s);
            }
        }
        return contentList;
    }

    /**
     * Copies every field view's value back into data and returns data. Each child has its own try,
     * so one failure is logged and the rest are still written. Values are turned non-null and
     * passed through StringUtils.trim2, then stored under the view's property.
     */
    public T getCallBean() {
        if (llCustomField != null) {
            int count = llCustomField.getChildCount();
            for (int i = 0; i < count; i++) {
                try {
                    ItemLinearLayout itemView = (ItemLinearLayout) llCustomField.getChildAt(i);
                    String value = StringUtils.trim2(StringUtils.null2Empty(itemView.getValue()));
                    // The setter returns the bean, which replaces data.
                    data = ReflectUtils.setValueBySuperFieldName(itemView.getProperty(), value, data);
                    // city value is "province_city"
                    if (StringUtils.equals("city", itemView.getProperty())) {
                        // E.g. "P_C" sets province P and city C; any other number of parts leaves
                        // city holding the combined value written above.
                        if (StringUtils.isNotEmpty(value)) {
                            String[] split = value.split("_");
                            if (split.length == 2) {
                                data.setProvince(split[0]);
                                data.setCity(split[1]);
                            }
                        }
                    }
                } catch (Exception e) {
                    XLog.e("BaseCustomerHungUpFloat->getCallBean：" + ExceptionUtils.getErrorInfo(e));
                }
            }
        }
        return data;
    }

    /**
     * Performs the same write-back into data as getCallBean, without the city split. It also
     * collects each non-empty value keyed by the view's property into a HashMap, so entry order is
     * not kept.
     */
    public Map<String, String> getExtendsInfoMap() {
        Map<String, String> map = new HashMap<>();
        if (llCustomField != null) {
            int count = llCustomField.getChildCount();
            for (int i = 0; i < count; i++) {
                try {
                    ItemLinearLayout itemView = (ItemLinearLayout) llCustomField.getChildAt(i);
                    String value = StringUtils.trim2(StringUtils.null2Empty(itemView.getValue()));
                    data = ReflectUtils.setValueBySuperFieldName(itemView.getProperty(), value, data);
                    if (StringUtils.isNotEmpty(value)) {
                        map.put(itemView.getProperty(), value);
                    }
                } catch (Exception e) {
                    XLog.e("BaseCustomerHungUpFloat->getCallBean：" + ExceptionUtils.getErrorInfo(e));
                }
            }
        }
        return map;
    }
}
