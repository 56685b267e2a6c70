/*
 * A form row based on ItemLinearLayout that shows a title and the current choices, and opens a
 * single- or multi-select dialog when tapped. Options come from setDataList, and the current
 * choices are kept as a string list that getValue joins with StringUtils.join. A row tap goes to
 * an external OnSelectDialogViewClickListener if one is set; otherwise it calls showDialog.
 * Confirming in the dialog stores the new list through setValue(List) and then notifies the
 * value-changed listener. XML attributes can set the title, required mark, selection mode, UI
 * style and bottom line.
 */
package com.welrolor.lianlian.np.component.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.AppContext;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.constant.SelectModel;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.OnSelectDialogValueChangedListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.List;

public class SelectDialogView extends ItemLinearLayout implements View.OnClickListener {
    private static final String TAG = "SelectDialogView";

    /**
     * Options offered in the dialog, passed to it as given.
     */
    private List<String> dataList;
    /**
     * Null until a setValue call; setValue(String) turns empty input into an empty list, while
     * setValue(List) stores whatever it receives, null included.
     */
    private List<String> value;
    private String title;
    private TextView tvValue;
    private OnSelectDialogViewClickListener onSelectDialogViewClickListener;
    private OnSelectDialogValueChangedListener<String> listener;
    /**
     * Null unless set, and showDialog only tests for SINGLE, so a null mode opens the dialog in
     * multi-select.
     */
    private SelectModel selectModel;

    public void setOnSelectDialogViewClickListener(OnSelectDialogViewClickListener onSelectDialogViewClickListener) {
        this.onSelectDialogViewClickListener = onSelectDialogViewClickListener;
    }

    public void setOnSelectDialogValueChangedListener(OnSelectDialogValueChangedListener<String> listener) {
        this.listener = listener;
    }

    public void setSelectModel(SelectModel selectModel) {
        this.selectModel = selectModel;
    }

    /**
     * Maps "1" to SINGLE and "2" to MULTI; any other string, null included, leaves the current
     * mode unchanged.
     */
    public void setSelectModel(String selectModel) {
        if (StringUtils.equals("1", selectModel)){
            this.selectModel = SelectModel.SINGLE;
        }else if (StringUtils.equals("2", selectModel)){
            this.selectModel = SelectModel.MULTI;
        }

    }

    @Override
    public String getValue() {
        return StringUtils.join(value);
    }

    public SelectDialogView(Context context) {
        super(context);
        initView(context);
    }

    public SelectDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView runs before the attributes are read so that setTitle and the other setters find
        // the inflated views.
        initView(context);
        //在xml中可以直接指定
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectDialogView);
        if (typedArray.hasValue(R.styleable.SelectDialogView_titleText)) {
            String title = typedArray.getString(R.styleable.SelectDialogView_titleText);
            setTitle(title);
        }
        if (typedArray.hasValue(R.styleable.SelectDialogView_mustFillIn)) {
            boolean mustFillIn = typedArray.getBoolean(R.styleable.SelectDialogView_mustFillIn, false);
            setMustFillIn(mustFillIn);
        }
        if (typedArray.hasValue(R.styleable.SelectDialogView_selectModel)) {
            String selectModel = typedArray.getString(R.styleable.SelectDialogView_selectModel);
            setSelectModel(selectModel);
        }
        if (typedArray.hasValue(R.styleable.SelectDialogView_ui_style)) {
            int style = typedArray.getInt(R.styleable.SelectDialogView_ui_style, 0);
            renderUIByStyle(style);
        }
        if (typedArray.hasValue(R.styleable.SelectDialogView_showBottomLine)) {
            boolean showLine = typedArray.getBoolean(R.styleable.SelectDialogView_showBottomLine, true);
            setShowBottomLine(showLine);
        }
        // Recycling returns the TypedArray to the framework; the array must not be used after
        // this.
        typedArray.recycle();
    }


    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // view, tvMustFillIn, tvTitle, tvArrow and vLine are fields inherited from
        // ItemLinearLayout and are assigned here from this row's layout.
        view = inflater.inflate(R.layout.layout_add_customer_selector, this);
        LinearLayout llItem = view.findViewById(R.id.ll_item);
        tvMustFillIn = view.findViewById(R.id.tv_must_fill_in);
        tvTitle = view.findViewById(R.id.tv_title);
        tvValue = view.findViewById(R.id.tv_value);
        tvArrow = view.findViewById(R.id.ftv_arrow);
        vLine = view.findViewById(R.id.v_line);

        llItem.setOnClickListener(this);
    }

    @Override
    public SelectDialogView setTitle(String title) {
        // The title is cached because showDialog passes it to the dialog as its heading.
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public List<String> getDataList() {
        return dataList;
    }

    /**
     * @param value 初始的值，以逗号分隔
     */
    public void setValue(String value) {
        // Empty input shows the placeholder text "请选择" instead of a value.
        tvValue.setText(StringUtils.replaceEmpty(value, "请选择"));
        if (StringUtils.isNotEmpty(value)) {
            // Splits on commas only. Example: "A,B" gives [A, B], "A, B" keeps the leading space
            // in " B", and "A,B," gives [A, B] because String.split drops trailing empty strings.
            this.value = ArrayUtils.createList(value.split(","));
            // Real values use textColor2 at 17 dp, and the placeholder uses textColor10 at 15 dp,
            // so the two states look different.
            tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor2));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else {
            this.value = ArrayUtils.createList(new String[0]);
            tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor10));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
    }

    public void setValue(List<String> value) {
        // The list reference is stored as given, so later changes the caller makes to that list
        // show up in getValue.
        this.value = value;
        if (ArrayUtils.isNotEmpty(value)) {
            tvValue.setText(StringUtils.join(value));
        } else {
            tvValue.setText("请选择");
        }
        if (ArrayUtils.isNotEmpty(value)) {
            tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor2));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else {
            tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor10));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_item) {
            if (onSelectDialogViewClickListener != null) {
                // When an external listener is set, it receives this view and the dialog is not
                // opened here.
                onSelectDialogViewClickListener.onSelectDialogViewClickListener(this);
            } else {
                showDialog();
            }
        }
    }

    public void showDialog() {
        // The keyboard is hidden first, and the dialog is built and shown on the UI thread 100 ms
        // later.
        KeyBoardUtils.hideSoftInput(AppContext.getActivityContext());
        ThreadUtils.runOnUiThreadDelayed(() ->
                        SingleMultiSelectDialog.getInstance()
                                .setData(dataList)
                                .setDefault(value)
                                .setSingleSelect(SelectModel.SINGLE == selectModel)
                                .setTitle(title)
                                .setOnItemClickListener((type, values) -> {
                                    // Only CONFIRM updates the value; other button types leave the
                                    // value and listener untouched. setValue runs before the
                                    // listener so that a listener calling getValue sees the new
                                    // choices.
                                    if (type == DialogBtnType.CONFIRM) {
                                        setValue(values);
                                        if (listener != null) {
                                            listener.onSelectDialogValueChanged(values);
                                        }
                                    }
                                })
                                .show()
                , 100);
    }

    public interface OnSelectDialogViewClickListener {
        void onSelectDialogViewClickListener(View view);
    }
}
