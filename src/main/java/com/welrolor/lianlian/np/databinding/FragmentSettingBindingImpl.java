package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * Binds the settings fragment layout to a SettingViewModel held in mVm. Three LiveData fields
 * drive text and visibility, and fifteen click stubs forward to the view model.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These slots, 23 to 39, follow the
        // 23 slots of tagged views, so the array size given to mapBindings must exceed 39.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 23);
        sViewsWithIds.put(R.id.fl_user_auth, 24);
        sViewsWithIds.put(R.id.iv_auth_status, 25);
        sViewsWithIds.put(R.id.tv_call_type, 26);
        sViewsWithIds.put(R.id.tv_caller, 27);
        sViewsWithIds.put(R.id.iv_change_call_type, 28);
        sViewsWithIds.put(R.id.tv_status, 29);
        sViewsWithIds.put(R.id.tv_app_version, 30);
        sViewsWithIds.put(R.id.tvExpireDate, 31);
        sViewsWithIds.put(R.id.ll_statistics_root, 32);
        sViewsWithIds.put(R.id.ll_bar_root, 33);
        sViewsWithIds.put(R.id.tv_left_icon_img, 34);
        sViewsWithIds.put(R.id.tv_left_text, 35);
        sViewsWithIds.put(R.id.tv_arrow, 36);
        sViewsWithIds.put(R.id.v_setting_bar_bottom_line, 37);
        sViewsWithIds.put(R.id.tv_version, 38);
        sViewsWithIds.put(R.id.btn_logout, 39);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.welrolor.context.view.roundview.RoundTextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private OnClickListenerImpl mVmStartCustomerStatisticsActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmStartLocalNotificationActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmStartCallStatisticsActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmStartAccountActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmStartRankingActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmStartCallTaskActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mVmStartTestActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mVmStartThirdPartServiceActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mVmStartBlackListActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mVmStartCallSettingActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mVmStartPhoneSettingActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mVmStartHelpActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mVmStartLocalCallActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl13 mVmStartAboutActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl14 mVmStartSystemPermissionActivityAndroidViewViewOnClickListener;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the size of the bindings array. Its indices 0 to 39 cover the tagged views 0 to 22
        // and the id-only views 23 to 39 listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the base class constructor's order, and each index must be the
        // slot of the view that field expects. A wrong index gives a ClassCastException or the
        // wrong view in a field. The 3 is the number of LiveData slots (0 to 2) used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.welrolor.lianlian.np.component.SettingBar) bindings[19]
            , (com.welrolor.lianlian.np.component.SettingBar) bindings[17]
            , (com.welrolor.lianlian.np.component.SettingBar) bindings[20]
            , (com.welrolor.lianlian.np.component.SettingBar) bindings[16]
            , (com.welrolor.lianlian.np.component.SettingBar) bindings[18]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[39]
            , (com.welrolor.lianlian.np.component.SettingBar) bindings[14]
            , (com.welrolor.lianlian.np.component.SettingBar) bindings[22]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[32]
            , (android.widget.ScrollView) bindings[23]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[30]
            , (com.welrolor.phone.component.FontTextView) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.view.View) bindings[37]
            );
        // Clears the tag on each bound view once the view has been found, leaving the tag free for
        // other uses.
        this.btnAccount.setTag(null);
        this.btnCallSetting.setTag(null);
        this.btnFeedback.setTag(null);
        this.btnHelp.setTag(null);
        this.btnLocalCall.setTag(null);
        this.btnPhoneSetting.setTag(null);
        this.btnTest.setTag(null);
        this.llBlacklist.setTag(null);
        this.llCallStatistics.setTag(null);
        this.llCallTask.setTag(null);
        this.llCustomerStatistics.setTag(null);
        this.llRanking.setTag(null);
        this.llRecordingManager.setTag(null);
        // Slot 0 is the root FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.welrolor.context.view.roundview.RoundTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvLocation.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass. Without it no text or listener is set until a variable or
        // field changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone passes every section mask (0x18, 0x19,
                // 0x1a, 0x1c), so no other bit needs to stay set. It also replaces the all-ones
                // start value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones start value before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so a caller can tell that the variable does not belong to
        // this layout. The object is cast without a check, so passing a non-SettingViewModel under
        // this id throws ClassCastException.
        boolean variableSet = true;
        // 9 is the id of the "vm" variable
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 means vm was replaced. It matches every section mask, so all values are
            // re-read and all views refreshed.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding learn that vm changed before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is telephone, 1 is
        // userInfo and 2 is unReadCountLiveData. Any other slot returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTelephone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<com.welrolor.lianlian.np.bean.UserInfo>) object, fieldId);
            case 2 :
                return onChangeVmUnReadCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Other ids return
     * false and leave the flags unchanged.
     */
    private boolean onChangeVmTelephone(androidx.lifecycle.MutableLiveData<java.lang.String> VmTelephone, int fieldId) {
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
    /**
     * Same rule as onChangeVmTelephone, setting bit 0x2 for userInfo.
     */
    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<com.welrolor.lianlian.np.bean.UserInfo> VmUserInfo, int fieldId) {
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
    /**
     * Same rule as onChangeVmTelephone, setting bit 0x4 for unReadCountLiveData.
     */
    private boolean onChangeVmUnReadCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmUnReadCountLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock before any view is touched. A change
            // that arrives during this pass then sets fresh bits and schedules another pass,
            // instead of being wiped by this one.
            mDirtyFlags = 0;
        }
        java.lang.String vmTelephoneGetValue = null;
        // Stays 0 when its section does not run, but it is only used under the same mask.
        int vmUnReadCountLiveDataValueUnboxed = 0;
        java.lang.String vmUserInfoGetValueNickNameJavaLangStringVmUserInfoGetValueCpyNameJavaLangString = null;
        com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel vm = mVm;
        java.lang.String vmUserInfoGetValueNickName = null;
        OnClickListenerImpl vmStartCustomerStatisticsActivityAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTelephone = null;
        OnClickListenerImpl10 vmStartPhoneSettingActivityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl12 vmStartLocalCallActivityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmStartCallStatisticsActivityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmStartAccountActivityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmStartRankingActivityAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<com.welrolor.lianlian.np.bean.UserInfo> vmUserInfo = null;
        java.lang.String vmUserInfoGetValueCpyName = null;
        OnClickListenerImpl9 vmStartCallSettingActivityAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmUnReadCountLiveData = null;
        OnClickListenerImpl14 vmStartSystemPermissionActivityAndroidViewViewOnClickListener = null;
        java.lang.String vmUserInfoGetValueNickNameJavaLangStringVmUserInfoGetValueCpyName = null;
        OnClickListenerImpl8 vmStartBlackListActivityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 vmStartCallTaskActivityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 vmStartTestActivityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 vmStartThirdPartServiceActivityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl13 vmStartAboutActivityAndroidViewViewOnClickListener = null;
        java.lang.String vmUserInfoGetValueTelephone = null;
        OnClickListenerImpl1 vmStartLocalNotificationActivityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl11 vmStartHelpActivityAndroidViewViewOnClickListener = null;
        com.welrolor.lianlian.np.bean.UserInfo vmUserInfoGetValue = null;
        java.lang.String vmUserInfoGetValueNickNameJavaLangString = null;
        java.lang.Integer vmUnReadCountLiveDataValue = null;

        // Skips every read when no bit is set. Each view block below still checks its own mask.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Listeners depend only on vm itself, through bit 0x8 (vm replaced) or 0x10
            // (invalidate all). A LiveData change alone, such as flags 0x1, gives 0x1 & 0x18 == 0
            // and leaves every listener as it is.
            if ((dirtyFlags & 0x18L) != 0) {
                    // When vm is null every listener local stays null, and the block that sets the
                    // listeners then clears click handling on all these views.
                    if (vm != null) {
                        // read vm::startCustomerStatisticsActivity
                        vmStartCustomerStatisticsActivityAndroidViewViewOnClickListener = (((mVmStartCustomerStatisticsActivityAndroidViewViewOnClickListener == null) ? (mVmStartCustomerStatisticsActivityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmStartCustomerStatisticsActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startLocalNotificationActivity
                        vmStartLocalNotificationActivityAndroidViewViewOnClickListener = (((mVmStartLocalNotificationActivityAndroidViewViewOnClickListener == null) ? (mVmStartLocalNotificationActivityAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmStartLocalNotificationActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startCallStatisticsActivity
                        vmStartCallStatisticsActivityAndroidViewViewOnClickListener = (((mVmStartCallStatisticsActivityAndroidViewViewOnClickListener == null) ? (mVmStartCallStatisticsActivityAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmStartCallStatisticsActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startAccountActivity
                        vmStartAccountActivityAndroidViewViewOnClickListener = (((mVmStartAccountActivityAndroidViewViewOnClickListener == null) ? (mVmStartAccountActivityAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmStartAccountActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startRankingActivity
                        vmStartRankingActivityAndroidViewViewOnClickListener = (((mVmStartRankingActivityAndroidViewViewOnClickListener == null) ? (mVmStartRankingActivityAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmStartRankingActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startCallTaskActivity
                        vmStartCallTaskActivityAndroidViewViewOnClickListener = (((mVmStartCallTaskActivityAndroidViewViewOnClickListener == null) ? (mVmStartCallTaskActivityAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmStartCallTaskActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startTestActivity
                        vmStartTestActivityAndroidViewViewOnClickListener = (((mVmStartTestActivityAndroidViewViewOnClickListener == null) ? (mVmStartTestActivityAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mVmStartTestActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startThirdPartServiceActivity
                        vmStartThirdPartServiceActivityAndroidViewViewOnClickListener = (((mVmStartThirdPartServiceActivityAndroidViewViewOnClickListener == null) ? (mVmStartThirdPartServiceActivityAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mVmStartThirdPartServiceActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startBlackListActivity
                        vmStartBlackListActivityAndroidViewViewOnClickListener = (((mVmStartBlackListActivityAndroidViewViewOnClickListener == null) ? (mVmStartBlackListActivityAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mVmStartBlackListActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startCallSettingActivity
                        vmStartCallSettingActivityAndroidViewViewOnClickListener = (((mVmStartCallSettingActivityAndroidViewViewOnClickListener == null) ? (mVmStartCallSettingActivityAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mVmStartCallSettingActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startPhoneSettingActivity
                        vmStartPhoneSettingActivityAndroidViewViewOnClickListener = (((mVmStartPhoneSettingActivityAndroidViewViewOnClickListener == null) ? (mVmStartPhoneSettingActivityAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mVmStartPhoneSettingActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startHelpActivity
                        vmStartHelpActivityAndroidViewViewOnClickListener = (((mVmStartHelpActivityAndroidViewViewOnClickListener == null) ? (mVmStartHelpActivityAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mVmStartHelpActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startLocalCallActivity
                        vmStartLocalCallActivityAndroidViewViewOnClickListener = (((mVmStartLocalCallActivityAndroidViewViewOnClickListener == null) ? (mVmStartLocalCallActivityAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mVmStartLocalCallActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startAboutActivity
                        vmStartAboutActivityAndroidViewViewOnClickListener = (((mVmStartAboutActivityAndroidViewViewOnClickListener == null) ? (mVmStartAboutActivityAndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mVmStartAboutActivityAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::startSystemPermissionActivity
                        vmStartSystemPermissionActivityAndroidViewViewOnClickListener = (((mVmStartSystemPermissionActivityAndroidViewViewOnClickListener == null) ? (mVmStartSystemPermissionActivityAndroidViewViewOnClickListener = new OnClickListenerImpl14()) : mVmStartSystemPermissionActivityAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // Mask 0x19 covers telephone, vm and invalidate-all. After setVm the flags hold 0x8,
            // and 0x8 & 0x19 is nonzero, so a new view model re-reads telephone; the same holds
            // for the other two LiveData sections.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (vm != null) {
                        // read vm.telephone
                        vmTelephone = vm.telephone;
                    }
                    // Registration comes before the value is read and also runs with null. It
                    // moves the observer from the previous view model's LiveData to the current
                    // one, and null drops the old observer, so a replaced vm stops driving this
                    // layout. Slot 0 must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, vmTelephone);


                    if (vmTelephone != null) {
                        // read vm.telephone.getValue()
                        vmTelephoneGetValue = vmTelephone.getValue();
                    }
            }
            // Mask 0x1a covers userInfo, vm and invalidate-all.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (vm != null) {
                        // read vm.userInfo
                        vmUserInfo = vm.userInfo;
                    }
                    // Slot 1 pairs with case 1 in onFieldChange; keep the two in step.
                    updateLiveDataRegistration(1, vmUserInfo);


                    if (vmUserInfo != null) {
                        // read vm.userInfo.getValue()
                        vmUserInfoGetValue = vmUserInfo.getValue();
                    }


                    // When the user info value is null, all three strings stay null and Java
                    // string concatenation renders the header as "null（null）". A null nickName or
                    // cpyName alone shows "null" in its place. For example, nickName "A" and
                    // cpyName "B" give "A（B）", with full-width brackets.
                    if (vmUserInfoGetValue != null) {
                        // read vm.userInfo.getValue().cpyName
                        vmUserInfoGetValueCpyName = vmUserInfoGetValue.getCpyName();
                        // read vm.userInfo.getValue().telephone
                        vmUserInfoGetValueTelephone = vmUserInfoGetValue.getTelephone();
                        // read vm.userInfo.getValue().nickName
                        vmUserInfoGetValueNickName = vmUserInfoGetValue.getNickName();
                    }


                    // read (vm.userInfo.getValue().nickName) + ("（")
                    vmUserInfoGetValueNickNameJavaLangString = (vmUserInfoGetValueNickName) + ("（");
                    // read ((vm.userInfo.getValue().nickName) + ("（")) + (vm.userInfo.getValue().cpyName)
                    vmUserInfoGetValueNickNameJavaLangStringVmUserInfoGetValueCpyName = (vmUserInfoGetValueNickNameJavaLangString) + (vmUserInfoGetValueCpyName);
                    // read (((vm.userInfo.getValue().nickName) + ("（")) + (vm.userInfo.getValue().cpyName)) + ("）")
                    vmUserInfoGetValueNickNameJavaLangStringVmUserInfoGetValueCpyNameJavaLangString = (vmUserInfoGetValueNickNameJavaLangStringVmUserInfoGetValueCpyName) + ("）");
            }
            // Mask 0x1c covers unReadCountLiveData, vm and invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (vm != null) {
                        // read vm.unReadCountLiveData
                        vmUnReadCountLiveData = vm.unReadCountLiveData;
                    }
                    // Slot 2 pairs with case 2 in onFieldChange.
                    updateLiveDataRegistration(2, vmUnReadCountLiveData);


                    if (vmUnReadCountLiveData != null) {
                        // read vm.unReadCountLiveData.getValue()
                        vmUnReadCountLiveDataValue = vmUnReadCountLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.unReadCountLiveData.getValue())
                    vmUnReadCountLiveDataValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmUnReadCountLiveDataValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Some stubs are attached to more than one view: startAccountActivity to btnAccount
            // and mboundView3, startLocalCallActivity to btnLocalCall and llRecordingManager, and
            // startSystemPermissionActivity to btnHelp, mboundView7 and tvLocation. Changing one
            // stub changes every view it sits on.
            this.btnAccount.setOnClickListener(vmStartAccountActivityAndroidViewViewOnClickListener);
            this.btnCallSetting.setOnClickListener(vmStartCallSettingActivityAndroidViewViewOnClickListener);
            this.btnFeedback.setOnClickListener(vmStartHelpActivityAndroidViewViewOnClickListener);
            this.btnHelp.setOnClickListener(vmStartSystemPermissionActivityAndroidViewViewOnClickListener);
            this.btnLocalCall.setOnClickListener(vmStartLocalCallActivityAndroidViewViewOnClickListener);
            this.btnPhoneSetting.setOnClickListener(vmStartPhoneSettingActivityAndroidViewViewOnClickListener);
            this.btnTest.setOnClickListener(vmStartTestActivityAndroidViewViewOnClickListener);
            this.llBlacklist.setOnClickListener(vmStartBlackListActivityAndroidViewViewOnClickListener);
            this.llCallStatistics.setOnClickListener(vmStartCallStatisticsActivityAndroidViewViewOnClickListener);
            this.llCallTask.setOnClickListener(vmStartCallTaskActivityAndroidViewViewOnClickListener);
            this.llCustomerStatistics.setOnClickListener(vmStartCustomerStatisticsActivityAndroidViewViewOnClickListener);
            this.llRanking.setOnClickListener(vmStartRankingActivityAndroidViewViewOnClickListener);
            this.llRecordingManager.setOnClickListener(vmStartLocalCallActivityAndroidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(vmStartThirdPartServiceActivityAndroidViewViewOnClickListener);
            this.mboundView21.setOnClickListener(vmStartAboutActivityAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmStartAccountActivityAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmStartLocalNotificationActivityAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmStartSystemPermissionActivityAndroidViewViewOnClickListener);
            this.tvLocation.setOnClickListener(vmStartSystemPermissionActivityAndroidViewViewOnClickListener);
        }
        // The phone-setting bar's right text is null when vm, the telephone LiveData or its value
        // is null.
        if ((dirtyFlags & 0x19L) != 0) {

            com.welrolor.lianlian.np.adapter.binding.SettingBarAdapter.setRightText(this.btnPhoneSetting, vmTelephoneGetValue);
        }
        // mboundView2 shows the telephone from the user info, which is separate from vm.telephone
        // shown in btnPhoneSetting.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUserInfoGetValueNickNameJavaLangStringVmUserInfoGetValueCpyNameJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUserInfoGetValueTelephone);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The unboxed count goes straight to setVisibility, so vm.unReadCountLiveData must
            // hold View.VISIBLE, View.INVISIBLE or View.GONE. A null view model, LiveData or value
            // unboxes to 0, which is View.VISIBLE.
            this.mboundView4.setVisibility(vmUnReadCountLiveDataValueUnboxed);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        /**
         * Returns null for a null view model, so the caller passes null to setOnClickListener and
         * clicks are cleared. The stub instance is kept in a field and reused across passes; only
         * its target changes.
         */
        public OnClickListenerImpl setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * value is dereferenced without a check. Within this class a stub is attached only after
         * setValue returned it, which requires a non-null view model.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.startCustomerStatisticsActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startLocalNotificationActivity.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl1 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startLocalNotificationActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startCallStatisticsActivity.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl2 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startCallStatisticsActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startAccountActivity.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl3 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startAccountActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startRankingActivity.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl4 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startRankingActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startCallTaskActivity.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl5 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startCallTaskActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startTestActivity.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl6 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startTestActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startThirdPartServiceActivity.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl7 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startThirdPartServiceActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startBlackListActivity.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl8 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startBlackListActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startCallSettingActivity.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl9 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startCallSettingActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startPhoneSettingActivity.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl10 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startPhoneSettingActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startHelpActivity.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl11 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startHelpActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startLocalCallActivity.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl12 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startLocalCallActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startAboutActivity.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl13 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startAboutActivity(view); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; forwards clicks to startSystemPermissionActivity.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value;
        public OnClickListenerImpl14 setValue(com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startSystemPermissionActivity(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.telephone
        flag 1 (0x2L): vm.userInfo
        flag 2 (0x4L): vm.unReadCountLiveData
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
