/*
 * Gives typed access to the b_batch_customer layout, exposing its bottom menu and title bar as
 * final fields. It has no bindable variable. The inflate overloads either attach the new tree to a
 * parent or return it detached, and bind wraps an existing tree of this layout. Overloads without
 * a component argument pass DataBindingUtil's default component on to the Object-taking form.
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
import com.welrolor.lianlian.np.b.view.BBatchCustomerBottomMenuView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

public abstract class BBatchCustomerBinding extends ViewDataBinding {

    public final BBatchCustomerBottomMenuView bottomMenu;
    public final CommonTitleBar titleBar;

    protected BBatchCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BBatchCustomerBottomMenuView bottomMenu, CommonTitleBar titleBar) {
        // _localFieldCount tells the base class how many observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenu = bottomMenu;
        this.titleBar = titleBar;
    }

    @NonNull
    public static BBatchCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BBatchCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and the inflated view joins root only when attachToRoot
        // is true.
        return ViewDataBinding.<BBatchCustomerBinding>inflateInternal(inflater, R.layout.b_batch_customer, root, attachToRoot, component);
    }

    @NonNull
    public static BBatchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BBatchCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with false yields a detached tree.
        return ViewDataBinding.<BBatchCustomerBinding>inflateInternal(inflater, R.layout.b_batch_customer, null, false, component);
    }

    public static BBatchCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BBatchCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the view is checked against b_batch_customer before the cast.
        return (BBatchCustomerBinding)bind(component, view, R.layout.b_batch_customer);
    }
}
