package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

/**
 * The home-page title bar (custom left / right views, see layout_hp_titlebar_left / _right) and the store switch.
 */
public abstract class LayoutHpTitlebarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivChangeStore;

    @NonNull
    public final RoundLinearLayout llChangeStore;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RoundTextView tvStore;

    protected LayoutHpTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChangeStore, RoundLinearLayout llChangeStore, CommonTitleBar titleBar, RoundTextView tvStore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChangeStore = ivChangeStore;
        this.llChangeStore = llChangeStore;
        this.titleBar = titleBar;
        this.tvStore = tvStore;
    }

    @NonNull
    public static LayoutHpTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHpTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHpTitlebarBinding>inflateInternal(inflater, R.layout.layout_hp_titlebar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHpTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHpTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutHpTitlebarBinding>inflateInternal(inflater, R.layout.layout_hp_titlebar, null, false, component);
    }

    public static LayoutHpTitlebarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHpTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutHpTitlebarBinding) bind(component, view, R.layout.layout_hp_titlebar);
    }
}
