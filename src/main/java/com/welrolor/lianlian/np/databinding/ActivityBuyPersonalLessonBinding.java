package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.CustomTitleBar;

/**
 * 购买私教课: lesson header (picture, name), the form (layout_buy_personal_lesson), submit.
 */
public abstract class ActivityBuyPersonalLessonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final LayoutBuyPersonalLessonBinding layout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvLessonName;

    @NonNull
    public final RoundTextView tvSubmit;

    protected ActivityBuyPersonalLessonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHeader, LayoutBuyPersonalLessonBinding layout, ScrollView scrollView, CustomTitleBar titleBar, TextView tvLessonName, RoundTextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.layout = layout;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvLessonName = tvLessonName;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityBuyPersonalLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBuyPersonalLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBuyPersonalLessonBinding>inflateInternal(inflater, R.layout.activity_buy_personal_lesson, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBuyPersonalLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBuyPersonalLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBuyPersonalLessonBinding>inflateInternal(inflater, R.layout.activity_buy_personal_lesson, null, false, component);
    }

    public static ActivityBuyPersonalLessonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBuyPersonalLessonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBuyPersonalLessonBinding) bind(component, view, R.layout.activity_buy_personal_lesson);
    }
}
