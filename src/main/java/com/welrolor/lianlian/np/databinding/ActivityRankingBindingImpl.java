/*
 * Ties the visibility of two placeholder views to the vm's showPlaceHolder1 and showPlaceHolder2
 * LiveData of Integer. Calling setVm, or a change in either LiveData, sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock, re-registers
 * observers on the vm's current LiveData objects, and calls setVisibility only on the placeholders
 * whose bits are set. Registration slots 0 and 1 route LiveData changes back through onFieldChange
 * to flag bits 0x1 and 0x2.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityRankingBindingImpl extends ActivityRankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with only an id get slots after the expression-bound ones: 0 is the root, 1 and 2
        // are the placeholders, and 3 to 6 are these four.
        sViewsWithIds.put(R.id.radio_button1, 3);
        sViewsWithIds.put(R.id.ll_call_root, 4);
        sViewsWithIds.put(R.id.radio_button2, 5);
        sViewsWithIds.put(R.id.ll_duration_root, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final View placeHolder1View;
    @NonNull
    private final View placeHolder2View;

    public ActivityRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, two placeholders and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots watched through updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.welrolor.lianlian.np.component.RadioButton) bindings[3]
            , (com.welrolor.lianlian.np.component.RadioButton) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The placeholders carry expressions but no id, so they are found by tag and kept private
        // here.
        this.placeHolder1View = (View) bindings[1];
        this.placeHolder1View.setTag(null);
        this.placeHolder2View = (View) bindings[2];
        this.placeHolder2View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is part of both masks, 0xd and 0xe, so a full
                // refresh updates both placeholders.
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
        // 9 is the id this binding treats as vm. Any other id returns false, so the caller knows
        // nothing was set.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.setting.RankingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.setting.RankingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new vm refreshes both placeholders and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property-change listeners of this binding that the property with id 9 changed.
        notifyPropertyChanged(9);
        // Schedules executeBindings instead of running it now, so the views update on a later
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for showPlaceHolder1 and
        // 1 for showPlaceHolder2. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowPlaceHolder1((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmShowPlaceHolder2((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowPlaceHolder1(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmShowPlaceHolder1, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true makes the library
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowPlaceHolder2(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmShowPlaceHolder2, int fieldId) {
        // Same as the first handler, but it sets bit 0x2, so only the second placeholder
        // refreshes.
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
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrolor.lianlian.np.viewmodel.setting.RankingViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmShowPlaceHolder1Value = null;
        int vmShowPlaceHolder1Value1 = 0;
        int vmShowPlaceHolder2ValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmShowPlaceHolder2Value = null;

        // 0xf is the union of all four bits. If none is set, there is nothing to read or apply.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x8, 0x4 and 0x1. For example, if only showPlaceHolder2 changed,
                // dirtyFlags is 0x2: 0x2 & 0xd is 0, so this block is skipped, while 0x2 & 0xe is
                // 0x2, so the second block runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.showPlaceHolder1
                            vmShowPlaceHolder1Value = vm.showPlaceHolder1;
                        }
                        // Registering the current LiveData at slot 0 replaces any observer on an
                        // earlier vm's LiveData. With no vm, a null here removes the old
                        // registration.
                        updateLiveDataRegistration(0, vmShowPlaceHolder1Value);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showPlaceHolder1.getValue())
                        vmShowPlaceHolder1Value1 = androidx.databinding.ViewDataBinding.safeUnbox(vmShowPlaceHolder1Value != null ? vmShowPlaceHolder1Value.getValue() : null);
                }
                // 0xe is 0x8, 0x4 and 0x2, which are the bits that affect the second placeholder.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.showPlaceHolder2
                            vmShowPlaceHolder2Value = vm.showPlaceHolder2;
                        }
                        // Slot 1 matches case 1 in onFieldChange, so changes from this LiveData
                        // set bit 0x2.
                        updateLiveDataRegistration(1, vmShowPlaceHolder2Value);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showPlaceHolder2.getValue())
                        vmShowPlaceHolder2ValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmShowPlaceHolder2Value != null ? vmShowPlaceHolder2Value.getValue() : null);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The Integer is used directly as a visibility constant. safeUnbox turns a missing vm
            // or a null value into 0, which is View.VISIBLE.
            this.placeHolder1View.setVisibility(vmShowPlaceHolder1Value1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Updated only when its own mask matches, so a change to showPlaceHolder1 alone leaves
            // this view untouched.
            this.placeHolder2View.setVisibility(vmShowPlaceHolder2ValueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showPlaceHolder1
        flag 1 (0x2L): vm.showPlaceHolder2
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
