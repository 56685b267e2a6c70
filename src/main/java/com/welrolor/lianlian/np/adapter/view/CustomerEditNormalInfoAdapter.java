/*
 * Builds an editable form of a customer's general details and reads the entered values back.
 * updateData fills infoMap in a fixed insertion order. It adds the built-in fields, adds the pool
 * owner only when ownerType is 1, and adds custom config fields whose display area is "2" and type
 * is "3". updateView then walks infoMap and adds one input widget per entry to the given
 * LinearLayout, picking the widget from the field key and the configured field type.
 * getNormalInfoMap writes the current widget values back into the same infoMap under each widget's
 * property key. updateData must run before updateView, and updateView before getNormalInfoMap.
 */
package com.welrolor.lianlian.np.adapter.view;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.lianlian.np.adapter.view.base.BaseCustomerInfoAdapter;
import com.welrolor.lianlian.np.component.DateTimePickerView;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.lianlian.np.component.customer.base.BaseSelectDialogView;
import com.welrolor.lianlian.np.constant.SelectModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.component.customfield.MultiInputView;
import com.welrolor.phone.component.customfield.SecondLevelPickerView;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.UIManager;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomerEditNormalInfoAdapter extends BaseCustomerInfoAdapter {

    private static final String TAG = "CustomerNormalInfoAdapt";

    /**
     * Keys used both in infoMap and as each widget's property, which is how getNormalInfoMap maps
     * widget values back to fields.
     */
    public static final String SOURCE = "source";//来源
    public static final String SORT = "sort";//分类
    public static final String STAGE = "stage";//阶段
    public static final String CUSTOMER_LEVEL = "customerLevel";//客户等级
    public static final String OWNER = "owner";//客户池归属
    public static final String LABEL = "label";//标签
    public static final String NEXT_CONTACT_TIME = "nextContactTime";//待联时间
    public static final String BIRTHDAY  = "birthday";//生日



    @Override
    public void updateData(Customer data) {
        super.updateData(data);

        // A fresh LinkedHashMap on every call drops entries from an earlier customer. Its
        // insertion order becomes the top-to-bottom order of rows in updateView.
        infoMap = new LinkedHashMap<>();
        // The owner row exists only for ownerType 1, so customers of any other owner type get no
        // pool-owner widget at all.
        if ((data.getOwnerType()) == 1) {
            infoMap.put(OWNER, StringUtils.null2Empty(data.getOwner()));
        }
        infoMap.put(SOURCE, StringUtils.null2Empty(data.getSource()));
        infoMap.put(SORT, StringUtils.null2Empty(data.getSort()));
        infoMap.put(STAGE, StringUtils.null2Empty(data.getStage()));
        infoMap.put(CUSTOMER_LEVEL, StringUtils.null2Empty(data.getCustomerLevel()));
        infoMap.put(LABEL, StringUtils.null2Empty(data.getLabel()));
        // Birthday has no fixed title in getTitleByFieldName, so it is displayed only when the
        // config holds an item with code "birthday".
        infoMap.put(BIRTHDAY , StringUtils.null2Empty(data.getBirthDay()));

        // Only custom fields with display area "2" and type "3" belong on this form. Each value is
        // read from the Customer field whose name equals the item code and is cast to String.
        if(ArrayUtils.isNotEmpty(cusFields)) {
            for (CustomerConfig.ConfigItem configItem : cusFields) {
                if(StringUtils.equals("2", configItem.getDisplayArea())){
                    if(StringUtils.equals("3", configItem.getType())){
                        String value = (String) ReflectUtils.getValueByFieldName(configItem.getItemCode(), data);
                        infoMap.put(configItem.getItemCode(), StringUtils.null2Empty(value));
                    }
                }
            }
        }
    }

    @Override
    public void updateView(LinearLayout linearLayout) {
        super.updateView(linearLayout);
        // Clearing first lets updateView be called again without stacking a second copy of every
        // row.
        linearLayout.removeAllViews();
        if (MapUtils.isNotEmpty(infoMap)) {
            for (Map.Entry<String, String> item : infoMap.entrySet()) {

                // Built-in keys without a config item keep fieldType "" and required false, so
                // only the key-name branches below can match them.
                CustomerConfig.ConfigItem configItem = CustomerConfigRepo.getCusFieldByCode(customerConfig, item.getKey());
                String fieldType = "";
                boolean required = false;
                if (configItem != null) {
                    fieldType = configItem.getFieldType();
                    required = configItem.getMustFillIn() != 0;
                }
                // The pool owner is always marked required, whatever the config's must-fill flag
                // says.
                if(StringUtils.equals(OWNER, item.getKey())) {
                    required = true;
                }

                String key = item.getKey();

                // An empty title means the key is neither built-in nor found in the config. Such
                // entries get no widget, so they are also never updated by getNormalInfoMap.
                String title = getTitleByFieldName(item.getKey());
                //如果 自定义字段名为空，则不显示
                if (StringUtils.isNotEmpty(title) ) {
                    // Branches are tested in order and the first match wins. Because the
                    // field-type tests for "1" and "2" come first, a built-in key whose config
                    // item has type "1" becomes a plain text input rather than a picker.
                    if (StringUtils.equals(fieldType, "1")) {
                        SingleInputView singleInputView = new SingleInputView(context);
                        singleInputView.setProperty(key);
                        singleInputView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        singleInputView.setTitle(title).setValue(item.getValue());
                        singleInputView.setMustFillIn(required);
                        linearLayout.addView(singleInputView);
                    } else if (StringUtils.equals(fieldType, "2")) {
                        //多行可输入文本
                        MultiInputView multiInputView = new MultiInputView(context);
                        multiInputView.setProperty(key);
                        multiInputView.setTitle(title);
                        multiInputView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        multiInputView.setValue(item.getValue());
                        multiInputView.setMustFillIn(required);
                        linearLayout.addView(multiInputView);
                    }
                    else if(StringUtils.equals(NEXT_CONTACT_TIME, item.getKey()) || StringUtils.equals( BIRTHDAY ,item.getKey()) ||  StringUtils.equals(fieldType, "3") || StringUtils.equals(fieldType, "8")){
                        // Only type "8" gets minutes. The other cases in this branch (birthday,
                        // next contact time, type "3") use a date-only format, for example
                        // "2020-01-31" versus "2020-01-31 08:30".
                        String timeFormat = StringUtils.equals(fieldType, "8") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
                        DateTimePickerView dateTimePickerView = new DateTimePickerView(context, timeFormat);
                        dateTimePickerView.setProperty(key);
                        dateTimePickerView.setTitle(title);
                        dateTimePickerView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        dateTimePickerView.setValue(item.getValue());
                        dateTimePickerView.setMustFillIn(required);
                        linearLayout.addView(dateTimePickerView);
                    }
                    else if (StringUtils.equals(SOURCE, item.getKey()) || StringUtils.equals(SORT, item.getKey())
                            || StringUtils.equals(STAGE, item.getKey())
                            || StringUtils.equals(CUSTOMER_LEVEL, item.getKey())
                            || StringUtils.equals(OWNER, item.getKey())
                            || StringUtils.equals(fieldType, "6") || StringUtils.equals(fieldType, "4")) {
                        // Options come from getContentListByFieldName. It yields an empty list
                        // when nothing is configured, which leaves the dialog with no choices.
                        List<String> menuContent = getContentListByFieldName(item.getKey());
                        SelectDialogView2 selectDialogView = new SelectDialogView2(context);
                        selectDialogView.setProperty(key);
                        selectDialogView.setSelectModel(SelectModel.SINGLE);

                        selectDialogView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        selectDialogView.setTitle(title);
                        // Once an owner is stored, the selector is disabled. The pool owner can be
                        // chosen here only while it is still empty.
                        if(StringUtils.equals(OWNER, item.getKey())){
                            if(!StringUtils.equals(item.getValue(), null) && !StringUtils.equals(item.getValue(), "")){
                                selectDialogView.setEnable(false);
                            }
                        }
                        if (StringUtils.isNotEmpty(item.getValue())) {
                            // The stored text is used as both the label and the value of the
                            // preselected item.
                            selectDialogView.setValue(new SelectBean(item.getValue(), item.getValue()));
                        }
                        ArrayList<SelectBean> list = new ArrayList<>();
                        if (ArrayUtils.isNotEmpty(menuContent)) {
                            for (String map : menuContent) {
                                list.add(new SelectBean(map, map));
                            }
                        }
                        selectDialogView.setDataList(list);
                        selectDialogView.setMustFillIn(required);
                        linearLayout.addView(selectDialogView);
                    } else if (StringUtils.equals(LABEL, item.getKey()) || StringUtils.equals(fieldType, "7") || StringUtils.equals(fieldType, "5")) {
                        List<String> menuContent = getContentListByFieldName(item.getKey());
                        SelectDialogView2 selectDialogView = new SelectDialogView2(context);
                        selectDialogView.setProperty(key);
                        selectDialogView.setSelectModel(SelectModel.MULTI);
                        selectDialogView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        selectDialogView.setTitle(title);
                        if (StringUtils.isNotEmpty(item.getValue())) {
                            selectDialogView.setValue(new SelectBean(item.getValue(), item.getValue()));
                        }

                        ArrayList<SelectBean> list = new ArrayList<>();
                        if (ArrayUtils.isNotEmpty(menuContent)) {
                            for (String map : menuContent) {
                                list.add(new SelectBean(map, map));
                            }
                        }
                        selectDialogView.setDataList(list);
                        selectDialogView.setMustFillIn(required);
                        linearLayout.addView(selectDialogView);
                    } else if (StringUtils.equals(fieldType, "9")) {
                        // Each option is a "first-second" string split on '-'. For example,
                        // ["A-x", "A-y", "B-z"] gives first = [A, B] and second = [[x, y], [z]].
                        // The two lists stay parallel by index.
                        List<String> menuContent = getContentListByFieldName(item.getKey());
                        List<String> first = new ArrayList<>(); // 一级选项
                        List<List<String>> second = new ArrayList<>(); // 各一级选项对应的二级选项
                        for (String map : menuContent) {
                            List<String> list = Arrays.asList(map.split("-"));
                            // Options with no hyphen or more than one hyphen split into a size
                            // other than 2 and are dropped.
                            if (list.size() == 2) {
                                String firstStr = list.get(0);
                                String secondStr = list.get(1);
                                if (!first.contains(firstStr)) {
                                    first.add(firstStr);
                                    List<String> twoList = new ArrayList<>();
                                    twoList.add(secondStr);
                                    second.add(twoList);
                                } else {
                                    // An existing first-level entry reuses its sublist, found by
                                    // its index in first.
                                    second.get(first.indexOf(firstStr)).add(secondStr);
                                }
                            }
                        }
                        SecondLevelPickerView attributeFilterView = new SecondLevelPickerView(context);
                        attributeFilterView.setProperty(key);
                        attributeFilterView.setTitle(title);
                        attributeFilterView.queryDataSource(first, second);
                        attributeFilterView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        if (StringUtils.isNotEmpty(item.getValue())) {
                            // A stored value "A-x" preselects A then x. A value without a hyphen
                            // leaves the picker unselected.
                            String[] split = item.getValue().split("-");
                            if (split.length > 1) {
                                attributeFilterView.setValue(split[0], split[1]);
                            }
                        }
                        attributeFilterView.setMustFillIn(required);
                        linearLayout.addView(attributeFilterView);
                    }
                }
            }
        }
    }

    /**
     * Built-in keys get fixed titles. Any other key takes the config item's name, and an empty
     * result tells updateView to skip the field.
     */
    @Override
    protected String getTitleByFieldName(String name) {
        String title = "";
        if (StringUtils.equals(SOURCE, name)) {
            title = "来源";
        } else if (StringUtils.equals(SORT, name)) {
            title = "分类";
        } else if (StringUtils.equals(STAGE, name)) {
            title = "阶段";
        } else if (StringUtils.equals(CUSTOMER_LEVEL, name)) {
            title = "等级";
        } else if (StringUtils.equals(OWNER, name)) {
            title = "客户池归属";
        } else if (StringUtils.equals(LABEL, name)) {
            title = "标签";
        } else if(StringUtils.equals(NEXT_CONTACT_TIME, name)) {
            title = "待联时间";
        }else {
            CustomerConfig.ConfigItem configItem = CustomerConfigRepo.getCusFieldByCode(customerConfig, name);
            if (configItem != null) {
                title = configItem.getItemName();
            }
        }
        return title;
    }

    /**
     * Returns an empty list when customerConfig is null or the key is unknown. Custom fields get
     * options only for the select-style types 4, 5, 6, 7 and 9 that updateView turns into pickers.
     */
    private List<String> getContentListByFieldName(String name) {
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            if (StringUtils.equals(SOURCE, name)) {
                list = CustomerConfigRepo.getSourceList(customerConfig);
            } else if (StringUtils.equals(SORT, name)) {
                list = CustomerConfigRepo.getSortList(customerConfig);
            } else if (StringUtils.equals(STAGE, name)) {
                list = CustomerConfigRepo.getStageList(customerConfig);
            } else if (StringUtils.equals(CUSTOMER_LEVEL, name)) {
                list = CustomerConfigRepo.getLevelList(customerConfig);
            } else if (StringUtils.equals(OWNER, name)) {
                list = CustomerConfigRepo.getCustomerPoolList(customerConfig);
            } else if (StringUtils.equals(LABEL, name)) {
                list = CustomerConfigRepo.getLabelList(customerConfig);
            } else {
                CustomerConfig.ConfigItem configItem = CustomerConfigRepo.getCusFieldByCode(customerConfig, name);
                if (configItem != null) {
                    String fieldType = configItem.getFieldType();
                    if (StringUtils.equals("4", fieldType) || StringUtils.equals("5", fieldType) || StringUtils.equals("6", fieldType) || StringUtils.equals("7", fieldType) || StringUtils.equals("9", fieldType)) {
                        list = CustomerConfigRepo.getValByFieldCode(customerConfig, name);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Values overwrite existing infoMap entries by property key, so the returned map keeps
     * updateData's order. A field with no widget keeps the value it was loaded with.
     */
    public Map<String, String> getNormalInfoMap() {
        // 遍历 linearLayout，收集各字段当前的值
        if (linearLayout != null) {
            int childCount = linearLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = linearLayout.getChildAt(i);
                // Select dialogs hold SelectBean objects. All other rows are read as
                // ItemLinearLayout.
                if (childAt instanceof BaseSelectDialogView) {
                    BaseSelectDialogView selectView = (BaseSelectDialogView) childAt;

                    Log.d(TAG, "getNormalInfoMap: ------------" + selectView.getProperty());

                    try{
                        // If the held value cannot be read as a SelectBean, the catch falls back
                        // to the view's plain string value. A null value1 leaves the loaded value
                        // in place.
                        SelectBean value1 = (SelectBean) selectView.getValue1();
                        if (value1 != null) {
                            Log.d(TAG, "getNormalInfoMap: ------>" + selectView.getProperty() + "----->" + value1.getValue());
                            infoMap.put(selectView.getProperty(), value1.getValue());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        String value1 = selectView.getValue();
                        Log.d(TAG, "getNormalInfoMap: ------>" + selectView.getProperty() + "----->" + value1);
                        infoMap.put(selectView.getProperty(), value1);
                    }

                } else {
                    ItemLinearLayout itemLinearLayout = (ItemLinearLayout) childAt;
                    // Text from ordinary rows is passed through trim2 before storing.
                    String trim = StringUtils.trim2(itemLinearLayout.getValue());
                    Log.d(TAG, "getNormalInfoMap: ------>" + itemLinearLayout.getProperty() + "----->" + trim);
                    infoMap.put(itemLinearLayout.getProperty(), trim);
                }
            }
        }

        return infoMap;
    }
}
