/*
 * Connects the customer sync dialog layout, which embeds the close layout through an include, to
 * the fields of DialogCustomerSyncBinding. mapBindings fills a four-slot array: the root goes in
 * slot 0, the included close binding in slot 1, and the two views with ids in slots 2 and 3. The
 * private constructor then hands these on. The included binding is observed as local field 0, and
 * invalidation, pending checks, the lifecycle owner and execution are each passed down to it.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCustomerSyncBindingImpl extends DialogCustomerSyncBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes says the view in slot 0 holds the layout_dialog_close include and that its
        // binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_dialog_close"}
            , new int[] {1}
            , new int[] {com.welrolor.lianlian.np.R.layout.layout_dialog_close});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_msg, 2);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_confirm, 3);
    }

    public DialogCustomerSyncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogCustomerSyncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the included binding, which onFieldChange matches.
        super(bindingComponent, root, 1
            , (com.welrolor.lianlian.np.databinding.LayoutDialogCloseBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Makes this binding the container of the included one, so a rebind it requests is routed
        // through this binding's executeBindings.
        setContainedBinding(this.layout);
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, kept apart from the 0x1 bit that onChangeLayout
                // sets when the included binding changes.
                mDirtyFlags = 0x2L;
        }
        layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts here too, since this binding executes
        // it.
        if (layout.hasPendingBindings()) {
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
        layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((com.welrolor.lianlian.np.databinding.LayoutDialogCloseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout(com.welrolor.lianlian.np.databinding.LayoutDialogCloseBinding Layout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled; any other id returns false and leaves the flags as they
            // were.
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
        // Flags are cleared before the included binding runs, so a change reported during that run
        // sets a bit again instead of being wiped.
        executeBindingsOn(layout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
