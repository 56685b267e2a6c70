/*
 * Declares the typed handle for the approve info layout, exposing one LinearLayout content
 * container. The inflate and bind helpers all go through inflateInternal or the base bind with
 * R.layout.activity_approve_info and cast the result to this type; the overloads without a
 * component use DataBindingUtil's default component.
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

public abstract class ActivityApproveInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llContent;

    /**
     * llContent is assigned once here from the view the subclass maps.
     */
    protected ActivityApproveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
    }

    @NonNull
    public static ActivityApproveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and is not given the new
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityApproveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityApproveInfoBinding)inflateInternal(inflater, R.layout.activity_approve_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApproveInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityApproveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attaching, leaving placement to the caller.
        return (ActivityApproveInfoBinding)inflateInternal(inflater, R.layout.activity_approve_info, null, false, component);
    }

    public static ActivityApproveInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApproveInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is only valid for a view inflated from the approve info layout.
        return (ActivityApproveInfoBinding)bind(component, view, R.layout.activity_approve_info);
    }
}
