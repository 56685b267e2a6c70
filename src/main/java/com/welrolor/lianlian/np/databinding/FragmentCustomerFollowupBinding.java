/*
 * Base binding for the customer follow-up list. It exposes a MyRecyclerView and its
 * SmartRefreshLayout as final fields and holds a bindable CustomerFollowupViewModel. Every inflate
 * and bind factory passes the fragment_customer_followup layout id to ViewDataBinding, which
 * returns the concrete binding, and subclasses fill the fields through the protected constructor
 * and implement setVm.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerFollowupViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCustomerFollowupBinding extends ViewDataBinding {
    @NonNull
    public final MyRecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Written by the subclass's setVm and read by getVm. It is null until a model is set.
     */
    @Bindable
    protected CustomerFollowupViewModel mVm;

    protected FragmentCustomerFollowupBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MyRecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
        // _localFieldCount sizes the observer table; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setVm(@Nullable CustomerFollowupViewModel Vm);
    @Nullable
    public CustomerFollowupViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCustomerFollowupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomerFollowupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_customer_followup and returns its binding. attachToRoot works as in
        // LayoutInflater.inflate.
        return ViewDataBinding.<FragmentCustomerFollowupBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.fragment_customer_followup, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCustomerFollowupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomerFollowupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attaches nothing, so the root's layout params go unresolved.
        return ViewDataBinding.<FragmentCustomerFollowupBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.fragment_customer_followup, null, false, component);
    }
    public static FragmentCustomerFollowupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCustomerFollowupBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_customer_followup.
        return (FragmentCustomerFollowupBinding)bind(component, view, com.welrolor.lianlian.np.R.layout.fragment_customer_followup);
    }
}
