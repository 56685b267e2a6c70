package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ISmartRefreshLayout;
import com.welrolor.lianlian.np.view.view.TargetTaskCalendarView;

/**
 * 通话目标 (admin): month calendar, add button, the target list or a "not open" notice.
 */
public abstract class FragmentAdminTalkTargetBinding extends ViewDataBinding {

    @NonNull
    public final ISmartRefreshLayout iRefreshLayout;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RoundTextView tvAdd;

    @NonNull
    public final TargetTaskCalendarView vMonthCalendar;

    protected FragmentAdminTalkTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, ISmartRefreshLayout iRefreshLayout, LinearLayout llContent, RoundTextView tvAdd, TargetTaskCalendarView vMonthCalendar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iRefreshLayout = iRefreshLayout;
        this.llContent = llContent;
        this.tvAdd = tvAdd;
        this.vMonthCalendar = vMonthCalendar;
    }

    @NonNull
    public static FragmentAdminTalkTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdminTalkTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdminTalkTargetBinding>inflateInternal(inflater, R.layout.fragment_admin_talk_target, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAdminTalkTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdminTalkTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdminTalkTargetBinding>inflateInternal(inflater, R.layout.fragment_admin_talk_target, null, false, component);
    }

    public static FragmentAdminTalkTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdminTalkTargetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAdminTalkTargetBinding) bind(component, view, R.layout.fragment_admin_talk_target);
    }
}
