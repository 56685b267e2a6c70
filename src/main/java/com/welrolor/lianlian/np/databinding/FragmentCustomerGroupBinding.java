package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrolor.lianlian.np.R;

/**
 * 客户分组 (older version): the customer cards pager and the call button.
 * Not listed in DataBinderMapperImpl: DataBindingUtil finds no binder for this layout until the
 * mapper lists it.
 */
public abstract class FragmentCustomerGroupBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final ViewPager viewpage;

    protected FragmentCustomerGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCall, ViewPager viewpage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCall = tvCall;
        this.viewpage = viewpage;
    }

    @NonNull
    public static FragmentCustomerGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerGroupBinding>inflateInternal(inflater, R.layout.fragment_customer_group, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCustomerGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerGroupBinding>inflateInternal(inflater, R.layout.fragment_customer_group, null, false, component);
    }

    public static FragmentCustomerGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomerGroupBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCustomerGroupBinding) bind(component, view, R.layout.fragment_customer_group);
    }
}
