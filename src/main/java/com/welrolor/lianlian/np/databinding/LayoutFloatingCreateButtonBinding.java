package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.view.view.ShadowLayout;

/**
 * The floating "create" button of the schedule pages with its two-item booking menu.
 */
public abstract class LayoutFloatingCreateButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCreate;

    @NonNull
    public final LinearLayout llCreate;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final RoundTextView menuGroup;

    @NonNull
    public final RoundTextView menuPersonal;

    @NonNull
    public final ShadowLayout slCreate;

    protected LayoutFloatingCreateButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCreate, LinearLayout llCreate, LinearLayout llMenu, RoundTextView menuGroup, RoundTextView menuPersonal, ShadowLayout slCreate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCreate = ivCreate;
        this.llCreate = llCreate;
        this.llMenu = llMenu;
        this.menuGroup = menuGroup;
        this.menuPersonal = menuPersonal;
        this.slCreate = slCreate;
    }

    @NonNull
    public static LayoutFloatingCreateButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutFloatingCreateButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutFloatingCreateButtonBinding>inflateInternal(inflater, R.layout.layout_floating_create_button, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutFloatingCreateButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutFloatingCreateButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutFloatingCreateButtonBinding>inflateInternal(inflater, R.layout.layout_floating_create_button, null, false, component);
    }

    public static LayoutFloatingCreateButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFloatingCreateButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutFloatingCreateButtonBinding) bind(component, view, R.layout.layout_floating_create_button);
    }
}
