/*
 * Exposes the fragment_clue_record layout's SmartRefreshLayout and MyRecyclerView as final fields.
 * Static factories inflate that layout or bind to an existing inflated view of it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads. Those pass R.layout.fragment_clue_record to ViewDataBinding.inflateInternal or bind.
 * The subclass resolves both views and hands them to the constructor, where they are stored once.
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
import com.welrolor.lianlian.np.base.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentClueRecordBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final MyRecyclerView rvCall;

    protected FragmentClueRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, MyRecyclerView rvCall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvCall = rvCall;
    }

    /**
     * Uses the default component. The parent supplies layout parameters and is attached to only
     * when attachToRoot is true.
     */
    public static FragmentClueRecordBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClueRecordBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_clue_record, root, attachToRoot, component);
    }

    public static FragmentClueRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClueRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and returns the root unattached.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_clue_record, null, false, component);
    }

    public static FragmentClueRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static FragmentClueRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for the fragment_clue_record layout id over the passed view and casts
        // it to this type.
        return (FragmentClueRecordBinding) bind(component, view, R.layout.fragment_clue_record);

    }

}
