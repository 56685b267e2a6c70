/*
 * Concrete binding for the customer-list layout. It resolves the layout's views into the base
 * class fields, then keeps tvCount's text in step with the view model's countLiveData. setVm and
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads vm.countLiveData, keeps that LiveData observed in slot 0
 * and writes its current value into tvCount. Every read or write of mDirtyFlags happens under the
 * instance lock, so bits set from callbacks are not lost while a rebind runs.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class BFragmentCustomerListBindingImpl extends BFragmentCustomerListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array that mapBindings fills. Indices 0
        // and 1 (the root and tvCount) have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_tip, 2);
        sViewsWithIds.put(R.id.iv_tip_close, 3);
        sViewsWithIds.put(R.id.tv_connect_count, 4);
        sViewsWithIds.put(R.id.tv_connect_total, 5);
        sViewsWithIds.put(R.id.tv_connect_rate, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.rl_content, 8);
        sViewsWithIds.put(R.id.ll_count, 9);
        sViewsWithIds.put(R.id.drop_down_menu, 10);
        sViewsWithIds.put(R.id.tv_add_customer, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BFragmentCustomerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: one slot for each index from 0 to 11 used in the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BFragmentCustomerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData that
        // executeBindings registers in slot 0. Each cast takes the index set up in sViewsWithIds;
        // for example, index 10 is drop_down_menu and is passed as dropDownMenu.
        super(bindingComponent, root, 1
            , (com.welrolor.lianlian.np.component.DropDownMenu) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so tvCount is written even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It replaces any pending bits rather than adding to
                // them, which is enough because executeBindings tests against 0x7 and does the
                // same work for any bit.
                mDirtyFlags = 0x4L;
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
        // 9 is the id of the vm variable. Any other id changes nothing and returns false.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.base.BaseCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.base.BaseCustomerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the vm itself as replaced, so the next executeBindings re-reads
            // countLiveData from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field and holds vm.countLiveData. Any other slot
                // returns false and causes no rebind.
                return onChangeVmCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountLiveData, int fieldId) {
        // A fieldId of 0 reports a change in the LiveData's value. The method sets bit 0x1 and
        // returns true so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means that changes arriving during
            // the rest of this method set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrolor.lianlian.np.viewmodel.base.BaseCustomerViewModel vm = mVm;
        java.lang.String VmCountLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmCountLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.countLiveData
                    VmCountLiveData = vm.countLiveData;
                }
                // Runs even when VmCountLiveData is null, so clearing or replacing vm drops the
                // observer on the previous LiveData.
                updateLiveDataRegistration(0, VmCountLiveData);


                // With no vm or no LiveData, the value stays null and tvCount receives null text.
                if (VmCountLiveData != null) {
                    // read vm.countLiveData.getValue()
                    VmCountLiveDataGetValue = VmCountLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, VmCountLiveDataGetValue);
        }
    }
    /**
     * All bits start set, so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.countLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
