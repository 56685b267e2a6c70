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
 * 拨号帮助: a static page on how the dialer works.
 * Not listed in DataBinderMapperImpl: DataBindingUtil finds no binder for this layout until the
 * mapper lists it.
 */
public abstract class ActivityDialHelpBinding extends ViewDataBinding {

    protected ActivityDialHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityDialHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDialHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDialHelpBinding>inflateInternal(inflater, R.layout.activity_dial_help, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDialHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDialHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDialHelpBinding>inflateInternal(inflater, R.layout.activity_dial_help, null, false, component);
    }

    public static ActivityDialHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDialHelpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDialHelpBinding) bind(component, view, R.layout.activity_dial_help);
    }
}
