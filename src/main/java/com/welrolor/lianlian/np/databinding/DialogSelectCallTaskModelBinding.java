package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * 外呼模式 dialog: automatic or manual dialling, the interval hint, cancel / confirm.
 */
public abstract class DialogSelectCallTaskModelBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAuto;

    @NonNull
    public final FrameLayout flManual;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final LinearLayout llRemind;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    protected DialogSelectCallTaskModelBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAuto, FrameLayout flManual, ImageView iv1, ImageView iv2, LinearLayout llRemind, TextView tv1, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAuto = flAuto;
        this.flManual = flManual;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.llRemind = llRemind;
        this.tv1 = tv1;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogSelectCallTaskModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectCallTaskModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectCallTaskModelBinding>inflateInternal(inflater, R.layout.dialog_select_call_task_model, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSelectCallTaskModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectCallTaskModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectCallTaskModelBinding>inflateInternal(inflater, R.layout.dialog_select_call_task_model, null, false, component);
    }

    public static DialogSelectCallTaskModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectCallTaskModelBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSelectCallTaskModelBinding) bind(component, view, R.layout.dialog_select_call_task_model);
    }
}
