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

/**
 * WeChat messages of one member.
 */
public abstract class FragmentMemberSubWechatBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final MyRecyclerView rvRecord;

    protected FragmentMemberSubWechatBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, MyRecyclerView rvRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvRecord = rvRecord;
    }

    @NonNull
    public static FragmentMemberSubWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMemberSubWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMemberSubWechatBinding>inflateInternal(inflater, R.layout.fragment_member_sub_wechat, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMemberSubWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMemberSubWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMemberSubWechatBinding>inflateInternal(inflater, R.layout.fragment_member_sub_wechat, null, false, component);
    }

    public static FragmentMemberSubWechatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMemberSubWechatBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMemberSubWechatBinding) bind(component, view, R.layout.fragment_member_sub_wechat);
    }
}
