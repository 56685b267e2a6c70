package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.component.TimerDownView;
import com.welrolor.lianlian.np.component.edittext.LoginEditText;

/**
 * 注册 (step 1): phone, SMS code with count-down, invitation code; the title bar's right button goes on.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final IEditText etAuthCode;

    @NonNull
    public final LoginEditText letInvitationCode;

    @NonNull
    public final LoginEditText letPhone;

    @NonNull
    public final TimerDownView timerDownView;

    @NonNull
    public final ICommonTitleBar titleBar;

    @NonNull
    public final View vLine;

    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, IEditText etAuthCode, LoginEditText letInvitationCode, LoginEditText letPhone, TimerDownView timerDownView, ICommonTitleBar titleBar, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAuthCode = etAuthCode;
        this.letInvitationCode = letInvitationCode;
        this.letPhone = letPhone;
        this.timerDownView = timerDownView;
        this.titleBar = titleBar;
        this.vLine = vLine;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
    }
}
