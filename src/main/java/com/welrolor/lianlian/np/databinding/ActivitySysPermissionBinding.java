package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * 系统权限: one row per permission group with an "open" button or a granted mark, and the help text.
 */
public abstract class ActivitySysPermissionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPermission1;

    @NonNull
    public final ImageView ivPermission2;

    @NonNull
    public final ImageView ivPermission3;

    @NonNull
    public final ImageView ivPermission4;

    @NonNull
    public final ImageView ivPermission5;

    @NonNull
    public final ImageView ivPermission6;

    @NonNull
    public final ImageView ivPermission7;

    @NonNull
    public final ImageView ivPermission8;

    @NonNull
    public final ImageView ivPermission9;

    @NonNull
    public final ImageView ivPermission91;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvPermission1;

    @NonNull
    public final TextView tvPermission2;

    @NonNull
    public final TextView tvPermission3;

    @NonNull
    public final TextView tvPermission4;

    @NonNull
    public final TextView tvPermission5;

    @NonNull
    public final TextView tvPermission6;

    @NonNull
    public final TextView tvPermission7;

    @NonNull
    public final TextView tvPermission8;

    @NonNull
    public final TextView tvPermission9;

    protected ActivitySysPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPermission1, ImageView ivPermission2, ImageView ivPermission3, ImageView ivPermission4, ImageView ivPermission5, ImageView ivPermission6, ImageView ivPermission7, ImageView ivPermission8, ImageView ivPermission9, ImageView ivPermission91, TextView tvHelp, TextView tvPermission1, TextView tvPermission2, TextView tvPermission3, TextView tvPermission4, TextView tvPermission5, TextView tvPermission6, TextView tvPermission7, TextView tvPermission8, TextView tvPermission9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPermission1 = ivPermission1;
        this.ivPermission2 = ivPermission2;
        this.ivPermission3 = ivPermission3;
        this.ivPermission4 = ivPermission4;
        this.ivPermission5 = ivPermission5;
        this.ivPermission6 = ivPermission6;
        this.ivPermission7 = ivPermission7;
        this.ivPermission8 = ivPermission8;
        this.ivPermission9 = ivPermission9;
        this.ivPermission91 = ivPermission91;
        this.tvHelp = tvHelp;
        this.tvPermission1 = tvPermission1;
        this.tvPermission2 = tvPermission2;
        this.tvPermission3 = tvPermission3;
        this.tvPermission4 = tvPermission4;
        this.tvPermission5 = tvPermission5;
        this.tvPermission6 = tvPermission6;
        this.tvPermission7 = tvPermission7;
        this.tvPermission8 = tvPermission8;
        this.tvPermission9 = tvPermission9;
    }

    @NonNull
    public static ActivitySysPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySysPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySysPermissionBinding>inflateInternal(inflater, R.layout.activity_sys_permission, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySysPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySysPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySysPermissionBinding>inflateInternal(inflater, R.layout.activity_sys_permission, null, false, component);
    }

    public static ActivitySysPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySysPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySysPermissionBinding) bind(component, view, R.layout.activity_sys_permission);
    }
}
