/*
 * Binds the customer fragment layout: it finds the title bar, the network-info row and the pager
 * once, and accepts a view model without binding any expressions. setVm only stores the model for
 * getVm; it sets no dirty bit and requests no rebind, and executeBindings reads nothing from it.
 * Beyond the first pass that follows invalidateAll, the dirty-flag cycle has nothing to do.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class BFragmentCustomerBindingImpl extends BFragmentCustomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the views with ids, and slot 0 holds the LinearLayout root, hence the
        // 4 slots passed to mapBindings.
        sViewsWithIds.put(R.id.cf_title_bar, 1);
        sViewsWithIds.put(R.id.ll_net_info, 2);
        sViewsWithIds.put(R.id.viewpage, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public BFragmentCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BFragmentCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed local fields is 0, which is why onFieldChange handles no slot.
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.b.viewmodel.BCustomerTitleBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.welrolor.lianlian.np.component.viewpager.IViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit set on invalidation. Any nonzero value keeps hasPendingBindings
                // true until executeBindings zeroes it.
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
        boolean variableSet = true;
        // Only id 9 is accepted, and it is routed to setVm; any other id returns false.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.b.viewmodel.BCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.b.viewmodel.BCustomerViewModel Vm) {
        // Only stored, for getVm. No expression reads it, so no dirty bit is set and no rebind is
        // requested.
        this.mVm = Vm;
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
            // With nothing bound, a pass only clears the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
