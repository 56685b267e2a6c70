/*
 * Binds rl_strokeColor and rl_strokeWidth straight to the matching RoundLinearLayout setters,
 * passing each int through unchanged.
 */
package com.welrolor.lianlian.np.adapter.binding;

import androidx.databinding.BindingAdapter;

import com.welrolor.context.view.roundview.RoundLinearLayout;

/**
 * @Description: RoundLinearLayout的描边属性绑定
 */
public class RoundLinearLayoutAdapter {

    @BindingAdapter("rl_strokeColor")
    public static void setStrokeColor(RoundLinearLayout ll, int rl_strokeColor) {
        ll.setStrokeColor(rl_strokeColor);
    }

    @BindingAdapter("rl_strokeWidth")
    public static void setStrokeWidth(RoundLinearLayout ll, int rl_strokeWidth) {
        // The width int is passed on as given; no unit conversion happens here.
        ll.setStrokeWidth(rl_strokeWidth);
    }
}
