/*
 * Implements the customer-add binding for a layout with no bound expressions. The constructor
 * places the eight mapped views into the base class fields. setVm only stores the view model, and
 * executeBindings only clears the dirty flags. No observables are registered, so no data change
 * reaches the views.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class BActivityCustomerAddBindingImpl extends BActivityCustomerAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 7; slot 0 is llRoot, passed to the base constructor from
        // bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ll_company_name, 2);
        sViewsWithIds.put(R.id.siv_company_name, 3);
        sViewsWithIds.put(R.id.ll_base_info, 4);
        sViewsWithIds.put(R.id.ll_customer_phones, 5);
        sViewsWithIds.put(R.id.ll_add_phone, 6);
        sViewsWithIds.put(R.id.extend_info_view, 7);
    }
    // Dirty flags
    private  long mDirtyFlags = -1L;

    public BActivityCustomerAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 8 slots covers index 0 for the root and indexes 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BActivityCustomerAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.b.component.customer.BCustomerExtendInfoView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[4]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.welrolor.phone.component.customfield.SingleInputView) bindings[3]
            , (com.welrolor.lianlian.np.component.ICommonTitleBar) bindings[1]
            );
        // Only the root's tag is cleared; the other views are found by id.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets, and executeBindings clears it without
                // touching any view.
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
        // Id 9 goes to setVm; any other id returns false.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.b.viewmodel.BCustomerAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.b.viewmodel.BCustomerAddViewModel Vm) {
        // Sets only the field read by getVm: no dirty flag, no notification and no rebind, so the
        // views are unchanged.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags ends the pending state that hasPendingBindings reports, starting from
        // -1L and then 0x2.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
