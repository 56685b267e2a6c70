/*
 * Abstract binding for the customer WeChat sub-page layout, exposing its pull-to-refresh container
 * and its record list as final fields. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_customer_sub_wechat, and DataBindingUtil's default component is filled in when
 * none is given. The bind overloads wrap a view that is already inflated. A subclass supplies both
 * views, taken from its mapped array, through the protected constructor.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCustomerSubWechatBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final MyRecyclerView rvRecord;

    /**
     * _localFieldCount is the number of observables the subclass may register; the two views
     * arrive already cast from the mapped slots.
     */
    protected FragmentCustomerSubWechatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , MyRecyclerView rvRecord
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvRecord = rvRecord;
    }

    @NonNull
    public static FragmentCustomerSubWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so callers never pass one themselves.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomerSubWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCustomerSubWechatBinding>inflateInternal(inflater, R.layout.fragment_customer_sub_wechat, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCustomerSubWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomerSubWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<FragmentCustomerSubWechatBinding>inflateInternal(inflater, R.layout.fragment_customer_sub_wechat, null, false, component);
    }
    public static FragmentCustomerSubWechatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static FragmentCustomerSubWechatBinding bind(@NonNull View view, @Nullable Object component) {
        // The base result is cast to this type, so the view is expected to come from the
        // fragment_customer_sub_wechat layout.
        return (FragmentCustomerSubWechatBinding)bind(component, view, R.layout.fragment_customer_sub_wechat);
    }
}
