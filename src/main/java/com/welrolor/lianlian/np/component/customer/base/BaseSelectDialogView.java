/*
 * Base item row that shows a title and the current selection, and opens a selection dialog on tap.
 * The value list and the text display are kept in step by setValue, which asks the subclass's
 * showDefaultValue for the text. The XML constructor reads the title, required flag, select mode,
 * bottom line and UI style from styled attributes after the layout is inflated. A tap goes to an
 * external click listener if one is set; otherwise it calls the subclass's showDialog. Editing is
 * blocked with a toast when the inherited enable flag is false.
 */
package com.welrolor.lianlian.np.component.customer.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.constant.SelectModel;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.OnSelectDialogValueChangedListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public abstract class BaseSelectDialogView<T> extends ItemLinearLayout implements View.OnClickListener {
    private static final String TAG = "BaseSelectDialogView";
    protected List<T> value;      //T如果是单值，长度为1的list
    protected List<T> dataSource; //数据源
    /**
     * Stays null when the XML attribute is absent, because the default code 0 matches no branch in
     * setSelectModel(int).
     */
    protected SelectModel selectModel;

    protected OnSelectDialogViewClickListener onSelectDialogViewClickListener;
    protected OnSelectDialogValueChangedListener<T> listener;
    //子类需要实现此抽象方法，实现显示对话框的功能
    protected abstract void showDialog();

    //子类需要实现此抽象方法，将List的数据，显示到view上
    protected abstract String showDefaultValue(List<T> value);

    public BaseSelectDialogView(Context context) {
        super(context);
        initView(context);
    }

    public BaseSelectDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The defaults apply when an attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseSelectDialogView);
        setTitle(a.getString(R.styleable.BaseSelectDialogView_titleText));
        setMustFillIn(a.getBoolean(R.styleable.BaseSelectDialogView_mustFillIn,false));
        setSelectModel(a.getInt(R.styleable.BaseSelectDialogView_selectModel,0));
        setShowBottomLine(a.getBoolean(R.styleable.BaseSelectDialogView_showBottomLine,true));
        renderUIByStyle(a.getInt(R.styleable.BaseSelectDialogView_ui_style,0));
        a.recycle();
    }

    /**
     * 设置是否整个View的点击监听，默认是进行弹窗显示
     * @param listener  点击监听事件
     */
    public void setOnSelectDialogViewClickListener(OnSelectDialogViewClickListener listener) {
        this.onSelectDialogViewClickListener = listener;
    }

    public void setOnSelectDialogValueChangedListener(OnSelectDialogValueChangedListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectModel(SelectModel selectModel) {
        this.selectModel = selectModel;
    }

    /**
     * Code 1 selects SINGLE and 2 selects MULTI; any other code, including the XML default 0,
     * leaves the current mode unchanged.
     */
    public void setSelectModel(int modelCode) {
        if(modelCode == 1) {
            this.selectModel = SelectModel.SINGLE;
        } else if(modelCode == 2) {
            this.selectModel = SelectModel.MULTI;
        }
    }

    public final void setDataList(List<T> source) {
       this.dataSource = source;
    }

    public List<T> getDataList() {
        return this.dataSource;
    }

    /**
     * A null value is ignored, so it does not clear an existing selection; pass an empty list to
     * clear it.
     */
    public final void setValue(T value) {
        if(value != null)
            setValue(ArrayUtils.createList(value));
    }

    public final void setValue(List<T> value) {
        this.value = value;
        // The row counts as filled only if the list is non-empty and the subclass renders
        // non-empty text; otherwise it shows the "please select" hint in the grey hint colour and
        // hasValue is false.
        if(ArrayUtils.isNotEmpty(value) && StringUtils.isNotEmpty(showDefaultValue(value))) {
            this.hasValue = true;
            this.tvValue.setText(showDefaultValue(value));
            this.tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor));
        } else {
            this.hasValue = false;
            this.tvValue.setText(ResourceUtils.getString(R.string.please_select));
            this.tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor929BAB));
        }
    }

    /**
     * Returns the first element for single-value use, or null when nothing is selected.
     */
    public final T getValue1() {
        if(ArrayUtils.isEmpty(value))
            return null;
        return value.get(0);
    }

    /**
     * Returns null rather than an empty list when nothing is selected.
     */
    public final List<T> getValue2() {
        if(ArrayUtils.isEmpty(value))
            return null;
        return value;
    }

    /**
     * Inflates the layout into this view and binds the inherited row widgets; only the ll_item
     * container receives clicks, so taps on the row go through onClick.
     */
    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_select_dialog_view2,this);
        LinearLayout llView = view.findViewById(R.id.ll_item);
        this.tvMustFillIn = view.findViewById(R.id.tv_must_fill_in);
        this.tvTitle = view.findViewById(R.id.tv_title);
        this.tvValue = view.findViewById(R.id.tv_value);
        this.tvArrow = view.findViewById(R.id.ftv_arrow);
        this.tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor929BAB));
        this.vLine = view.findViewById(R.id.v_line);
        llView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_item) {
            // The external listener fully replaces the default dialog; the subclass's showDialog
            // is not called when one is set.
            if(super.enable) {
                if(this.onSelectDialogViewClickListener != null) {
                    this.onSelectDialogViewClickListener.onSelectDialogViewClickListener(this);
                } else {
                    showDialog();
                }
            } else {
                ToastUtils.showMessage("不支持修改此选项");
            }
        }
    }

    public interface OnSelectDialogViewClickListener {
        void onSelectDialogViewClickListener(View view);
    }

}
