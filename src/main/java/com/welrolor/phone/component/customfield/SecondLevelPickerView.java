/*
 * A form row that shows a two-part value picked from linked lists and opens MySecondLevelPicker
 * when tapped. queryDataSource must supply the lists before a tap; otherwise a toast is shown and
 * no picker opens. Picks flow back through setValue(String, String), which updates the text and
 * its style and notifies OnSecondPickerValueChangedListener with "value1-value2". setValue(String)
 * and getValue use the same dash-joined form, so a stored value can be fed back in.
 */
package com.welrolor.phone.component.customfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.context.component.WToast;
import com.welrolor.phone.R;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.OnSecondPickerValueChangedListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SecondLevelPickerView extends ItemLinearLayout {


    private static final String TAG = "SecondLevelPickerView";

    /**
     * These lists are parallel: value2List.get(i) holds the second-level choices for
     * value1List.get(i).
     */
    private List<String> value1List;
    private List<List<String>> value2List;

    private OnSecondPickerValueChangedListener listener;

    public void setOnSecondPickerValueChangedListener(OnSecondPickerValueChangedListener listener){
        this.listener=listener;
    }

    public SecondLevelPickerView(Context context) {
        super(context);
        initView(context);
    }

    public SecondLevelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // ui_style is applied only when the attribute is present in XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecondLevelPickerView);
        if (typedArray.hasValue(R.styleable.SecondLevelPickerView_ui_style)) {
            final int type = typedArray.getInt(R.styleable.SecondLevelPickerView_ui_style, 0);
            renderUIByStyle(type);
        }
        typedArray.recycle();
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.floating_window_pop_select_layout, this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvValue = view.findViewById(R.id.tv_value);
        tvArrow = view.findViewById(R.id.ftv_arrow);
        LinearLayout llItem = view.findViewById(R.id.ll_item);
        llItem.setOnClickListener(this::onShowSecondLevelDialog);
        addOnFocusChangedListener();
    }

    public void queryDataSource(List<String> value1List, List<List<String>> value2List){
        this.value1List = value1List;
        this.value2List = value2List;
        Log.w(TAG, "queryDataSource: "+GsonUtils.toJson(value1List));
        Log.w(TAG, "queryDataSource: "+GsonUtils.toJson(value2List));
    }

    private String value1;
    private String value2;
    private LinearLayout infoPickerParent;

    public void setInfoPickerParent(LinearLayout infoPickerParent) {
        this.infoPickerParent = infoPickerParent;
    }

    /**
     * This method is the picker listener, so it runs on every wheel move, on confirm and on
     * cancel. Cancel passes empty strings, which shows the please_select text and makes the
     * listener receive "-".
     */
    public SecondLevelPickerView setValue(String value1, String value2) {
        this.value1=value1;
        this.value2=value2;
        if (tvValue != null) {
            if (StringUtils.isNotEmpty(value1)){
                tvValue.setText(value1+" "+value2);
            }else {
                tvValue.setText(ResourceUtils.getString(R.string.please_select));
            }
        }
        updateTvValueStyle();
        if(listener!=null){
            listener.onSecondPickerValueChanged(value1+"-"+value2);
        }
        return this;
    }

    /**
     * Parses the form getValue returns: "A-B" gives value1 A and value2 B, and "A-B-C" drops C. A
     * non-empty value must contain a dash for index 1 to exist; a null or empty value keeps the
     * old pair. Unlike the two-argument form, this one does not notify the listener.
     */
    public SecondLevelPickerView setValue(String value) {
        if(StringUtils.isNotEmpty(value)){
            this.value1=value.split("-")[0];
            this.value2=value.split("-")[1];
        }

        if (tvValue != null) {
            if (StringUtils.isNotEmpty(value1)){
                tvValue.setText(value1+" "+value2);
            }else {
                tvValue.setText(ResourceUtils.getString(R.string.please_select));
            }
        }
        updateTvValueStyle();
        return this;
    }

    /**
     * Returns an empty string unless both parts are non-empty, so a half-filled pair reads as no
     * value.
     */
    @Override
    public String getValue() {
        if (StringUtils.isNotEmpty(value1)&&StringUtils.isNotEmpty(value2)){
            return value1+"-"+value2;
        }
        return "";
    }

    public void onShowSecondLevelDialog(View view){
        KeyBoardUtils.hideSoftInput(view);
        // Blocks the picker until queryDataSource has supplied non-empty lists.
        if(ArrayUtils.isEmpty(value1List)||ArrayUtils.isEmpty(value2List)){
            WToast.showMessage("正在加载数据");
            return;
        }

        // A new picker is built for each tap. It preselects the current pair and uses the row
        // title as its header; infoPickerParent may be null.
        new MySecondLevelPicker().getInstance(view.getContext())
                .setTitle(tvTitle.getText().toString())
                .setDeftValue(value1,value2)
                .setShowInView(infoPickerParent)
                .setOnSeocndSelectedListener(this::setValue)
                .showSecondLevelPicker(value1List,value2List);
    }

    /**
     * Uses placeholder styling with 16dp text when value1 is empty, and selected-value styling
     * with 17dp text otherwise.
     */
    private void updateTvValueStyle() {
        if (StringUtils.isEmpty(value1)) {
            tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor10));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        } else {
            tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor2));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
        }
    }
}
