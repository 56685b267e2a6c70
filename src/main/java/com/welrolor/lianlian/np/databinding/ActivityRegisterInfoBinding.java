package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.component.edittext.LoginEditText;

/**
 * 注册 (step 2): name and password twice; the title bar's right button finishes.
 */
public abstract class ActivityRegisterInfoBinding extends ViewDataBinding {

    @NonNull
    public final LoginEditText letConfirmPwd;

    @NonNull
    public final LoginEditText letName;

    @NonNull
    public final LoginEditText letPwd;

    @NonNull
    public final ICommonTitleBar titleBar;

    protected ActivityRegisterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LoginEditText letConfirmPwd, LoginEditText letName, LoginEditText letPwd, ICommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.letConfirmPwd = letConfirmPwd;
        this.letName = letName;
        this.letPwd = letPwd;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterInfoBinding>inflateInternal(inflater, R.layout.activity_register_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterInfoBinding>inflateInternal(inflater, R.layout.activity_register_info, null, false, component);
    }

    public static ActivityRegisterInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterInfoBinding) bind(component, view, R.layout.activity_register_info);
    }
}
