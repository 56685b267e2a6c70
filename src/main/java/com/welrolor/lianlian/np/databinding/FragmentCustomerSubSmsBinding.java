package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerSubSmsViewModel;

/**
 * SMS records of one customer.
 */
public abstract class FragmentCustomerSubSmsBinding extends ViewDataBinding {

    @Bindable
    protected CustomerSubSmsViewModel mVm;

    protected FragmentCustomerSubSmsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable CustomerSubSmsViewModel vm);

    @Nullable
    public CustomerSubSmsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCustomerSubSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerSubSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerSubSmsBinding>inflateInternal(inflater, R.layout.fragment_customer_sub_sms, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCustomerSubSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerSubSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerSubSmsBinding>inflateInternal(inflater, R.layout.fragment_customer_sub_sms, null, false, component);
    }

    public static FragmentCustomerSubSmsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomerSubSmsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCustomerSubSmsBinding) bind(component, view, R.layout.fragment_customer_sub_sms);
    }
}
