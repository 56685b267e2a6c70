/*
 * Connects the member search dialog layout to the fields of DialogMemberSearchBinding. mapBindings
 * walks the inflated tree into an eight-slot array, with the root in slot 0 and the seven views
 * with ids in the slots listed in sViewsWithIds. The private constructor casts each slot and
 * passes it in the parent's parameter order. The layout has no variables, includes or observed
 * fields, so the dirty flag only records that a rebind is pending.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogMemberSearchBindingImpl extends DialogMemberSearchBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example R.id.titleBar goes to slot 1 and R.id.ll_date_picker_parent to slot 7, the
        // highest, which is why mapBindings is sized 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.titleBar, 1);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.linear_layout, 2);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.ll_btn_group, 3);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_setting, 4);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_clear, 5);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_confirm, 6);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.ll_date_picker_parent, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogMemberSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogMemberSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the first argument, linearLayout, comes from
        // slot 2, and the three RoundTextViews come from slots 5, 6 and 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[5]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[6]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[4]
            );
        // Only the root, slot 0, is kept privately; its binding tag is cleared after capture.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Nothing is bound to views here; executing only marks the pending work as done, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
