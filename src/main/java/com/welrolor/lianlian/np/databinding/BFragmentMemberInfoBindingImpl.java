/*
 * Concrete binding for the member-info layout. It shows the customer's next contact time and
 * routes clicks on llNextConnect to the view model. setVm and LiveData callbacks set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings then clears the bits,
 * re-reads vm.customerLiveData and keeps it observed in slot 0. It passes nextContactTime through
 * StringUtils.replaceAll with "-" and "/" and puts the result in mboundView2. When the vm has
 * changed, it also re-points the click listener.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class BFragmentMemberInfoBindingImpl extends BFragmentMemberInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for the three views at indices 3 to 5. Indices 0 to 2 (the root ScrollView,
        // llNextConnect and mboundView2) have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_normal_info_root, 3);
        sViewsWithIds.put(R.id.citi_extend_info, 4);
        sViewsWithIds.put(R.id.ll_extend_info_root, 5);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * One listener object reused across rebinds. setValue points it at the current vm, so no new
     * listener is created each time.
     */
    private OnClickListenerImpl mVmModifyNextConnectAndroidViewViewOnClickListener;

    public BFragmentMemberInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BFragmentMemberInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: customerLiveData, in slot 0.
        super(bindingComponent, root, 1
            , (com.welrolor.lianlian.np.component.MemberInfoTitleItem) bindings[4]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[3]
            );
        this.llNextConnect.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. vm is still null at this point, so that pass sets a null
        // click listener on llNextConnect.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. Because the listener branch tests 0x6, this bit also reassigns
                // the click listener.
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
        // Variable id 9 is vm. Other ids return false and change nothing.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.b.viewmodel.BMemberInfoFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.b.viewmodel.BMemberInfoFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks a new vm. Both the text branch (mask 0x7) and the listener branch (mask
            // 0x6) react to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed, and the cast matches what executeBindings registers
                // there.
                return onChangeVmCustomerLiveData((androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.BCustomer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCustomerLiveData(androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.BCustomer> VmCustomerLiveData, int fieldId) {
        // fieldId 0 is a change in the LiveData's value. It sets 0x1, which lies outside the 0x6
        // listener mask, so only the text is refreshed.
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
            // Taking and resetting the flags in one locked step keeps any change made during this
            // bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCustomerLiveDataGetValueNextContactTime = null;
        androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.BCustomer> VmCustomerLiveData = null;
        java.lang.String vmCustomerLiveDataGetValueNextContactTimeVmCustomerLiveDataGetValueNextContactTimeReplaceAllName = null;
        com.welrolor.context.bean.BCustomer VmCustomerLiveDataGetValue = null;
        com.welrolor.lianlian.np.b.viewmodel.BMemberInfoFragmentViewModel vm = mVm;
        OnClickListenerImpl vmModifyNextConnectAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.customerLiveData
                    VmCustomerLiveData = vm.customerLiveData;
                }
                // Registering a null LiveData drops the observer on whichever LiveData this slot
                // held before.
                updateLiveDataRegistration(0, VmCustomerLiveData);


                if (VmCustomerLiveData != null) {
                    // read vm.customerLiveData.getValue()
                    VmCustomerLiveDataGetValue = VmCustomerLiveData.getValue();
                }


                // A null customer leaves nextContactTime null, and that null is still passed to
                // StringUtils.replaceAll below.
                if (VmCustomerLiveDataGetValue != null) {
                    // read vm.customerLiveData.getValue().nextContactTime
                    vmCustomerLiveDataGetValueNextContactTime = VmCustomerLiveDataGetValue.getNextContactTime();
                }


                // read com.welrolor.utils.StringUtils.replaceAll(vm.customerLiveData.getValue().nextContactTime, "-", "/")
                vmCustomerLiveDataGetValueNextContactTimeVmCustomerLiveDataGetValueNextContactTimeReplaceAllName = com.welrolor.utils.StringUtils.replaceAll(vmCustomerLiveDataGetValueNextContactTime, "-", "/");

                // Runs only for a vm change or a full refresh, and only with a non-null vm.
                // Otherwise the local listener stays null.
                if ((dirtyFlags & 0x6L) != 0 && vm != null) {
                    // reuse the cached listener, bound to the current vm
                    if (mVmModifyNextConnectAndroidViewViewOnClickListener == null) {
                        mVmModifyNextConnectAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmModifyNextConnectAndroidViewViewOnClickListener = mVmModifyNextConnectAndroidViewViewOnClickListener.setValue(vm);
                }
        }
        // A customerLiveData update alone (bits 0x1) skips this branch, so the listener already on
        // llNextConnect stays in place.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener here removes the click handler, so clicks do nothing while no vm is
            // bound.
            this.llNextConnect.setOnClickListener(vmModifyNextConnectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so a new vm, a LiveData change or a full refresh all
            // rewrite the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCustomerLiveDataGetValueNextContactTimeVmCustomerLiveDataGetValueNextContactTimeReplaceAllName);
        }
    }
    /**
     * Forwards each click to value.modifyNextConnect with the clicked view. Being static, it keeps
     * a reference to the vm only, not to the binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.b.viewmodel.BMemberInfoFragmentViewModel value;
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.b.viewmodel.BMemberInfoFragmentViewModel value) {
            this.value = value;
            // Returning null for a null vm lets the caller install no listener, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.modifyNextConnect(view); 
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.customerLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
