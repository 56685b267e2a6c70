/*
 * Concrete binding for fragment5_test. The static id table tells mapBindings which slot each named
 * view lands in, and the private constructor casts the three resulting slots into the root
 * FrameLayout and the two parent fields. Construction ends by flagging everything dirty. With no
 * observed fields, later binding passes only reset the dirty flags under the object's lock.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class Fragment5TestBindingImpl extends Fragment5TestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // letter_bar goes to slot 1 and tv_letter to slot 2. Slot 0 is reserved for the root, so
        // mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.letter_bar, 1);
        sViewsWithIds.put(R.id.tv_letter, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public Fragment5TestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Fragment5TestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are registered. These casts
        // throw ClassCastException if a view in the layout changes type.
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.navigator.LetterBar) bindings[1]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x1 and asks the library to schedule
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag in the mapping below and stands for a full
                // invalidation.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets under the same lock that hasPendingBindings uses, so that method sees either
            // the old value or the cleared one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
