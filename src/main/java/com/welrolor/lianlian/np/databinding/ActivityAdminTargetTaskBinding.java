/*
 * Declares the typed handle for the admin target task layout, exposing its magic indicator and
 * view pager as final fields that the subclass constructor sets once. Every static inflate and
 * bind method ends in inflateInternal or the base bind, called with
 * R.layout.activity_admin_target_task, and casts the result to this type. The overloads without a
 * component supply DataBindingUtil's default one and forward to the deprecated overloads that take
 * it explicitly.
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

public abstract class ActivityAdminTargetTaskBinding extends ViewDataBinding {

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final com.welrolor.lianlian.np.component.viewpager.IViewPager viewPage;

    /**
     * _localFieldCount goes straight to the base class as the number of observables the concrete
     * binding may watch.
     */
    protected ActivityAdminTargetTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, com.welrolor.lianlian.np.component.viewpager.IViewPager viewPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPage = viewPage;
    }

    @NonNull
    public static ActivityAdminTargetTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, when attachToRoot is false the root only supplies layout
        // parameters, and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityAdminTargetTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAdminTargetTaskBinding)inflateInternal(inflater, R.layout.activity_admin_target_task, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAdminTargetTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityAdminTargetTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root view is not attached to
        // anything.
        return (ActivityAdminTargetTaskBinding)inflateInternal(inflater, R.layout.activity_admin_target_task, null, false, component);
    }

    public static ActivityAdminTargetTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAdminTargetTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view was inflated from this same layout.
        return (ActivityAdminTargetTaskBinding)bind(component, view, R.layout.activity_admin_target_task);
    }
}
