package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * 通话录音 dialog: why the recording must be on, how to open it, open settings, confirm.
 */
public abstract class DialogUyouPermission2Binding extends ViewDataBinding {

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvHowToOpen;

    protected DialogUyouPermission2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCheck, TextView tvConfirm, TextView tvHowToOpen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCheck = tvCheck;
        this.tvConfirm = tvConfirm;
        this.tvHowToOpen = tvHowToOpen;
    }

    @NonNull
    public static DialogUyouPermission2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUyouPermission2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogUyouPermission2Binding>inflateInternal(inflater, R.layout.dialog_uyou_permission2, root, attachToRoot, component);
    }

    @NonNull
    public static DialogUyouPermission2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUyouPermission2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogUyouPermission2Binding>inflateInternal(inflater, R.layout.dialog_uyou_permission2, null, false, component);
    }

    public static DialogUyouPermission2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUyouPermission2Binding bind(@NonNull View view, @Nullable Object component) {
        return (DialogUyouPermission2Binding) bind(component, view, R.layout.dialog_uyou_permission2);
    }
}
