/*
 * Binds the add-follow-up screen to a BAddFollowupViewModel. Three text views show the phone name,
 * follow-up time and follow-up type, and three rows pass their clicks to the view model's select
 * methods. The edit text etFollowup is two-way bound to the view model's contentLiveData. setVm,
 * changes to contentLiveData and invalidateAll each set a bit in mDirtyFlags under the instance
 * lock and then ask for a rebind. executeBindings takes and clears those bits and updates only the
 * views that each set bit covers.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class BActivityAddFollowupBindingImpl extends BActivityAddFollowupBinding  {

    /**
     * No included layouts are mapped for this layout, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Ids are given only for slots 8 to
        // 13; slots 0 to 7 are the views the constructor casts and then clears the tags of.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 8);
        sViewsWithIds.put(R.id.ll_company_name, 9);
        sViewsWithIds.put(R.id.ll_phone_name, 10);
        sViewsWithIds.put(R.id.ll_time, 11);
        sViewsWithIds.put(R.id.ll_type, 12);
        sViewsWithIds.put(R.id.ll_followup, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1, mboundView3 and mboundView5 are the rows that receive the contacts, type and
     * time click listeners in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // variables
    private OnClickListenerImpl1 mVmSelectFollowContactsAndroidViewViewOnClickListener;
    /**
     * Each listener is created on first use and kept, then pointed at the current view model
     * through setValue on every rebind that reads vm.
     */
    private OnClickListenerImpl mVmSelectFollowTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmSelectFollowTypeAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener etFollowupvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.contentLiveData.getValue()
            //         is vm.contentLiveData.set((java.lang.String) value)
            java.lang.String value = com.welrolor.lianlian.np.adapter.binding.IEditTextAdapter.getValue(etFollowup);
            // localize variables for thread safety
            // vm.contentLiveData
            androidx.databinding.ObservableField<java.lang.String> vmContentLiveData = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel vm = mVm;
            // vm.contentLiveData != null
            boolean vmContentLiveDataJavaLangObjectNull = false;



            // Copies the text back only when both the view model and its contentLiveData exist;
            // otherwise the typed text is dropped and nothing is written.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContentLiveData = vm.contentLiveData;

                vmContentLiveDataJavaLangObjectNull = (vmContentLiveData) != (null);
                if (vmContentLiveDataJavaLangObjectNull) {




                    // Setting the field notifies the registered observer, which reaches
                    // onChangeVmContentLiveData, sets flag 0x1 and schedules a rebind that pushes
                    // the value back into etFollowup.
                    vmContentLiveData.set(((java.lang.String) (value)));
                }
            }
        }
    };

    // Dirty flags
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.contentLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/

    public BActivityAddFollowupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 14 slots, one for each index from 0 to 13 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BActivityAddFollowupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as the local field count matches the single observable tracked,
        // contentLiveData, registered as local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.welrolor.context.component.IEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.welrolor.lianlian.np.component.ICommonTitleBar) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the bound views are cleared once the views have been found.
        this.etFollowup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvFollowPhoneName.setTag(null);
        this.tvFollowTime.setTag(null);
        this.tvFollowType.setTag(null);
        // invalidateAll runs last, after every view field is assigned, because the rebind it
        // requests reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, the flag that makes executeBindings rebind
                // everything, including the one-time text watcher setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1L, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one this binding accepts; any other id returns false and
        // leaves the binding unchanged.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read the view model's values, listeners and
            // contentLiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        // notifyPropertyChanged(9) tells observers of this binding that the vm property changed,
        // and then a rebind is scheduled.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, contentLiveData, is observed; any other id is reported as
                // not handled.
                return onChangeVmContentLiveData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContentLiveData(androidx.databinding.ObservableField<java.lang.String> VmContentLiveData, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; other field ids
        // do not mark the binding dirty.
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
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // the pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field vm
        java.lang.String vmFollowupTime = null;
        androidx.databinding.ObservableField<java.lang.String> vmContentLiveData = null;
        com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel vm = mVm;
        // field vm resources
        com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel vm_nonNull = null;
        // field vm call methods
        java.lang.String vmFollowupType = null;
        java.lang.String vmPhoneName = null;
        // field vm callbacks
        OnClickListenerImpl vmSelectFollowTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmSelectFollowContactsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmSelectFollowTypeAndroidViewViewOnClickListener = null;
        // field vm.contentLiveData
        java.lang.String vmContentLiveDataGetValue = null;

        // 0x7 covers all three flags. For example, a text change alone gives 0x1, which passes
        // this test and the next one, so only the edit text is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm
                    vm_nonNull = vm;
                }




                // This block runs only for 0x2 or 0x4 with a view model present. With vm null, the
                // listeners and texts stay null and the views below are cleared.
                if ((dirtyFlags & 0x6L) != 0 && vm_nonNull != null) {
                    // read vm.selectFollowTime(android.view.View)
                    vmSelectFollowTimeAndroidViewViewOnClickListener = (((mVmSelectFollowTimeAndroidViewViewOnClickListener == null) ? (mVmSelectFollowTimeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSelectFollowTimeAndroidViewViewOnClickListener).setValue(vm_nonNull));
                    // read vm.selectFollowContacts(android.view.View)
                    vmSelectFollowContactsAndroidViewViewOnClickListener = (((mVmSelectFollowContactsAndroidViewViewOnClickListener == null) ? (mVmSelectFollowContactsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmSelectFollowContactsAndroidViewViewOnClickListener).setValue(vm_nonNull));
                    // read vm.followupTime
                    vmFollowupTime = vm_nonNull.getFollowupTime();
                    // read vm.selectFollowType(android.view.View)
                    vmSelectFollowTypeAndroidViewViewOnClickListener = (((mVmSelectFollowTypeAndroidViewViewOnClickListener == null) ? (mVmSelectFollowTypeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmSelectFollowTypeAndroidViewViewOnClickListener).setValue(vm_nonNull));
                    // read vm.phoneName
                    vmPhoneName = vm_nonNull.getPhoneName();
                    // read vm.followupType
                    vmFollowupType = vm_nonNull.getFollowupType();
                }


                // contentLiveData is read on any dirty bit, so a new view model also brings a new
                // observable to register.
                if (vm != null) {

                    // read vm.contentLiveData
                    vmContentLiveData = vm.contentLiveData;
                }
                // Registers contentLiveData as local field 0. Passing a different or null object
                // replaces or drops the earlier registration.
                updateRegistration(0, vmContentLiveData);


                // The value stays null when there is no view model or no contentLiveData.
                if (vmContentLiveData != null) {
                    // read vm.contentLiveData.getValue()
                    vmContentLiveDataGetValue = vmContentLiveData.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, so the edit text is reset from the model after a text
            // change, a new view model or a full invalidate.
            com.welrolor.lianlian.np.adapter.binding.IEditTextAdapter.setValue(this.etFollowup, vmContentLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached only when 0x4 is set, which happens only through
            // invalidateAll, so it is installed once rather than on every text change.
            com.welrolor.lianlian.np.adapter.binding.IEditTextAdapter.setTextWatcher(this.etFollowup, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFollowupvalueAttrChanged);
        }
        // Clicks and labels are rebound only for 0x2 or 0x4; a change to contentLiveData alone
        // leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(vmSelectFollowContactsAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmSelectFollowTypeAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmSelectFollowTimeAndroidViewViewOnClickListener);
            // setText receives null when there is no view model, which clears these labels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowPhoneName, vmPhoneName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowTime, vmFollowupTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowType, vmFollowupType);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel value;
        /**
         * Returns null for a null view model, so the row gets no listener instead of one whose
         * target is null.
         */
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // onClick uses the view model stored by the most recent setValue.
            this.value.selectFollowTime(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel value;
        public OnClickListenerImpl1 setValue(com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.selectFollowContacts(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel value;
        public OnClickListenerImpl2 setValue(com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.selectFollowType(view);
        }
    }
}
