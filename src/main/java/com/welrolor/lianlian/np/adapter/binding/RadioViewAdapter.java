/*
 * Binds RadioView's selected value two ways through rv_sexChecked. setValue writes the model value
 * when it differs from the view's. The radio listener installed for rv_sexCheckedAttrChanged calls
 * the InverseBindingListener on each change, and data binding then reads the value back through
 * getValue.
 */
package com.welrolor.lianlian.np.adapter.binding;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.welrolor.lianlian.np.component.RadioView;
import com.welrolor.utils.StringUtils;

/**
 * @Description: 自定义View，男女性别
 */
public class RadioViewAdapter {
    private static final String TAG = "RadioViewAdapter";

    /**
     * BindingAdapter：设置双向绑定，自定义View属性
     * XML参考：<Button android:onClick="@{() -> vm.callback()}" app:text="@={vm.value}" />
     * <p>
     * 注意：双向绑定必须要有默认返回值属性，如：android:text，否则在编译阶段不会生成对应的InverseBindingAdapter，会报错
     */


    /**
     * 该适配器用于将绑定值设置到View
     *
     * @param view
     * @param sexChecked
     * @return void
     */
    @BindingAdapter(value = {"rv_sexChecked"}, requireAll = false)
    public static void setValue(RadioView view, String sexChecked) {
        // The equality check stops a value just read back from the view from being written into it
        // again.
        if (!StringUtils.equals(view.getValue(), sexChecked)) {
            view.setValue(sexChecked);
        }
    }


    /**
     * 反向绑定，从View读取值
     *
     * @param view 自定义View
     * @return java.lang.String
     */
    @InverseBindingAdapter(attribute = "rv_sexChecked", event = "rv_sexCheckedAttrChanged")
    public static String getValue(RadioView view) {
        // The event attribute named above ties this getter to the listener set by
        // setValueChangedListener.
        return view.getValue();
    }

    /**
     * 监听选择变化
     *
     * @param view                  自定义View
     * @param sexCheckedChanged
     * @return void
     */
    @BindingAdapter("rv_sexCheckedAttrChanged")
    public static void setValueChangedListener(RadioView view, final InverseBindingListener sexCheckedChanged) {
        if (sexCheckedChanged != null) {
            // The group and checked id are ignored; only the notification matters.
            view.setOnRadioButtonValueChangedListener( (group, checkedId)-> sexCheckedChanged.onChange());
        }
    }

}
