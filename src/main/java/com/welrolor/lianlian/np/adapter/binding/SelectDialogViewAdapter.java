/*
 * Binds SelectDialogView's title one way and its value two ways, using attribute names written
 * with the app: prefix. setValue writes only values that differ. The view's select-dialog listener
 * calls the InverseBindingListener, and getValue supplies the value back to the model.
 */
package com.welrolor.lianlian.np.adapter.binding;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.welrolor.lianlian.np.component.customer.SelectDialogView;
import com.welrolor.utils.StringUtils;

/**
 * @Description: 自定义View，选择器
 */
public class SelectDialogViewAdapter {

    /***
     * BindingAdapter：用于兼容低版本，自定义View属性
     * XML参考：<Button android:onClick="@{() -> vm.callback()}" app:text="@{vm.value}" />
     */
    @BindingAdapter("app:showDialog_title")
    public void setTitle(SelectDialogView view, String title) {
        // A null view is skipped for the title only.
        if (view != null) {
            view.setTitle(title);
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
    @BindingAdapter(value = {"app:showDialog_value"}, requireAll = false)
    public static void setValue(SelectDialogView view, String value) {
        //值未变化时不重复赋值
        if (!StringUtils.equals(view.getValue(), value)) {
            // Writing only when the value differs keeps the value read back after a selection from
            // being set on the view again.
            view.setValue(value);
        }
    }


    /**
     * 反向绑定，用于数据双向绑定
     * 在任何视图变化时，会调用该方法
     *
     * @param view UI View
     */
    @InverseBindingAdapter(attribute = "app:showDialog_value")
    public static String getValue(SelectDialogView view) {
        return view.getValue();
    }

    /**
     * 监听选择值变化
     *
     * @param view
     * @param valueAttrChanged
     * @return void
     */
    @BindingAdapter("app:showDialog_valueAttrChanged")
    public static void setValueChangedListener(SelectDialogView view, final InverseBindingListener valueAttrChanged) {
        if (valueAttrChanged != null) {
            // The selected result is ignored; onChange makes data binding fetch the value through
            // getValue.
            view.setOnSelectDialogValueChangedListener(result -> {
                valueAttrChanged.onChange();
            });
        }
    }
}
