/*
 * Concrete binding for fragment_sub_call. The public constructor runs mapBindings over the view
 * tree to fill a two-slot array: slot 0 is the root RelativeLayout and slot 1 is the view with id
 * drop_down_menu. The private constructor passes slot 1 to the base class. No expressions are
 * bound, so executeBindings only clears the dirty flags and setVm only stores the model.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class FragmentSubCallBindingImpl extends FragmentSubCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the drop_down_menu id to array index 1; sIncludes stays null because the layout
        // pulls in no other binding layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drop_down_menu, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout boundRoot;

    public FragmentSubCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length: the root at index 0 plus the one view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSubCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.DropDownMenu) bindings[1]
            );
        this.boundRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root so it can be found
        // again from the view.
        this.boundRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Returns true only for id 9; for any other id nothing is stored and false is returned.
        boolean variableSet = true;
        // 9 is the generated id of the "vm" variable
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.record.SubCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without changing mDirtyFlags or requesting a rebind, so no view update
     * follows from this call.
     */
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.record.SubCallViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flags is the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
