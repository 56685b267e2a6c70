/*
 * Keeps the clue detail views in step with a view model. setVm and the LiveData change callbacks
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later reads
 * infoLiveData and clueLiveData, derives the text, visibility and click listener, and writes only
 * the views whose inputs changed. The two LiveData observers sit in slots 0 and 1, and
 * onFieldChange maps each slot back to its flag bit.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.StringUtils;

public class FragmentClueDetailBindingImpl extends FragmentClueDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ll_normal_info_root is looked up by id, into slot 6 of the array; no expression
        // writes to it, and it is reached only through the parent's field.
        sViewsWithIds.put(R.id.ll_normal_info_root, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.welrolor.lianlian.np.component.HeadPortraitView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private OnClickListenerImpl mVmStartEditClueActivityAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentClueDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentClueDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observed local fields, matching the two LiveData
        // registration slots used in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.llEdit.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welrolor.lianlian.np.component.HeadPortraitView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, even if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone matches every mask in executeBindings (0xf,
                // 0xd, 0xc, 0xe), so this one bit refreshes every bound view.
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
        // 9 is the only variable id accepted, the same id announced by notifyPropertyChanged in
        // setVm; any other id returns false so the caller knows nothing was applied.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.customer.ClueDetailFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.customer.ClueDetailFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps any pending LiveData bits. 0x4 is in masks 0xd, 0xc and 0xe, so a new view
            // model re-reads both LiveData values and rebuilds the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for infoLiveData and 1
        // for clueLiveData; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInfoLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmClueLiveData((androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.Clue>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInfoLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmInfoLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmClueLiveData(androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.Clue> VmClueLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and is handled by the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.welrolor.context.bean.Clue> vmClueLiveData = null;
        java.lang.String vmInfoLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmInfoLiveData = null;
        com.welrolor.context.bean.Clue vmClueLiveDataGetValue = null;
        java.lang.String vmClueLiveDataGetValuePicUrl = null;
        com.welrolor.lianlian.np.viewmodel.customer.ClueDetailFragmentViewModel vm = mVm;
        java.lang.String vmClueLiveDataGetValueName = null;
        OnClickListenerImpl vmStartEditClueActivityAndroidViewViewOnClickListener = null;
        java.lang.String vmClueLiveDataGetValueLastCallTime = null;
        java.lang.String vmClueLiveDataGetValueMSex = null;
        boolean vmClueLastCallTimeNotEmpty = false;
        int vmClueLastCallTimeVisibility = 0;
        java.lang.String textLastCallTime = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: infoLiveData emits, setting 0x1. 0x1 & 0xd is non-zero, but 0x1 & 0xc and
            // 0x1 & 0xe are zero, so only mboundView3's text is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.infoLiveData
                    vmInfoLiveData = vm.infoLiveData;
                }
                // Registering on every pass moves the slot-0 observer onto the current view
                // model's LiveData; when vm is null, null is passed and the old observer is
                // dropped.
                updateLiveDataRegistration(0, vmInfoLiveData);


                if (vmInfoLiveData != null) {
                    // read vm.infoLiveData.getValue()
                    vmInfoLiveDataGetValue = vmInfoLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm::startEditClueActivity
                    vmStartEditClueActivityAndroidViewViewOnClickListener = (((mVmStartEditClueActivityAndroidViewViewOnClickListener == null) ? (mVmStartEditClueActivityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmStartEditClueActivityAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.clueLiveData
                    vmClueLiveData = vm.clueLiveData;
                }
                updateLiveDataRegistration(1, vmClueLiveData);


                if (vmClueLiveData != null) {
                    // read vm.clueLiveData.getValue()
                    vmClueLiveDataGetValue = vmClueLiveData.getValue();
                }


                // With no Clue value, the name, picture URL, call time and sex all stay null and
                // are passed to the views as null.
                if (vmClueLiveDataGetValue != null) {
                    vmClueLiveDataGetValueName = vmClueLiveDataGetValue.getName();
                    vmClueLiveDataGetValuePicUrl = vmClueLiveDataGetValue.getPicUrl();
                    vmClueLiveDataGetValueLastCallTime = vmClueLiveDataGetValue.getLastCallTime();
                    vmClueLiveDataGetValueMSex = vmClueLiveDataGetValue.getMSex();
                }


                vmClueLastCallTimeNotEmpty = StringUtils.isNotEmpty(vmClueLiveDataGetValueLastCallTime);
                java.lang.String formattedLastCallTime = DateTimeUtils.formatDateTime3(vmClueLiveDataGetValueLastCallTime);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= vmClueLastCallTimeNotEmpty ? 0x20L : 0x10L;
                }
                // the last-contact line is only shown when a call time exists
                vmClueLastCallTimeVisibility = vmClueLastCallTimeNotEmpty ? View.VISIBLE : View.GONE;
                // The label is a fixed prefix plus the formatted time; it is set on mboundView5
                // even when that view is hidden.
                textLastCallTime = "\u4e0a\u6b21\u8054\u7cfb:" + formattedLastCallTime;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.llEdit.setOnClickListener(vmStartEditClueActivityAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.welrolor.lianlian.np.adapter.binding.HeadPortraitViewAdapter.loadImage(this.mboundView1, vmClueLiveDataGetValuePicUrl);
            com.welrolor.lianlian.np.adapter.binding.HeadPortraitViewAdapter.setSrc(this.mboundView1, vmClueLiveDataGetValueMSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmClueLiveDataGetValueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, textLastCallTime);
            this.mboundView5.setVisibility(vmClueLastCallTimeVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmInfoLiveDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.customer.ClueDetailFragmentViewModel value;
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.viewmodel.customer.ClueDetailFragmentViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller use the result directly as the
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startEditClueActivity(arg0);
        }
    }

}
