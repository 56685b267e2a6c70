/*
 * Connects the edit task dialog layout to the fields of DialogEditTaskBinding. mapBindings walks
 * the inflated tree into a seven-slot array, placing the root in slot 0 and the six views with ids
 * in the slots listed in sViewsWithIds. The private constructor casts each slot to its view type
 * in the parent's parameter order. The layout has no variables, includes or observed fields, so
 * binding only clears the single flag that invalidateAll sets.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogEditTaskBindingImpl extends DialogEditTaskBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers decide where each view lands; for example R.id.et_name goes to slot 3,
        // which the constructor passes on as etName.
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.ll_root, 1);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_title, 2);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.et_name, 3);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.ll_confirm, 4);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_confirm, 5);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_cancel, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogEditTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root's slot plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogEditTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welrolor.context.component.IEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout is kept here because the parent declares no field for it; its
        // binding tag is then cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the first pending rebind so a newly built binding runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
