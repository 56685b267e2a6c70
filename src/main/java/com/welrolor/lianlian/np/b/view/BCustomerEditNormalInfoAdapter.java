/*
 * Builds an editable form of a customer's standard fields and reads the edits back. updateData
 * puts source, sort and stage first in the inherited infoMap, then one entry per configured field,
 * each read from BCustomer by reflection. updateView turns each entry that has a title into a text
 * input, date picker, single-select or multi-select view. getNormalInfoMap walks the resulting
 * child views and writes their values back into infoMap. Both the title and the kind of view
 * depend on the key and on the config item found for it.
 */
package com.welrolor.lianlian.np.b.view;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.BCustomerFieldInfo;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.lianlian.np.b.view.base.BBaseCustomerInfoAdapter;
import com.welrolor.lianlian.np.component.DateTimePickerView;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.lianlian.np.component.customer.base.BaseSelectDialogView;
import com.welrolor.lianlian.np.constant.SelectModel;
import com.welrolor.mmkv.datastore.BCustomerConfigRepo;
import com.welrolor.phone.component.customfield.MultiInputView;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.UIManager;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BCustomerEditNormalInfoAdapter extends BBaseCustomerInfoAdapter {

    private static final String TAG = "CustomerNormalInfoAdapt";

    /**
     * These keys serve both as infoMap keys and as the views' property names. Several of them also
     * choose the view kind in updateView, whatever the config says.
     */
    public final static String SOURCE = "source";
    public final static String SORT = "sort";
    public final static String STAGE = "stage";
    public final static String CUSTOMER_LEVEL = "customerLevel";
    public final static String LABEL = "label";
    public final static String NEXT_CONTACT_TIME = "nextContactTime";
    public final static String BIRTHDAY = "birthday";

    @Override
    public void updateData(BCustomer b) {
        super.updateData(b);

        // A fresh LinkedHashMap keeps the three fixed keys ahead of the configured fields. If a
        // configured field reuses one of those keys, its value replaces the fixed one but keeps
        // the first position, as LinkedHashMap does on re-insertion.
        infoMap = new LinkedHashMap<>();
        infoMap.put(SOURCE, StringUtils.null2Empty(b.getSource()));
        infoMap.put(SORT, StringUtils.null2Empty(b.getSort()));
        infoMap.put(STAGE, StringUtils.null2Empty(b.getStage()));
        if (ArrayUtils.isNotEmpty(cusFields)) {
            for (BCustomerFieldInfo.fieldItem item : cusFields) {
                String fieldName = item.getFieldName();
                // Reads the BCustomer field whose name equals the configured field name; the cast
                // requires a String or null, and null becomes an empty string below.
                String value = (String) ReflectUtils.getValueByFieldName(fieldName,b);
                infoMap.put(item.getFieldName(), StringUtils.null2Empty(value));
            }
        }
    }

    @Override
    public void updateView(LinearLayout linearLayout) {
        super.updateView(linearLayout);
        linearLayout.removeAllViews();
        if (MapUtils.isNotEmpty(infoMap)) {
            for (Map.Entry<String, String> entry : infoMap.entrySet()) {
                String fieldType = "";
                // Without a config item the type stays empty and the field is optional; with one,
                // any nonzero mustFillIn marks it required.
                boolean mustFillIn = false;
                BCustomerFieldInfo.fieldItem item = BCustomerConfigRepo.getCusFieldByCode(customerConfig,entry.getKey());
                if (item != null) {
                    fieldType = item.getFieldType();
                    mustFillIn = item.getMustFillIn() != 0;
                }
                String property = entry.getKey();
                String title = getTitleByFieldName(entry.getKey());
                // Entries whose title is empty get no view at all, so a key with neither a fixed
                // label nor a config item is dropped from the form. birthday has no fixed label
                // and needs a config item to appear.
                if (StringUtils.isNotEmpty(title)) {
                    // Configured types 1 and 2 are checked before any key-based branch, so they
                    // win over the fixed keys: a config item of type 1 for source yields a text
                    // input, not a select.
                    if (StringUtils.equals(fieldType, "1")) {//单行文本
                        SingleInputView singleInputView = new SingleInputView(context);
                        singleInputView.setProperty(property);
                        singleInputView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        singleInputView.setTitle(title).setValue(entry.getValue());
                        singleInputView.setMustFillIn(mustFillIn);
                        linearLayout.addView(singleInputView);
                    } else if (StringUtils.equals(fieldType, "2")) {//多行文本
                        MultiInputView multiLabel = new MultiInputView(context);
                        multiLabel.setProperty(property);
                        multiLabel.setTitle(title);
                        multiLabel.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        multiLabel.setValue(entry.getValue());
                        multiLabel.setMustFillIn(mustFillIn);
                        linearLayout.addView(multiLabel);
                    } else if (StringUtils.equals(NEXT_CONTACT_TIME, entry.getKey()) || StringUtils.equals(BIRTHDAY, entry.getKey())||StringUtils.equals(fieldType, "3") || StringUtils.equals(fieldType, "8")) { //时间时分秒
                        String format = "yyyy-MM-dd";
                        if (StringUtils.equals(fieldType, "8")) {
                            format = "yyyy-MM-dd HH:mm";
                        }
                        DateTimePickerView dateTimePickerView = new DateTimePickerView(context, format);
                        dateTimePickerView.setProperty(property);
                        dateTimePickerView.setTitle(title);
                        dateTimePickerView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        dateTimePickerView.setValue(entry.getValue());
                        dateTimePickerView.setMustFillIn(mustFillIn);
                        linearLayout.addView(dateTimePickerView);
                    } else if (StringUtils.equals(SOURCE, entry.getKey()) || StringUtils.equals(SORT, entry.getKey()) || StringUtils.equals(STAGE, entry.getKey()) || StringUtils.equals(CUSTOMER_LEVEL, entry.getKey()) || StringUtils.equals(fieldType, "6") ||StringUtils.equals(fieldType, "4")) {/*4单选 5多选 7多列表*/
                        List<String> contentList = getContentListByFieldName(entry.getKey());
                        SelectDialogView2 selectDialog = new SelectDialogView2(context);
                        selectDialog.setProperty(property);
                        selectDialog.setSelectModel(SelectModel.SINGLE);
                        selectDialog.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        selectDialog.setTitle(title);

                        if (StringUtils.isNotEmpty(entry.getValue())) {
                            selectDialog.setValue(new SelectBean(entry.getValue(),entry.getValue()));
                        }
                        List<SelectBean> dataList = new ArrayList<>();
                        if (ArrayUtils.isNotEmpty(contentList)) {
                            for (String content : contentList) {
                                dataList.add(new SelectBean(content,content));
                            }
                        }
                        selectDialog.setDataList(dataList);
                        selectDialog.setMustFillIn(mustFillIn);
                        linearLayout.addView(selectDialog);
                    } else if (StringUtils.equals(LABEL, entry.getKey()) || StringUtils.equals(fieldType, "7")||StringUtils.equals(fieldType, "5")) {/*4单选 5多选 7多列表*/
                        List<String> contentList = getContentListByFieldName(entry.getKey());
                        SelectDialogView2 selectDialog = new SelectDialogView2(context);
                        selectDialog.setProperty(property);
                        selectDialog.setSelectModel(SelectModel.MULTI);
                        selectDialog.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                        selectDialog.setTitle(title);

                        if (StringUtils.isNotEmpty(entry.getValue())) {
                            selectDialog.setValue(new SelectBean(entry.getValue(),entry.getValue()));
                        }
                        List<SelectBean> dataList = new ArrayList<>();
                        if (ArrayUtils.isNotEmpty(contentList)) {
                            for (String content : contentList) {
                                dataList.add(new SelectBean(content,content));
                            }
                        }
                        selectDialog.setDataList(dataList);
                        selectDialog.setMustFillIn(mustFillIn);
                        linearLayout.addView(selectDialog);
                    }
                }
            }
        }
    }

    /**
     * Fixed keys get built-in Chinese labels. Any other key takes the config item's field name, or
     * an empty string when there is no item, which makes updateView skip it.
     */
    @Override
    protected String getTitleByFieldName(String pkType) {
        String fieldName = "";
        if (StringUtils.equals(SOURCE, pkType)) {//来源
            fieldName = "来源";
        } else if (StringUtils.equals(SORT, pkType)) {//分类
            fieldName = "分类";
        } else if (StringUtils.equals(STAGE, pkType)) {//阶段
            fieldName = "阶段";
        } else if (StringUtils.equals(CUSTOMER_LEVEL, pkType)) {//等级
            fieldName = "等级";
        } else if (StringUtils.equals(LABEL, pkType)) {//客户标签
            fieldName = "标签";
        } else if (StringUtils.equals(NEXT_CONTACT_TIME, pkType)) {//待联时间
            fieldName = "待联时间";
        } else {
            BCustomerFieldInfo.fieldItem item = BCustomerConfigRepo.getCusFieldByCode(customerConfig,pkType);
            if (item != null) {
                fieldName = item.getFieldName();
            }
        }
        return fieldName;
    }

    /**
     * Always returns a new empty list, so every select view here starts with no options to choose
     * from.
     */
    private List<String> getContentListByFieldName(String pkType) {
        List<String> contentList = new ArrayList<>();
        return contentList;
    }

    /**
     * Writes each child's current value into infoMap under its property and returns that same map.
     * Children that are not a BaseSelectDialogView are cast to ItemLinearLayout, so every child
     * must be one of the two.
     */
    public Map<String,String> getNormalInfoMap(){
        if (linearLayout!=null){
            int count = linearLayout.getChildCount();
            for (int i = 0; i<count; i++){
                View child = linearLayout.getChildAt(i);
                if (child instanceof BaseSelectDialogView){
                    BaseSelectDialogView selectDialogView = (BaseSelectDialogView)child;
                    Log.d(TAG, "getNormalInfoMap: ------------"+selectDialogView.getProperty());
                    // getValue1 is read as a SelectBean. If reading or casting it throws, the
                    // string from getValue is stored instead. A null SelectBean leaves the entry
                    // as updateData set it.
                    try{
                        SelectBean selectBean = (SelectBean) selectDialogView.getValue1();
                        if (selectBean!=null){
                            Log.d(TAG, "getNormalInfoMap: ------>"+selectDialogView.getProperty() +"----->"+selectBean.getValue());
                            infoMap.put(selectDialogView.getProperty(), selectBean.getValue());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        String selectBean = selectDialogView.getValue();
                        Log.d(TAG, "getNormalInfoMap: ------>"+selectDialogView.getProperty() +"----->"+selectBean);
                        infoMap.put(selectDialogView.getProperty(), selectBean);
                    }
                }else {
                    ItemLinearLayout selectDialogView = (ItemLinearLayout) child;
                    // Text and date values pass through trim2 before they are stored.
                    String currValue = StringUtils.trim2(selectDialogView.getValue());
                    Log.d(TAG, "getNormalInfoMap: ------>"+selectDialogView.getProperty() +"----->"+currValue);
                    infoMap.put(selectDialogView.getProperty(),currValue );
                }
            }
        }
        return infoMap;
    }

}
