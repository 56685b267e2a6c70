/*
 * Concrete binding for fragment_sub_sms. mapBindings fills a one-slot array holding only the root
 * LinearLayout, since there are neither id-mapped views nor includes. No expressions are bound:
 * setVm stores the model, and executeBindings only resets the dirty flags.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSubSmsBindingImpl extends FragmentSubSmsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the layout has no included bindings and no views mapped by
        // id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout boundRoot;

    public FragmentSubSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the array length, enough for the root view alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentSubSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.boundRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and then attaches this binding to root through setRootTag.
        this.boundRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // the first executeBindings.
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
        // Accepts only id 9; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 9 is the generated id of the "vm" variable
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.record.SubSmsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the field; the dirty flags stay as they are and no rebind is requested.
     */
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.record.SubSmsViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all the update does, as no view depends on the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
