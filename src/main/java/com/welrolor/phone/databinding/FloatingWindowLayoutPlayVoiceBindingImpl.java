/*
 * Concrete binding for the play-voice window. At construction it maps the layout's views into an
 * array by slot and passes them to the parent's fields. The layout declares no variables and no
 * observed fields, so setVariable, onFieldChange and executeBindings do no view work. The dirty
 * flag only records whether a rebind is pending.
 */
package com.welrolor.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.phone.R;

public class FloatingWindowLayoutPlayVoiceBindingImpl extends FloatingWindowLayoutPlayVoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These numbers are slots in the bindings array. The root takes slot 0 and is not listed,
        // and the constructor reads slots 1 to 5 by these numbers.
        sViewsWithIds.put(R.id.ll_no_action, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_duration, 3);
        sViewsWithIds.put(R.id.ll_close, 4);
        sViewsWithIds.put(R.id.seek_bar, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FloatingWindowLayoutPlayVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FloatingWindowLayoutPlayVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 0 is the root, so llGoback is the root LinearLayout itself, while slot
        // 4 is the ll_close view.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (com.xw.repo.BubbleSeekBar) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.llGoback.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used because there are no variables. requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under this lock pairs with hasPendingBindings, which reads it under
        // the same monitor.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
