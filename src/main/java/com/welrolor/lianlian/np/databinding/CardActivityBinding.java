/*
 * Gives typed access to the card_activity layout's RecyclerView and two TextViews through final
 * fields. Static factories inflate that layout or wrap an already inflated view of it. Calls
 * without a component use DataBindingUtil.getDefaultComponent() and go through the deprecated
 * overloads. Those pass R.layout.card_activity to ViewDataBinding.inflateInternal or bind. The
 * subclass supplies the view references once, at construction.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolor.lianlian.np.R;

@SuppressWarnings("unchecked")
public abstract class CardActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCardData;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvNext;

    /**
     * The view parameters come in the order rvCardData, tvCall, tvNext, so the subclass must pass
     * its mapped views in that order.
     */
    protected CardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCardData, TextView tvCall, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCardData = rvCardData;
        this.tvCall = tvCall;
        this.tvNext = tvNext;
    }

    public static CardActivityBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardActivityBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the root is added to the given parent. With false, the parent is
        // used only for layout parameters.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.card_activity, root, attachToRoot, component);
    }

    public static CardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.card_activity, null, false, component);
    }

    public static CardActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static CardActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps the given view under the card_activity layout id and casts the result to this type.
        return (CardActivityBinding) bind(component, view, R.layout.card_activity);

    }

}
