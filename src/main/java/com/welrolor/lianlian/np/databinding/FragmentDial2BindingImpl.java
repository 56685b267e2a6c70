/*
 * Binds the dial screen and keeps tvPhoneOwner in step with the view model's phoneAreaLiveData.
 * setVm and changes to that LiveData set bits in mDirtyFlags and request a rebind. executeBindings
 * then copies and clears the mask under the lock, re-registers local field 0 on the current
 * LiveData and writes its value into tvPhoneOwner. Every other view is only located through
 * sViewsWithIds and handed to the parent.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class FragmentDial2BindingImpl extends FragmentDial2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 15 come from view ids. Slot 1, tvPhoneOwner, has no entry here, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.tb_dial, 2);
        sViewsWithIds.put(R.id.ll_tip, 3);
        sViewsWithIds.put(R.id.iv_tip_close, 4);
        sViewsWithIds.put(R.id.tv_task_count, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.shadow_view, 7);
        sViewsWithIds.put(R.id.ll_input_root, 8);
        sViewsWithIds.put(R.id.ll_clipboard, 9);
        sViewsWithIds.put(R.id.ll_phone, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.ll_btn_root, 12);
        sViewsWithIds.put(R.id.tv_add_customer, 13);
        sViewsWithIds.put(R.id.tv_send_msg, 14);
        sViewsWithIds.put(R.id.dial_pad, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDial2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, tvPhoneOwner and the fourteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDial2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field, index 0, for the phoneAreaLiveData observer.
        super(bindingComponent, root, 1
            , (com.welrolor.lianlian.np.component.DialPad) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.welrolor.lianlian.np.view.view.ShadowLayout) bindings[7]
            , (com.welrolor.lianlian.np.view.view.DialTitleBarView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (com.welrolor.phone.component.FontTextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvPhoneOwner is the one child with a bound value, so its tag is cleared here as well as
        // the root's.
        this.tvPhoneOwner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit invalidateAll owns; because executeBindings tests mask 0x7, this
                // bit alone is enough to reread the LiveData and rewrite tvPhoneOwner.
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
        // Id 9 is vm; passing a value of another type for it fails the cast.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.DialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.DialViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets 0x2 so the next pass reads the new model's LiveData, even when the new model is
            // null.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that property 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observable this binding registers; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneAreaLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneAreaLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneAreaLiveData, int fieldId) {
        // fieldId 0 signals a new LiveData value. Only then is 0x1 set and true returned, telling
        // the base class this binding is dirty.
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
        // Copying and clearing under the lock means bits set during this pass survive for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPhoneAreaLiveDataGetValue = null;
        com.welrolor.lianlian.np.viewmodel.DialViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneAreaLiveData = null;

        // Any of the three bits reruns the read, whether it comes from a new vm (0x2), a new
        // LiveData value (0x1) or invalidateAll (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                // If vm is null, vmPhoneAreaLiveData stays null, and so does the text written
                // below.
                if (vm != null) {
                    // read vm.phoneAreaLiveData
                    vmPhoneAreaLiveData = vm.phoneAreaLiveData;
                }
                // Runs even with null, so slot 0 stops observing a previous model's LiveData when
                // the model is replaced or cleared.
                updateLiveDataRegistration(0, vmPhoneAreaLiveData);


                if (vmPhoneAreaLiveData != null) {
                    // read vm.phoneAreaLiveData.getValue()
                    vmPhoneAreaLiveDataGetValue = vmPhoneAreaLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after a value change only 0x1 is set, 0x1 & 0x7 is nonzero, and the latest
            // string is written into tvPhoneOwner.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneOwner, vmPhoneAreaLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneAreaLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
