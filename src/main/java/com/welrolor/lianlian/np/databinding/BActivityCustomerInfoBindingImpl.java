/*
 * Binds the customer-info layout: it locates the views once, then keeps three text views and one
 * image's click listener in step with the view model. setVm, or a change to vm.customerInfo, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object's lock and rewrites only the targets they cover. Name, owner and a trimmed time
 * of the first call come from the customer LiveData. A click on mboundView4 goes through one
 * reused OnClickListenerImpl to vm.startModifyCustomerActivity.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class BActivityCustomerInfoBindingImpl extends BActivityCustomerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view with an id to its slot in the bindings array. Slots 0 to 4 are left for
        // the root and the four views bound by expressions, which makes the 12 slots asked of
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.magic_indicator, 6);
        sViewsWithIds.put(R.id.viewpage, 7);
        sViewsWithIds.put(R.id.bottomMenu, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.tv_receive, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // variables
    private OnClickListenerImpl mVmStartModifyCustomerActivityAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public BActivityCustomerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 12-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BActivityCustomerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 is vm.customerInfo, watched through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (com.welrolor.lianlian.np.b.view.BMemberInfoBottomMenuView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.welrolor.lianlian.np.component.viewpager.IViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag now that the view is held in a field; the same is done for each bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills all three texts and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x7 and 0x6 masks in executeBindings, so every target is
                // rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the same id that setVm passes to notifyPropertyChanged. Any other id is ignored and
        // reported as not set.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.b.viewmodel.BCustomerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.b.viewmodel.BCustomerInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 covers the listener and, through the 0x7 mask, the texts and the LiveData
            // registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        // Schedules executeBindings instead of binding at once, so several setter calls before the
        // pass merge into one run.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the customerInfo LiveData, is tracked. Returning true tells the
        // caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCustomerInfo((androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.BCustomer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCustomerInfo(androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.BCustomer> VmCustomerInfo, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1, which reruns only the text block and leaves the listener
            // alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed under the lock, so a change made during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrolor.context.bean.BCustomer.Call vmCustomerInfoCallsGetN = null;
        java.util.List<com.welrolor.context.bean.BCustomer.Call> vmCustomerInfoCalls = null;
        com.welrolor.context.bean.BCustomer vmCustomerInfo = null;
        java.lang.String vmCustomerInfoNameString = null;
        androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.BCustomer> vmCustomerInfo1 = null;
        java.lang.String callTimeSubstring = null;
        java.lang.String vmCustomerInfoOwnerString = null;
        com.welrolor.lianlian.np.b.viewmodel.BCustomerInfoViewModel vm = mVm;
        OnClickListenerImpl vmStartModifyCustomerActivityListener = null;
        java.lang.String callTime = null;

        // 0x7 means any of the three bits. For example, a LiveData update alone gives 0x1: it
        // passes this test but fails the 0x6 test, so the texts refresh and the listener is left
        // as is.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.customerInfo
                    vmCustomerInfo1 = vm.customerInfo;
                }
                // Runs on every pass, so a replaced or null customerInfo swaps the observed
                // object. Later changes arrive through onFieldChange with id 0.
                updateLiveDataRegistration(0, vmCustomerInfo1);


                if (vmCustomerInfo1 != null) {
                    // read vm.customerInfo.getValue()
                    vmCustomerInfo = vmCustomerInfo1.getValue();
                }


                if (vmCustomerInfo != null) {
                    // read vm.customerInfo.getValue().owner
                    vmCustomerInfoOwnerString = vmCustomerInfo.getOwner();
                    // read vm.customerInfo.getValue().calls
                    vmCustomerInfoCalls = vmCustomerInfo.getCalls();
                    // read vm.customerInfo.getValue().name
                    vmCustomerInfoNameString = vmCustomerInfo.getName();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // reuse one click listener bound to vm::startModifyCustomerActivity
                    if (mVmStartModifyCustomerActivityAndroidViewViewOnClickListener == null) {
                        mVmStartModifyCustomerActivityAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmStartModifyCustomerActivityListener = mVmStartModifyCustomerActivityAndroidViewViewOnClickListener.setValue(vm);
                }
            }


                if (vmCustomerInfoCalls != null) {
                    // read vm.customerInfo.getValue().calls.get(N)
                    vmCustomerInfoCallsGetN = getFromList(vmCustomerInfoCalls, 0);
                }


                if (vmCustomerInfoCallsGetN != null) {
                    // read vm.customerInfo.getValue().calls.get(N).callTime
                    callTime = vmCustomerInfoCallsGetN.getCallTime();
                }


                if (callTime != null) {
                    // read vm.customerInfo.getValue().calls.get(N).callTime.substring(5, 16)
                    callTimeSubstring = callTime.substring(5, 16);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null vm the listener local stays null, which removes any listener set
                // earlier.
                mboundView4.setOnClickListener(vmStartModifyCustomerActivityListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null customer, or a null field inside it, passes null text to the matching view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmCustomerInfoNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCustomerInfoOwnerString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, callTimeSubstring);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.b.viewmodel.BCustomerInfoViewModel value;
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.b.viewmodel.BCustomerInfoViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener to
            // clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever model setValue last stored.
            value.startModifyCustomerActivity(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.customerInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
