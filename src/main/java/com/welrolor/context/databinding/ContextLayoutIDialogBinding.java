package com.welrolor.context.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * Base type for the context_layout_i_dialog layout, the confirm dialog IDialog: the message and
 * the cancel, middle and confirm buttons with their dividers.
 */
@SuppressWarnings("deprecation")
public abstract class ContextLayoutIDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvMiddle;
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final android.view.View vLineCancel;
    @NonNull
    public final android.view.View vLineMiddle;

    /**
     * The parameters are ordered by field name; the implementation passes the views in this order.
     */
    protected ContextLayoutIDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welrolor.context.view.roundview.RoundLinearLayout llRoot
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvMiddle
        , android.widget.TextView tvMsg
        , android.view.View vLineCancel
        , android.view.View vLineMiddle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMiddle = tvMiddle;
        this.tvMsg = tvMsg;
        this.vLineCancel = vLineCancel;
        this.vLineMiddle = vLineMiddle;
    }

    @NonNull
    public static ContextLayoutIDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContextLayoutIDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ContextLayoutIDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.context_layout_i_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContextLayoutIDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContextLayoutIDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ContextLayoutIDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.context_layout_i_dialog, null, false, bindingComponent);
    }
    /**
     * view must be the root of this layout, because binding checks the layout id.
     */
    @NonNull
    public static ContextLayoutIDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContextLayoutIDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ContextLayoutIDialogBinding)bind(bindingComponent, view, R.layout.context_layout_i_dialog);
    }
}
