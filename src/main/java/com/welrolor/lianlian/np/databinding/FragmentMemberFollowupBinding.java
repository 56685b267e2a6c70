/*
 * Declares the binding type for fragment_member_followup. It exposes a SmartRefreshLayout and a
 * MyRecyclerView as public views, plus one bindable variable holding a CustomerFollowupViewModel.
 * Instances come from the static inflate and bind methods, all of which end in
 * ViewDataBinding.inflateInternal or bind for that layout. Callers then hand in the view model
 * through setVm, which the concrete subclass implements. The plain overloads pass
 * DataBindingUtil's default component, while the deprecated ones take it explicitly.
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

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerFollowupViewModel;

public abstract class FragmentMemberFollowupBinding extends ViewDataBinding {

    /**
     * Marked Bindable so the variable gets a binding id, which setVariable keys on. It is written
     * only through the subclass's setVm and read through getVm.
     */
    @Bindable
    protected CustomerFollowupViewModel mVm;

    @NonNull
    public final com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView recyclerview;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    protected FragmentMemberFollowupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView recyclerview,
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Abstract, so the subclass decides whether storing a new view model queues a rebind.
     */
    public abstract void setVm(@Nullable CustomerFollowupViewModel vm);

    @Nullable
    public CustomerFollowupViewModel getVm() {
        // Returns null until setVm has been called with a non-null model.
        return mVm;
    }

    @NonNull
    public static FragmentMemberFollowupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null when none was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMemberFollowupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMemberFollowupBinding>inflateInternal(inflater, R.layout.fragment_member_followup, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMemberFollowupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMemberFollowupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so attachToRoot is fixed at false and the tree comes back detached.
        return ViewDataBinding.<FragmentMemberFollowupBinding>inflateInternal(inflater, R.layout.fragment_member_followup, null, false, component);
    }

    public static FragmentMemberFollowupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMemberFollowupBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view inflated from fragment_member_followup, since the runtime maps
        // that layout id to this binding class.
        return (FragmentMemberFollowupBinding)bind(component, view, R.layout.fragment_member_followup);
    }
}
