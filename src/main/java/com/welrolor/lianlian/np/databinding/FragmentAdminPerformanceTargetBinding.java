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
import com.welrolor.lianlian.np.view.view.TargetTaskCalendarView;

/**
 * 业绩目标 (admin): month calendar, add button, the staff target list.
 */
public abstract class FragmentAdminPerformanceTargetBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView tvAdd;

    @NonNull
    public final TargetTaskCalendarView vMonthCalendar;

    protected FragmentAdminPerformanceTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView tvAdd, TargetTaskCalendarView vMonthCalendar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdd = tvAdd;
        this.vMonthCalendar = vMonthCalendar;
    }

    @NonNull
    public static FragmentAdminPerformanceTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdminPerformanceTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdminPerformanceTargetBinding>inflateInternal(inflater, R.layout.fragment_admin_performance_target, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAdminPerformanceTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdminPerformanceTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdminPerformanceTargetBinding>inflateInternal(inflater, R.layout.fragment_admin_performance_target, null, false, component);
    }

    public static FragmentAdminPerformanceTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdminPerformanceTargetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAdminPerformanceTargetBinding) bind(component, view, R.layout.fragment_admin_performance_target);
    }
}
