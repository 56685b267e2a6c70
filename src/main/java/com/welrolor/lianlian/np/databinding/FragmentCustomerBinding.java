/*
 * Base binding for the customer screen. It exposes its title bar, a LinearLayout for network
 * information and an IViewPager as final fields, and holds a bindable CustomerViewModel. Every
 * inflate and bind factory passes the fragment_customer layout id to ViewDataBinding, which
 * returns the concrete binding, and subclasses fill the fields through the protected constructor
 * and implement setVm.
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

import com.welrolor.lianlian.np.component.customer.CustomerTitleBar;
import com.welrolor.lianlian.np.component.viewpager.IViewPager;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerViewModel;

public abstract class FragmentCustomerBinding extends ViewDataBinding {
    @NonNull
    public final CustomerTitleBar cfTitleBar;
    @NonNull
    public final LinearLayout llNetInfo;
    @NonNull
    public final IViewPager viewpage;
    /**
     * Set by the subclass's setVm and read through getVm. It is null until a model is set.
     */
    @Bindable
    protected CustomerViewModel mVm;

    protected FragmentCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomerTitleBar cfTitleBar, LinearLayout llNetInfo, IViewPager viewpage) {
        // _localFieldCount is how many objects the subclass observes; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cfTitleBar = cfTitleBar;
        this.llNetInfo = llNetInfo;
        this.viewpage = viewpage;
    }
    public abstract void setVm(@Nullable CustomerViewModel Vm);
    @Nullable
    public CustomerViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless one has been set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_customer and returns its binding. attachToRoot has the meaning it has
        // in LayoutInflater.inflate.
        return ViewDataBinding.<FragmentCustomerBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.fragment_customer, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the root's layout params are not resolved
        // against a container.
        return ViewDataBinding.<FragmentCustomerBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.fragment_customer, null, false, component);
    }
    public static FragmentCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from fragment_customer.
        return (FragmentCustomerBinding)bind(component, view, com.welrolor.lianlian.np.R.layout.fragment_customer);
    }
}
