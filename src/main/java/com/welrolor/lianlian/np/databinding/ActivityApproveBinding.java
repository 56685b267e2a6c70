/*
 * Declares the typed handle for the approve layout, whose single exposed view is the view pager.
 * The static inflate and bind helpers resolve R.layout.activity_approve through inflateInternal or
 * the base bind and cast the result to this type, with the shorter overloads filling in
 * DataBindingUtil's default component.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public abstract class ActivityApproveBinding extends ViewDataBinding {

    @NonNull
    public final com.welrolor.lianlian.np.component.viewpager.IViewPager viewPage;

    /**
     * Stores the pager once; the subclass supplies it from its mapped views.
     */
    protected ActivityApproveBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welrolor.lianlian.np.component.viewpager.IViewPager viewPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPage = viewPage;
    }

    @NonNull
    public static ActivityApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or only takes layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityApproveBinding)inflateInternal(inflater, R.layout.activity_approve, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApproveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result is a detached root view.
        return (ActivityApproveBinding)inflateInternal(inflater, R.layout.activity_approve, null, false, component);
    }

    public static ActivityApproveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApproveBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to have been inflated from the approve layout, or the cast will not match.
        return (ActivityApproveBinding)bind(component, view, R.layout.activity_approve);
    }
}
