/*
 * Connects a call-settings screen to a CallSettingViewModel. Three SwitchButtons are each driven
 * by one Boolean LiveData of the view model, and each sends its clicks back to a view-model
 * method. Pending work is kept as bits in mDirtyFlags: bits 0–2 for the three LiveData, bit 3 for
 * the view model and bit 4 for a full invalidate. setVm, invalidateAll and the LiveData callbacks
 * set bits and ask for a rebind. executeBindings then takes and clears the mask under the lock and
 * updates only the switches whose bits are set. Registering each LiveData in slots 0–2 routes its
 * later changes back through onFieldChange.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * Binding for the call-settings layout, holding the three switches that the base class does not
 * expose as fields.
 */
public class ActivityCallSettingBindingImpl extends ActivityCallSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; indexes 0 to 3 are absent here because
     * the constructor takes them as the root layout and the three switches.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_line1, 4);
        sViewsWithIds.put(R.id.et_line1, 5);
        sViewsWithIds.put(R.id.auth_1, 6);
        sViewsWithIds.put(R.id.ll_line2, 7);
        sViewsWithIds.put(R.id.et_line2, 8);
        sViewsWithIds.put(R.id.auth_2, 9);
        sViewsWithIds.put(R.id.ll_sim_selector, 10);
        sViewsWithIds.put(R.id.ll_time, 11);
        sViewsWithIds.put(R.id.et_time, 12);
        sViewsWithIds.put(R.id.rg, 13);
        sViewsWithIds.put(R.id.rb_1, 14);
        sViewsWithIds.put(R.id.rb_2, 15);
        sViewsWithIds.put(R.id.rb_3, 16);
        sViewsWithIds.put(R.id.rb_4, 17);
        sViewsWithIds.put(R.id.ll_model, 18);
        sViewsWithIds.put(R.id.tv_model, 19);
        sViewsWithIds.put(R.id.tv_remind, 20);
        sViewsWithIds.put(R.id.et_interval, 21);
        sViewsWithIds.put(R.id.ll_select_xphone, 22);
        sViewsWithIds.put(R.id.ll_select_model, 23);
        sViewsWithIds.put(R.id.tv_select_model, 24);
    }
    // views
    @NonNull
    private final com.welrolor.phone.component.SwitchButton mboundView1;
    /**
     * Switch bound to the hang-up LiveData and the switchShowHungUpPop click handler.
     */
    @NonNull
    private final com.welrolor.phone.component.SwitchButton mboundView2;
    /**
     * Switch bound to the same-call-tip LiveData and the showTipForSameCall click handler.
     */
    @NonNull
    private final com.welrolor.phone.component.SwitchButton mboundView3;
    // cached click listeners
    private OnClickListenerImpl mVmShowTipForSameCallAndroidViewViewOnClickListener;
    /**
     * Cached listener objects are reused across rebinds; only their target view model is replaced
     * through setValue.
     */
    private OnClickListenerImpl1 mVmSwitchShowCallOutPopAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmSwitchShowHungUpPopAndroidViewViewOnClickListener;

    public ActivityCallSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 25 must exceed the highest index in sViewsWithIds, which is 24;
        // sIncludes is null, so there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCallSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the three updateLiveDataRegistration
        // slots 0, 1 and 2; the casts must follow the parameter order of the base constructor.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.welrolor.context.component.IEditText) bindings[21]
            , (com.welrolor.context.component.IEditText) bindings[5]
            , (com.welrolor.context.component.IEditText) bindings[8]
            , (com.welrolor.context.component.IEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            );
        // Tags are cleared once the views are held by the binding.
        this.llRoot.setTag(null);
        this.mboundView1 = (com.welrolor.phone.component.SwitchButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.welrolor.phone.component.SwitchButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.welrolor.phone.component.SwitchButton) bindings[3];
        this.mboundView3.setTag(null);
        // invalidateAll runs last so the first rebind sees every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and bit 4 (0x10) appears in every mask that
                // executeBindings tests (0x19, 0x18, 0x1a, 0x1c), so the next pass refreshes all
                // three switches and their listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; this binding has no child bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for vm, the same id that setVm passes to notifyPropertyChanged; any
        // other id leaves nothing set and returns false.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.setting.CallSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.setting.CallSettingViewModel Vm) {
        // Bit 3 (0x8) is in every block mask, so a new view model re-reads all three LiveData and
        // re-points every listener.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowHungUpPopLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsShowTipSorSameCallLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsShowCallOutPopLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowHungUpPopLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowHungUpPopLiveData, int fieldId) {
        // Example: a new value on the hang-up LiveData sets 0x1. Then 0x1 & 0x19 is nonzero, so
        // executeBindings refreshes only mboundView2, while 0x1 & 0x18 is 0, so the listeners are
        // left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowTipSorSameCallLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowTipSorSameCallLiveData, int fieldId) {
        // Sets bit 1, which only the 0x1a mask picks up, refreshing mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowCallOutPopLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowCallOutPopLiveData, int fieldId) {
        // Sets bit 2, which only the 0x1c mask picks up, refreshing mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset inside the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsShowHungUpPopGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowTipSorSameCallLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowHungUpPopLiveData = null;
        java.lang.Boolean vmIsShowTipSorSameCallGetValue = null;
        OnClickListenerImpl vmShowTipForSameCallAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmSwitchShowCallOutPopAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmSwitchShowHungUpPopAndroidViewViewOnClickListener = null;
        java.lang.Boolean vmIsShowCallOutPopGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowCallOutPopLiveData = null;
        boolean vmIsShowHungUpPopJavaLangObjectNull = false;
        boolean vmIsShowTipSorSameCallJavaLangObjectNull = false;
        boolean vmIsShowCallOutPopJavaLangObjectNull = false;
        com.welrolor.lianlian.np.viewmodel.setting.CallSettingViewModel vm = mVm;

        // 0x1f covers all five bits, so the reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means bit 0 (hang-up LiveData), bit 3 (vm) or bit 4 (invalidate all).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.isShowHungUpPopLiveData
                        vmIsShowHungUpPopLiveData = vm.isShowHungUpPopLiveData;
                    }
                    // Runs even when the LiveData is null, so slot 0 always tracks the current
                    // view model's LiveData and no earlier one.
                    updateLiveDataRegistration(0, vmIsShowHungUpPopLiveData);


                    // A missing LiveData or a null value leaves the Boolean null, and safeUnbox
                    // turns null into false, so the switch then shows off.
                    if (vmIsShowHungUpPopLiveData != null) {
                        // read vm.isShowHungUpPopLiveData.getValue()
                        vmIsShowHungUpPopGetValue = vmIsShowHungUpPopLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowHungUpPopLiveData.getValue())
                    vmIsShowHungUpPopJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowHungUpPopGetValue);
            }
            // 0x18 is bit 3 or bit 4; the listeners depend only on vm, not on any LiveData value.
            if ((dirtyFlags & 0x18L) != 0) {



                    // With a null vm all three listeners stay null, so the switches below lose
                    // their click handlers.
                    if (vm != null) {
                        // read vm::showTipForSameCall
                        vmShowTipForSameCallAndroidViewViewOnClickListener = (((mVmShowTipForSameCallAndroidViewViewOnClickListener == null) ? (mVmShowTipForSameCallAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowTipForSameCallAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::switchShowCallOutPop
                        vmSwitchShowCallOutPopAndroidViewViewOnClickListener = (((mVmSwitchShowCallOutPopAndroidViewViewOnClickListener == null) ? (mVmSwitchShowCallOutPopAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmSwitchShowCallOutPopAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::switchShowHungUpPop
                        vmSwitchShowHungUpPopAndroidViewViewOnClickListener = (((mVmSwitchShowHungUpPopAndroidViewViewOnClickListener == null) ? (mVmSwitchShowHungUpPopAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmSwitchShowHungUpPopAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // 0x1a means bit 1 (same-call tip LiveData), bit 3 or bit 4.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.isShowTipSorSameCallLiveData
                        vmIsShowTipSorSameCallLiveData = vm.isShowTipSorSameCallLiveData;
                    }
                    // Slot 1 must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, vmIsShowTipSorSameCallLiveData);


                    if (vmIsShowTipSorSameCallLiveData != null) {
                        // read vm.isShowTipSorSameCallLiveData.getValue()
                        vmIsShowTipSorSameCallGetValue = vmIsShowTipSorSameCallLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowTipSorSameCallLiveData.getValue())
                    vmIsShowTipSorSameCallJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowTipSorSameCallGetValue);
            }
            // 0x1c means bit 2 (call-out LiveData), bit 3 or bit 4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.isShowCallOutPopLiveData
                        vmIsShowCallOutPopLiveData = vm.isShowCallOutPopLiveData;
                    }
                    // Slot 2 must match case 2 in onFieldChange.
                    updateLiveDataRegistration(2, vmIsShowCallOutPopLiveData);


                    if (vmIsShowCallOutPopLiveData != null) {
                        // read vm.isShowCallOutPopLiveData.getValue()
                        vmIsShowCallOutPopGetValue = vmIsShowCallOutPopLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowCallOutPopLiveData.getValue())
                    vmIsShowCallOutPopJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowCallOutPopGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Switch 1 goes with call-out, switch 2 with hang-up and switch 3 with the same-call
            // tip, matching the isOpened calls below.
            this.mboundView1.setOnClickListener(vmSwitchShowCallOutPopAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmSwitchShowHungUpPopAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmShowTipForSameCallAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // These view updates reuse the same masks as the read blocks above, so a switch is
            // only set when its value was just read.
            com.welrolor.phone.adapter.binding.SwitchViewAdapter.isOpened(this.mboundView1, vmIsShowCallOutPopJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.welrolor.phone.adapter.binding.SwitchViewAdapter.isOpened(this.mboundView2, vmIsShowHungUpPopJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.welrolor.phone.adapter.binding.SwitchViewAdapter.isOpened(this.mboundView3, vmIsShowTipSorSameCallJavaLangObjectNull);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.CallSettingViewModel value;
        /**
         * Returns null for a null view model, so the view is given no listener instead of one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.viewmodel.setting.CallSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the view model.
            value.showTipForSameCall(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to switchShowCallOutPop.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.CallSettingViewModel value;
        public OnClickListenerImpl1 setValue(com.welrolor.lianlian.np.viewmodel.setting.CallSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.switchShowCallOutPop(arg0);
        }
    }
    /**
     * Same pattern again, forwarding clicks to switchShowHungUpPop.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.CallSettingViewModel value;
        public OnClickListenerImpl2 setValue(com.welrolor.lianlian.np.viewmodel.setting.CallSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.switchShowHungUpPop(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isShowHungUpPopLiveData
        flag 1 (0x2L): vm.isShowTipSorSameCallLiveData
        flag 2 (0x4L): vm.isShowCallOutPopLiveData
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
