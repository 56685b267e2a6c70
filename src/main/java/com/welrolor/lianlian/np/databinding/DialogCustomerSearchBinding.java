/*
 * Holds typed references to eight views of the dialog_customer_search layout, among them a
 * CommonTitleBar, a SearchHistoryView, a date picker container and three text views. It also
 * provides the static factories that produce the binding. Component-less inflate overloads pass
 * the default DataBindingComponent to deprecated overloads that call inflateInternal with
 * R.layout.dialog_customer_search. bind wraps an already inflated view of that layout.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

@SuppressWarnings("deprecation")
public abstract class DialogCustomerSearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.LinearLayout llBtnGroup;
    @NonNull
    public final android.widget.LinearLayout llDatePickerParent;
    @NonNull
    public final com.welrolor.lianlian.np.component.search.SearchHistoryView searchHistoryView;
    @NonNull
    public final com.welrolor.lianlian.np.component.titlebar.CommonTitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvClear;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvSetting;

    /**
     * Parameters are in alphabetical field order, so a subclass must pass views matching each type
     * in that order. Every field is final and is set only here.
     */
    protected DialogCustomerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearLayout
        , android.widget.LinearLayout llBtnGroup
        , android.widget.LinearLayout llDatePickerParent
        , com.welrolor.lianlian.np.component.search.SearchHistoryView searchHistoryView
        , com.welrolor.lianlian.np.component.titlebar.CommonTitleBar titleBar
        , android.widget.TextView tvClear
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvSetting
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.llBtnGroup = llBtnGroup;
        this.llDatePickerParent = llDatePickerParent;
        this.searchHistoryView = searchHistoryView;
        this.titleBar = titleBar;
        this.tvClear = tvClear;
        this.tvConfirm = tvConfirm;
        this.tvSetting = tvSetting;
    }

    @NonNull
    public static DialogCustomerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null, to the overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCustomerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the views join root; with false, root only supplies layout
        // parameters and may be null.
        return (DialogCustomerSearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_customer_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCustomerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned views are detached.
        return (DialogCustomerSearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_customer_search, null, false, bindingComponent);
    }
    @NonNull
    public static DialogCustomerSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCustomerSearchBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id decides which binding class is built, so the cast fits only a view
        // inflated from dialog_customer_search.
        return (DialogCustomerSearchBinding)bind(bindingComponent, view, R.layout.dialog_customer_search);
    }
}
