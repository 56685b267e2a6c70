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
import com.welrolor.lianlian.np.view.view.TargetTaskCalendarView;

/**
 * 员工业绩目标: month calendar, year / month figures, line chart, modify / remove buttons.
 */
public abstract class ActivityUserKpiTargetBinding extends ViewDataBinding {

    @NonNull
    public final ILineChart lineChart;

    @NonNull
    public final LinearLayout llLegend;

    @NonNull
    public final LinearLayout llPlaceholder;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RoundTextView tvModify;

    @NonNull
    public final TextView tvMonthActual;

    @NonNull
    public final TextView tvMonthTarget;

    @NonNull
    public final RoundTextView tvRemove;

    @NonNull
    public final TextView tvYearActual;

    @NonNull
    public final TextView tvYearTarget;

    @NonNull
    public final TargetTaskCalendarView vCalendar;

    protected ActivityUserKpiTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, ILineChart lineChart, LinearLayout llLegend, LinearLayout llPlaceholder, CommonTitleBar titleBar, RoundTextView tvModify, TextView tvMonthActual, TextView tvMonthTarget, RoundTextView tvRemove, TextView tvYearActual, TextView tvYearTarget, TargetTaskCalendarView vCalendar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.llLegend = llLegend;
        this.llPlaceholder = llPlaceholder;
        this.titleBar = titleBar;
        this.tvModify = tvModify;
        this.tvMonthActual = tvMonthActual;
        this.tvMonthTarget = tvMonthTarget;
        this.tvRemove = tvRemove;
        this.tvYearActual = tvYearActual;
        this.tvYearTarget = tvYearTarget;
        this.vCalendar = vCalendar;
    }

    @NonNull
    public static ActivityUserKpiTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserKpiTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserKpiTargetBinding>inflateInternal(inflater, R.layout.activity_user_kpi_target, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserKpiTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserKpiTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserKpiTargetBinding>inflateInternal(inflater, R.layout.activity_user_kpi_target, null, false, component);
    }

    public static ActivityUserKpiTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserKpiTargetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserKpiTargetBinding) bind(component, view, R.layout.activity_user_kpi_target);
    }
}
