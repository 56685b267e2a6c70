/*
 * Exposes the activity_edit_calling_number layout's three id'd views, two LinearLayouts and a
 * MyFontTextView, as final fields. Static factories either inflate that layout or attach to an
 * already inflated view. Each non-deprecated overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that takes an
 * explicit component. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_edit_calling_number. The subclass constructor passes in the views it found, so
 * the fields are set once.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.MyFontTextView;

@SuppressWarnings("unchecked")
public abstract class ActivityEditCallingNumberBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final LinearLayout llPhoneContainer;
    @NonNull
    public final MyFontTextView tvAdd;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The view
     * references come from the subclass's mapped bindings array.
     */
    protected ActivityEditCallingNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAdd, LinearLayout llPhoneContainer, MyFontTextView tvAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAdd = llAdd;
        this.llPhoneContainer = llPhoneContainer;
        this.tvAdd = tvAdd;
    }

    public static ActivityEditCallingNumberBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditCallingNumberBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_edit_calling_number, root, attachToRoot, component);
    }

    public static ActivityEditCallingNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditCallingNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached to
        // any ViewGroup.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_edit_calling_number, null, false, component);
    }

    public static ActivityEditCallingNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static ActivityEditCallingNumberBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditCallingNumberBinding) bind(component, view, R.layout.activity_edit_calling_number);

    }

}
