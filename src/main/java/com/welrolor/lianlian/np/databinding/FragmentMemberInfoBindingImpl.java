/*
 * Binds the member info layout to a CustomerInfoFragmentViewModel. It sets two click handlers, on
 * the other-info header and the next-contact row, and fills a TextView from the customer's next
 * contact time. Changes arrive by two routes: setVm sets bit 0x2 and schedules a rebind, while the
 * customer MutableLiveData, observed as local field 0, sets bit 0x1 through onFieldChange.
 * executeBindings snapshots and clears the flags under the lock and recomputes values from the
 * current view model. It applies each view update only when a bit affecting that view is set, and
 * reuses listener objects cached in fields across passes.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class FragmentMemberInfoBindingImpl extends FragmentMemberInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that have ids but no expressions. Slots 1 to 3 go to the
        // expression-bound next-contact row, its TextView and the other-info header.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_normal_info_root, 4);
        sViewsWithIds.put(R.id.citi_details_info, 5);
        sViewsWithIds.put(R.id.ll_details_info_root, 6);
        sViewsWithIds.put(R.id.citi_extend_info, 7);
        sViewsWithIds.put(R.id.ll_extend_info_root, 8);
        sViewsWithIds.put(R.id.ll_other, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The TextView at slot 2 that shows the next contact time after the StringUtils.replaceAll
     * call in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl1 mVmModifyNextConnectAndroidViewViewOnClickListener;
    /**
     * Cached listener that forwards to vm.onShowOtherInfoClick, reused across passes in the same
     * way.
     */
    @Nullable
    private OnClickListenerImpl mVmOnShowOtherInfoClickAndroidViewViewOnClickListener;

    public FragmentMemberInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, three expression-bound views and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMemberInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, used for vm.customerLiveData.
        super(bindingComponent, root, 1
            , (com.welrolor.lianlian.np.component.MemberInfoTitleItem) bindings[5]
            , (com.welrolor.lianlian.np.component.MemberInfoTitleItem) bindings[7]
            , (com.welrolor.lianlian.np.component.MemberInfoTitleItem) bindings[3]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[6]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[4]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[9]
            );
        // Clears the tags that marked the expression-bound views and the root, since mapping has
        // already located them.
        this.citiOther.setTag(null);
        this.llNextConnect.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It falls inside both masks in executeBindings, so
                // every view is refreshed.
                mDirtyFlags = 0x4L;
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
            setVm((com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new view model, so the next pass rewires listeners and re-reads the
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered on this binding that the vm property, id 9, changed.
        notifyPropertyChanged(9);
        // Schedules executeBindings. Flags set by several calls before the pass are ORed together,
        // so a single pass handles all of them.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the customer LiveData registered in executeBindings. Any other index is
        // reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCustomerLiveData((androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.Customer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCustomerLiveData(androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.Customer> VmCustomerLiveData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change a LiveData reports. Setting 0x1 and returning
            // true makes the runtime schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change arriving during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringReplaceAllVmCustomerLiveDataValueNextContactTimeString1W = null;
        androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.Customer> vmCustomerLiveData = null;
        java.lang.String vmCustomerLiveDataValueNextContactTime = null;
        OnClickListenerImpl1 vmModifyNextConnectAndroidViewViewOnClickListener = null;
        com.welrolor.context.bean.Customer vmCustomerLiveDataValue = null;
        com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel vm = mVm;
        OnClickListenerImpl vmOnShowOtherInfoClickAndroidViewViewOnClickListener = null;

        // Any of 0x1, 0x2 or 0x4 recomputes all values, because the text depends on both the view
        // model and its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null vm both listeners stay null, which clears the click handlers, and
                // the LiveData registration below is dropped.
                if (vm != null) {
                    // read vm.onShowOtherInfoClick(android.view.View)
                    vmOnShowOtherInfoClickAndroidViewViewOnClickListener = mVmOnShowOtherInfoClickAndroidViewViewOnClickListener;
                    if (vmOnShowOtherInfoClickAndroidViewViewOnClickListener == null) {
                        vmOnShowOtherInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mVmOnShowOtherInfoClickAndroidViewViewOnClickListener = vmOnShowOtherInfoClickAndroidViewViewOnClickListener;
                    }
                    // setValue returns null for a null model. Here vm is non-null, so the cached
                    // object comes back.
                    vmOnShowOtherInfoClickAndroidViewViewOnClickListener = vmOnShowOtherInfoClickAndroidViewViewOnClickListener.setValue(vm);
                    // read vm.modifyNextConnect(android.view.View)
                    vmModifyNextConnectAndroidViewViewOnClickListener = mVmModifyNextConnectAndroidViewViewOnClickListener;
                    if (vmModifyNextConnectAndroidViewViewOnClickListener == null) {
                        vmModifyNextConnectAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mVmModifyNextConnectAndroidViewViewOnClickListener = vmModifyNextConnectAndroidViewViewOnClickListener;
                    }
                    vmModifyNextConnectAndroidViewViewOnClickListener = vmModifyNextConnectAndroidViewViewOnClickListener.setValue(vm);


                    // read vm.customerLiveData
                    vmCustomerLiveData = vm.customerLiveData;
                }

                // Runs even when vmCustomerLiveData is null, so the observer on a previous view
                // model's LiveData is removed. The LiveData is observed only while a lifecycle
                // owner is set on this binding.
                updateLiveDataRegistration(0, vmCustomerLiveData);


                if (vmCustomerLiveData != null) {
                    // read vm.customerLiveData.value
                    vmCustomerLiveDataValue = vmCustomerLiveData.getValue();
                }


                // A null customer leaves the time null, and that null value is what gets passed to
                // StringUtils.replaceAll.
                if (vmCustomerLiveDataValue != null) {
                    // read vm.customerLiveData.value.nextContactTime
                    vmCustomerLiveDataValueNextContactTime = vmCustomerLiveDataValue.getNextContactTime();
                }
            // read com.welrolor.utils.StringUtils.replaceAll(vm.customerLiveData.value.nextContactTime, "-", "/")
            javaLangStringReplaceAllVmCustomerLiveDataValueNextContactTimeString1W = com.welrolor.utils.StringUtils.replaceAll(vmCustomerLiveDataValueNextContactTime, "-", "/");
        }
        // Listeners depend only on vm, so a LiveData update alone skips this block: 0x1 & 0x6 is
        // 0, while setVm's 0x2 or invalidateAll's 0x4 pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.citiOther.setOnClickListener(vmOnShowOtherInfoClickAndroidViewViewOnClickListener);
            this.llNextConnect.setOnClickListener(vmModifyNextConnectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit, so a new customer value from the LiveData updates the text without
            // touching the listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringReplaceAllVmCustomerLiveDataValueNextContactTimeString1W);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model captured by setValue. onClick forwards the clicked view to its
         * onShowOtherInfoClick.
         */
        private com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel value;
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel value) {
            this.value = value;
            // Returns null for a null model, so executeBindings never installs a listener that
            // would dereference null on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowOtherInfoClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * View model captured by setValue. onClick forwards the clicked view to its
         * modifyNextConnect.
         */
        private com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel value;
        public OnClickListenerImpl1 setValue(com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel value) {
            this.value = value;
            // Same null rule as the other listener: no model means no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.modifyNextConnect(arg0); 
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4. The
     * mapping below gives the meaning of each bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.customerLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
