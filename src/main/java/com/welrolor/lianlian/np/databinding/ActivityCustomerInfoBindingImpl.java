/*
 * Concrete binding for the customer info layout. It maps three view ids plus the root, passes
 * those views to ActivityCustomerInfoBinding, and accepts the vm variable through setVariable or
 * setVm. Its dirty flags run the usual invalidate, pending and execute cycle. executeBindings
 * reads nothing from the view model, so storing one changes no view.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityCustomerInfoBindingImpl extends ActivityCustomerInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 3 of the bindings array, with slot 0 taken by the root. So
        // bindings[3] becomes bottomMenu, bindings[1] titleBar and bindings[2] viewpage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.viewpage, 2);
        sViewsWithIds.put(R.id.bottomMenu, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCustomerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.customer.CustomerInfoBottomMenuView) bindings[3]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            , (com.welrolor.lianlian.np.component.viewpager.IViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's layout tag is cleared first, then setRootTag records this binding on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit here, leaving bit 0 unused. It replaces the
                // field's all-ones starting value.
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
        // Returns true only for id 9 and stores the value through setVm; any other id returns
        // false and the value is ignored. The cast throws ClassCastException if id 9 is given an
        // object of another type.
        boolean variableSet = true;
        // 9 is the binding variable id of vm
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoActivityViewModel Vm) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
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
