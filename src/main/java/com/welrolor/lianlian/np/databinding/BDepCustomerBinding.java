/*
 * Gives typed access to the b_dep_customer layout: the title bar and three text views with ids
 * become final fields, and no bindable variable exists. The inflate overloads build the tree from
 * that layout, attached to a parent or detached. bind wraps a tree that is already inflated. Each
 * overload missing a component argument uses DataBindingUtil's default component and forwards to
 * its deprecated Object-taking sibling.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

public abstract class BDepCustomerBinding extends ViewDataBinding {

    public final CommonTitleBar titleBar;
    public final TextView tvAddCustomer;
    public final TextView tvDepartment;
    public final TextView tvTipNum;

    protected BDepCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTitleBar titleBar, TextView tvAddCustomer, TextView tvDepartment, TextView tvTipNum) {
        // The base class receives the root and the number of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvAddCustomer = tvAddCustomer;
        this.tvDepartment = tvDepartment;
        this.tvTipNum = tvTipNum;
    }

    @NonNull
    public static BDepCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BDepCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view is added to root only when attachToRoot is true; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<BDepCustomerBinding>inflateInternal(inflater, R.layout.b_dep_customer, root, attachToRoot, component);
    }

    @NonNull
    public static BDepCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BDepCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Detached inflation: there is no parent, so none of its layout parameters apply.
        return ViewDataBinding.<BDepCustomerBinding>inflateInternal(inflater, R.layout.b_dep_customer, null, false, component);
    }

    public static BDepCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BDepCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id ties the view to b_dep_customer before the result is cast.
        return (BDepCustomerBinding)bind(component, view, R.layout.b_dep_customer);
    }
}
