package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;

/**
 * Left custom view of the home-page title bar: the page title.
 */
public abstract class LayoutHpTitlebarLeftBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView tvTitle;

    protected LayoutHpTitlebarLeftBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutHpTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHpTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHpTitlebarLeftBinding>inflateInternal(inflater, R.layout.layout_hp_titlebar_left, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHpTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHpTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutHpTitlebarLeftBinding>inflateInternal(inflater, R.layout.layout_hp_titlebar_left, null, false, component);
    }

    public static LayoutHpTitlebarLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHpTitlebarLeftBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutHpTitlebarLeftBinding) bind(component, view, R.layout.layout_hp_titlebar_left);
    }
}
