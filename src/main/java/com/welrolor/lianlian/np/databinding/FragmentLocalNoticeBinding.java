/*
 * Declares the typed view handles for the fragment_local_notice layout: an empty-state
 * LinearLayout with its TextView, a SmartRefreshLayout and a MyRecyclerView. Callers get an
 * instance from one of the static inflate or bind methods, and each of these ends in
 * ViewDataBinding.inflateInternal or bind with that layout resource. The concrete subclass
 * resolves the views and passes them into the protected constructor, which fills the final fields.
 * No variables are declared, so these four views are the binding's whole surface.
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

public abstract class FragmentLocalNoticeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llEmpty;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView rv;
    @NonNull
    public final android.widget.TextView tvEmpty;
    /**
     * _localFieldCount is the number of observables the subclass tracks and goes straight to
     * ViewDataBinding. The view arguments must already be resolved from the inflated layout.
     */
    protected FragmentLocalNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout llEmpty,
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
        com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView rv,
        android.widget.TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEmpty = llEmpty;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static FragmentLocalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, which is null
        // when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLocalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or at the parentless variant, and fragment_local_notice
        // is the only layout resource used.
        return ViewDataBinding.<FragmentLocalNoticeBinding>inflateInternal(inflater, R.layout.fragment_local_notice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLocalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated tree stays detached and gets no layout
        // params from a parent.
        return ViewDataBinding.<FragmentLocalNoticeBinding>inflateInternal(inflater, R.layout.fragment_local_notice, null, false, component);
    }

    public static FragmentLocalNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocalNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view. The cast holds only if the view came from
        // fragment_local_notice, because the runtime picks the binding class by layout id.
        return (FragmentLocalNoticeBinding)bind(component, view, R.layout.fragment_local_notice);
    }
}
