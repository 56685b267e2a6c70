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
 * 选择团课: list of group lessons.
 */
public abstract class ActivitySelectGrouplessonBinding extends ViewDataBinding {

    protected ActivitySelectGrouplessonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySelectGrouplessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectGrouplessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectGrouplessonBinding>inflateInternal(inflater, R.layout.activity_select_grouplesson, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectGrouplessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectGrouplessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectGrouplessonBinding>inflateInternal(inflater, R.layout.activity_select_grouplesson, null, false, component);
    }

    public static ActivitySelectGrouplessonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectGrouplessonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectGrouplessonBinding) bind(component, view, R.layout.activity_select_grouplesson);
    }
}
