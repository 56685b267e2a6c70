/*
 * Shows a tappable form row for choosing a province and city, stored as a "province_city" string.
 * Construction inflates the row layout, starts an asynchronous AreaHttp query whose callback fills
 * provinceList and cityList, and wires the row's click to onShowAreaDialog. Until that callback
 * has run, a tap only shows a loading toast. Once the lists are loaded, a MyAreaPicker opens on
 * the current selection. Each confirmed choice comes back through setValue, which updates the
 * label, its styling and the change listener.
 */
package com.welrolor.phone.component.customfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.context.component.WToast;
import com.welrolor.phone.R;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.http.AreaHttp;
import com.welrolor.phone.iface.OnAreaPickerValueChangedListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class AreaPickerView extends ItemLinearLayout {
    private final static String TAG = "AreaPickerView";

    /**
     * province and city hold the current selection; an empty province means nothing is chosen,
     * which selects both the placeholder text and the muted styling.
     */
    private String province;
    private String city;
    /**
     * Both lists stay null until the AreaHttp callback runs; onShowAreaDialog checks both before
     * it opens the picker.
     */
    private List<String> provinceList;
    private List<List<String>> cityList;
    /**
     * Container passed to MyAreaPicker.setShowInView when the dialog opens, so it has to be set
     * before the row is tapped.
     */
    private LinearLayout datePickerParent;
    private OnAreaPickerValueChangedListener listener;

    public void setOnAreaPickerValueChangedListener(OnAreaPickerValueChangedListener listener) {
        this.listener = listener;
    }

    public AreaPickerView(Context context) {
        super(context);
        initView(context);
    }

    public AreaPickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);

        // The optional ui_style attribute is read after initView so renderUIByStyle acts on views
        // that are already inflated; recycle returns the TypedArray to the framework.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AreaPickerView);
        if (typedArray.hasValue(R.styleable.AreaPickerView_ui_style)) {
            int uiStyle = typedArray.getInt(R.styleable.AreaPickerView_ui_style, 0);
            renderUIByStyle(uiStyle);
        }
        typedArray.recycle();
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.floating_window_pop_select_layout, this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvValue = view.findViewById(R.id.tv_value);
        tvArrow = view.findViewById(R.id.ftv_arrow);
        view.findViewById(R.id.ll_item).setOnClickListener(this::onShowAreaDialog);
        tvTitle.setText("省份/城市");
        // Fetching starts as soon as the view is built, and the callback replaces both lists
        // together.
        queryDataSource();
        addOnFocusChangedListener();
    }

    private void queryDataSource() {
        AreaHttp.queryAreaList((provinceList, cityList) -> {
            this.provinceList = provinceList;
            this.cityList = cityList;
        });
    }

    public void setDatePickerParent(LinearLayout datePickerParent) {
        this.datePickerParent = datePickerParent;
    }

    /**
     * Shows "province city", or the please-select text when province is empty, then restyles and
     * hands the listener the joined form, e.g. "A_B" for ("A", "B"). The listener is called on
     * every call, including calls with empty parts.
     */
    public AreaPickerView setValue(String province, String city) {
        this.province = province;
        this.city = city;
        if (tvValue != null) {
            if (StringUtils.isNotEmpty(province)) {
                tvValue.setText(province + " " + city);
            } else {
                tvValue.setText(ResourceUtils.getString(R.string.please_select));
            }
        }
        updateTvValueStyle();

        if (listener != null) {
            listener.onAreaPickerValueChanged(province + "_" + city);
        }
        return this;
    }

    /**
     * Restores a stored string such as "A_B" by splitting on the underscore into province "A" and
     * city "B". An empty value leaves the previous fields as they were, and no listener is
     * notified here.
     */
    public AreaPickerView setValue(String value) {
        if (StringUtils.isNotEmpty(value)) {
            province = value.split("_")[0];
            city = value.split("_")[1];
        }
        if (tvValue != null) {
            if (StringUtils.isNotEmpty(province)) {
                tvValue.setText(province + " " + city);
            } else {
                tvValue.setText(ResourceUtils.getString(R.string.please_select));
            }
        }
        updateTvValueStyle();
        return this;
    }

    @Override
    public String getValue() {
        // Both parts must be non-empty; otherwise the field reports "" rather than a half-filled
        // value.
        if (StringUtils.isNotEmpty(province) && StringUtils.isNotEmpty(city)) {
            return province + "_" + city;
        } else {
            return "";
        }
    }

    public void onShowAreaDialog(View view) {
        // The keyboard is hidden first so it does not cover the picker.
        KeyBoardUtils.hideSoftInput(view);
        if (ArrayUtils.isEmpty(provinceList) || ArrayUtils.isEmpty(cityList)) {
            WToast.showMessage("正在加载数据");
            return;
        }

        // The current selection is passed in as the default so the picker opens on it; each
        // confirmed choice goes back through setValue.
        MyAreaPicker myAreaPicker = new MyAreaPicker().getInstance(view.getContext());
        myAreaPicker.setDeftValue(province, city)
                .setShowInView(datePickerParent)
                .setOnAreaSelectedListener(this::setValue)
                .showAreaPicker(provinceList, cityList);
    }

    private void updateTvValueStyle(){
        // An empty province selects the placeholder look (textColor10 at 16sp); any selection uses
        // textColor2 at 17sp.
        if (StringUtils.isEmpty(province)) {
            // 说明没有输入
            tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor10));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor2));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
    }
}
