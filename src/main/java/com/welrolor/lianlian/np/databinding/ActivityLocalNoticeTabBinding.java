package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.viewpager.IViewPager;

/**
 * 本地通知: tabs of the local notices.
 */
public abstract class ActivityLocalNoticeTabBinding extends ViewDataBinding {

    @NonNull
    public final IViewPager viewPage;

    protected ActivityLocalNoticeTabBinding(Object _bindingComponent, View _root, int _localFieldCount, IViewPager viewPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPage = viewPage;
    }

    @NonNull
    public static ActivityLocalNoticeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLocalNoticeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLocalNoticeTabBinding>inflateInternal(inflater, R.layout.activity_local_notice_tab, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLocalNoticeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLocalNoticeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLocalNoticeTabBinding>inflateInternal(inflater, R.layout.activity_local_notice_tab, null, false, component);
    }

    public static ActivityLocalNoticeTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLocalNoticeTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLocalNoticeTabBinding) bind(component, view, R.layout.activity_local_notice_tab);
    }
}
