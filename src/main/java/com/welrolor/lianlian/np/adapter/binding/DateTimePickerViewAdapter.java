/*
 * Binds DateTimePickerView attributes, with tp_value bound two ways. Data flows in through
 * setValue, which writes only when the text differs from getValue1. The view's value-changed
 * listener, installed by setValueChangedListener, calls the InverseBindingListener, and the
 * framework then reads the new text back through getValue. The equality check keeps that loop from
 * writing the same value back into the view.
 */
package com.welrolor.lianlian.np.adapter.binding;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.welrolor.lianlian.np.component.DateTimePickerView;
import com.welrolor.utils.StringUtils;

/**
 * @Description: 自定义View，日期
 */
public class DateTimePickerViewAdapter {

    /***
     * BindingAdapter：用于兼容低版本，自定义View属性
     * XML参考：<Button android:onClick="@{() -> vm.callback()}" app:text="@{vm.value}" />
     */
    @BindingAdapter("tp_title")
    public void setTitle(DateTimePickerView view, String title) {
        // These three one-way setters ignore a null view.
        if (view != null) {
            view.setTitle(title);
        }
    }

    @BindingAdapter("tp_pickerPattern")
    public void setPattern(DateTimePickerView view, String value) {
        if (view != null) {
            view.setPattern(value);
        }
    }

    @BindingAdapter("tp_showBottomLine")
    public void setShowBottomLine(DateTimePickerView view, boolean showBottomLine) {
        if (view != null) {
            view.setShowBottomLine(showBottomLine);
        }
    }

    /**
     * BindingAdapter：设置双向绑定，自定义View属性
     * XML参考：<Button android:onClick="@{() -> vm.callback()}" app:text="@={vm.value}" />
     * <p>
     * 注意：双向绑定必须要有默认返回值属性，如：android:text，否则在编译阶段不会生成对应的InverseBindingAdapter，会报错
     */
    /**
     * 该适配器用于将绑定值设置到View
     *
     * @param view                   自定义View
     * @param value-    自定义View变化值
     * @return void
     */
    @BindingAdapter(value = {"tp_value"}, requireAll = false)
    public static void setValue(DateTimePickerView view, String value) {
        //值未变化时不重复赋值
        if (!StringUtils.equals(view.getValue1(), value)) {
            // Writing only when the value differs keeps a value just read back from the view from
            // being set on it again.
            view.setValue(value);
        }
    }


    /**
     * 反向绑定，用于数据双向绑定
     * 在任何视图变化时，会调用该方法
     *
     * @param view UI View
     */
    @InverseBindingAdapter(attribute = "tp_value")
    public static String getValue(DateTimePickerView view) {
        return view.getValue1();
    }

    /**
     * 监听日期时间变化
     *
     * @param view
     * @param valueAttrChanged
     * @return void
     */
    @BindingAdapter("tp_valueAttrChanged")
    public static void setValueChangedListener(DateTimePickerView view, final InverseBindingListener valueAttrChanged) {
        if (valueAttrChanged != null) {
            // The result the view passes is ignored; onChange makes data binding call getValue to
            // fetch the value.
            view.setOnDateTimePickerValueChangedListener(result -> {
                valueAttrChanged.onChange();
            });
        }
    }
}
