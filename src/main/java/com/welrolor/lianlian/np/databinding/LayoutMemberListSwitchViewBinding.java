package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * Member list switch (no screen uses it).
 */
public abstract class LayoutMemberListSwitchViewBinding extends ViewDataBinding {

    protected LayoutMemberListSwitchViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutMemberListSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMemberListSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMemberListSwitchViewBinding>inflateInternal(inflater, R.layout.layout_member_list_switch_view, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMemberListSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMemberListSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMemberListSwitchViewBinding>inflateInternal(inflater, R.layout.layout_member_list_switch_view, null, false, component);
    }

    public static LayoutMemberListSwitchViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMemberListSwitchViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMemberListSwitchViewBinding) bind(component, view, R.layout.layout_member_list_switch_view);
    }
}
