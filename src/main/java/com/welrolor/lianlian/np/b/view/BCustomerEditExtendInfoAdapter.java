/*
 * Builds an editable form of a customer's configured custom fields and reads the edits back.
 * updateData fills the inherited infoMap with one entry per configured field. It takes four fixed
 * fields from the customer object by reflection and the rest from its extend-info list. updateView
 * turns each entry into a text input, date picker or select view inside the given LinearLayout, so
 * it must follow updateData. getExtendInfoMap walks those child views and writes their current
 * values back into the same infoMap.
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
import com.welrolor.lianlian.np.constant.SelectModel;
import com.welrolor.mmkv.datastore.BCustomerConfigRepo;
import com.welrolor.phone.component.customfield.MultiInputView;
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

public class BCustomerEditExtendInfoAdapter extends BBaseCustomerInfoAdapter {

    private static final String TAG = "CustomerExtendInfoAdapt";

    /**
     * Rebuilds infoMap from scratch on every call, so entries from an earlier customer never
     * survive. The LinkedHashMap keeps the order of cusFields, which later fixes the order of the
     * views. An empty or null cusFields leaves the map empty.
     */
    @Override
    public void updateData(BCustomer b) {
        super.updateData(b);
        infoMap = new LinkedHashMap<>();
        if (ArrayUtils.isNotEmpty(cusFields)) {
            for (BCustomerFieldInfo.fieldItem item : cusFields) {
                String fieldName = item.getName();
                String value = "";
                // These four names are read straight from same-named fields of BCustomer by
                // reflection; the cast requires that field to hold a String or null.
                if (item.getName().equals("source") ||
                        item.getName().equals("intention") ||
                        item.getName().equals("industry") ||
                        item.getName().equals("stage")) {
                    value = (String) ReflectUtils.getValueByFieldName(fieldName,b);
                }else {
                    // Other fields are matched by id against the customer's extend-info list. The
                    // loop does not stop at a match, so if several entries share the id the last
                    // one's value is kept. A null list or no match leaves the value empty.
                    List<BCustomer.ExtendInfo> info = b.getExtendInfos();
                    if (info!=null){
                        for (int i = 0; i<info.size(); i++){
                            if (b.getExtendInfos().get(i).getFieldId().equals((item.getId()))){
                               value = b.getExtendInfos().get(i).getFieldValue();
                            }
                        }
                    }
                }
                // The key is the field's getFieldName, not its name, and null becomes an empty
                // string so the views never receive null.
                infoMap.put(item.getFieldName(), StringUtils.null2Empty(value));
            }
        }
    }

    /**
     * Clears the container and adds one view per infoMap entry, in map order. The type comes from
     * the config item found for the key; with no item it stays empty and falls through to a
     * single-select view.
     */
    @Override
    public void updateView(LinearLayout linearLayout) {
        super.updateView(linearLayout);
        linearLayout.removeAllViews();
        if (MapUtils.isNotEmpty(infoMap)) {
            // size counts the entries handled so far. A view draws its bottom line only while size
            // differs from the map size, so with three entries the first two get a line and the
            // third does not.
            int size = 0;
            for (Map.Entry<String, String> entry : infoMap.entrySet()) {
                size++;
                String fieldType = "";
                BCustomerFieldInfo.fieldItem item = BCustomerConfigRepo.getCusFieldByCode(customerConfig,entry.getKey());
                if (item != null) {
                    fieldType = item.getFieldType();
                }
                String property = entry.getKey();
                String title = getTitleByFieldName(entry.getKey());
                if (StringUtils.equals(fieldType, "1")) {//单行文本
                    SingleInputView singleInputView = new SingleInputView(context);
                    singleInputView.setProperty(property);
                    singleInputView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    singleInputView.setTitle(title).setValue(entry.getValue());
                    singleInputView.setShowBottomLine(size != infoMap.size());
                    singleInputView.setMustFillIn(false);
                    linearLayout.addView(singleInputView);
                } else if (StringUtils.equals(fieldType, "2")) {//多行文本
                    MultiInputView multiLabel = new MultiInputView(context);
                    multiLabel.setProperty(property);
                    multiLabel.setTitle(title);
                    multiLabel.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    multiLabel.setValue(entry.getValue());
                    multiLabel.setShowBottomLine(size != infoMap.size());
                    multiLabel.setMustFillIn(false);
                    linearLayout.addView(multiLabel);
                } else if (StringUtils.equals(fieldType, "3") || StringUtils.equals(fieldType, "8")) { //时间时分秒
                    // Type 3 shows a date only; type 8 adds hours and minutes.
                    String format = "yyyy-MM-dd";
                    if (StringUtils.equals(fieldType, "8")) {
                        format = "yyyy-MM-dd HH:mm";
                    }
                    DateTimePickerView dateTimePickerView = new DateTimePickerView(context, format);
                    dateTimePickerView.setProperty(property);
                    dateTimePickerView.setTitle(title);
                    dateTimePickerView.setValue(entry.getValue());
                    dateTimePickerView.setShowBottomLine(size != infoMap.size());
                    dateTimePickerView.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    dateTimePickerView.setMustFillIn(false);
                    linearLayout.addView(dateTimePickerView);
                } else {/*4单选 5多选 7多列表*/
                    // Every other type, including an empty one, becomes a select view: types 7 and
                    // 5 allow several choices, anything else only one.
                    SelectModel selectModel = SelectModel.SINGLE;
                    if (StringUtils.equals(fieldType, "7") || StringUtils.equals(fieldType, "5")) {
                        selectModel = SelectModel.MULTI;
                    }
                    List<String> contentList = getContentListByFieldName(entry.getKey());
                    SelectDialogView2 selectDialog = new SelectDialogView2(context);
                    selectDialog.setProperty(property);
                    selectDialog.setSelectModel(selectModel);
                    selectDialog.renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
                    selectDialog.setShowBottomLine(size != infoMap.size());
                    selectDialog.setTitle(title);
                    if (StringUtils.equals(fieldType, "7") || StringUtils.equals(fieldType, "5")){
                        // A multi-select value is stored as one string split on ';', so "a;b"
                        // becomes two chosen options, each with key and value equal to its text;
                        // getExtendInfoMap joins them back the same way.
                        if (StringUtils.isNotEmpty(entry.getValue())){
                            List<String> strings = Arrays.asList(entry.getValue().split(";"));
                            List<SelectBean> values = new ArrayList<>();
                            for (int i = 0; i<strings.size(); i++){
                                values.add(new SelectBean(strings.get(i),strings.get(i)));
                            }
                            selectDialog.setValue(values);
                        }
                    }else {
                        if (StringUtils.isNotEmpty(entry.getValue())) {
                            selectDialog.setValue(new SelectBean(entry.getValue(),entry.getValue()));
                        }
                    }
                    // The options offered come from the field's configured values, and an empty
                    // list is passed when there are none.
                    List<SelectBean> dataList = new ArrayList<>();
                    if (ArrayUtils.isNotEmpty(contentList)) {
                        for (String content : contentList) {
                            dataList.add(new SelectBean(content,content));
                        }
                    }
                    selectDialog.setDataList(dataList);
                    selectDialog.setMustFillIn(false);
                    linearLayout.addView(selectDialog);
                }
            }
        }
    }

    @Override
    protected String getTitleByFieldName(String pkType) {
        String fieldName = "";
        BCustomerFieldInfo.fieldItem item = BCustomerConfigRepo.getCusFieldByCode(customerConfig,pkType);
        if (item != null) {
            fieldName = item.getFieldName();
        }
        return fieldName;
    }

    /**
     * Returns the configured option values only for types 4, 5, 6 and 7. A null config, an unknown
     * code or any other type yields the new empty list.
     */
    private List<String> getContentListByFieldName(String pkType) {
        List<String> contentList = new ArrayList<>();
        if (customerConfig != null) {
            BCustomerFieldInfo.fieldItem item = BCustomerConfigRepo.getCusFieldByCode(customerConfig,pkType);
            if (item != null) {
                String fieldType = item.getFieldType();
                if (StringUtils.equals("4", fieldType)
                        || StringUtils.equals("5", fieldType)
                        || StringUtils.equals("6", fieldType)
                        || StringUtils.equals("7", fieldType)) {
                    contentList = BCustomerConfigRepo.getValByFieldCode(customerConfig,pkType);
                }
            }
        }
        return contentList;
    }

    /**
     * Writes each child's current value into infoMap under the child's property, replacing what
     * updateData stored, and returns that same map object. A child of another kind contributes an
     * empty string. The final cast assumes every child is an ItemLinearLayout. When linearLayout
     * is null the map is returned as it was.
     */
    public Map<String,String> getExtendInfoMap(){
        if (linearLayout!=null){
            int count = linearLayout.getChildCount();
            for (int i = 0; i<count; i++){
                View child = linearLayout.getChildAt(i);
                String value = "";
                if (child instanceof SingleInputView){ //单行文本
                    value = ((SingleInputView) child).getValue();
                } else if (child instanceof MultiInputView) {
                    value = ((MultiInputView) child).getValue();
                } else if (child instanceof DateTimePickerView) {
                    value = ((DateTimePickerView) child).getValue();
                } else if (child instanceof SelectDialogView2) {
                   // Chosen values are joined with ';' and no trailing separator: "a" and "b" give
                   // "a;b", one value gives "a", and a null list gives an empty string.
                   List<SelectBean> values = ((SelectDialogView2) child).getValue2();
                    if (values!=null){
                        for (int j = 0; j<values.size(); j++){
                            value = value+values.get(j).getValue();
                            if (j<values.size()-1){
                                value = value + ";";
                            }
                        }
                    }
                }
                infoMap.put(((ItemLinearLayout)child).getProperty(), value);
            }
        }
        Log.d(TAG, "getExtendInfoMap: ------->"+GsonUtils.toJson(infoMap));
        return infoMap;
    }
}
