/*
 * Provides a search-filter row for a numeric range: two text inputs for the start and end value
 * plus a row of preset chips. The current range is held in a NumberSpace and exposed as JSON
 * through getValue. Subclasses supply chip titles and matching ranges through getTitleArray and
 * getNumberSpaceArray, which are paired by index, and pick the input hint through getType. Typing
 * updates the range directly. Tapping a chip goes through onClick(String) into setValue, which
 * refills both inputs, restyles them and rebuilds the chips so the highlighted chip is the preset
 * equal to the range.
 */
package com.welrolor.lianlian.np.component.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NumberSpace;
import com.welrolor.phone.component.customfield.SelectItemTextView;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.SelectViewManager;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class BaseSearchNumberSectionView extends ItemLinearLayout implements SelectViewManager, IEditText.OnTextChangedListener, View.OnClickListener {

    private static final String TAG = "SearchNumberSectionView";

    /**
     * setItemSize and setSelectedStyle have empty bodies here, so these two fields change only if
     * a subclass assigns them, and every chip is built with their values.
     */
    protected ItemSize itemSize = defaultItemSize;
    protected SelectedStyle selectedStyle = defaultSelectedStyle;
    private IEditText etStartNumber, etEndNumber;
    private LinearLayout llStartNumber, llEndNumber;
    /**
     * Current range: setValue and chip clicks replace it whole, and onTextChanged edits it in
     * place, so getValue serializes whatever was set or typed last.
     */
    private NumberSpace numberSpace;
    private FlowLinearLayout flowLinearLayout;
    /**
     * Title of the highlighted chip, or empty when the range matches no preset; initChildView uses
     * it to mark chips and onClick(View) uses it to spot a second tap on the same chip.
     */
    private String defaultVal;
    private String[] titleList;
    /**
     * Stays 0 until the posted callback in getFlowLinearLayoutActualWidth reads the measured
     * width; chip widths are computed from it.
     */
    protected int flowLinearLayoutWidth = 0;

    public BaseSearchNumberSectionView(Context context) {
        super(context);
        initView(context);
    }

    public BaseSearchNumberSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
       initView(context);
    }

    @Override
    public void setItemSize(ItemSize itemSize) {
    }

    @Override
    public void setSelectedStyle(SelectedStyle selectedStyle) {
    }

    @Override
    public void clearSelected() {
        setValue("");
    }

    private void initView(Context context) {
        // Starts with an empty range so onTextChanged and getValue have an object to work on
        // before any setValue call.
        this.numberSpace = new NumberSpace("", "");
        view = LayoutInflater.from(context).inflate(R.layout.layout_search_number_section, this);
        flowLinearLayout = view.findViewById(R.id.fll_root);
        etStartNumber = view.findViewById(R.id.et_start_number);
        tvTitle = view.findViewById(R.id.tv_title);
        etEndNumber = view.findViewById(R.id.et_end_number);
        llStartNumber = view.findViewById(R.id.ll_start_number);
        llEndNumber = view.findViewById(R.id.ll_end_number);

        // Both inputs share this view as listener; onTextChanged tells them apart by view id.
        etStartNumber.setOnTextChangedListener(this);
        etEndNumber.setOnTextChangedListener(this);
        addOnFocusChangedListener();

        getFlowLinearLayoutActualWidth();
    }


    /**
     * Measures the flow layout, then reads its measured width in a callback posted to it and only
     * then builds the chips, so the chips appear after initView has returned rather than inside
     * it.
     */
    protected void getFlowLinearLayoutActualWidth() {
        flowLinearLayout.measure(0, 0);
        flowLinearLayout.post(() -> {
            flowLinearLayoutWidth = flowLinearLayout.getMeasuredWidth();
            initChildView();
        });
    }

    protected void initChildView() {
        initInputView();
        titleList = getTitleArray();
        flowLinearLayout.removeAllViews();
        for (String title : titleList) {
            //设置SelectItemView
            SelectItemTextView itemView = new SelectItemTextView(getContext());
            itemView.setSelectedStyle(selectedStyle);
            itemView.setItemSize(itemSize);
            itemView.setText(title);
            itemView.setTag(title);
            // If the width is 1000 and smallHorizontalSpace is 20, each SMALL chip gets (1000 -
            // 3*20)/4 = 235, four per line with three gaps; BIG fits three per line with two gaps,
            // and any other size keeps the chip's own width.
            if (itemSize == ItemSize.SMALL) {
                itemView.setWidth((flowLinearLayoutWidth - SelectViewManager.smallHorizontalSpace * 3) / 4);
            } else if (itemSize == ItemSize.BIG) {
                itemView.setWidth((flowLinearLayoutWidth - SelectViewManager.bigHorizontalSpace * 2) / 3);
            }
            // Only the chip whose title equals defaultVal starts selected; with an empty
            // defaultVal none are.
            itemView.setISelected(StringUtils.equals(title, defaultVal));
            itemView.setOnClickListener(this);
            flowLinearLayout.addView(itemView);
        }
    }

    /**
     * 初始化inputview
     */
    private void initInputView() {
        // Returns early if reached before initView has looked up the inputs.
        if (etStartNumber == null || etEndNumber == null) {
            return;
        }
        // Type 1 gets the remaining-count hint; every other value, including the base class's 0,
        // gets the remaining-class-hours hint.
        if (getType() == 1) {
            etStartNumber.setHint("自定义剩余次数");
            etEndNumber.setHint("自定义剩余次数");
        } else {
            etStartNumber.setHint("自定义剩余课时");
            etEndNumber.setHint("自定义剩余课时");
        }
    }

    protected int getType() {
        return 0;
    }

    /**
     * Expects a JSON NumberSpace such as the string getValue returns, or an empty value to clear;
     * the result replaces numberSpace and drives inputs, backgrounds and chip highlighting.
     */
    public void setValue(String value) {
        if (StringUtils.isNotEmpty(value)) {
            numberSpace = GsonUtils.fromJson(value, NumberSpace.class);
        } else {
            numberSpace = new NumberSpace("", "");
        }
        String startNumber = numberSpace.getStartNumber();
        String endNumber = numberSpace.getEndNumber();
        etStartNumber.setText(startNumber);
        etEndNumber.setText(endNumber);
        // Inputs take the focus-style background only when both ends are filled; if either end is
        // empty, both get the plain background.
        if (StringUtils.isNotEmpty(startNumber) && StringUtils.isNotEmpty(endNumber)) {
            llStartNumber.setBackground(ResourceUtils.getDrawable(R.drawable.bg_et_number_section_focus));
            llEndNumber.setBackground(ResourceUtils.getDrawable(R.drawable.bg_et_number_section_focus));
        } else {
            llStartNumber.setBackground(ResourceUtils.getDrawable(R.drawable.bg_et_number_section));
            llEndNumber.setBackground(ResourceUtils.getDrawable(R.drawable.bg_et_number_section));
        }
        // defaultVal is derived again from the range, becoming the title at the index of the first
        // preset equal to numberSpace, so getTitleArray must have an entry at every index of
        // getNumberSpaceArray.
        defaultVal = "";
        NumberSpace[] numberSpaceArray = getNumberSpaceArray();
        for (int i = 0; i < numberSpaceArray.length; i++) {
            if (numberSpaceArray[i].equals(numberSpace)) {
                defaultVal = getTitleArray()[i];
                break;
            }
        }
        // Rebuilds every chip so the new defaultVal shows as the selection.
        initChildView();
    }

    @Override
    public String getValue() {
        return GsonUtils.toJson(numberSpace);
    }

    @Override
    public void onTextChanged(EditText editText, String rawString) {
        if (editText.getId() == etStartNumber.getId()) {
            numberSpace.setStartNumber(rawString);
        } else {
            numberSpace.setEndNumber(rawString);
        }
    }


    /**
     * Maps a chip title to its preset range. An empty title clears the range; when titles repeat
     * the last match wins, and a title that matches none leaves numberSpace unchanged.
     */
    public void onClick(String defaultVal) {
        if (StringUtils.isEmpty(defaultVal)) {
            numberSpace = new NumberSpace("", "");
        } else {
            for (int i = 0; i < titleList.length; i++) {
                if (StringUtils.equals(defaultVal, titleList[i])) {
                    numberSpace = getNumberSpaceArray()[i];
                }
            }
        }
        // Goes through setValue so the inputs, backgrounds and chips are redrawn from the chosen
        // range.
        setValue(GsonUtils.toJson(numberSpace));
    }

    @Override
    public void onClick(View v) {
        SelectItemTextView selectItemTextView = (SelectItemTextView) v;
        String val = (String) selectItemTextView.getTag();
        int count = flowLinearLayout.getChildCount();
        if (count != 0) {
            for (int i = 0; i < flowLinearLayout.getChildCount(); i++) {
                SelectItemTextView childAt = (SelectItemTextView) flowLinearLayout.getChildAt(i);
                if (!StringUtils.equals(val, (String) childAt.getTag())) {
                    childAt.setISelected(false);
                } else {
                    if (StringUtils.equals(val, defaultVal)) {
                        defaultVal = "";
                        childAt .setISelected(false);
                    } else {
                        defaultVal = val;
                        selectItemTextView.setISelected(true);
                    }
                }
            }
        }
        onClick(defaultVal);
    }

    /**
     * Empty here, so the base view shows no chips; subclasses return titles index-aligned with
     * getNumberSpaceArray.
     */
    protected String[] getTitleArray() {
        return new String[]{

        };
    }


    /**
     * Preset ranges that setValue compares against numberSpace and that onClick(String) picks by
     * index; empty in the base class.
     */
    protected NumberSpace[] getNumberSpaceArray() {
        return new NumberSpace[]{

        };
    }
}
