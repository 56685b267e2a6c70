/*
 * Concrete binding for the member followup layout. It resolves the LinearLayout root, the
 * SmartRefreshLayout and the MyRecyclerView into fields and accepts a CustomerFollowupViewModel
 * under binding id 9. No view in the layout reads from the view model, so setVm only stores it.
 * executeBindings has nothing to push to views beyond clearing the dirty bits.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class FragmentMemberFollowupBindingImpl extends FragmentMemberFollowupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0, so refreshLayout is 1 and recyclerview is 2, matching the casts
        // in the private constructor.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMemberFollowupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMemberFollowupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the binding id of "vm"
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.customer.CustomerFollowupViewModel) variable);
        }
        else {
            // Any other id is refused, which tells the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.customer.CustomerFollowupViewModel Vm) {
        // Stores the model without setting dirty flags or calling requestRebind, so this call
        // queues no pass.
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
    /**
     * Every bit is set until the constructor's invalidateAll lowers the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
