/*
 * Holds typed references to the three views of the dialog_confirm_batch_sign layout: a close
 * container, a rounded confirm text view and a message text view. It also offers static ways to
 * obtain the binding. Each inflate overload without a component falls through to a deprecated one
 * with the default DataBindingComponent, which inflates the layout through inflateInternal. bind
 * wraps a view already inflated from that layout.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

@SuppressWarnings("deprecation")
public abstract class DialogConfirmBatchSignBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llClose;
    @NonNull
    public final com.welrolor.context.view.roundview.RoundTextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvMsg;

    /**
     * Parameters come in alphabetical field order, and the subclass must cast its slots to match
     * each type and position. Every field is final and is assigned only here.
     */
    protected DialogConfirmBatchSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llClose
        , com.welrolor.context.view.roundview.RoundTextView tvConfirm
        , android.widget.TextView tvMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llClose = llClose;
        this.tvConfirm = tvConfirm;
        this.tvMsg = tvMsg;
    }

    @NonNull
    public static DialogConfirmBatchSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmBatchSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the views are added to root; with false, root only lends its
        // layout parameters.
        return (DialogConfirmBatchSignBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_batch_sign, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogConfirmBatchSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmBatchSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned views are detached.
        return (DialogConfirmBatchSignBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_batch_sign, null, false, bindingComponent);
    }
    @NonNull
    public static DialogConfirmBatchSignBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmBatchSignBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding class is built, so this is only valid on a view
        // inflated from dialog_confirm_batch_sign.
        return (DialogConfirmBatchSignBinding)bind(bindingComponent, view, R.layout.dialog_confirm_batch_sign);
    }
}
