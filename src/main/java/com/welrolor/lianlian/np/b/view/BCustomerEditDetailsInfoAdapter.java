/*
 * Builds the editable details section of a BCustomer form and reads the entered values back.
 * updateData fills infoMap with a province/city string and an industry name. updateView turns each
 * infoMap entry into an input widget chosen by the field type that BCustomerConfigRepo returns for
 * that key from customerConfig. getDetailsInfoMap then reads every child of linearLayout back into
 * infoMap by its property key. The calls depend on this order, because updateView reads infoMap
 * and getDetailsInfoMap reads the widgets that updateView added.
 */
package com.welrolor.lianlian.np.b.view;

import android.util.Log;
import android.widget.LinearLayout;

import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.BCustomerFieldInfo;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.lianlian.np.b.view.base.BBaseCustomerInfoAdapter;
import com.welrolor.lianlian.np.component.DateTimePickerView;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.lianlian.np.constant.SelectModel;
import com.welrolor.mmkv.datastore.BCustomerConfigRepo;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.component.customfield.AreaPickerView;
import com.welrolor.phone.component.customfield.MultiInputView;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.UIManager;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户详情
 */
public class BCustomerEditDetailsInfoAdapter extends BBaseCustomerInfoAdapter {

    private static final String TAG = "CustomerDetailsInfoAdap";
    /**
     * These keys serve as infoMap keys, widget property names and field codes looked up in
     * customerConfig.
     */
    public static final String ID_CARD = "idCard";
    public static final String AGE = "age";
    public static final String INDUSTRY = "industry";
    public static final String CORPORATION = "corporation";
    public static final String JOB = "job";
    public static final String TITLE = "title";
    public static final String SALARY = "salary";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";

    @Override
    public void updateData(BCustomer customer) {
        super.updateData(customer);
        // A new map is made on each call, so keys left from a previously shown customer are
        // dropped.
        infoMap = new LinkedHashMap<>();
        Map<String, String> map = new LinkedHashMap<>();
        //省份城市: joined by one space, as updateView splits them; "" without a province
        map.put(PROVINCE, StringUtils.isNotEmpty(customer.getBaseInfo().getProvince()) ? StringUtils.null2Empty(customer.getBaseInfo().getProvince() + " " + customer.getBaseInfo().getCity()) : "");

        // The industry is stored as its display name, or "" when the lookup returns null;
        // getDetailsInfoMap converts it back to an id.
        map.put(INDUSTRY, StringUtils.null2Empty(CustomerConfigRepo.getIndustryById(customer.getIndustry())));
        if (ArrayUtils.isNotEmpty(cusFields)) {

        }
        // At this point only PROVINCE and INDUSTRY are put into infoMap, in that order, because it
        // is a LinkedHashMap.
        infoMap.putAll(map);
    }

    @Override
    public void updateView(LinearLayout linearLayout) {
        super.updateView(linearLayout);
        // Clearing first keeps repeated calls from stacking a second copy of the widgets.
        linearLayout.removeAllViews();
        if (MapUtils.isNotEmpty(infoMap)) {
            int i = 0;
            for (Map.Entry<String, String> entry : infoMap.entrySet()) {
                // i is 1-based, so i == infoMap.size() marks the last entry, whose widget gets no
                // bottom line; with two entries, only the first shows one.
                i++;
                BCustomerFieldInfo.fieldItem cusFieldBatch = BCustomerConfigRepo.getCusFieldByCode(customerConfig, entry.getKey());
                String fieldType = "";
                boolean isMustFill = false;
                if (cusFieldBatch != null) {
                    fieldType = cusFieldBatch.getFieldType();
                    // Any nonzero mustFillIn marks the field as required; when the field has no
                    // config entry, the type stays "" and the field is optional.
                    isMustFill = cusFieldBatch.getMustFillIn() != 0;
                }
                String value = entry.getValue();
                String key = entry.getKey();
                String fieldTitle = getTitleByFieldName(entry.getKey());
                // The six fixed keys and type "1" fields take the text-input branch. An entry that
                // matches none of the branches, such as a key with no config entry outside these
                // six, gets no widget at all.
                if (StringUtils.equals(ID_CARD, entry.getKey())
                        || StringUtils.equals(AGE, entry.getKey())
                        || StringUtils.equals(CORPORATION, entry.getKey())
                        || StringUtils.equals(JOB, entry.getKey())
                        || StringUtils.equals(TITLE, entry.getKey())
                        || StringUtils.equals(SALARY, entry.getKey())
                        || StringUtils.equals(fieldType, "1")
                ) {
                    // The area picker is reached only when PROVINCE itself is configured as type
                    // "1", since PROVINCE is not among the fixed keys above.
                    if (StringUtils.equals(PROVINCE, key)) {
                        AreaPickerView areaPickerView = new AreaPickerView(context);
                        areaPickerView.setProperty(key);
                        areaPickerView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        if (StringUtils.isNotEmpty(value)) {
                            // The stored value is "province city" joined by one space, so at least
                            // two parts are needed before the picker is preset; otherwise it
                            // starts empty.
                            String[] split = value.split(" ");
                            if (split.length > 1) {
                                areaPickerView.setValue(split[0], split[1]);
                            }
                        }
                        areaPickerView.setMustFillIn(isMustFill);
                        linearLayout.addView(areaPickerView);
                    } else {
                        // A field without a title is skipped. Fixed keys always have a title, but
                        // a configured field whose name is empty does not.
                        if (StringUtils.isNotEmpty(fieldTitle)) {
                            SingleInputView singleInputView = new SingleInputView(context);
                            singleInputView.setProperty(key);
                            singleInputView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                            singleInputView.setTitle(fieldTitle)
                                    .setValue(entry.getValue());
                            singleInputView.setShowBottomLine(i == infoMap.size() ? false : true);
                            singleInputView.setMustFillIn(isMustFill);
                            linearLayout.addView(singleInputView);
                        }
                    }
                } else if (StringUtils.equals(fieldType, "2")) {
                    MultiInputView multiInputView = new MultiInputView(context);
                    multiInputView.setProperty(key);
                    multiInputView.setTitle(fieldTitle);
                    multiInputView.setValue(entry.getValue());
                    multiInputView.setShowBottomLine(i == infoMap.size() ? false : true);
                    multiInputView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    multiInputView.setMustFillIn(isMustFill);
                    linearLayout.addView(multiInputView);
                } else if (StringUtils.equals(fieldType, "8") ||
                        StringUtils.equals(fieldType, "3")) {
                    // Type "8" uses a date-and-time format to the minute, and type "3" uses a
                    // date-only format.
                    String formatStr = StringUtils.equals(fieldType, "8") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
                    DateTimePickerView dateTimePickerView = new DateTimePickerView(context, formatStr);
                    dateTimePickerView.setProperty(key);
                    dateTimePickerView.setTitle(fieldTitle);
                    dateTimePickerView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    dateTimePickerView.setValue(entry.getValue());
                    dateTimePickerView.setShowBottomLine(i == infoMap.size() ? false : true);
                    dateTimePickerView.setMustFillIn(isMustFill);
                    linearLayout.addView(dateTimePickerView);
                } else if (StringUtils.equals(fieldType, "6") ||
                        StringUtils.equals(fieldType, "4")) {
                    //下拉单选
                    List<String> valList = getContentListByFieldName(entry.getKey());
                    SelectDialogView2 selectDialogView = new SelectDialogView2(context);
                    selectDialogView.setProperty(key);
                    selectDialogView.setSelectModel(SelectModel.SINGLE);
                    selectDialogView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    selectDialogView.setTitle(fieldTitle);
                    selectDialogView.setShowBottomLine(i == infoMap.size() ? false : true);
                    if (StringUtils.isNotEmpty(entry.getValue())) {
                        // The current value becomes one SelectBean with the same text in both
                        // slots, matching how the options are built below.
                        selectDialogView.setValue(new SelectBean(entry.getValue(), entry.getValue()));
                    }
                    // Each allowed value becomes an option. An empty or null list from the config
                    // leaves the picker with no options.
                    List<SelectBean> beans = new ArrayList<>();
                    if (ArrayUtils.isNotEmpty(valList)) {
                        for (String val : valList) {
                            beans.add(new SelectBean(val, val));
                        }
                    }
                    selectDialogView.setDataList(beans);
                    selectDialogView.setMustFillIn(isMustFill);
                    linearLayout.addView(selectDialogView);
                } else if (StringUtils.equals(fieldType, "7") ||
                        StringUtils.equals(fieldType, "5")) {
                    //下拉多选
                    List<String> valList = getContentListByFieldName(entry.getKey());
                    SelectDialogView2 selectDialogView = new SelectDialogView2(context);
                    selectDialogView.setProperty(key);
                    // Types "7" and "5" use the same widget in MULTI mode; otherwise the setup
                    // matches the single-select branch.
                    selectDialogView.setSelectModel(SelectModel.MULTI);
                    selectDialogView.setTitle(fieldTitle);
                    selectDialogView.setShowBottomLine(i == infoMap.size() ? false : true);
                    if (StringUtils.isNotEmpty(entry.getValue())) {
                        selectDialogView.setValue(new SelectBean(entry.getValue(), entry.getValue()));
                    }
                    selectDialogView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    List<SelectBean> beans = new ArrayList<>();
                    if (ArrayUtils.isNotEmpty(valList)) {
                        for (String val : valList) {
                            beans.add(new SelectBean(val, val));
                        }
                    }
                    selectDialogView.setDataList(beans);
                    selectDialogView.setMustFillIn(isMustFill);
                    linearLayout.addView(selectDialogView);
                }
            }
        }
    }

    @Override
    protected String getTitleByFieldName(String field) {
        String title = "";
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
        } else {
            BCustomerFieldInfo.fieldItem cusFieldBatch = BCustomerConfigRepo.getCusFieldByCode(customerConfig, field);
            if (cusFieldBatch != null) {
                title = cusFieldBatch.getFieldName();
            }
        }
        return title;
    }

    /**
     * 下拉类型字段的可选值
     */
    private List<String> getContentListByFieldName(String field) {
        // Returns an empty list when there is no config, no field with this code, or a type
        // outside "4" to "7".
        List<String> list = new ArrayList<>();
        if (customerConfig != null) {
            BCustomerFieldInfo.fieldItem cusFieldByCode = BCustomerConfigRepo.getCusFieldByCode(customerConfig, field);
            if (cusFieldByCode != null) {
                String fieldType = cusFieldByCode.getFieldType();
                if (StringUtils.equals("4", fieldType) ||
                        StringUtils.equals("5", fieldType) ||
                        StringUtils.equals("6", fieldType) ||
                        StringUtils.equals("7", fieldType)) {
                    list = BCustomerConfigRepo.getValByFieldCode(customerConfig, field);
                }
            }
        }
        return list;
    }

    /**
     * Writes the widget values into the same infoMap instance and returns it. When linearLayout is
     * null, the map is returned exactly as updateData built it.
     */
    public Map<String, String> getDetailsInfoMap() {
        if (linearLayout != null) {
            int childCount = linearLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Every child is cast to ItemLinearLayout, so any other view type in the layout
                // throws a ClassCastException.
                ItemLinearLayout item = (ItemLinearLayout) linearLayout.getChildAt(i);
                String value = item.getValue();
                // A null value is stored as "" and the rest is passed through trim2 before being
                // saved.
                value = StringUtils.trim2(StringUtils.null2Empty(value));
                if (StringUtils.equals(PROVINCE, item.getProperty())) {
                    if (StringUtils.isNotEmpty(value)) {
                        // The area widget's value is split on "_". Only exactly two parts
                        // overwrite PROVINCE and add CITY; any other shape leaves the space-joined
                        // string from updateData in place.
                        String[] split = value.split("_");
                        if (split.length == 2) {
                            infoMap.put(PROVINCE, split[0]);
                            infoMap.put(CITY, split[1]);
                        }
                    }
                } else if (StringUtils.equals(INDUSTRY, item.getProperty())) {
                    // The industry name shown to the user is mapped back to its id before storage.
                    infoMap.put(item.getProperty(), CustomerConfigRepo.getIndustryId(value));
                } else {
                    infoMap.put(item.getProperty(), value);
                }
            }
        }
        Log.d(TAG, "getDetailsInfoMap: --------->" + GsonUtils.toJson(infoMap));
        return infoMap;
    }

}
