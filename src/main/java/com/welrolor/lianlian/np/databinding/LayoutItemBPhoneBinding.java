package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * Phone row of the B customer card (no screen uses it).
 */
public abstract class LayoutItemBPhoneBinding extends ViewDataBinding {

    protected LayoutItemBPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemBPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemBPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemBPhoneBinding>inflateInternal(inflater, R.layout.layout_item_b_phone, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemBPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemBPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemBPhoneBinding>inflateInternal(inflater, R.layout.layout_item_b_phone, null, false, component);
    }

    public static LayoutItemBPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemBPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutItemBPhoneBinding) bind(component, view, R.layout.layout_item_b_phone);
    }
}
