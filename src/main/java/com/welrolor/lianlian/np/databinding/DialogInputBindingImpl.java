/*
 * Connects the input dialog layout, which embeds the close layout through an include, to the
 * fields of DialogInputBinding. mapBindings fills a five-slot array: the root goes in slot 0, the
 * included close binding in slot 1, and the three views with ids in slots 2 to 4. The included
 * binding is observed as local field 0. This binding passes invalidation, pending checks, the
 * lifecycle owner and execution down to it.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogInputBindingImpl extends DialogInputBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five-slot array; the view in slot 0 holds the layout_dialog_close include,
        // whose binding is put in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"layout_dialog_close"}
            , new int[] {1}
            , new int[] {com.welrolor.lianlian.np.R.layout.layout_dialog_close});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.et_reason, 2);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_count, 3);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_confirm, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one root slot, one include slot and the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.welrolor.context.component.IEditText) bindings[2]
            , (com.welrolor.lianlian.np.databinding.LayoutDialogCloseBinding) bindings[1]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Routes rebinds requested by the included binding through this one, so it executes as
        // part of executeBindings here.
        setContainedBinding(this.layoutClose);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full invalidation; 0x1 is left for changes reported by the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        layoutClose.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings here runs it.
        if (layoutClose.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding follows this binding's lifecycle.
        layoutClose.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutClose((com.welrolor.lianlian.np.databinding.LayoutDialogCloseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutClose(com.welrolor.lianlian.np.databinding.LayoutDialogCloseBinding LayoutClose, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the 0x1 bit and reports a change; other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing the flags before running the included binding means a change reported during
        // that run sets a bit again.
        executeBindingsOn(layoutClose);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
