package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.BR;
import com.welrolor.lianlian.np.R;

/**
 * Binds the expressions of activity_account: tvLoginPhone from vm.loginPhoneLiveData, clicks of llModifyPwd to vm::startModifyPwdActivity.
 */
public class ActivityAccountBindingImpl extends ActivityAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_fingerprint, 3);
        sViewsWithIds.put(R.id.tv_fingerprint_help, 4);
        sViewsWithIds.put(R.id.iv_fingerprint_help, 5);
        sViewsWithIds.put(R.id.sb, 6);
        sViewsWithIds.put(R.id.ll_content, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mVmStartModifyPwdActivityAndroidViewViewOnClickListener;

    public ActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.welrolor.phone.component.SwitchButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoginPhone.setTag(null);
        this.llModifyPwd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.setting.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.setting.AccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoginPhoneLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoginPhoneLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmLoginPhoneLiveData, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrolor.lianlian.np.viewmodel.setting.AccountViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLoginPhoneLiveData = null;
        java.lang.String vmLoginPhoneLiveDataGetValue = null;
        android.view.View.OnClickListener vmStartModifyPwdActivityAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {
            if (vm != null) {
                // read vm::startModifyPwdActivity
                vmStartModifyPwdActivityAndroidViewViewOnClickListener = (((mVmStartModifyPwdActivityAndroidViewViewOnClickListener == null) ? (mVmStartModifyPwdActivityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmStartModifyPwdActivityAndroidViewViewOnClickListener).setValue(vm));
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.loginPhoneLiveData
                vmLoginPhoneLiveData = vm.loginPhoneLiveData;
            }
            updateLiveDataRegistration(0, vmLoginPhoneLiveData);
            if (vmLoginPhoneLiveData != null) {
                // read vm.loginPhoneLiveData.getValue()
                vmLoginPhoneLiveDataGetValue = vmLoginPhoneLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginPhone, vmLoginPhoneLiveDataGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.llModifyPwd.setOnClickListener(vmStartModifyPwdActivityAndroidViewViewOnClickListener);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.AccountViewModel value;
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.viewmodel.setting.AccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startModifyPwdActivity(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loginPhoneLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
