package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolor.lianlian.np.R;

/**
 * Dial-mode selection dialog: title and the option list.
 * Not listed in DataBinderMapperImpl: DataBindingUtil finds no binder for this layout until the
 * mapper lists it.
 */
public abstract class DialogSelectModel2CallBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvSingleSelect;

    @NonNull
    public final TextView tvTitle;

    protected DialogSelectModel2CallBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSingleSelect, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSingleSelect = rvSingleSelect;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogSelectModel2CallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectModel2CallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectModel2CallBinding>inflateInternal(inflater, R.layout.dialog_select_model2_call, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSelectModel2CallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectModel2CallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectModel2CallBinding>inflateInternal(inflater, R.layout.dialog_select_model2_call, null, false, component);
    }

    public static DialogSelectModel2CallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectModel2CallBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSelectModel2CallBinding) bind(component, view, R.layout.dialog_select_model2_call);
    }
}
