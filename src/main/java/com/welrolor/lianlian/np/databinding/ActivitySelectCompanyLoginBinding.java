package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;

/**
 * 选择登录企业: the companies the account belongs to.
 */
public abstract class ActivitySelectCompanyLoginBinding extends ViewDataBinding {

    @NonNull
    public final MyRecyclerView recyclerview;

    protected ActivitySelectCompanyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, MyRecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    @NonNull
    public static ActivitySelectCompanyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectCompanyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectCompanyLoginBinding>inflateInternal(inflater, R.layout.activity_select_company_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectCompanyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectCompanyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectCompanyLoginBinding>inflateInternal(inflater, R.layout.activity_select_company_login, null, false, component);
    }

    public static ActivitySelectCompanyLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectCompanyLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectCompanyLoginBinding) bind(component, view, R.layout.activity_select_company_login);
    }
}
