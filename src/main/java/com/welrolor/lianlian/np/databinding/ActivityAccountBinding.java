package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.setting.AccountViewModel;
import com.welrolor.phone.component.SwitchButton;

/**
 * 账号与安全: login phone, change password, fingerprint switch and the recent login devices.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout idFingerprint;

    @NonNull
    public final ImageView ivFingerprintHelp;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llModifyPwd;

    @NonNull
    public final SwitchButton sb;

    @NonNull
    public final TextView tvFingerprintHelp;

    @NonNull
    public final TextView tvLoginPhone;

    @Bindable
    protected AccountViewModel mVm;

    protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout idFingerprint, ImageView ivFingerprintHelp, LinearLayout llContent, LinearLayout llModifyPwd, SwitchButton sb, TextView tvFingerprintHelp, TextView tvLoginPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idFingerprint = idFingerprint;
        this.ivFingerprintHelp = ivFingerprintHelp;
        this.llContent = llContent;
        this.llModifyPwd = llModifyPwd;
        this.sb = sb;
        this.tvFingerprintHelp = tvFingerprintHelp;
        this.tvLoginPhone = tvLoginPhone;
    }

    public abstract void setVm(@Nullable AccountViewModel vm);

    @Nullable
    public AccountViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
    }

    public static ActivityAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccountBinding) bind(component, view, R.layout.activity_account);
    }
}
