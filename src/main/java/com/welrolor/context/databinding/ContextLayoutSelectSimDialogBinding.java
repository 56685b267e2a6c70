package com.welrolor.context.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * Base type for the context_layout_select_sim_dialog layout, the select-SIM dialog: the two SIM
 * rows (number and carrier) inside a rounded card.
 */
@SuppressWarnings("deprecation")
public abstract class ContextLayoutSelectSimDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llRoot;
    @NonNull
    public final android.widget.LinearLayout llSim1;
    @NonNull
    public final android.widget.LinearLayout llSim2;
    @NonNull
    public final android.widget.TextView tvSIM1;
    @NonNull
    public final android.widget.TextView tvSIM2;
    @NonNull
    public final android.widget.TextView tvSim1Service;
    @NonNull
    public final android.widget.TextView tvSim2Service;

    /**
     * The parameters are ordered by field name; the implementation passes the views in this order.
     */
    protected ContextLayoutSelectSimDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welrolor.context.view.roundview.RoundLinearLayout llRoot
        , android.widget.LinearLayout llSim1
        , android.widget.LinearLayout llSim2
        , android.widget.TextView tvSIM1
        , android.widget.TextView tvSIM2
        , android.widget.TextView tvSim1Service
        , android.widget.TextView tvSim2Service
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.llSim1 = llSim1;
        this.llSim2 = llSim2;
        this.tvSIM1 = tvSIM1;
        this.tvSIM2 = tvSIM2;
        this.tvSim1Service = tvSim1Service;
        this.tvSim2Service = tvSim2Service;
    }

    @NonNull
    public static ContextLayoutSelectSimDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContextLayoutSelectSimDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ContextLayoutSelectSimDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.context_layout_select_sim_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContextLayoutSelectSimDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContextLayoutSelectSimDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ContextLayoutSelectSimDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.context_layout_select_sim_dialog, null, false, bindingComponent);
    }
    /**
     * view must be the root of this layout, because binding checks the layout id.
     */
    @NonNull
    public static ContextLayoutSelectSimDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContextLayoutSelectSimDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ContextLayoutSelectSimDialogBinding)bind(bindingComponent, view, R.layout.context_layout_select_sim_dialog);
    }
}
