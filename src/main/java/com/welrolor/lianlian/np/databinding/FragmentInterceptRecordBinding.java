package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.chart.ILineChart;

/**
 * 拦截记录: intercepted count and rate, the trend chart, the record list.
 */
public abstract class FragmentInterceptRecordBinding extends ViewDataBinding {

    @NonNull
    public final ILineChart lineChart;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvRate;

    protected FragmentInterceptRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ILineChart lineChart, SmartRefreshLayout refreshLayout, TextView tvCount, TextView tvRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.refreshLayout = refreshLayout;
        this.tvCount = tvCount;
        this.tvRate = tvRate;
    }

    @NonNull
    public static FragmentInterceptRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInterceptRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInterceptRecordBinding>inflateInternal(inflater, R.layout.fragment_intercept_record, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInterceptRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInterceptRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentInterceptRecordBinding>inflateInternal(inflater, R.layout.fragment_intercept_record, null, false, component);
    }

    public static FragmentInterceptRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInterceptRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInterceptRecordBinding) bind(component, view, R.layout.fragment_intercept_record);
    }
}
