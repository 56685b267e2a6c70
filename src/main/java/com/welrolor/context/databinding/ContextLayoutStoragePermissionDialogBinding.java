package com.welrolor.context.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * Base type for the context_layout_storage_permission_dialog layout, the storage-permission
 * dialog: title, explanation and the cancel / confirm buttons.
 */
@SuppressWarnings("deprecation")
public abstract class ContextLayoutStoragePermissionDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The parameters are ordered by field name; the implementation passes the views in this order.
     */
    protected ContextLayoutStoragePermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welrolor.context.view.roundview.RoundLinearLayout llRoot
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvMsg
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ContextLayoutStoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContextLayoutStoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ContextLayoutStoragePermissionDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.context_layout_storage_permission_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContextLayoutStoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContextLayoutStoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ContextLayoutStoragePermissionDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.context_layout_storage_permission_dialog, null, false, bindingComponent);
    }
    /**
     * view must be the root of this layout, because binding checks the layout id.
     */
    @NonNull
    public static ContextLayoutStoragePermissionDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContextLayoutStoragePermissionDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ContextLayoutStoragePermissionDialogBinding)bind(bindingComponent, view, R.layout.context_layout_storage_permission_dialog);
    }
}
