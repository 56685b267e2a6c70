/*
 * Gives typed access to the two views of the dialog_customer_info_bottom layout, a
 * FlowLinearLayout and a close container, plus static factories for the binding. Inflate overloads
 * without a component forward the default DataBindingComponent to deprecated overloads that call
 * inflateInternal with the layout id. bind wraps a view already inflated from that layout.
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
public abstract class DialogCustomerInfoBottomBinding extends ViewDataBinding {
    /**
     * Flow layout found under the flowlayout id; it is assigned once in the constructor.
     */
    @NonNull
    public final com.welrolor.context.component.FlowLinearLayout flowlayout;
    @NonNull
    public final android.widget.LinearLayout llClose;

    /**
     * The subclass passes flowlayout first and llClose second, matching the field declarations.
     */
    protected DialogCustomerInfoBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welrolor.context.component.FlowLinearLayout flowlayout
        , android.widget.LinearLayout llClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowlayout = flowlayout;
        this.llClose = llClose;
    }

    @NonNull
    public static DialogCustomerInfoBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null, to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCustomerInfoBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the views to root; false only takes root's layout parameters.
        return (DialogCustomerInfoBottomBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_customer_info_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCustomerInfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCustomerInfoBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned views are detached.
        return (DialogCustomerInfoBottomBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_customer_info_bottom, null, false, bindingComponent);
    }
    @NonNull
    public static DialogCustomerInfoBottomBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCustomerInfoBottomBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id picks the binding class, so this applies only to a view inflated from
        // dialog_customer_info_bottom.
        return (DialogCustomerInfoBottomBinding)bind(bindingComponent, view, R.layout.dialog_customer_info_bottom);
    }
}
