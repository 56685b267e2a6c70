package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;

/**
 * 设置新密码: new password twice with show / hide toggles, finish button.
 */
public abstract class ActivityResetPwdBinding extends ViewDataBinding {

    @NonNull
    public final IEditText etConfirmPwd;

    @NonNull
    public final IEditText etPwd;

    @NonNull
    public final ImageView ivShowConfirmPwd;

    @NonNull
    public final ImageView ivShowPwd;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llShowConfirmPwd;

    @NonNull
    public final LinearLayout llShowPwd;

    @NonNull
    public final RoundTextView tvFinish;

    protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, IEditText etConfirmPwd, IEditText etPwd, ImageView ivShowConfirmPwd, ImageView ivShowPwd, LinearLayout llRoot, LinearLayout llShowConfirmPwd, LinearLayout llShowPwd, RoundTextView tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPwd = etConfirmPwd;
        this.etPwd = etPwd;
        this.ivShowConfirmPwd = ivShowConfirmPwd;
        this.ivShowPwd = ivShowPwd;
        this.llRoot = llRoot;
        this.llShowConfirmPwd = llShowConfirmPwd;
        this.llShowPwd = llShowPwd;
        this.tvFinish = tvFinish;
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, null, false, component);
    }

    public static ActivityResetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityResetPwdBinding) bind(component, view, R.layout.activity_reset_pwd);
    }
}
