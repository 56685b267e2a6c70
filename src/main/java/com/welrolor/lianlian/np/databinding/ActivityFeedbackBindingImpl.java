/*
 * Binds a feedback layout to a FeedBackViewModel and keeps a DateTimePickerView in two-way sync
 * with the string held in the ObservableField inside vm.valueLiveData. The vm setter and the
 * observer callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, re-registers observers along the vm →
 * LiveData → ObservableField chain, and pushes the string into the picker. Picker edits travel the
 * other way through mboundView1valueAttrChanged, which writes into that same ObservableField only
 * when every link of the chain is non-null.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array that mapBindings fills: et_value
        // lands in slot 2 and btn_login in slot 3, matching the casts in the private constructor.
        // Slots 0 and 1, the root and the picker, have no entry here; their tags are cleared in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_value, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.welrolor.lianlian.np.component.DateTimePickerView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.valueLiveData.getValue().get()
            //         is vm.valueLiveData.getValue().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.welrolor.lianlian.np.adapter.binding.DateTimePickerViewAdapter.getValue(mboundView1);
            // localize variables for thread safety
            // vm
            com.welrolor.lianlian.np.viewmodel.setting.FeedBackViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.valueLiveData
            androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableField<java.lang.String>> vmValueLiveData = null;
            // vm.valueLiveData != null
            boolean vmValueLiveDataJavaLangObjectNull = false;
            // vm.valueLiveData.getValue()
            androidx.databinding.ObservableField<java.lang.String> vmValueLiveDataGetValue = null;
            // vm.valueLiveData.getValue() != null
            boolean vmValueLiveDataGetValueJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmValueLiveData = vm.valueLiveData;

                vmValueLiveDataJavaLangObjectNull = (vmValueLiveData) != (null);
                if (vmValueLiveDataJavaLangObjectNull) {


                    vmValueLiveDataGetValue = vmValueLiveData.getValue();

                    vmValueLiveDataGetValueJavaLangObjectNull = (vmValueLiveDataGetValue) != (null);
                    if (vmValueLiveDataGetValueJavaLangObjectNull) {




                        vmValueLiveDataGetValue.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8. Bits
     * are 0x1 for the field, 0x2 for the LiveData, 0x4 for the vm and 0x8 for a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: root, picker, et_value and btn_login.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots: 0 for the ObservableField and 1 for the LiveData, the
        // same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.welrolor.context.component.IEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welrolor.lianlian.np.component.DateTimePickerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough because executeBindings' 0xf mask includes it, so a full
                // invalidation both refreshes the value and installs the picker listener.
                mDirtyFlags = 0x8L;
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
        // 9: variable id of vm
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.setting.FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.setting.FeedBackViewModel Vm) {
        // Flags 0x4. Because every bit passes the 0xf test, swapping the vm re-reads the whole
        // chain and moves both observer registrations to the new vm's LiveData and field.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId matches the ids given to the registration calls in executeBindings.
                // Any other id returns false, meaning no rebind.
                return onChangeVmValueLiveDataGetValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmValueLiveData((androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableField<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmValueLiveDataGetValue(androidx.databinding.ObservableField<java.lang.String> VmValueLiveDataGetValue, int fieldId) {
        // 0: change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmValueLiveData(androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableField<java.lang.String>> VmValueLiveData, int fieldId) {
        // A LiveData update is also reported with fieldId 0. Returning true lets the base class
        // schedule executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock. A change that arrives while the
            // bindings run then sets fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmValueLiveDataGetValueGet = null;
        // vm
        com.welrolor.lianlian.np.viewmodel.setting.FeedBackViewModel vm = mVm;
        // vm.valueLiveData
        androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableField<java.lang.String>> vmValueLiveData = null;
        // vm.valueLiveData.getValue()
        androidx.databinding.ObservableField<java.lang.String> vmValueLiveDataGetValue = null;

        // Example: a new value posted to valueLiveData sets 0x2. This block then re-reads
        // getValue(), moves observer slot 0 to the new ObservableField and reads its string.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.valueLiveData
                    vmValueLiveData = vm.valueLiveData;
                }
                // Passing null here clears the previous LiveData observer, so a vm without
                // valueLiveData stops listening to the old one.
                updateLiveDataRegistration(1, vmValueLiveData);


                if (vmValueLiveData != null) {
                    // read vm.valueLiveData.getValue()
                    vmValueLiveDataGetValue = vmValueLiveData.getValue();
                }
                updateRegistration(0, vmValueLiveDataGetValue);


                if (vmValueLiveDataGetValue != null) {
                    // read vm.valueLiveData.getValue().get()
                    vmValueLiveDataGetValueGet = vmValueLiveDataGetValue.get();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Any null link in the chain leaves the string null, and that null is what setValue
            // receives.
            com.welrolor.lianlian.np.adapter.binding.DateTimePickerViewAdapter.setValue(this.mboundView1, vmValueLiveDataGetValueGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation, so setting a new vm does not re-attach the
            // listener.
            com.welrolor.lianlian.np.adapter.binding.DateTimePickerViewAdapter.setValueChangedListener(this.mboundView1, mboundView1valueAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.valueLiveData.getValue()
        flag 1 (0x2L): vm.valueLiveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
