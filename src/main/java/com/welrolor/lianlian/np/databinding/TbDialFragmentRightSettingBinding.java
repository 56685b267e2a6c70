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
 * Right setting view of the dial title bar (no screen uses it).
 */
public abstract class TbDialFragmentRightSettingBinding extends ViewDataBinding {

    protected TbDialFragmentRightSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TbDialFragmentRightSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TbDialFragmentRightSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TbDialFragmentRightSettingBinding>inflateInternal(inflater, R.layout.tb_dial_fragment_right_setting, root, attachToRoot, component);
    }

    @NonNull
    public static TbDialFragmentRightSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TbDialFragmentRightSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TbDialFragmentRightSettingBinding>inflateInternal(inflater, R.layout.tb_dial_fragment_right_setting, null, false, component);
    }

    public static TbDialFragmentRightSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TbDialFragmentRightSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (TbDialFragmentRightSettingBinding) bind(component, view, R.layout.tb_dial_fragment_right_setting);
    }
}
