/*
 * Binds HeadPortraitView images: hp_bissUpdateNowSrc passes a gender string to loadImageBySex, and
 * hp_bissUpdateNowPlainSrc passes a URL to loadImage, each with the view's own context.
 */
package com.welrolor.lianlian.np.adapter.binding;

import androidx.databinding.BindingAdapter;

import com.welrolor.lianlian.np.component.HeadPortraitView;

/**
 * @Description: 自定义View，男女绝对对应的头像
 */
public class HeadPortraitViewAdapter {
    private static final String TAG = "HeadPortraitViewAdapter";

    /**
     * BindingAdapter：用于兼容低版本，自定义View属性
     * XML参考：<Button android:onClick="@{() -> vm.callback()}" app:text="@{vm.value}" />
     */

    @BindingAdapter(value = {
            "hp_bissUpdateNowSrc"
    }, requireAll = false)
    public static void setSrc(HeadPortraitView view, String gender) {
        view.loadImageBySex(view.getContext(), gender);
    }

    @BindingAdapter("hp_bissUpdateNowPlainSrc")
    public static void loadImage(HeadPortraitView view, String url) {
        // The URL is forwarded unchanged, with no null or empty check here.
        view.loadImage(view.getContext(), url);
    }

}
