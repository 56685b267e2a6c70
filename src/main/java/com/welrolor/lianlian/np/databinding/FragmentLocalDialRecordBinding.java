package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

/**
 * 本地拨号记录: title bar and the record list.
 */
public abstract class FragmentLocalDialRecordBinding extends ViewDataBinding {

    @NonNull
    public final MyRecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CommonTitleBar title;

    protected FragmentLocalDialRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, MyRecyclerView recyclerview, SmartRefreshLayout refreshLayout, CommonTitleBar title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }

    @NonNull
    public static FragmentLocalDialRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLocalDialRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLocalDialRecordBinding>inflateInternal(inflater, R.layout.fragment_local_dial_record, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocalDialRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLocalDialRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLocalDialRecordBinding>inflateInternal(inflater, R.layout.fragment_local_dial_record, null, false, component);
    }

    public static FragmentLocalDialRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocalDialRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLocalDialRecordBinding) bind(component, view, R.layout.fragment_local_dial_record);
    }
}
