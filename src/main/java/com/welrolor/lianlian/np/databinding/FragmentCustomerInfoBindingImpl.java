/*
 * Keeps the customer-info screen in step with a CustomerInfoFragmentViewModel. The constructor
 * pulls 22 view slots out of the inflated layout. setVm, or a change in one of four watched
 * LiveData fields, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, re-reads only the LiveData values whose groups are dirty, and re-registers
 * observers for them. It then pushes text, visibility, images and click listeners onto the views.
 * mDirtyFlags is the shared state between these paths, and every access to it is guarded by
 * synchronized(this).
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.binding.HeadPortraitViewAdapter;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel;
import com.welrolor.utils.StringUtils;

public class FragmentCustomerInfoBindingImpl extends FragmentCustomerInfoBinding  {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 to 21 of the bindings array; slots 0 to 11 hold the views that
     * expressions write to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_info_content, 12);
        sViewsWithIds.put(R.id.tv_dot, 13);
        sViewsWithIds.put(R.id.tv_stage, 14);
        sViewsWithIds.put(R.id.ll_normal_info_root, 15);
        sViewsWithIds.put(R.id.citi_details_info, 16);
        sViewsWithIds.put(R.id.ll_details_info_root, 17);
        sViewsWithIds.put(R.id.citi_extend_info, 18);
        sViewsWithIds.put(R.id.ll_extend_info_root, 19);
        sViewsWithIds.put(R.id.citi_other, 20);
        sViewsWithIds.put(R.id.tv_show_more, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Receives the customer's picture URL and sex through HeadPortraitViewAdapter.
     */
    @NonNull
    private final com.welrolor.lianlian.np.component.HeadPortraitView mboundView1;
    /**
     * Shows the next contact time after it is passed through StringUtils.replaceAll.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Visible only when the customer's shared flag equals "1".
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Shows the customer name after StringUtils.subString with bounds 0 and 7.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visible only when the customer's workchated value is 1.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Its click listener forwards to startModifyCustomerActivity on the view model.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    private FragmentCustomerInfoBindingImpl.OnClickListenerImpl1 mVmModifyNextConnectAndroidViewViewOnClickListener;
    /**
     * Both listener caches are created on the first pass that has a non-null vm and reused
     * afterwards; later passes only swap the view model they point to.
     */
    private FragmentCustomerInfoBindingImpl.OnClickListenerImpl mVmStartModifyCustomerActivityAndroidViewViewOnClickListener;

    /**
     * 22 is the size of the bindings array, covering slots 0 through 21 from both the tagged views
     * and sViewsWithIds.
     */
    public FragmentCustomerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 4 matches LiveData slots 0 to 3 used by updateLiveDataRegistration
     * and onFieldChange. Slot 2 becomes ivCollected, slot 9 llNextConnect and slot 11 llOther; the
     * rest come from sViewsWithIds.
     */
    private FragmentCustomerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.welrolor.lianlian.np.component.customer.CustomerInfoTitleItem) bindings[16]
            , (com.welrolor.lianlian.np.component.customer.CustomerInfoTitleItem) bindings[18]
            , (com.welrolor.lianlian.np.component.customer.CustomerInfoTitleItem) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            );
        // Tags on the bound views are reset to null once each view has been taken from the
        // bindings array.
        this.ivCollected.setTag(null);
        this.llNextConnect.setTag(null);
        this.llOther.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welrolor.lianlian.np.component.HeadPortraitView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then schedules the first
        // full pass, which overwrites the all-ones starting value of mDirtyFlags.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 falls inside every group mask (0x31, 0x32,
                // 0x34, 0x38 and 0x30), so it alone makes the next pass set every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set; with no included layouts there are
        // no child bindings to ask.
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
        // 9 is the id that setVm announces through notifyPropertyChanged. Any other id returns
        // false, so the caller can tell the variable was not taken.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel Vm) {
        // mVm is stored before bit 0x10 is set, so the pass it triggers reads the new model. Bit
        // 0x10 is in every group mask, so every LiveData is re-read and re-registered.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // marks the matching dirty bit and lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInfoLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmInfoLiveData1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmShowOtherInfoLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmCustomerLiveData((androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.Customer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInfoLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmInfoLiveData, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other id is ignored and returns false. The three
        // handlers below follow the same rule for bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInfoLiveData1(androidx.lifecycle.MutableLiveData<java.lang.String> VmInfoLiveData1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOtherInfoLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmShowOtherInfoLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCustomerLiveData(androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.Customer> VmCustomerLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being set therefore leaves new bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerInfoFragmentViewModel vm = mVm;
        // These defaults reach the views whenever vm, a LiveData or the customer is null. Texts
        // become null and the int values become 0, which is View.VISIBLE.
        int vmShowOtherInfoLiveDataGetValue = 0;
        java.lang.String vmCustomerLiveDataGetValueGetMSex = null;
        java.lang.String vmCustomerLiveDataGetValueGetName = null;
        java.lang.String vmCustomerLiveDataGetValueGetNextContactTime = null;
        int sharedCustomerVisibility = 0;
        OnClickListenerImpl vmStartModifyCustomerActivityAndroidViewViewOnClickListener = null;
        java.lang.String vmInfoLiveDataGetValue = null;
        OnClickListenerImpl1 vmModifyNextConnectAndroidViewViewOnClickListener = null;
        int workchatedVisibility = 0;
        int collectedVisibility = 0;
        java.lang.String vmInfoLiveData1GetValue = null;
        java.lang.String vmCustomerLiveDataGetValueGetPicUrl = null;

        // 0x3f covers the six input bits: the four LiveData slots, vm and the full refresh.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is slot 0's own change, a new vm or a full refresh; the next three masks follow
            // the same pattern for slots 1, 2 and 3.
            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<java.lang.String> vmInfoLiveData = null;
                if (vm != null) {
                    // read vm.infoLiveData
                    vmInfoLiveData = vm.infoLiveData;
                }
                // Registration is redone on each qualifying pass so the observer follows the vm's
                // current LiveData; passing null drops the previous observer for slot 0.
                updateLiveDataRegistration(0, vmInfoLiveData);

                if (vmInfoLiveData != null) {
                    // read vm.infoLiveData.getValue()
                    vmInfoLiveDataGetValue = vmInfoLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<java.lang.String> vmInfoLiveData1 = null;
                if (vm != null) {
                    // read vm.infoLiveData1
                    vmInfoLiveData1 = vm.infoLiveData1;
                }
                updateLiveDataRegistration(1, vmInfoLiveData1);

                if (vmInfoLiveData1 != null) {
                    // read vm.infoLiveData1.getValue()
                    vmInfoLiveData1GetValue = vmInfoLiveData1.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<java.lang.Integer> vmShowOtherInfoLiveData = null;
                if (vm != null) {
                    // read vm.showOtherInfoLiveData
                    vmShowOtherInfoLiveData = vm.showOtherInfoLiveData;
                }
                // The value read below goes straight into llOther.setVisibility, so it should be a
                // View visibility constant. A null value unboxes to 0, leaving llOther visible.
                updateLiveDataRegistration(2, vmShowOtherInfoLiveData);

                // read vm.showOtherInfoLiveData.getValue(), 0 when missing
                vmShowOtherInfoLiveDataGetValue = ViewDataBinding.safeUnbox(vmShowOtherInfoLiveData != null ? vmShowOtherInfoLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData<Customer> vmCustomerLiveData = null;
                Customer vmCustomerLiveDataGetValue = null;
                java.lang.Integer vmCustomerLiveDataGetValueGetWorkchated = null;
                java.lang.Integer vmCustomerLiveDataGetValueGetCollected = null;
                java.lang.String vmCustomerLiveDataGetValueGetIsSharedCustomer = null;
                java.lang.String name = null;
                java.lang.String nextContactTime = null;
                if (vm != null) {
                    // read vm.customerLiveData
                    vmCustomerLiveData = vm.customerLiveData;
                }
                updateLiveDataRegistration(3, vmCustomerLiveData);

                if (vmCustomerLiveData != null) {
                    // read vm.customerLiveData.getValue()
                    vmCustomerLiveDataGetValue = vmCustomerLiveData.getValue();
                }

                // With no customer every field stays null, so the name and next-contact text are
                // handed to StringUtils as null.
                if (vmCustomerLiveDataGetValue != null) {
                    vmCustomerLiveDataGetValueGetWorkchated = vmCustomerLiveDataGetValue.getWorkchated();
                    vmCustomerLiveDataGetValueGetCollected = vmCustomerLiveDataGetValue.getCollected();
                    vmCustomerLiveDataGetValueGetIsSharedCustomer = vmCustomerLiveDataGetValue.getIsSharedCustomer();
                    vmCustomerLiveDataGetValueGetMSex = vmCustomerLiveDataGetValue.getMSex();
                    name = vmCustomerLiveDataGetValue.getName();
                    nextContactTime = vmCustomerLiveDataGetValue.getNextContactTime();
                    vmCustomerLiveDataGetValueGetPicUrl = vmCustomerLiveDataGetValue.getPicUrl();
                }

                // safeUnbox turns a null into 0, so a missing workchated or collected value counts
                // as "not 1" and hides its view. For example, collected 1 makes ivCollected
                // VISIBLE, while null or 2 make it GONE.
                int workchated = ViewDataBinding.safeUnbox(vmCustomerLiveDataGetValueGetWorkchated);
                int collected = ViewDataBinding.safeUnbox(vmCustomerLiveDataGetValueGetCollected);
                // read String.valueOf(1).equals(vm.customerLiveData.getValue().getIsSharedCustomer())
                boolean sharedCustomer = StringUtils.equals(java.lang.String.valueOf(1), vmCustomerLiveDataGetValueGetIsSharedCustomer);
                // read StringUtils.subString(vm.customerLiveData.getValue().getName(), 0, 7)
                vmCustomerLiveDataGetValueGetName = StringUtils.subString(name, 0, 7);
                // read StringUtils.replaceAll(vm.customerLiveData.getValue().getNextContactTime(), "-", "/")
                vmCustomerLiveDataGetValueGetNextContactTime = StringUtils.replaceAll(nextContactTime, "-", "/");
                // These three blocks only record the chosen branch as bits 0x40 to 0x800 in the
                // local copy; the visibility values used below are computed directly.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (sharedCustomer) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (workchated == 1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (collected == 1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read sharedCustomer ? View.VISIBLE : View.GONE
                sharedCustomerVisibility = sharedCustomer ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (collected == 1) ? View.VISIBLE : View.GONE
                collectedVisibility = (collected == 1) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (workchated == 1) ? View.VISIBLE : View.GONE
                workchatedVisibility = (workchated == 1) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Listeners are refreshed only when vm or the full-refresh bit changed. If vm is null,
            // both locals stay null, and the block below removes the click listeners from
            // llNextConnect and mboundView8.
            if ((dirtyFlags & 0x30L) != 0 && vm != null) {
                OnClickListenerImpl startModifyListener = mVmStartModifyCustomerActivityAndroidViewViewOnClickListener;
                if (startModifyListener == null) {
                    startModifyListener = new FragmentCustomerInfoBindingImpl.OnClickListenerImpl();
                    mVmStartModifyCustomerActivityAndroidViewViewOnClickListener = startModifyListener;
                }
                // read vm::startModifyCustomerActivity
                vmStartModifyCustomerActivityAndroidViewViewOnClickListener = startModifyListener.setValue(vm);
                OnClickListenerImpl1 nextConnectListener = mVmModifyNextConnectAndroidViewViewOnClickListener;
                if (nextConnectListener == null) {
                    nextConnectListener = new FragmentCustomerInfoBindingImpl.OnClickListenerImpl1();
                    mVmModifyNextConnectAndroidViewViewOnClickListener = nextConnectListener;
                }
                // read vm::modifyNextConnect
                vmModifyNextConnectAndroidViewViewOnClickListener = nextConnectListener.setValue(vm);
            }
        }

        // All customer-driven views update together whenever the customer LiveData, vm or full
        // refresh is dirty.
        if ((dirtyFlags & 0x38L) != 0) {
            this.ivCollected.setVisibility(collectedVisibility);
            HeadPortraitViewAdapter.loadImage(this.mboundView1, vmCustomerLiveDataGetValueGetPicUrl);
            HeadPortraitViewAdapter.setSrc(this.mboundView1, vmCustomerLiveDataGetValueGetMSex);
            TextViewBindingAdapter.setText(this.mboundView10, vmCustomerLiveDataGetValueGetNextContactTime);
            this.mboundView3.setVisibility(sharedCustomerVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, vmCustomerLiveDataGetValueGetName);
            this.mboundView5.setVisibility(workchatedVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.llNextConnect.setOnClickListener(vmModifyNextConnectAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(vmStartModifyCustomerActivityAndroidViewViewOnClickListener);
        }
        // Runs on a slot 2 change, a new vm or a full refresh, using the unboxed value computed
        // above.
        if ((dirtyFlags & 0x34L) != 0) {
            this.llOther.setVisibility(vmShowOtherInfoLiveDataGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, vmInfoLiveDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, vmInfoLiveData1GetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Points at the view model most recently given to setValue; the same object is reused
         * across passes.
         */
        private com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel viewModel;
        /**
         * Returns null for a null model, so the caller installs no listener rather than one that
         * points at nothing.
         */
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to startModifyCustomerActivity on the stored model.
            viewModel.startModifyCustomerActivity(arg0); }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel viewModel;
        /**
         * Same contract as OnClickListenerImpl.setValue: null in gives null out.
         */
        public OnClickListenerImpl1 setValue(com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to modifyNextConnect on the stored model.
            viewModel.modifyNextConnect(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.infoLiveData
        flag 1 (0x2L): vm.infoLiveData1
        flag 2 (0x4L): vm.showOtherInfoLiveData
        flag 3 (0x8L): vm.customerLiveData
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): workchated == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): workchated == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): collected == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): collected == 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): String.valueOf(1).equals(isSharedCustomer) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): String.valueOf(1).equals(isSharedCustomer) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
