package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.viewmodel.customer.AddFollowupViewModel;

/**
 * 写跟进: the follow-up text (two-way bound to vm.contentLiveData); the title bar's right button saves.
 */
public abstract class ActivityAddFollowupBinding extends ViewDataBinding {

    @NonNull
    public final IEditText etFollowup;

    @NonNull
    public final ICommonTitleBar titleBar;

    @Bindable
    protected AddFollowupViewModel mVm;

    protected ActivityAddFollowupBinding(Object _bindingComponent, View _root, int _localFieldCount, IEditText etFollowup, ICommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFollowup = etFollowup;
        this.titleBar = titleBar;
    }

    public abstract void setVm(@Nullable AddFollowupViewModel vm);

    @Nullable
    public AddFollowupViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityAddFollowupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddFollowupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddFollowupBinding>inflateInternal(inflater, R.layout.activity_add_followup, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddFollowupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddFollowupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddFollowupBinding>inflateInternal(inflater, R.layout.activity_add_followup, null, false, component);
    }

    public static ActivityAddFollowupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddFollowupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddFollowupBinding) bind(component, view, R.layout.activity_add_followup);
    }
}
