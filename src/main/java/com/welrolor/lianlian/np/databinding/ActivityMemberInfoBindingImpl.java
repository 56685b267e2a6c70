/*
 * Fills the member-info views from a MemberInfoViewModel and keeps them current from its two
 * LiveData fields. setVm and the LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits, then redoes only the view writes
 * whose inputs changed. Bit 0x1 tracks the member data, 0x2 the collect flag, 0x4 the view model
 * itself and 0x8 a full refresh. The member supplies a name and a visibility switch, the collect
 * flag picks the title bar's right icon, and an image gets a click listener that calls the view
 * model.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityMemberInfoBindingImpl extends ActivityMemberInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slot, so mapBindings places
     * them at indices 5 to 9; slots 0 to 4 hold the views found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.flowlayout, 6);
        sViewsWithIds.put(R.id.magic_indicator, 7);
        sViewsWithIds.put(R.id.viewpage, 8);
        sViewsWithIds.put(R.id.bottomMenu, 9);
    }
    /**
     * Slots 2, 3 and 4 are written by executeBindings; slot 0 is the root layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Created on first need and then reused; each bind pass points it at the current view model.
     */
    private OnClickListenerImpl mVmStartModifyCustomerActivityAndroidViewViewOnClickListener;

    public ActivityMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 4 for tagged views and 5 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of watched fields and matches local field ids 0 (member LiveData) and
        // 1 (collect LiveData) used with updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.welrolor.lianlian.np.view.view.MemberInfoBottomMenuView) bindings[9]
            , (com.welrolor.context.component.FlowLinearLayout) bindings[6]
            , (com.welrolor.context.view.roundview.RoundImageView) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            , (com.welrolor.lianlian.np.component.viewpager.IViewPager) bindings[8]
            );
        // setTag(null) clears the tag that mapBindings used to find each bound view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns it.
        setRootTag(root);
        // Sets only bit 0x8, which every mask in executeBindings includes, so the first pass
        // writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because 0x8 alone already selects every branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left from setVm, a LiveData change or invalidateAll means executeBindings has
        // not run since.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any unknown id, so the caller can tell the variable is not on this
        // layout.
        boolean variableSet = true;
        // 9 is the id of the "vm" variable
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.fitness.MemberInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.fitness.MemberInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding's vm property; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered in executeBindings changes; localFieldId is the slot it
     * was registered under.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMemberLiveData((androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.Customer>) object, fieldId);
            case 1 :
                return onChangeVmCollectLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the member bit and returns true so a rebind follows; any fieldId other than BR._all is
     * ignored.
     */
    private boolean onChangeVmMemberLiveData(androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.Customer> VmMemberLiveData, int fieldId) {
        if (fieldId == com.welrolor.lianlian.np.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the member handler but sets bit 0x2 for the collect LiveData.
     */
    private boolean onChangeVmCollectLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCollectLiveData, int fieldId) {
        if (fieldId == com.welrolor.lianlian.np.BR._all) {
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
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, false or 0, and that is what the views receive when vm or its
        // data is absent.
        androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.Customer> vmMemberLiveData = null;
        com.welrolor.lianlian.np.viewmodel.fitness.MemberInfoViewModel vm = mVm;
        com.welrolor.context.bean.Customer vmMemberLiveDataGetValue = null;
        java.lang.Integer vmMemberLiveDataGetValueWorkchated = null;
        boolean workchatedIsOne = false;
        int workchatedVisibility = 0;
        java.lang.String vmMemberLiveDataGetValueName = null;
        android.view.View.OnClickListener vmStartModifyCustomerActivityAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCollectLiveData = null;
        boolean vmCollectLiveDataGetValue = false;
        int vmCollectLiveDataImageResource = 0;

        // 0xf covers the four input bits; without any of them nothing is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 + 0x4 + 0x8: the member data is reread when it changed, when vm changed,
            // or on a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.memberLiveData
                    vmMemberLiveData = vm.memberLiveData;
                }
                // Runs even when vm is null. Registering null drops any observer on the previous
                // member LiveData, while a non-null one makes its changes call onFieldChange with
                // id 0. Those changes arrive only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, vmMemberLiveData);

                if (vmMemberLiveData != null) {
                    // read vm.memberLiveData.getValue()
                    vmMemberLiveDataGetValue = vmMemberLiveData.getValue();
                }
                // A null member leaves both the name and workchated null.
                if (vmMemberLiveDataGetValue != null) {
                    // read vm.memberLiveData.getValue().workchated and .name
                    vmMemberLiveDataGetValueWorkchated = vmMemberLiveDataGetValue.getWorkchated();
                    vmMemberLiveDataGetValueName = vmMemberLiveDataGetValue.getName();
                }

                // read safeUnbox(vm.memberLiveData.getValue().workchated) == 1
                workchatedIsOne = androidx.databinding.ViewDataBinding.safeUnbox(vmMemberLiveDataGetValueWorkchated) == 1;
                // Bits 0x20 and 0x10 record which branch of the visibility choice was taken; only
                // the local copy changes.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (workchatedIsOne) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // safeUnbox turns a null workchated into 0, so a missing member or value gives
                // GONE; for example, workchated 1 gives VISIBLE and 2 gives GONE.
                workchatedVisibility = workchatedIsOne ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xc is 0x4 + 0x8: the listener depends only on the vm reference, not on its
            // LiveData.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With vm null this is skipped and the listener stays null, so the click
                    // handler is removed below.
                    if (vm != null) {
                        // read vm::startModifyCustomerActivity
                        vmStartModifyCustomerActivityAndroidViewViewOnClickListener = (((mVmStartModifyCustomerActivityAndroidViewViewOnClickListener == null) ? (mVmStartModifyCustomerActivityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmStartModifyCustomerActivityAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // 0xe is 0x2 + 0x4 + 0x8: the collect flag, a new vm, or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.collectLiveData
                    vmCollectLiveData = vm.collectLiveData;
                }
                // Registers slot 1 the same way as slot 0 and drops the old observer when vm or
                // its field is null.
                updateLiveDataRegistration(1, vmCollectLiveData);

                // read safeUnbox(vm.collectLiveData.getValue())
                vmCollectLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmCollectLiveData != null) ? vmCollectLiveData.getValue() : null);
                // A null LiveData or a null value unboxes to false, which selects the gray star.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vmCollectLiveDataGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read safeUnbox(vm.collectLiveData.getValue()) ? @mipmap/ic_star_light : @mipmap/ic_star_gray
                vmCollectLiveDataImageResource = vmCollectLiveDataGetValue
                    ? com.welrolor.lianlian.np.R.mipmap.ic_star_light
                    : com.welrolor.lianlian.np.R.mipmap.ic_star_gray;
            }
        }
        // Each view write uses the same mask as its computation, so a view is touched only when
        // its inputs may have changed.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMemberLiveDataGetValueName);
            this.mboundView4.setVisibility(workchatedVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Passing null clears any earlier listener.
            this.mboundView3.setOnClickListener(vmStartModifyCustomerActivityAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.welrolor.lianlian.np.adapter.binding.CommonTitleBarAdapter.setRightImageResource(this.titleBar, vmCollectLiveDataImageResource);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; each bind pass replaces it.
         */
        private com.welrolor.lianlian.np.viewmodel.fitness.MemberInfoViewModel value;
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.viewmodel.fitness.MemberInfoViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener rather than one
            // with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model.
            value.startModifyCustomerActivity(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.memberLiveData
        flag 1 (0x2L): vm.collectLiveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(vm.memberLiveData.getValue().workchated) == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(vm.memberLiveData.getValue().workchated) == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.collectLiveData.getValue()) ? @mipmap/ic_star_light : @mipmap/ic_star_gray
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.collectLiveData.getValue()) ? @mipmap/ic_star_light : @mipmap/ic_star_gray
    flag mapping end*/
}
