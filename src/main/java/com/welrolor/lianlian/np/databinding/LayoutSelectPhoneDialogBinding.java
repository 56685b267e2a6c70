package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * 选择号码 sheet: the normal and the urgent phone of a customer over a dimmed background.
 */
public abstract class LayoutSelectPhoneDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llBackground;

    @NonNull
    public final LinearLayout llNormalPhone;

    @NonNull
    public final LinearLayout llUrgentPhone;

    @NonNull
    public final TextView tvNormalPhone;

    @NonNull
    public final TextView tvUrgentPhone;

    protected LayoutSelectPhoneDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBackground, LinearLayout llNormalPhone, LinearLayout llUrgentPhone, TextView tvNormalPhone, TextView tvUrgentPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBackground = llBackground;
        this.llNormalPhone = llNormalPhone;
        this.llUrgentPhone = llUrgentPhone;
        this.tvNormalPhone = tvNormalPhone;
        this.tvUrgentPhone = tvUrgentPhone;
    }

    @NonNull
    public static LayoutSelectPhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSelectPhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSelectPhoneDialogBinding>inflateInternal(inflater, R.layout.layout_select_phone_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSelectPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSelectPhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutSelectPhoneDialogBinding>inflateInternal(inflater, R.layout.layout_select_phone_dialog, null, false, component);
    }

    public static LayoutSelectPhoneDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSelectPhoneDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutSelectPhoneDialogBinding) bind(component, view, R.layout.layout_select_phone_dialog);
    }
}
