/*
 * Gives typed access to the b_fragment_customer layout: it exposes the title bar, the network-info
 * row and the pager as final fields, and carries a BCustomerViewModel in mVm. The static inflate
 * overloads build the view tree from the layout and return the binding. bind wraps a tree that
 * already exists. Each overload without a component argument forwards DataBindingUtil's default
 * one. The concrete subclass decides what setVm does with the model.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.viewmodel.BCustomerTitleBar;
import com.welrolor.lianlian.np.b.viewmodel.BCustomerViewModel;
import com.welrolor.lianlian.np.component.viewpager.IViewPager;

public abstract class BFragmentCustomerBinding extends ViewDataBinding {

    public final BCustomerTitleBar cfTitleBar;
    public final LinearLayout llNetInfo;
    public final IViewPager viewpage;

    /**
     * The model handed to setVm, returned as is by getVm, null until set.
     */
    @Bindable
    protected BCustomerViewModel mVm;

    protected BFragmentCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BCustomerTitleBar cfTitleBar, LinearLayout llNetInfo, IViewPager viewpage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cfTitleBar = cfTitleBar;
        this.llNetInfo = llNetInfo;
        this.viewpage = viewpage;
    }

    /**
     * The subclass decides whether storing a model triggers any view update.
     */
    public abstract void setVm(@Nullable BCustomerViewModel vm);

    @Nullable
    public BCustomerViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static BFragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BFragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated view is added to root; root also supplies
        // layout parameters.
        return ViewDataBinding.<BFragmentCustomerBinding>inflateInternal(inflater, R.layout.b_fragment_customer, root, attachToRoot, component);
    }

    @NonNull
    public static BFragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BFragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false return the tree unattached.
        return ViewDataBinding.<BFragmentCustomerBinding>inflateInternal(inflater, R.layout.b_fragment_customer, null, false, component);
    }

    public static BFragmentCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BFragmentCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is checked against the view before the cast to this type.
        return (BFragmentCustomerBinding)bind(component, view, R.layout.b_fragment_customer);
    }
}
