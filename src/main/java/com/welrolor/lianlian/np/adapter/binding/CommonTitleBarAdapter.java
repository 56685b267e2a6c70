/*
 * Data binding adapters that push ctb_ XML attribute values into a CommonTitleBar's left text,
 * centre text and right image button.
 */
package com.welrolor.lianlian.np.adapter.binding;

import androidx.databinding.BindingAdapter;

import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.utils.ResourceUtils;

public class CommonTitleBarAdapter {
    private static final String TAG = "CommonTitleBarAdapter";

    /**
     * BindingAdapter：用于兼容低版本，自定义View属性
     * XML参考：<Button android:onClick="@{() -> vm.callback()}" app:text="@{vm.value}" />
     */

    @BindingAdapter(value = {
            "ctb_leftTitle"
    }, requireAll = false)
    public static void setLeftTitle(CommonTitleBar view, String leftTitle) {
        view.getLeftTextView().setText(leftTitle);
    }

    @BindingAdapter("ctb_centerTitle")
    public static void setCenterTitle(CommonTitleBar view, String title) {
        view.getCenterTextView().setText(title);
    }

    @BindingAdapter("ctb_rightImageSrc")
    public static void setRightImageResource(CommonTitleBar view, int resId) {
        // The bound value is a resource id, which ResourceUtils turns into a Bitmap before it is
        // set on the button.
        view.getRightImageButton().setImageBitmap(ResourceUtils.getBitmap(resId));
    }
}
