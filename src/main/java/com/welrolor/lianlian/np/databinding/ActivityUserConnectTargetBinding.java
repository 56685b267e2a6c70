package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.chart.ILineChart;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.view.view.UserConnectTargetView;

/**
 * 员工接通目标: target summary, line chart with its legend, modify / remove buttons.
 */
public abstract class ActivityUserConnectTargetBinding extends ViewDataBinding {

    @NonNull
    public final ILineChart lineChart;

    @NonNull
    public final LinearLayout llLegend;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RoundTextView tvModify;

    @NonNull
    public final RoundTextView tvRemove;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final UserConnectTargetView vTargetTask;

    protected ActivityUserConnectTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, ILineChart lineChart, LinearLayout llLegend, CommonTitleBar titleBar, RoundTextView tvModify, RoundTextView tvRemove, TextView tvUnit, UserConnectTargetView vTargetTask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.llLegend = llLegend;
        this.titleBar = titleBar;
        this.tvModify = tvModify;
        this.tvRemove = tvRemove;
        this.tvUnit = tvUnit;
        this.vTargetTask = vTargetTask;
    }

    @NonNull
    public static ActivityUserConnectTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserConnectTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserConnectTargetBinding>inflateInternal(inflater, R.layout.activity_user_connect_target, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserConnectTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserConnectTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserConnectTargetBinding>inflateInternal(inflater, R.layout.activity_user_connect_target, null, false, component);
    }

    public static ActivityUserConnectTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserConnectTargetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserConnectTargetBinding) bind(component, view, R.layout.activity_user_connect_target);
    }
}
