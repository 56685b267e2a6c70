/*
 * Concrete binding for the update-check layout. The static table assigns ten views the slots 1 to
 * 10, mapBindings fills an 11-slot array with the root LinearLayout in slot 0, and the constructor
 * passes each cast slot to the parent. Pending work is tracked in one long under the object's
 * lock: invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class LayoutCheckUpdateBindingImpl extends LayoutCheckUpdateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table, not the parent's parameter order. For example, tv_new_version
        // is slot 1 but becomes the eighth view argument.
        sViewsWithIds.put(R.id.tv_new_version, 1);
        sViewsWithIds.put(R.id.tv_version_info, 2);
        sViewsWithIds.put(R.id.ll_imm_update, 3);
        sViewsWithIds.put(R.id.ll_progress, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.tv_current_progress, 6);
        sViewsWithIds.put(R.id.ll_chose_update, 7);
        sViewsWithIds.put(R.id.ll_confirm, 8);
        sViewsWithIds.put(R.id.tv_imm_update, 9);
        sViewsWithIds.put(R.id.tv_not_update, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutCheckUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot (tv_not_update, 10) plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutCheckUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match each parent parameter. For example, slot 4 (ll_progress) is cast to
        // FrameLayout, and slot 5 is cast to ProgressBar.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root, whose tag is cleared before setRootTag links this binding to the
        // root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overrides the all-ones start value with 1 and schedules the first pass.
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
                // True from construction until executeBindings has run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
