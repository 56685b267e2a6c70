package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * 日程 (admin): the tab bar in the title area and the pages.
 */
public abstract class FragmentAdminScheduleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llTitleBar;

    protected FragmentAdminScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitleBar = llTitleBar;
    }

    @NonNull
    public static FragmentAdminScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdminScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdminScheduleBinding>inflateInternal(inflater, R.layout.fragment_admin_schedule, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAdminScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdminScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdminScheduleBinding>inflateInternal(inflater, R.layout.fragment_admin_schedule, null, false, component);
    }

    public static FragmentAdminScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdminScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAdminScheduleBinding) bind(component, view, R.layout.fragment_admin_schedule);
    }
}
