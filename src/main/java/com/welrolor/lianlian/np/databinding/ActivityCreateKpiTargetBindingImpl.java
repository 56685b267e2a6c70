/*
 * Fills the KPI-target screen from its view model: the user name text, and, through an isCreate
 * flag, the title wording and the arrow icon's visibility. setVm, or a change in either observed
 * LiveData, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes those bits
 * under the object lock and clears them. It then re-subscribes to whichever LiveData the vm
 * currently holds and writes only the views whose bits were set. Masks 0xd and 0xe combine the
 * name bit or the isCreate bit with the vm and full-refresh bits, so they select the name path and
 * the isCreate path.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityCreateKpiTargetBindingImpl extends ActivityCreateKpiTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing nested to bind.
        sIncludes = null;
        // Maps each id'd view to its slot in the bindings array. Slots 0 to 3 are the root,
        // titleBar, tvName and ivArrow; these views carry expressions and are found through their
        // binding tags rather than through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_select_user, 4);
        sViewsWithIds.put(R.id.tv_year, 5);
        sViewsWithIds.put(R.id.tv_sync, 6);
        sViewsWithIds.put(R.id.fll_content, 7);
        sViewsWithIds.put(R.id.tv_key, 8);
        sViewsWithIds.put(R.id.et_total, 9);
        sViewsWithIds.put(R.id.tv_unit, 10);
        sViewsWithIds.put(R.id.tv_save, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateKpiTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCreateKpiTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots: 0 for uNameLiveData and 1 for isCreateLiveData,
        // matching the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.welrolor.context.component.IEditText) bindings[9]
            , (com.welrolor.context.component.FlowLinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that were used to locate these expression views. setRootTag then stores
        // this binding on the root view.
        this.ivArrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks every expression dirty so that the first pass fills all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough, because both the 0xd and 0xe masks include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale, including 0x8 before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id this binding uses for vm. Any other id returns false, so the caller knows it
        // was not handled here.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.fitness.CreateKPITargetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.fitness.CreateKPITargetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls under both masks, so a new vm refreshes the name and the isCreate-driven
            // views and re-subscribes both LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot assigned in updateLiveDataRegistration. Returning true
        // makes the caller schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsCreateLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmUNameLiveData, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports. Any other id leaves the
        // flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCreateLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsCreateLiveData, int fieldId) {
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
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsCreateLiveData = false;
        java.lang.String vmUNameLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUNameLiveData1 = null;
        com.welrolor.lianlian.np.viewmodel.fitness.CreateKPITargetViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsCreateLiveData = null;
        java.lang.Boolean vmIsCreateLiveData1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsCreateBooleanCreateKpiTargetTextViewAndroidStringModifyKpiTargetInt1 = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmIsCreateBooleanCreateKpiTargetTextViewAndroidStringModifyKpiTarget = null;

        synchronized(this) {
            // Takes the snapshot and clears the flags under the same lock the setters use. A
            // change that arrives during this pass therefore sets fresh bits for the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                        if (vm != null) {
                            // read vm.uNameLiveData
                            vmUNameLiveData1 = vm.uNameLiveData;
                        }
                        // Moves the slot-0 observer onto the vm's current LiveData. With no vm it
                        // passes null, which drops the old subscription.
                        updateLiveDataRegistration(0, vmUNameLiveData1);


                        // With no vm or no LiveData, the name stays null, and tvName is then set
                        // from null.
                        if (vmUNameLiveData1 != null) {
                            // read vm.uNameLiveData.getValue()
                            vmUNameLiveData = vmUNameLiveData1.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (vm != null) {
                            // read vm.isCreateLiveData
                            vmIsCreateLiveData = vm.isCreateLiveData;
                        }
                        updateLiveDataRegistration(1, vmIsCreateLiveData);


                        if (vmIsCreateLiveData != null) {
                            // read vm.isCreateLiveData.getValue()
                            vmIsCreateLiveData1 = vmIsCreateLiveData.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isCreateLiveData.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmIsCreateLiveData = androidx.databinding.ViewDataBinding.safeUnbox(vmIsCreateLiveData1);
                    // safeUnbox turns a null Boolean into false. No vm, no LiveData or no value
                    // therefore all take the modify branch.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxVmIsCreateLiveData) {
                                // These high bits are set only in the local copy to record which
                                // branch was chosen; mDirtyFlags is not changed.
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isCreateLiveData.getValue()) ? com.welrolor.lianlian.np.R.string.create_kpi_target : com.welrolor.lianlian.np.R.string.modify_kpi_target
                    androidxDatabindingViewDataBindingSafeUnboxVmIsCreateBooleanCreateKpiTargetTextViewAndroidStringModifyKpiTarget = ((androidxDatabindingViewDataBindingSafeUnboxVmIsCreateLiveData) ? (titleBar.getResources().getString(R.string.create_kpi_target)) : (titleBar.getResources().getString(R.string.modify_kpi_target)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isCreateLiveData.getValue()) ? 0 : 8
                    androidxDatabindingViewDataBindingSafeUnboxVmIsCreateBooleanCreateKpiTargetTextViewAndroidStringModifyKpiTargetInt1 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsCreateLiveData) ? (0) : (8));
                }
        }
        // This block runs only when 0x2, 0x4 or 0x8 is set. If isCreate is true, the arrow gets
        // visibility 0 (View.VISIBLE) and the title gets create_kpi_target, read from titleBar's
        // resources. If it is false or null, the arrow gets 8 (View.GONE) and the title gets
        // modify_kpi_target.
        if ((dirtyFlags & 0xeL) != 0) {

            this.ivArrow.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsCreateBooleanCreateKpiTargetTextViewAndroidStringModifyKpiTargetInt1);
            com.welrolor.lianlian.np.adapter.binding.CommonTitleBarAdapter.setCenterTitle(this.titleBar, androidxDatabindingViewDataBindingSafeUnboxVmIsCreateBooleanCreateKpiTargetTextViewAndroidStringModifyKpiTarget);
        }
        // If only 0x1 is set, then 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so tvName is the
        // only view rewritten.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmUNameLiveData);
        }
    }
    // dirty flags: 0x1 vm.uNameLiveData, 0x2 vm.isCreateLiveData, 0x4 vm, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
