/*
 * Exposes typed references to the seven views of the dialog_confirm_sim1_number_dialog layout, a
 * rounded container and six text views, together with static factories. Inflate overloads without
 * a component forward the default DataBindingComponent to deprecated overloads, which inflate the
 * layout through inflateInternal. The bind pair wraps an already inflated view of that layout the
 * same way. A subclass fills the final fields once in the protected constructor.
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
public abstract class DialogConfirmSim1NumberDialogBinding extends ViewDataBinding {
    /**
     * Rounded container found under ll_root; the subclass shows it is a child of the root
     * LinearLayout, not the root itself.
     */
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvInput;
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final android.widget.TextView tvService1;
    @NonNull
    public final android.widget.TextView tvService2;
    @NonNull
    public final android.widget.TextView tvSys;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Arguments come in alphabetical field order, and the subclass must pass views whose type and
     * position match each parameter.
     */
    protected DialogConfirmSim1NumberDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welrolor.context.view.roundview.RoundLinearLayout llRoot
        , android.widget.TextView tvInput
        , android.widget.TextView tvMsg
        , android.widget.TextView tvService1
        , android.widget.TextView tvService2
        , android.widget.TextView tvSys
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvInput = tvInput;
        this.tvMsg = tvMsg;
        this.tvService1 = tvService1;
        this.tvService2 = tvService2;
        this.tvSys = tvSys;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogConfirmSim1NumberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, possibly null, to the overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmSim1NumberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout parameters for the new views and may
        // be null.
        return (DialogConfirmSim1NumberDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_sim1_number_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogConfirmSim1NumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmSim1NumberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the result stays detached.
        return (DialogConfirmSim1NumberDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_sim1_number_dialog, null, false, bindingComponent);
    }
    @NonNull
    public static DialogConfirmSim1NumberDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmSim1NumberDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Only meaningful for a view inflated from dialog_confirm_sim1_number_dialog, since the
        // layout id chooses the binding class.
        return (DialogConfirmSim1NumberDialogBinding)bind(bindingComponent, view, R.layout.dialog_confirm_sim1_number_dialog);
    }
}
