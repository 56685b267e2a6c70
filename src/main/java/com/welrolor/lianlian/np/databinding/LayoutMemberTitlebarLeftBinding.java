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
 * Left view of the member title bar (no screen uses it).
 */
public abstract class LayoutMemberTitlebarLeftBinding extends ViewDataBinding {

    protected LayoutMemberTitlebarLeftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutMemberTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMemberTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMemberTitlebarLeftBinding>inflateInternal(inflater, R.layout.layout_member_titlebar_left, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMemberTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMemberTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMemberTitlebarLeftBinding>inflateInternal(inflater, R.layout.layout_member_titlebar_left, null, false, component);
    }

    public static LayoutMemberTitlebarLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMemberTitlebarLeftBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMemberTitlebarLeftBinding) bind(component, view, R.layout.layout_member_titlebar_left);
    }
}
