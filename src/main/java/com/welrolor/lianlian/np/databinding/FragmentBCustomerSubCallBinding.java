package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * Call records of one customer (B version, no screen uses it).
 */
public abstract class FragmentBCustomerSubCallBinding extends ViewDataBinding {

    protected FragmentBCustomerSubCallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentBCustomerSubCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBCustomerSubCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBCustomerSubCallBinding>inflateInternal(inflater, R.layout.fragment_b_customer_sub_call, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBCustomerSubCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBCustomerSubCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBCustomerSubCallBinding>inflateInternal(inflater, R.layout.fragment_b_customer_sub_call, null, false, component);
    }

    public static FragmentBCustomerSubCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBCustomerSubCallBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBCustomerSubCallBinding) bind(component, view, R.layout.fragment_b_customer_sub_call);
    }
}
