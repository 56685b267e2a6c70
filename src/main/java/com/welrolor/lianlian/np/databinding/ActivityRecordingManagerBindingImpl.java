/*
 * Shows the vm's two cache-size strings in the TextViews tvSysSize and tvAppSize. setVm, or a
 * change in the sysCacheSize or appCacheSize LiveData, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits, re-registers observers at slots 0 and 1
 * on the current vm's LiveData, and sets text only on the views whose bits are set. Slot 0 maps to
 * bit 0x1 (sysCacheSize) and slot 1 to bit 0x2 (appCacheSize).
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRecordingManagerBindingImpl extends ActivityRecordingManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because both TextViews carry expressions and are found by tag, not by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityRecordingManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root, 1 is tvAppSize and 2 is tvSysSize.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRecordingManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapping used, after the superclass has stored the views in
        // the public fields.
        this.tvAppSize.setTag(null);
        this.tvSysSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it is part of both masks, 0xd and 0xe, so both
                // texts are set on the first pass.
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
        // 9 is the id handled as vm; any other id returns false.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.setting.RecordingManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.setting.RecordingManagerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is part of both masks, so a new vm refreshes both texts and re-registers both
            // observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        // Defers the work to executeBindings on a later pass instead of updating the views now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is sysCacheSize and slot 1 is appCacheSize, matching the
        // updateLiveDataRegistration calls below.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSysCacheSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAppCacheSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSysCacheSize(androidx.lifecycle.MutableLiveData<java.lang.String> VmSysCacheSize, int fieldId) {
        // fieldId 0 means the LiveData value changed; returning true makes the library schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAppCacheSize(androidx.lifecycle.MutableLiveData<java.lang.String> VmAppCacheSize, int fieldId) {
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
            // Taking and clearing the flags under the lock keeps changes that arrive during the
            // pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrolor.lianlian.np.viewmodel.setting.RecordingManagerViewModel vm = mVm;
        java.lang.String vmSysCacheSizeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSysCacheSize = null;
        java.lang.String vmAppCacheSizeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAppCacheSize = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x8, 0x4 and 0x1. For example, an appCacheSize change alone gives 0x2,
                // and 0x2 & 0xd is 0, so tvSysSize is not touched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.sysCacheSize
                            vmSysCacheSize = vm.sysCacheSize;
                        }
                        // Registering again replaces the observer on an earlier vm's LiveData;
                        // passing null removes it when there is no vm.
                        updateLiveDataRegistration(0, vmSysCacheSize);

                        // If the vm or its LiveData is missing, the text value stays null and is
                        // passed to setText as null.
                        if (vmSysCacheSize != null) {
                            // read vm.sysCacheSize.getValue()
                            vmSysCacheSizeGetValue = vmSysCacheSize.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.appCacheSize
                            vmAppCacheSize = vm.appCacheSize;
                        }
                        // Slot 1 must match case 1 in onFieldChange, or appCacheSize changes would
                        // set the wrong bit.
                        updateLiveDataRegistration(1, vmAppCacheSize);

                        if (vmAppCacheSize != null) {
                            // read vm.appCacheSize.getValue()
                            vmAppCacheSizeGetValue = vmAppCacheSize.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text equals what is
            // already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppSize, vmAppCacheSizeGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs independently of the app-size update; each view depends only on its own mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSysSize, vmSysCacheSizeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sysCacheSize
        flag 1 (0x2L): vm.appCacheSize
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
