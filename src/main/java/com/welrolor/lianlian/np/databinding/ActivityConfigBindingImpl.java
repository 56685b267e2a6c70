package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.BR;
import com.welrolor.lianlian.np.R;

/**
 * Binds the expressions of activity_config: llSeatRoot/llUrgentPhone/llUserRoot/tvPhone/tvSeatCallDate/tvSeatNo/tvUrgentPhone from vm.userTypeLiveData, tvXphone1 from vm.xPhone1LiveData, llXphone2/tvXphone2 from vm.xPhone2LiveData, clicks of mtvEdit to vm::startEditPhoneActivity, clicks of mtvEdit1 to vm::startEditPhoneActivity.
 */
public class ActivityConfigBindingImpl extends ActivityConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone1, 2);
        sViewsWithIds.put(R.id.ll_urgent_phone1, 4);
        sViewsWithIds.put(R.id.tv_urgent_phone1, 5);
        sViewsWithIds.put(R.id.ll_xphone_root, 16);
        sViewsWithIds.put(R.id.ll_pool_root, 17);
        sViewsWithIds.put(R.id.ll_skill_root, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mVmStartEditPhoneActivityAndroidViewViewOnClickListener;

    public ActivityConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (com.welrolor.lianlian.np.component.MyFontTextView) bindings[12]
            , (com.welrolor.lianlian.np.component.MyFontTextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llUserRoot.setTag(null);
        this.mtvEdit1.setTag(null);
        this.tvXphone1.setTag(null);
        this.llXphone2.setTag(null);
        this.tvXphone2.setTag(null);
        this.llSeatRoot.setTag(null);
        this.tvSeatNo.setTag(null);
        this.tvPhone.setTag(null);
        this.mtvEdit.setTag(null);
        this.llUrgentPhone.setTag(null);
        this.tvUrgentPhone.setTag(null);
        this.tvSeatCallDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.ConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.ConfigViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserTypeLiveData((androidx.lifecycle.MutableLiveData<com.welrolor.lianlian.np.bean.UserType>) object, fieldId);
            case 1 :
                return onChangeVmXPhone1LiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmXPhone2LiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserTypeLiveData(androidx.lifecycle.MutableLiveData<com.welrolor.lianlian.np.bean.UserType> VmUserTypeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXPhone1LiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmXPhone1LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXPhone2LiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmXPhone2LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrolor.lianlian.np.viewmodel.ConfigViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.welrolor.lianlian.np.bean.UserType> vmUserTypeLiveData = null;
        com.welrolor.lianlian.np.bean.UserType vmUserTypeLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmXPhone1LiveData = null;
        java.lang.String vmXPhone1LiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmXPhone2LiveData = null;
        java.lang.String vmXPhone2LiveDataGetValue = null;
        android.view.View.OnClickListener vmStartEditPhoneActivityAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x18L) != 0) {
            if (vm != null) {
                // read vm::startEditPhoneActivity
                vmStartEditPhoneActivityAndroidViewViewOnClickListener = (((mVmStartEditPhoneActivityAndroidViewViewOnClickListener == null) ? (mVmStartEditPhoneActivityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmStartEditPhoneActivityAndroidViewViewOnClickListener).setValue(vm));
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            if (vm != null) {
                // read vm.userTypeLiveData
                vmUserTypeLiveData = vm.userTypeLiveData;
            }
            updateLiveDataRegistration(0, vmUserTypeLiveData);
            if (vmUserTypeLiveData != null) {
                // read vm.userTypeLiveData.getValue()
                vmUserTypeLiveDataGetValue = vmUserTypeLiveData.getValue();
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            if (vm != null) {
                // read vm.xPhone1LiveData
                vmXPhone1LiveData = vm.xPhone1LiveData;
            }
            updateLiveDataRegistration(1, vmXPhone1LiveData);
            if (vmXPhone1LiveData != null) {
                // read vm.xPhone1LiveData.getValue()
                vmXPhone1LiveDataGetValue = vmXPhone1LiveData.getValue();
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            if (vm != null) {
                // read vm.xPhone2LiveData
                vmXPhone2LiveData = vm.xPhone2LiveData;
            }
            updateLiveDataRegistration(2, vmXPhone2LiveData);
            if (vmXPhone2LiveData != null) {
                // read vm.xPhone2LiveData.getValue()
                vmXPhone2LiveDataGetValue = vmXPhone2LiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.llSeatRoot.setVisibility(vmUserTypeLiveDataGetValue != null ? android.view.View.VISIBLE : android.view.View.GONE);
            this.llUserRoot.setVisibility(vmUserTypeLiveDataGetValue != null ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeatNo, vmUserTypeLiveDataGetValue != null ? vmUserTypeLiveDataGetValue.getSeatNo() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeatCallDate, vmUserTypeLiveDataGetValue != null ? vmUserTypeLiveDataGetValue.getSeatCallDate() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, vmUserTypeLiveDataGetValue != null ? vmUserTypeLiveDataGetValue.getTelephone() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUrgentPhone, vmUserTypeLiveDataGetValue != null ? vmUserTypeLiveDataGetValue.getUrgentTel() : null);
            this.llUrgentPhone.setVisibility(vmUserTypeLiveDataGetValue != null && com.welrolor.utils.StringUtils.isNotEmpty(vmUserTypeLiveDataGetValue.getUrgentTel()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXphone1, vmXPhone1LiveDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXphone2, vmXPhone2LiveDataGetValue);
            this.llXphone2.setVisibility(com.welrolor.utils.StringUtils.isNotEmpty(vmXPhone2LiveDataGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mtvEdit.setOnClickListener(vmStartEditPhoneActivityAndroidViewViewOnClickListener);
            this.mtvEdit1.setOnClickListener(vmStartEditPhoneActivityAndroidViewViewOnClickListener);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.ConfigViewModel value;
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.viewmodel.ConfigViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startEditPhoneActivity(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userTypeLiveData
        flag 1 (0x2L): vm.xPhone1LiveData
        flag 2 (0x4L): vm.xPhone2LiveData
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
