/*
 * Builds an editable form for a customer's custom fields configured for display area "1" with type
 * "3", and reads the edits back. updateData copies each such field's value, read from Customer by
 * reflection on the item code, into an ordered map. updateView turns each entry into a view chosen
 * by the field's configured type. getExtendInfoMap reads each child of linearLayout back into the
 * same map. There are no built-in keys, so every row and title comes from the configuration, and
 * the map's insertion order is the row order.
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
import com.welrolor.lianlian.np.constant.SelectModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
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
 * 客户扩展信息适配器
 * 信息模板
 * 扩展信息
 */
public class CustomerEditExtendInfoAdapter extends BaseCustomerInfoAdapter {

    private static final String TAG = "CustomerExtendInfoAdapt";


    @Override
    public void updateData(Customer customer) {
        super.updateData(customer);

        // A new LinkedHashMap on each call drops edits from an earlier customer and keeps config
        // order as row order. A repeated item code keeps its first slot and takes the last value.
        infoMap = new LinkedHashMap<>();
        if (ArrayUtils.isNotEmpty(cusFields)) {
            for (CustomerConfig.ConfigItem configItem : cusFields) {
                // Only items with display area "1" and type "3" appear in this form.
                if (StringUtils.equals("1", configItem.getDisplayArea())
                        && StringUtils.equals("3", configItem.getType())) {
                    // The item code is the Customer field name. Its value must be a String or
                    // null, or the cast fails.
                    Object obj = ReflectUtils.getValueByFieldName(configItem.getItemCode(), customer);
                    String source = obj != null ? (String) obj : "";
                    infoMap.put(configItem.getItemCode(), StringUtils.null2Empty(source));
                }
            }
        }
    }

    @Override
    public void updateView(LinearLayout layout) {
        super.updateView(layout);

        // Clearing first lets updateView run again without stacking duplicate rows.
        layout.removeAllViews();

        if (MapUtils.isNotEmpty(infoMap)) {
            // position counts map entries, so only the view built for the final entry hides its
            // bottom line.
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
                // An entry whose code has no config item keeps an empty type and is not required.
                // It falls through to the final branch as a single selection with no options.
                CustomerConfig.ConfigItem configItem = CustomerConfigRepo.getCusFieldByCode(customerConfig, entry.getKey());
                if(configItem != null) {
                    type = configItem.getFieldType();
                    fillIn = configItem.getMustFillIn() != 0;
                }

                String code = entry.getKey();
                String title = getTitleByFieldName(entry.getKey());
                // Type "1" is a single-line input; unlike the details form, every row here must
                // pass this type check, since there are no built-in keys.
                if (StringUtils.equals(type, "1")) {
                    //默认单项输入
                    SingleInputView inputView = new SingleInputView(context);
                    inputView.setProperty(code);
                    inputView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    inputView.setTitle(title).setValue(entry.getValue());
                    inputView.setShowBottomLine(position != infoMap.size());
                    inputView.setMustFillIn(fillIn);
                    layout.addView(inputView);
                } else if (StringUtils.equals(type, "2")) {
                    MultiInputView multiInputView = new MultiInputView(context);
                    multiInputView.setProperty(code);
                    multiInputView.setTitle(title);
                    multiInputView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    multiInputView.setValue(entry.getValue());
                    multiInputView.setShowBottomLine(position != infoMap.size());
                    multiInputView.setMustFillIn(fillIn);
                    layout.addView(multiInputView);
                } else if (StringUtils.equals(type, "3")
                        || StringUtils.equals(type, "8")) {
                    // Type "3" edits a date only and type "8" a date with hours and minutes; the
                    // pattern is fixed when the picker is constructed.
                    String format = "yyyy-MM-dd";
                    if (StringUtils.equals(type, "8")) {
                        format = "yyyy-MM-dd HH:mm";
                    }
                    DateTimePickerView dateTimePickerView = new DateTimePickerView(context, format);
                    dateTimePickerView.setProperty(code);
                    dateTimePickerView.setTitle(title);
                    dateTimePickerView.setValue(entry.getValue());
                    dateTimePickerView.setShowBottomLine(position != infoMap.size());
                    dateTimePickerView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    dateTimePickerView.setMustFillIn(fillIn);
                    layout.addView(dateTimePickerView);
                } else if (StringUtils.equals(type, "9")) {
                    // Options of the form "first-second" are grouped by their first part in order
                    // of first appearance. ["A-x","A-y","B-z"] gives fst [A,B] and sec
                    // [[x,y],[z]], and options that do not split into exactly two parts are
                    // dropped.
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
                                // fst and sec stay index-aligned, so indexOf on fst finds the list
                                // for a repeated first item.
                                sec.get(fst.indexOf(firstStr)).add(secondStr);
                            }
                        }
                    }
                    SecondLevelPickerView secondLevelPickerView = new SecondLevelPickerView(context);
                    secondLevelPickerView.setProperty(code);
                    secondLevelPickerView.setTitle(title);
                    secondLevelPickerView.queryDataSource(fst, sec);
                    secondLevelPickerView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    if (StringUtils.isNotEmpty(entry.getValue())) {
                        // A stored "A-y" selects A and then y; a value without a dash leaves the
                        // picker unset.
                        String[] _splits = entry.getValue().split("-");
                        if (_splits.length > 1) {
                            secondLevelPickerView.setValue(_splits[0], _splits[1]);
                        }
                    }
                    secondLevelPickerView.setMustFillIn(fillIn);
                    layout.addView(secondLevelPickerView);
                } else {
                    // Every remaining type, including 4, 6 and any empty or unlisted type, becomes
                    // a selection dialog. Only 5 and 7 switch it to multiple selection.
                    SelectModel selectModel = SelectModel.SINGLE;
                    if(StringUtils.equals(type, "7") || StringUtils.equals(type, "5")) {
                        selectModel = SelectModel.MULTI;
                    }
                    List<String> valList = getContentListByFieldName(entry.getKey());
                    SelectDialogView2 selectDialogView = new SelectDialogView2(context);
                    selectDialogView.setProperty(code);
                    selectDialogView.setSelectModel(selectModel);
                    selectDialogView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    selectDialogView.setShowBottomLine(position != infoMap.size());
                    selectDialogView.setTitle(title);
                    // An empty stored value leaves the selection unset. A non-empty one is wrapped
                    // as a single SelectBean even in multiple mode.
                    if(StringUtils.isNotEmpty(entry.getValue())) {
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
                }
            }
        }
    }

    @Override
    protected String getTitleByFieldName(String field) {
        // All titles come from the config item's name, and a code with no config item gets an
        // empty title.
        CustomerConfig.ConfigItem configItem = CustomerConfigRepo.getCusFieldByCode(customerConfig, field);
        return configItem != null ? configItem.getItemName() : "";
    }

    /**
     * 查询可选内容列表
     */
    private List<String> getContentListByFieldName(String field) {
        // Returns an empty list when customerConfig or the item is missing, or when the type is
        // not 4, 5, 6, 7 or 9. Only those types fetch the configured value list.
        List<String> sourceList = new ArrayList<>();
        if (customerConfig != null) {
            CustomerConfig.ConfigItem configItem = CustomerConfigRepo.getCusFieldByCode(customerConfig, field);
            if(configItem != null) {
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
    public Map<String, String> getExtendInfoMap() {

        if (linearLayout != null) {
            int count = linearLayout.getChildCount();

            for (int i = 0; i < count; i++) {

                // Each child is read through its concrete view type. A view of any type not listed
                // below leaves inputInfo empty.
                View itemView = linearLayout.getChildAt(i);

                String inputInfo = "";
                if (itemView instanceof SingleInputView) {
                    inputInfo = ((SingleInputView) itemView).getValue();
                } else if (itemView instanceof MultiInputView) {
                    inputInfo = ((MultiInputView) itemView).getValue();
                } else if (itemView instanceof DateTimePickerView) {
                    inputInfo = ((DateTimePickerView) itemView).getValue();
                } else if (itemView instanceof SelectDialogView2) {
                    // A selection dialog yields its SelectBean's value, or empty when nothing is
                    // chosen.
                    SelectBean selectBean = ((SelectDialogView2) itemView).getValue1();
                    if(selectBean != null) {
                        inputInfo = selectBean.getValue();
                    }
                } else if (itemView instanceof SecondLevelPickerView) {
                    inputInfo = ((SecondLevelPickerView) itemView).getValue();
                }
                // Every child must also be an ItemLinearLayout for the property lookup, or this
                // cast throws.
                ItemLinearLayout itemLinearLayout = (ItemLinearLayout) itemView;
                // Values are stored as the views return them, with no trimming, under the key each
                // view was built from.
                infoMap.put(itemLinearLayout.getProperty(), inputInfo );
            }
        }

        Log.d(TAG, "getExtendInfoMap: ------->" + GsonUtils.toJson(infoMap));
        // Returns the infoMap field itself, so callers share the map until the next updateData
        // replaces it.
        return infoMap;
    }

}
