/*
 * Shows the strings held in AdminHomePageViewModel's unSign7dLiveData and unSign30dLiveData in
 * tvUnsign7 and tvUnsign30. Dirty bits: 0x1 means the 7-day LiveData changed, 0x2 the 30-day one,
 * 0x4 a new vm, and 0x8 a full invalidate. setVm and the LiveData change callbacks reached through
 * onFieldChange set bits and request a rebind. executeBindings snapshots and clears the bits under
 * the lock, re-registers observers on the LiveData it reads, and writes only the TextViews whose
 * masks match. LiveData updates reach the binding only after a lifecycle owner has been set on it.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class LayoutAdminHpUnSignBindingImpl extends LayoutAdminHpUnSignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two containers need id lookups. The root (slot 0) and the TextViews (slots 1
        // and 2) are found by their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.ll_unsign_7, 3);
        sViewsWithIds.put(R.id.ll_unsign_30, 4);
    }
    @NonNull
    private final com.welrolor.context.view.roundview.RoundLinearLayout mboundView0;

    public LayoutAdminHpUnSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, two TextViews and two LinearLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutAdminHpUnSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for the 7-day LiveData and slot 1 for the 30-day one. Slot 4
        // is passed first because the base constructor takes llUnsign30 first.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[0];
        // Clearing these tags after lookup stops them being read as binding markers later.
        this.mboundView0.setTag(null);
        this.tvUnsign30.setTag(null);
        this.tvUnsign7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0xd and 0xe, so a full invalidate refreshes both
                // TextViews.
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
        // Id 9 is the vm variable, the same id setVm passes to notifyPropertyChanged.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.fitness.AdminHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.fitness.AdminHomePageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both 0xd (1101) and 0xe (1110), so a new vm reloads both texts and moves
            // both observers.
            mDirtyFlags |= 0x4L;
        }
        // Lets property-change listeners on this binding know the vm property changed.
        notifyPropertyChanged(9);
        // Schedules executeBindings instead of running it at once, so several changes can merge
        // into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the 7-day LiveData
        // and 1 is the 30-day one. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUnSign7dLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUnSign30dLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUnSign7dLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmUnSign7dLiveData, int fieldId) {
        // A LiveData change arrives with fieldId 0. Returning true tells the base class to request
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUnSign30dLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmUnSign30dLiveData, int fieldId) {
        // Same rule as the 7-day handler, but sets bit 0x2 so only the 30-day path reruns.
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
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUnSign7dLiveDataGetValue = null;
        com.welrolor.lianlian.np.viewmodel.fitness.AdminHomePageViewModel vm = mVm;
        java.lang.String vmUnSign30dLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUnSign7dLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUnSign30dLiveData = null;

        // 0xf covers every defined bit, so this passes whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1. If only the 30-day LiveData changed (0x2), then 0x2 & 0xd
            // is 0, and the 7-day observer and text are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.unSign7dLiveData
                        vmUnSign7dLiveData = vm.unSign7dLiveData;
                    }
                    // Moves slot 0's observer to the current LiveData. When vm is null it removes
                    // the old one.
                    updateLiveDataRegistration(0, vmUnSign7dLiveData);


                    // A null vm or null LiveData leaves the value null.
                    if (vmUnSign7dLiveData != null) {
                        // read vm.unSign7dLiveData.getValue()
                        vmUnSign7dLiveDataGetValue = vmUnSign7dLiveData.getValue();
                    }
            }
            // 0xe is 0x8, 0x4 and 0x2, the triggers that affect the 30-day text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.unSign30dLiveData
                        vmUnSign30dLiveData = vm.unSign30dLiveData;
                    }
                    updateLiveDataRegistration(1, vmUnSign30dLiveData);


                    if (vmUnSign30dLiveData != null) {
                        // read vm.unSign30dLiveData.getValue()
                        vmUnSign30dLiveDataGetValue = vmUnSign30dLiveData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value shows as empty text. TextViewBindingAdapter skips the write when the
            // text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnsign30, vmUnSign30dLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnsign7, vmUnSign7dLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.unSign7dLiveData
        flag 1 (0x2L): vm.unSign30dLiveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
