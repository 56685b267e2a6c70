/*
 * Builds an editable form for a customer's detail fields and reads the edits back. updateData
 * fills infoMap with six built-in values, province, industry and any custom fields configured for
 * display area "3" with type "3". updateView turns each map entry, in insertion order, into an
 * input, picker or selection view chosen by the field's configured type. getDetailsInfoMap then
 * reads every child of linearLayout back into the same map under each view's property, so it
 * expects updateData to have filled infoMap first. The same string keys serve as map keys, view
 * properties, title lookups and Customer field names.
 */
package com.welrolor.lianlian.np.adapter.view;

import android.util.Log;
import android.widget.LinearLayout;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.lianlian.np.adapter.view.base.BaseCustomerInfoAdapter;
import com.welrolor.lianlian.np.component.DateTimePickerView;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.lianlian.np.constant.SelectModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.component.customfield.AreaPickerView;
import com.welrolor.phone.component.customfield.MultiInputView;
import com.welrolor.phone.component.customfield.SecondLevelPickerView;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.UIManager;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户详细信息适配器
 * 信息模板
 * 详细信息
 */
public class CustomerEditDetailsInfoAdapter extends BaseCustomerInfoAdapter {

    private static final String TAG = "CustomerDetailsInfoAdap";

    /**
     * TITLE, SALARY and the keys below are both infoMap keys and the property set on each built
     * view, so a value read back from a view lands under the key it was shown from.
     */
    public static final String TITLE = "title";//职位
    public static final String SALARY = "salary";//薪水

    public static final String ID_CARD = "idCard";
    public static final String AGE = "age";//年龄
    public static final String CORPORATION = "corporation";//公司
    public static final String JOB = "job";//岗位
    public static final String INDUSTRY = "industry";//行业
    /**
     * PROVINCE holds province and city joined by a space while displayed; CITY is written only by
     * getDetailsInfoMap, when the area picker returns two parts.
     */
    public static final String PROVINCE = "province";//省份
    public static final String CITY = "city";//城市


    @Override
    public void updateData(Customer customer) {
        super.updateData(customer);

        // A new LinkedHashMap on each call discards edits held for an earlier customer, and its
        // insertion order becomes the row order in updateView. Putting a key twice keeps its first
        // position but takes the later value.
        infoMap = new LinkedHashMap<>();

        // null2Empty keeps every built-in value non-null, so each built-in key still gets a row
        // when the customer has no data for it.
        infoMap.put(ID_CARD, StringUtils.null2Empty(customer.getIdCard()));
        infoMap.put(AGE, StringUtils.null2Empty(customer.getAge()));
        infoMap.put(CORPORATION, StringUtils.null2Empty(customer.getCorporation()));
        infoMap.put(JOB, StringUtils.null2Empty(customer.getJob()));
        infoMap.put(TITLE, StringUtils.null2Empty(customer.getTitle()));
        infoMap.put(SALARY, StringUtils.null2Empty(customer.getSalary()));


        // sMap holds rows that must come after all single-line rows. For a config with one
        // type-"1" custom field, the final order is the six built-ins, that field, then province,
        // industry and the remaining custom fields.
        Map<String, String> sMap = new LinkedHashMap<>();
        // For example, province "Zhejiang" and city "Hangzhou" give "Zhejiang Hangzhou"; an empty
        // province gives an empty value even when a city is set.
        sMap.put(PROVINCE, StringUtils.isNotEmpty(customer.getProvince()) ? StringUtils.null2Empty(customer.getProvince() + " " + customer.getCity()) : "");
        // The customer stores an industry id, and the map holds the text getIndustryById returns
        // for it; getDetailsInfoMap turns the edited text back into an id with getIndustryId.
        sMap.put(INDUSTRY, StringUtils.null2Empty(CustomerConfigRepo.getIndustryById(customer.getIndustry())));

        if (ArrayUtils.isNotEmpty(cusFields)) {
            for (CustomerConfig.ConfigItem configItem : cusFields) {
                // Only config items whose display area and type are both "3" are added to this
                // form; all others are skipped.
                if (StringUtils.equals("3", configItem.getDisplayArea())
                        && StringUtils.equals("3", configItem.getType())) {
                    // The item code doubles as the Customer field name read by reflection. The
                    // value must be a String or null, because any other type fails the cast below.
                    Object obj = ReflectUtils.getValueByFieldName(configItem.getItemCode(), customer);
                    String source = obj != null ? (String) obj : "";
                    // Field type "1" rows join the built-ins directly. Every other type goes to
                    // sMap, so it renders after province and industry.
                    if (StringUtils.equals("1", configItem.getFieldType())) {
                        infoMap.put(configItem.getItemCode(), StringUtils.null2Empty(source));
                    } else {
                        sMap.put(configItem.getItemCode(), StringUtils.null2Empty(source));
                    }
                }
            }
        }
        // Appending sMap last fixes the row order. A custom code equal to a key already in infoMap
        // overwrites that value in its earlier slot.
        infoMap.putAll(sMap);
    }

    @Override
    public void updateView(LinearLayout layout) {
        super.updateView(layout);

        // Clearing first lets updateView run again without stacking duplicate rows.
        layout.removeAllViews();

        if (MapUtils.isNotEmpty(infoMap)) {
            // position counts map entries, not views added. Only the view built for the map's
            // final entry hides its bottom line, and entries that build no view still advance the
            // count.
            int position = 0;
            for (Map.Entry<String, String> entry : infoMap.entrySet()) {
                position++;
                /**
                 * 1.单向输入
                 * 2.多行输入
                 * 3.日期
                 * 4.单项选择
                 * 5.多项选择
                 * 6.下拉单选
                 * 7.下拉多选
                 * 8.时间
                 * 9.二级联动
                 */
                String type = "";
                boolean fillIn = false;
                // type and fillIn come from customerConfig by key. A key with no config item keeps
                // an empty type and is not required, so among such keys only the six built-ins get
                // a row.
                CustomerConfig.ConfigItem configItem = CustomerConfigRepo.getCusFieldByCode(customerConfig, entry.getKey());
                if (configItem != null) {
                    type = configItem.getFieldType();
                    // Any non-zero mustFillIn marks the field as required.
                    fillIn = configItem.getMustFillIn() != 0;
                }

                String source = entry.getValue();

                String code = entry.getKey();
                String title = getTitleByFieldName(entry.getKey());
                // The six built-in keys always take this branch, whatever their configured type;
                // any other key enters it only with field type "1".
                if (StringUtils.equals(ID_CARD, entry.getKey())
                        || StringUtils.equals(AGE, entry.getKey())
                        || StringUtils.equals(CORPORATION, entry.getKey())
                        || StringUtils.equals(JOB, entry.getKey())
                        || StringUtils.equals(TITLE, entry.getKey())
                        || StringUtils.equals(SALARY, entry.getKey())
                        || StringUtils.equals(type, "1")) {
                    //默认单项输入
                    if (StringUtils.equals(PROVINCE, code)) {
                        // PROVINCE is not a built-in key, so it reaches the area picker only when
                        // its config item has field type "1".
                        AreaPickerView areaPickerView = new AreaPickerView(context);
                        areaPickerView.setProperty(code);
                        areaPickerView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        if (StringUtils.isNotEmpty(source)) {
                            // The value was built as province, space, city. "Zhejiang Hangzhou"
                            // sets both parts of the picker, while a value with no space leaves
                            // the picker unset.
                            String[] splits = source.split(" ");
                            if (splits.length > 1) {
                                areaPickerView.setValue(splits[0], splits[1]);
                            }
                        }
                        areaPickerView.setMustFillIn(fillIn);
                        layout.addView(areaPickerView);
                    } else {
                        // A row without a title is skipped. Built-in keys always have a title, and
                        // custom keys take it from their config item's name.
                        if (StringUtils.isNotEmpty(title)) {
                            SingleInputView inputView = new SingleInputView(context);
                            inputView.setProperty(code);
                            inputView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                            inputView.setTitle(title).setValue(entry.getValue());
                            inputView.setShowBottomLine(position != infoMap.size());
                            inputView.setMustFillIn(fillIn);
                            layout.addView(inputView);
                        }
                    }
                } else if (StringUtils.equals(type, "2")) {
                    MultiInputView multiInputView = new MultiInputView(context);
                    multiInputView.setProperty(code);
                    multiInputView.setTitle(title);
                    multiInputView.setValue(entry.getValue());
                    multiInputView.setShowBottomLine(position != infoMap.size());
                    multiInputView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    multiInputView.setMustFillIn(fillIn);
                    layout.addView(multiInputView);
                } else if (StringUtils.equals(type, "3")
                        || StringUtils.equals(type, "8")) {
                    // Type "3" edits a date only and type "8" a date with hours and minutes; the
                    // pattern is given to the picker when it is constructed.
                    String format = "yyyy-MM-dd";
                    if (StringUtils.equals(type, "8")) {
                        format = "yyyy-MM-dd HH:mm";
                    }
                    DateTimePickerView dateTimePickerView = new DateTimePickerView(context, format);
                    dateTimePickerView.setProperty(code);
                    dateTimePickerView.setTitle(title);
                    dateTimePickerView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    dateTimePickerView.setValue(entry.getValue());
                    dateTimePickerView.setShowBottomLine(position != infoMap.size());
                    dateTimePickerView.setMustFillIn(fillIn);
                    layout.addView(dateTimePickerView);
                } else if (StringUtils.equals(type, "4")
                        || StringUtils.equals(type, "6")) {
                    // Types "4" and "6" share single selection. The options come from the config's
                    // value list, and each option and the current value are wrapped as a
                    // SelectBean built from the same text for both arguments.
                    List<String> valList = getContentListByFieldName(entry.getKey());
                    SelectDialogView2 selectDialogView = new SelectDialogView2(context);
                    selectDialogView.setProperty(code);
                    selectDialogView.setSelectModel(SelectModel.SINGLE);
                    selectDialogView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    selectDialogView.setTitle(title);
                    selectDialogView.setShowBottomLine(position != infoMap.size());
                    // An empty stored value leaves the selection unset rather than selecting an
                    // empty option.
                    if (StringUtils.isNotEmpty(entry.getValue())) {
                        selectDialogView.setValue(new SelectBean(entry.getValue(), entry.getValue()));
                    }
                    ArrayList<SelectBean> selectBeanList = new ArrayList<>();
                    if (ArrayUtils.isNotEmpty(valList)) {
                        for (String s : valList) {
                            selectBeanList.add(new SelectBean(s, s));
                        }
                    }
                    selectDialogView.setDataList(selectBeanList);
                    selectDialogView.setMustFillIn(fillIn);
                    layout.addView(selectDialogView);
                } else if (StringUtils.equals(type, "5")
                        || StringUtils.equals(type, "7")) {
                    // Types "5" and "7" differ from the single case only in the MULTI model; the
                    // stored value is passed as one SelectBean and not split into separate
                    // choices.
                    List<String> valList = getContentListByFieldName(entry.getKey());
                    SelectDialogView2 selectDialogView = new SelectDialogView2(context);
                    selectDialogView.setProperty(code);
                    selectDialogView.setSelectModel(SelectModel.MULTI);
                    selectDialogView.setTitle(title);
                    selectDialogView.setShowBottomLine(position != infoMap.size());
                    if (StringUtils.isNotEmpty(entry.getValue())) {
                        selectDialogView.setValue(new SelectBean(entry.getValue(), entry.getValue()));
                    }
                    selectDialogView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    ArrayList<SelectBean> selectBeanList = new ArrayList<>();
                    if (ArrayUtils.isNotEmpty(valList)) {
                        for (String s : valList) {
                            selectBeanList.add(new SelectBean(s, s));
                        }
                    }
                    selectDialogView.setDataList(selectBeanList);
                    selectDialogView.setMustFillIn(fillIn);
                    layout.addView(selectDialogView);

                } else if (StringUtils.equals(type, "9")) {
                    // Each option has the form "first-second" and is grouped under its first-level
                    // item, in order of first appearance. For example, ["A-x","A-y","B-z"] gives
                    // fst [A,B] and sec [[x,y],[z]]. Options that do not split into exactly two
                    // parts, such as "A-x-1" or "A-", are dropped.
                    List<String> valList = getContentListByFieldName(entry.getKey());
                    List<String> fst = new ArrayList<>();
                    List<List<String>> sec = new ArrayList<>();
                    for (String s : valList) {
                        List<String> _valList = Arrays.asList(s.split("-"));
                        if (_valList.size() == 2) {
                            String firstStr = _valList.get(0);//一级
                            String secondStr = _valList.get(1);//二级
                            if (!fst.contains(firstStr)) {
                                fst.add(firstStr);
                                List<String> s2 = new ArrayList<>();
                                s2.add(secondStr);
                                sec.add(s2);
                            } else {
                                // fst and sec stay index-aligned, so indexOf on fst finds the
                                // second-level list for a repeated first item.
                                sec.get(fst.indexOf(firstStr)).add(secondStr);
                            }
                        }
                    }

                    SecondLevelPickerView secondLevelPickerView = new SecondLevelPickerView(context);
                    secondLevelPickerView.setProperty(code);
                    secondLevelPickerView.setTitle(title);
                    secondLevelPickerView.queryDataSource(fst, sec);
                    secondLevelPickerView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    if (StringUtils.isNotEmpty(source)) {
                        // A stored "A-y" selects A and then y; a value without a dash leaves the
                        // picker unset.
                        String[] _splits = source.split("-");
                        if (_splits.length > 1) {
                            secondLevelPickerView.setValue(_splits[0], _splits[1]);
                        }
                    }
                    secondLevelPickerView.setMustFillIn(fillIn);
                    layout.addView(secondLevelPickerView);
                }

            }
        }
    }


    /**
     * Built-in keys, including industry, get fixed Chinese labels. Every other key, province
     * included, takes its config item's name, or an empty string when it has no config item.
     */
    @Override
    protected String getTitleByFieldName(String field) {
        String title;
        if (StringUtils.equals(ID_CARD, field)) {
            title = "证件号码";
        } else if (StringUtils.equals(AGE, field)) {
            title = "年龄";
        } else if (StringUtils.equals(INDUSTRY, field)) {
            title = "行业";
        } else if (StringUtils.equals(CORPORATION, field)) {
            title = "公司";
        } else if (StringUtils.equals(JOB, field)) {
            title = "职业";
        } else if (StringUtils.equals(TITLE, field)) {
            title = "职位";
        } else if (StringUtils.equals(SALARY, field)) {
            title = "收入";
        }  else {
            CustomerConfig.ConfigItem configItem = CustomerConfigRepo.getCusFieldByCode(customerConfig, field);
            title = configItem != null ? configItem.getItemName() : "";
        }
        return title;
    }

    /**
     * 查询可选内容列表
     */
    private List<String> getContentListByFieldName(String field) {
        // Returns an empty list when customerConfig or the item is missing, or when the field type
        // is not a choice type (4 to 7) or the two-level type 9. Only those types fetch the
        // configured value list.
        List<String> sourceList = new ArrayList<>();
        if (customerConfig != null) {
            CustomerConfig.ConfigItem configItem = CustomerConfigRepo.getCusFieldByCode(customerConfig, field);
            if (configItem != null) {
                String type = configItem.getFieldType();//字段类型
                if (StringUtils.equals("4", type)
                        || StringUtils.equals("5", type)
                        || StringUtils.equals("6", type)
                        || StringUtils.equals("7", type)
                        || StringUtils.equals("9", type)) {
                    sourceList = CustomerConfigRepo.getValByFieldCode(customerConfig, field);
                }
            }
        }
        return sourceList;
    }


    //获取修改后的所有信息
    public Map<String, String> getDetailsInfoMap() {

        // Each child of linearLayout is cast to ItemLinearLayout, so any other child view throws.
        // Values are trimmed, and null becomes empty, before being written under the view's
        // property.
        if (linearLayout != null) {
            int count = linearLayout.getChildCount();

            for (int i = 0; i < count; i++) {

                ItemLinearLayout itemLinearLayout = (ItemLinearLayout) linearLayout.getChildAt(i);

                String inputInfo = StringUtils.trim2(StringUtils.null2Empty(itemLinearLayout.getValue()));

                // The area picker's value is read as province and city joined by an underscore. An
                // empty value, or one that does not split into exactly two parts, leaves the
                // stored province and city as they were.
                if (StringUtils.equals(PROVINCE, itemLinearLayout.getProperty())) {
                    if(StringUtils.isNotEmpty(inputInfo)) {
                        String[] split = inputInfo.split("_");
                        if (split.length == 2) {
                            infoMap.put(PROVINCE, split[0]);
                            infoMap.put(CITY, split[1]);
                        }
                    }
                } else if (StringUtils.equals(INDUSTRY, itemLinearLayout.getProperty())) {
                    // Industry is shown as text but stored as an id, so the chosen text is
                    // converted back with getIndustryId.
                    infoMap.put(itemLinearLayout.getProperty(), CustomerConfigRepo.getIndustryId(inputInfo));
                } else {
                    infoMap.put(itemLinearLayout.getProperty(), inputInfo);
                }
            }
        }
        Log.d(TAG, "getDetailsInfoMap: --------->" + GsonUtils.toJson(infoMap));
        // Returns the infoMap field itself, so a later updateData call replaces the field while
        // callers keep the map they were given.
        return infoMap;
    }

}
