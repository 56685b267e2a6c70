/*
 * Binds an activity_my_info view tree to a MyInfoViewModel. setVm stores the model and sets flag
 * 0x2, and executeBindings reads the current UserInfo held in vm.userInfo and writes ten of its
 * string fields into the text views. The userInfo MutableLiveData is registered as observed field
 * 0, so a new value sets flag 0x1 through onChangeVmUserInfo and leads to another pass. All state
 * is in mDirtyFlags, guarded by synchronized(this). executeBindings takes a snapshot of the flags
 * and clears them before it reads the model.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar needs an id lookup. It takes slot 11, the last, so the array is 12
        // long, while the text views fill slots 1 to 10 without an entry here.
        sViewsWithIds.put(R.id.titleBar, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for vm.userInfo. Slots are reordered
        // to match the parent's parameters: for example tvCategory comes from slot 7 and tvCpyName
        // from slot 1.
        super(bindingComponent, root, 1
            , (com.welrolor.lianlian.np.component.ICommonTitleBar) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Every view found by mapBindings has its tag reset to null, so none keeps a tag from the
        // layout.
        this.tvCategory.setTag(null);
        this.tvCpyCode.setTag(null);
        this.tvCpyName.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvEName.setTag(null);
        this.tvJobNumber.setTag(null);
        this.tvMail.setTag(null);
        this.tvName.setTag(null);
        this.tvPosition.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag for a full refresh. executeBindings tests the mask 0x7, so this
                // bit alone refreshes all ten text views.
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
        // 9 is the binding id of the "vm" variable
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.setting.MyInfoViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller can tell that the variable was not
            // accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.setting.MyInfoViewModel Vm) {
        // The field is assigned before the flag is set, so the pass that follows reads the new
        // model. notifyPropertyChanged(9) tells listeners on this binding that vm changed.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only field registered, through updateLiveDataRegistration(0, ...). A true
        // result means the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<com.welrolor.lianlian.np.bean.UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<com.welrolor.lianlian.np.bean.UserInfo> VmUserInfo, int fieldId) {
        // For LiveData, field id 0 stands for the value itself. Any other id is ignored.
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
        // Reading and clearing the flags under one lock keeps a change made during the pass: a
        // setVm call mid-pass sets 0x2 on the cleared field and requests another run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserInfoUserTypeVmUserInfoLive = null;
        java.lang.String vmUserInfoCompanyCodeVmUserInfoLive = null;
        java.lang.String vmUserInfoCpyNameVmUserInfoLive = null;
        java.lang.String vmUserInfoDeptNameVmUserInfoLive = null;
        java.lang.String vmUserInfoEmailVmUserInfoLive = null;
        java.lang.String vmUserInfoEnglishNameVmUserInfoLive = null;
        java.lang.String vmUserInfoEmpNumVmUserInfoLive = null;
        java.lang.String vmUserInfoNickNameVmUserInfoLive = null;
        java.lang.String vmUserInfoTitleVmUserInfoLive = null;
        java.lang.String vmUserInfoUserName = null;
        com.welrolor.lianlian.np.bean.UserInfo vmUserInfoValue = null;
        androidx.lifecycle.MutableLiveData<com.welrolor.lianlian.np.bean.UserInfo> vmUserInfoLive = null;
        com.welrolor.lianlian.np.viewmodel.setting.MyInfoViewModel vm = mVm;

        // 0x7 covers vm.userInfo (0x1), vm (0x2) and a full refresh (0x4), so any of them re-reads
        // the whole chain from vm down.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfoLive = vm.userInfo;
                }
                // This runs even when vmUserInfoLive is null, so the observed LiveData always
                // follows the current vm, including when vm is cleared or replaced.
                updateLiveDataRegistration(0, vmUserInfoLive);


                if (vmUserInfoLive != null) {
                    // read vm.userInfo.getValue()
                    vmUserInfoValue = vmUserInfoLive.getValue();
                }


                // If vm, its userInfo or the current value is null, all ten strings stay null and
                // every text view is given null text.
                if (vmUserInfoValue != null) {
                    // read vm.userInfo.getValue().getUserType()
                    vmUserInfoUserTypeVmUserInfoLive = vmUserInfoValue.getUserType();
                    // read vm.userInfo.getValue().getCompanyCode()
                    vmUserInfoCompanyCodeVmUserInfoLive = vmUserInfoValue.getCompanyCode();
                    // read vm.userInfo.getValue().getCpyName()
                    vmUserInfoCpyNameVmUserInfoLive = vmUserInfoValue.getCpyName();
                    // read vm.userInfo.getValue().getDeptName()
                    vmUserInfoDeptNameVmUserInfoLive = vmUserInfoValue.getDeptName();
                    // read vm.userInfo.getValue().getEmail()
                    vmUserInfoEmailVmUserInfoLive = vmUserInfoValue.getEmail();
                    // read vm.userInfo.getValue().getEnglishName()
                    vmUserInfoEnglishNameVmUserInfoLive = vmUserInfoValue.getEnglishName();
                    // read vm.userInfo.getValue().getEmpNum()
                    vmUserInfoEmpNumVmUserInfoLive = vmUserInfoValue.getEmpNum();
                    // read vm.userInfo.getValue().getNickName()
                    vmUserInfoNickNameVmUserInfoLive = vmUserInfoValue.getNickName();
                    // read vm.userInfo.getValue().getTitle()
                    vmUserInfoTitleVmUserInfoLive = vmUserInfoValue.getTitle();
                    // read vm.userInfo.getValue().getUserName()
                    vmUserInfoUserName = vmUserInfoValue.getUserName();
                }
        }
        // The field-to-view mapping is not one to one by name: userType goes to tvCategory, email
        // to tvMail, nickName to tvName, title to tvPosition and userName to tvUsername.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, vmUserInfoUserTypeVmUserInfoLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCpyCode, vmUserInfoCompanyCodeVmUserInfoLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCpyName, vmUserInfoCpyNameVmUserInfoLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, vmUserInfoDeptNameVmUserInfoLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEName, vmUserInfoEnglishNameVmUserInfoLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobNumber, vmUserInfoEmpNumVmUserInfoLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMail, vmUserInfoEmailVmUserInfoLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmUserInfoNickNameVmUserInfoLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, vmUserInfoTitleVmUserInfoLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, vmUserInfoUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
