/*
 * Holds the two Button views of the activity_lib layout, btnCall and btnInit. Static factories
 * inflate that layout or bind to an existing view of it. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which take an explicit
 * component. Those call ViewDataBinding.inflateInternal or bind with R.layout.activity_lib and
 * cast the result to this type.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

@SuppressWarnings("unchecked")
public abstract class ActivityLibBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCall;
    @NonNull
    public final Button btnInit;

    /**
     * The buttons arrive already resolved from the subclass's bindings array and are stored once.
     */
    protected ActivityLibBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCall, Button btnInit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall = btnCall;
        this.btnInit = btnInit;
    }

    public static ActivityLibBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is returned unattached.
        return (ActivityLibBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_lib, null, false, component);
    }

    @Deprecated

    public static ActivityLibBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLibBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_lib, root, attachToRoot, component);
    }

    public static ActivityLibBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static ActivityLibBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an inflated activity_lib layout, since the binding is created
        // for that layout id.
        return (ActivityLibBinding) bind(component, view, R.layout.activity_lib);

    }

}
