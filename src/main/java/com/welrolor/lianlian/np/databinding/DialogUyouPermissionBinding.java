package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * 权限检查 dialog: location and recording permission rows with their "open" actions, confirm.
 */
public abstract class DialogUyouPermissionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivRecording;

    @NonNull
    public final LinearLayout llConfirm;

    @NonNull
    public final TextView tvStartLocation;

    @NonNull
    public final TextView tvStartRecording;

    protected DialogUyouPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLocation, ImageView ivRecording, LinearLayout llConfirm, TextView tvStartLocation, TextView tvStartRecording) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLocation = ivLocation;
        this.ivRecording = ivRecording;
        this.llConfirm = llConfirm;
        this.tvStartLocation = tvStartLocation;
        this.tvStartRecording = tvStartRecording;
    }

    @NonNull
    public static DialogUyouPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUyouPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogUyouPermissionBinding>inflateInternal(inflater, R.layout.dialog_uyou_permission, root, attachToRoot, component);
    }

    @NonNull
    public static DialogUyouPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUyouPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogUyouPermissionBinding>inflateInternal(inflater, R.layout.dialog_uyou_permission, null, false, component);
    }

    public static DialogUyouPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUyouPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogUyouPermissionBinding) bind(component, view, R.layout.dialog_uyou_permission);
    }
}
