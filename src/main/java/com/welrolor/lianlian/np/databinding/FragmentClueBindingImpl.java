/*
 * Binds fragment_clue and shows the string from the view model's countLiveData in tvCount. setVm
 * stores the model and sets flag 0x2, a change in the observed LiveData sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings takes a snapshot of the flags and
 * clears them under the lock. If any of the three bits was set, it registers the current LiveData
 * as observed field 0 and writes its value into tvCount. LiveData changes are only delivered once
 * a lifecycle owner has been set on the binding.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.customer.ClueViewModel;

public class FragmentClueBindingImpl extends FragmentClueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This table maps to slots 2 through 7. tvCount, in slot 1, is not listed here; the
        // constructor clears its tag after mapping, as it does for the root.
        sViewsWithIds.put(R.id.ll_tip, 2);
        sViewsWithIds.put(R.id.tv_tip_close, 3);
        sViewsWithIds.put(R.id.tv_tip_msg, 4);
        sViewsWithIds.put(R.id.rl_content, 5);
        sViewsWithIds.put(R.id.ll_count, 6);
        sViewsWithIds.put(R.id.drop_down_menu, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentClueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, tvCount, and the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentClueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, used for vm.countLiveData.
        super(bindingComponent, root, 1
            , (com.welrolor.lianlian.np.component.DropDownMenu) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.welrolor.phone.component.FontTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, because executeBindings tests the combined mask
                // 0x7, which includes it.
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
        // 9 is the property id for vm, the same value setVm passes to notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.customer.ClueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ClueViewModel Vm) {
        // The field is written before the flag is set, so the pass scheduled below reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        // Schedules executeBindings. Until that pass runs, tvCount still shows the old count.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the count LiveData, is observed. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountLiveData, int fieldId) {
        // fieldId 0 means the LiveData value changed. Setting 0x1 makes the next pass read
        // getValue() again.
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
            // The snapshot and the reset happen together under the lock, so a change arriving
            // later in the pass sets a new bit for another pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountLiveData = null;
        java.lang.String vmCountLiveDataGetValue = null;
        java.lang.String vmCount = null;
        com.welrolor.lianlian.np.viewmodel.customer.ClueViewModel vm = mVm;

        // Any of the three bits triggers a full recompute. For example, setVm(null) sets 0x2: vm
        // is null, so vmCountLiveData stays null, field 0 stops observing, and tvCount receives
        // null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.countLiveData
                    vmCountLiveData = vm.countLiveData;
                }
                // Called even with null, so the previous model's LiveData stops being observed
                // when vm is replaced.
                updateLiveDataRegistration(0, vmCountLiveData);


                if (vmCountLiveData != null) {
                    // read vm.countLiveData.getValue()
                    vmCountLiveDataGetValue = vmCountLiveData.getValue();
                }
                // read vm.count
                vmCount = vmCountLiveDataGetValue;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText does not write when the new text matches the current
            // text, so repeated passes with the same count leave the view alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.countLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
