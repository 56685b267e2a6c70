package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * The close button row shared by several dialogs (binding.layout.llClose / binding.layoutClose.llClose).
 */
public abstract class LayoutDialogCloseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llClose;

    protected LayoutDialogCloseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llClose = llClose;
    }

    @NonNull
    public static LayoutDialogCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDialogCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogCloseBinding>inflateInternal(inflater, R.layout.layout_dialog_close, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDialogCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDialogCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutDialogCloseBinding>inflateInternal(inflater, R.layout.layout_dialog_close, null, false, component);
    }

    public static LayoutDialogCloseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDialogCloseBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDialogCloseBinding) bind(component, view, R.layout.layout_dialog_close);
    }
}
