/*
 * Binds a customer edit screen to BCustomerEditViewModel in both directions. The view model's
 * LiveData values and the ObservableField entries of its params map (keys "name", "phone",
 * "urgentPhone", "remark", "collected") are pushed into the input views, and the inverse listeners
 * copy user edits back into those same fields. A change notification only sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes just the views whose bits were set. Every read goes through mVm, so until setVm
 * supplies a view model each view gets values derived from null or zero.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.viewmodel.BCustomerEditViewModel;
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.component.customer.CustomerDetailsInfoView;
import com.welrolor.lianlian.np.component.customer.CustomerExtendInfoView;
import com.welrolor.lianlian.np.component.customer.CustomerNormalInfoView;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.lianlian.np.view.view.MemberEditGroupTitleView;
import com.welrolor.phone.adapter.binding.MultiInputViewAdapter;
import com.welrolor.phone.adapter.binding.SingleInputViewAdapter;
import com.welrolor.phone.adapter.binding.SwitchViewAdapter;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.phone.component.customfield.MultiInputView;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.phone.component.customfield.SwitchView;
import com.welrolor.phone.constant.NumberShow;

import java.util.Map;

public class BActivityCustomerEditBindingImpl extends BActivityCustomerEditBinding  {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 11 to 22 of the array that mapBindings fills; the constructor
        // also reads slots 0 to 10 by index, so the array must hold 23 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 11);
        sViewsWithIds.put(R.id.sdv_sex, 12);
        sViewsWithIds.put(R.id.normal_info_view, 13);
        sViewsWithIds.put(R.id.gtv_detail, 14);
        sViewsWithIds.put(R.id.ll_details, 15);
        sViewsWithIds.put(R.id.details_info_view, 16);
        sViewsWithIds.put(R.id.sdv_tag, 17);
        sViewsWithIds.put(R.id.ll_extend_root, 18);
        sViewsWithIds.put(R.id.gtv_extend, 19);
        sViewsWithIds.put(R.id.ll_extend, 20);
        sViewsWithIds.put(R.id.extend_info_view, 21);
        sViewsWithIds.put(R.id.btn_submit, 22);
    }
    // views
    private final SingleInputView mboundView1;
    /**
     * Views read straight from binding slots: 1 to 3 hold name, phone and urgentPhone, 4 holds
     * remark, 10 is the arrow text, 6 is shown or hidden by showDetailsViewLiveData, and 8 carries
     * the click listener.
     */
    private final FontTextView mboundView10;
    private final SingleInputView mboundView2;
    private final SingleInputView mboundView3;
    private final MultiInputView mboundView4;
    private final LinearLayout mboundView6;
    private final LinearLayout mboundView8;
    // listeners
    private OnClickListenerImpl mVmOnShowDetailsViewClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1valueAttrChanged = new InverseBindingListener() {
        // Runs when mboundView1's value changes, through the watcher installed on a full rebind.
        // Each link from vm to paramsLiveData to the map to the "name" field is null-checked, so
        // an edit made before setVm, or while the map has no "name" entry, is silently dropped.
        @Override
        public void onChange() {
            // writes the entered value into vm.paramsLiveData.getValue().get("name")
            String callbackArg_0 = SingleInputViewAdapter.getValue(mboundView1);
            BCustomerEditViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringName = vmParamsLiveDataValue.get("name");
                        if (vmParamsLiveDataGetJavaLangStringName != null) {
                            // Setting the field notifies slot 4, which marks bit 0x10 and later
                            // pushes this same value back into mboundView1.
                            vmParamsLiveDataGetJavaLangStringName.set(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView2valueAttrChanged = new InverseBindingListener() {
        // Same null-guarded path as the name listener, writing into the "phone" field, which is
        // observed in slot 2 (bit 0x4).
        @Override
        public void onChange() {
            // writes the entered value into vm.paramsLiveData.getValue().get("phone")
            String callbackArg_0 = SingleInputViewAdapter.getValue(mboundView2);
            BCustomerEditViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringPhone = vmParamsLiveDataValue.get("phone");
                        if (vmParamsLiveDataGetJavaLangStringPhone != null) {
                            vmParamsLiveDataGetJavaLangStringPhone.set(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView3valueAttrChanged = new InverseBindingListener() {
        // Same null-guarded path, writing into the "urgentPhone" field, which is observed in slot
        // 7 (bit 0x80).
        @Override
        public void onChange() {
            // writes the entered value into vm.paramsLiveData.getValue().get("urgentPhone")
            String callbackArg_0 = SingleInputViewAdapter.getValue(mboundView3);
            BCustomerEditViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringUrgentPhone = vmParamsLiveDataValue.get("urgentPhone");
                        if (vmParamsLiveDataGetJavaLangStringUrgentPhone != null) {
                            vmParamsLiveDataGetJavaLangStringUrgentPhone.set(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView4valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the entered value into vm.paramsLiveData.getValue().get("remark")
            String callbackArg_0 = MultiInputViewAdapter.getValue(mboundView4);
            BCustomerEditViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        // The "remark" field is observed in slot 5 (bit 0x20), so this write comes
                        // back to mboundView4 on the next rebind.
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringRemark = vmParamsLiveDataValue.get("remark");
                        if (vmParamsLiveDataGetJavaLangStringRemark != null) {
                            vmParamsLiveDataGetJavaLangStringRemark.set(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener svCollectvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch value into vm.paramsLiveData.getValue().get("collected")
            String callbackArg_0 = SwitchViewAdapter.getValue(svCollect);
            BCustomerEditViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringCollected = vmParamsLiveDataValue.get("collected");
                        if (vmParamsLiveDataGetJavaLangStringCollected != null) {
                            vmParamsLiveDataGetJavaLangStringCollected.set(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public BActivityCustomerEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 23-slot array, 0 to 22, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private BActivityCustomerEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding tracks, matching cases 0 to 8 in
        // onFieldChange. The view arguments must stay in the order the base constructor declares.
        super(bindingComponent, root, 9
            , (Button) bindings[22]
            , (CustomerDetailsInfoView) bindings[16]
            , (CustomerExtendInfoView) bindings[21]
            , (MemberEditGroupTitleView) bindings[14]
            , (MemberEditGroupTitleView) bindings[19]
            , (RoundLinearLayout) bindings[15]
            , (RoundLinearLayout) bindings[20]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[0]
            , (RoundLinearLayout) bindings[7]
            , (CustomerNormalInfoView) bindings[13]
            , (SelectDialogView2) bindings[12]
            , (SelectDialogView2) bindings[17]
            , (SwitchView) bindings[5]
            , (ICommonTitleBar) bindings[11]
            , (TextView) bindings[9]
            );
        // Tags used during mapping are cleared once each view has been captured, so they don't
        // linger on the views.
        this.llRoot.setTag(null);
        this.llTag.setTag(null);
        this.mboundView1 = (SingleInputView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (FontTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (SingleInputView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SingleInputView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MultiInputView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.svCollect.setTag(null);
        this.tvShow.setTag(null);
        setRootTag(root);
        // Sets bit 0x400 last, after every field is assigned, so that the first executeBindings
        // does a full pass, including installing the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. No pending work is lost, because 0x400 appears in every
                // group mask that executeBindings tests.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L, so this reports pending work even before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for vm, the same id passed to notifyPropertyChanged in setVm. Any
        // other id returns false, telling the caller the variable was not taken.
        if (9 == variableId) {
            setVm((BCustomerEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(BCustomerEditViewModel Vm) {
        // Bit 0x200 is part of every group mask, so a new view model re-reads all LiveData,
        // re-registers every slot and re-points the click listener on the next rebind.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings: 0 numberShow, 1 params, 2 phone, 3
        // showDetails, 4 name, 5 remark, 6 collected, 7 urgentPhone, 8 appType. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNumberShowLiveData((MutableLiveData<NumberShow>) object, fieldId);
            case 1 :
                return onChangeVmParamsLiveData((MutableLiveData<Map<String, ObservableField<String>>>) object, fieldId);
            case 2 :
                return onChangeVmParamsLiveDataGetJavaLangStringPhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmShowDetailsViewLiveData((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeVmParamsLiveDataGetJavaLangStringName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmParamsLiveDataGetJavaLangStringRemark((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeVmParamsLiveDataGetJavaLangStringCollected((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeVmParamsLiveDataGetJavaLangStringUrgentPhone((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeVmAppType((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to a whole-object notification (field id 0), setting its own single
     * bit from 0x1 to 0x100. Any other field id returns false and leaves the flags untouched.
     */
    private boolean onChangeVmNumberShowLiveData(MutableLiveData<NumberShow> VmNumberShowLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParamsLiveData(MutableLiveData<Map<String, ObservableField<String>>> VmParamsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParamsLiveDataGetJavaLangStringPhone(ObservableField<String> VmParamsLiveDataGetJavaLangStringPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDetailsViewLiveData(MutableLiveData<Integer> VmShowDetailsViewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParamsLiveDataGetJavaLangStringName(ObservableField<String> VmParamsLiveDataGetJavaLangStringName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParamsLiveDataGetJavaLangStringRemark(ObservableField<String> VmParamsLiveDataGetJavaLangStringRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParamsLiveDataGetJavaLangStringCollected(ObservableField<String> VmParamsLiveDataGetJavaLangStringCollected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParamsLiveDataGetJavaLangStringUrgentPhone(ObservableField<String> VmParamsLiveDataGetJavaLangStringUrgentPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * appType owns bit 0x100, which is tested through masks 0x700 and 0x7ff in executeBindings.
     */
    private boolean onChangeVmAppType(MutableLiveData<Integer> VmAppType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BCustomerEditViewModel vm = mVm;
        boolean vmNumberShowAllShow = false;
        int mboundView2BackgroundColor = 0;
        int mboundView3BackgroundColor = 0;
        String vmNameGet = null;
        String vmPhoneGet = null;
        String vmUrgentPhoneGet = null;
        String vmParamsLiveDataGetJavaLangStringRemarkGet = null;
        String vmParamsLiveDataGetJavaLangStringCollectedGet = null;
        int vmShowDetailsViewLiveDataValue = 0;
        String vmShowDetailsViewLiveDataText = null;
        String mboundView10Text = null;
        int vmAppTypeVisibility = 0;
        OnClickListenerImpl vmOnShowDetailsViewClickListener = null;
        MutableLiveData<NumberShow> vmNumberShowLiveData = null;
        MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = null;
        Map<String, ObservableField<String>> vmParamsLiveDataValue = null;
        ObservableField<String> vmParamsLiveDataGetJavaLangStringPhoneGetValue = null;
        ObservableField<String> vmParamsLiveDataGetJavaLangStringNameGetValue = null;
        ObservableField<String> vmParamsLiveDataGetJavaLangStringRemarkGetValue = null;
        ObservableField<String> vmParamsLiveDataGetJavaLangStringCollectedGetValue = null;
        ObservableField<String> vmParamsLiveDataGetJavaLangStringUrgentPhoneGetValue = null;
        MutableLiveData<Integer> vmShowDetailsViewLiveData = null;
        MutableLiveData<Integer> vmAppType = null;

        // Bits: 0x1 numberShow, 0x2 params map, 0x4 phone, 0x8 showDetails, 0x10 name, 0x20
        // remark, 0x40 collected, 0x80 urgentPhone, 0x100 appType, 0x200 vm, 0x400 full rebind.
        // 0x7ff covers all of them, and each inner mask is its own bits plus 0x600.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is 0x400, 0x200 and 0x1. For example, a change in slot 0 alone sets 0x1, which
            // matches here, while a phone edit (0x4) does not.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (vm != null) {
                        // read vm.numberShowLiveData
                        vmNumberShowLiveData = vm.numberShowLiveData;
                    }
                // Replaces whatever LiveData was observed in slot 0, so after a vm swap only the
                // new view model's numberShowLiveData raises changes.
                updateLiveDataRegistration(0, vmNumberShowLiveData);

                // vm.numberShowLiveData.getValue() == NumberShow.ALL_SHOW
                vmNumberShowAllShow = ((vmNumberShowLiveData != null) ? vmNumberShowLiveData.getValue() : null) == NumberShow.ALL_SHOW;
                if((dirtyFlags & 0x601L) != 0) {
                    if(vmNumberShowAllShow) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // When ALL_SHOW is current, the phone and urgentPhone rows get white; for any
                // other value, or a null LiveData or value, they get the sms_receive_bg_color2
                // resource.
                mboundView2BackgroundColor = ((vmNumberShowAllShow) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.sms_receive_bg_color2)));
                mboundView3BackgroundColor = ((vmNumberShowAllShow) ? (getColorFromResource(mboundView3, R.color.white)) : (getColorFromResource(mboundView3, R.color.sms_receive_bg_color2)));
            }
            // 0x6f6 joins the map bit with all five entry bits, because the map must be fetched
            // again to reach whichever entry changed. For example, a remark edit (0x20) re-reads
            // the map but only enters the remark branch.
            if ((dirtyFlags & 0x6f6L) != 0) {
                    if (vm != null) {
                        // read vm.paramsLiveData
                        vmParamsLiveData = vm.paramsLiveData;
                    }
                // Keeps slot 1 on the current paramsLiveData, so replacing the whole map through
                // that LiveData sets 0x2 and refreshes all five entries below.
                updateLiveDataRegistration(1, vmParamsLiveData);

                    // read vm.paramsLiveData.getValue()
                    vmParamsLiveDataValue = ((vmParamsLiveData != null) ? vmParamsLiveData.getValue() : null);

                if ((dirtyFlags & 0x606L) != 0) {
                        if (vmParamsLiveDataValue != null) {
                            // read vm.paramsLiveData.getValue().get("phone")
                            vmParamsLiveDataGetJavaLangStringPhoneGetValue = vmParamsLiveDataValue.get("phone");
                        }
                    // Slot 2 is moved to whatever field the map now holds under "phone". If the
                    // map is replaced, the old field stops being observed; if the key is missing,
                    // the slot is registered with null and the view gets null.
                    updateRegistration(2, vmParamsLiveDataGetJavaLangStringPhoneGetValue);

                        // read vm.paramsLiveData.getValue().get("phone").get()
                        vmPhoneGet = ((vmParamsLiveDataGetJavaLangStringPhoneGetValue != null) ? vmParamsLiveDataGetJavaLangStringPhoneGetValue.get() : null);
                }
                if ((dirtyFlags & 0x612L) != 0) {
                        if (vmParamsLiveDataValue != null) {
                            // read vm.paramsLiveData.getValue().get("name")
                            vmParamsLiveDataGetJavaLangStringNameGetValue = vmParamsLiveDataValue.get("name");
                        }
                    // Slot 4 follows the "name" field in the same way; 0x612 is 0x400, 0x200, 0x10
                    // and 0x2.
                    updateRegistration(4, vmParamsLiveDataGetJavaLangStringNameGetValue);

                        // read vm.paramsLiveData.getValue().get("name").get()
                        vmNameGet = ((vmParamsLiveDataGetJavaLangStringNameGetValue != null) ? vmParamsLiveDataGetJavaLangStringNameGetValue.get() : null);
                }
                if ((dirtyFlags & 0x622L) != 0) {
                        if (vmParamsLiveDataValue != null) {
                            // read vm.paramsLiveData.getValue().get("remark")
                            vmParamsLiveDataGetJavaLangStringRemarkGetValue = vmParamsLiveDataValue.get("remark");
                        }
                    // Slot 5 follows the "remark" field; mask 0x622.
                    updateRegistration(5, vmParamsLiveDataGetJavaLangStringRemarkGetValue);

                        // read vm.paramsLiveData.getValue().get("remark").get()
                        vmParamsLiveDataGetJavaLangStringRemarkGet = ((vmParamsLiveDataGetJavaLangStringRemarkGetValue != null) ? vmParamsLiveDataGetJavaLangStringRemarkGetValue.get() : null);
                }
                if ((dirtyFlags & 0x642L) != 0) {
                        if (vmParamsLiveDataValue != null) {
                            // read vm.paramsLiveData.getValue().get("collected")
                            vmParamsLiveDataGetJavaLangStringCollectedGetValue = vmParamsLiveDataValue.get("collected");
                        }
                    // Slot 6 follows the "collected" field; mask 0x642.
                    updateRegistration(6, vmParamsLiveDataGetJavaLangStringCollectedGetValue);

                        // read vm.paramsLiveData.getValue().get("collected").get()
                        vmParamsLiveDataGetJavaLangStringCollectedGet = ((vmParamsLiveDataGetJavaLangStringCollectedGetValue != null) ? vmParamsLiveDataGetJavaLangStringCollectedGetValue.get() : null);
                }
                if ((dirtyFlags & 0x682L) != 0) {
                        if (vmParamsLiveDataValue != null) {
                            // read vm.paramsLiveData.getValue().get("urgentPhone")
                            vmParamsLiveDataGetJavaLangStringUrgentPhoneGetValue = vmParamsLiveDataValue.get("urgentPhone");
                        }
                    // Slot 7 follows the "urgentPhone" field; mask 0x682.
                    updateRegistration(7, vmParamsLiveDataGetJavaLangStringUrgentPhoneGetValue);

                        // read vm.paramsLiveData.getValue().get("urgentPhone").get()
                        vmUrgentPhoneGet = ((vmParamsLiveDataGetJavaLangStringUrgentPhoneGetValue != null) ? vmParamsLiveDataGetJavaLangStringUrgentPhoneGetValue.get() : null);
                }
            }
            // Only a new vm or a full rebind re-points the click listener, since the listener
            // depends on nothing but the view model reference.
            if ((dirtyFlags & 0x600L) != 0) {

                // A single OnClickListenerImpl is created lazily and then reused. setValue returns
                // null when vm is null, which leaves the listener variable null.
                if (vm != null) {
                    // read vm::onShowDetailsViewClick
                    vmOnShowDetailsViewClickListener = (((mVmOnShowDetailsViewClickAndroidViewViewOnClickListener == null) ? (mVmOnShowDetailsViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnShowDetailsViewClickAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            // 0x608 is 0x400, 0x200 and the showDetails bit 0x8.
            if ((dirtyFlags & 0x608L) != 0) {
                    if (vm != null) {
                        // read vm.showDetailsViewLiveData
                        vmShowDetailsViewLiveData = vm.showDetailsViewLiveData;
                    }
                // safeUnbox turns a null LiveData or null value into 0, so a missing value behaves
                // like 0: the details section is visible and the first label shows.
                updateLiveDataRegistration(3, vmShowDetailsViewLiveData);

                    // read vm.showDetailsViewLiveData.getValue()
                    vmShowDetailsViewLiveDataValue = ViewDataBinding.safeUnbox((vmShowDetailsViewLiveData != null) ? vmShowDetailsViewLiveData.getValue() : null);

                    // read vm.showDetailsViewLiveData.getValue() == 0
                    boolean vmShowDetailsViewLiveDataInt0 = vmShowDetailsViewLiveDataValue == 0;
                if((dirtyFlags & 0x608L) != 0) {
                    if(vmShowDetailsViewLiveDataInt0) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // A value of 0 selects the first fixed label and the font_arrow_up string. Any
                    // other value, for example 8, selects the second label and font_arrow_down.
                    vmShowDetailsViewLiveDataText = ((vmShowDetailsViewLiveDataInt0) ? ("收起"):("展开"));
                    mboundView10Text = ((vmShowDetailsViewLiveDataInt0) ? (mboundView10.getResources().getString(R.string.font_arrow_up)) : (mboundView10.getResources().getString(R.string.font_arrow_down)));
                }
            // 0x700 is 0x400, 0x200 and the appType bit 0x100.
            if ((dirtyFlags & 0x700L) != 0) {
                    if (vm != null) {
                        // read vm.appType
                        vmAppType = vm.appType;
                    }
                // appType is registered in slot 8. A null value unboxes to 0, which is not 1, so
                // the tag area and remark box stay visible.
                updateLiveDataRegistration(8, vmAppType);

                    // read vm.appType.getValue() == 1
                    boolean vmAppTypeInt1 = ViewDataBinding.safeUnbox((vmAppType != null) ? vmAppType.getValue() : null) == 1;
                if((dirtyFlags & 0x700L) != 0) {
                    if(vmAppTypeInt1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read vm.appType.getValue() == 1 ? View.GONE : View.VISIBLE
                    vmAppTypeVisibility = ((vmAppTypeInt1) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // From here on, values computed above are applied only for groups whose bits were set in
        // this pass. For example, appType equal to 1 hides both llTag and the remark box with
        // View.GONE.
        if ((dirtyFlags & 0x700L) != 0) {
            this.llTag.setVisibility(vmAppTypeVisibility);
            this.mboundView4.setVisibility(vmAppTypeVisibility);
        }
        if ((dirtyFlags & 0x612L) != 0) {
            SingleInputViewAdapter.setValue(this.mboundView1, vmNameGet);
        }
        // Watchers and the switch listener are installed only on a full rebind (0x400). A later
        // setVm does not reinstall them, because each listener reads mVm when it fires.
        if ((dirtyFlags & 0x400L) != 0) {
            SingleInputViewAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1valueAttrChanged);
            SingleInputViewAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2valueAttrChanged);
            SingleInputViewAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3valueAttrChanged);
            MultiInputViewAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4valueAttrChanged);
            SwitchViewAdapter.setValueChangedListener(this.svCollect, svCollectvalueAttrChanged);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, mboundView10Text);
            // The integer from showDetailsViewLiveData is passed directly as a visibility
            // constant, so 0 shows mboundView6 and 8 hides it; other values follow setVisibility's
            // own rules.
            this.mboundView6.setVisibility(vmShowDetailsViewLiveDataValue);
            TextViewBindingAdapter.setText(this.tvShow, vmShowDetailsViewLiveDataText);
        }
        // Phone and urgentPhone are editable only while numberShow is ALL_SHOW. Their background
        // color switches together with that state.
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2BackgroundColor));
            SingleInputViewAdapter.setEditable(this.mboundView2, vmNumberShowAllShow);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(mboundView3BackgroundColor));
            SingleInputViewAdapter.setEditable(this.mboundView3, vmNumberShowAllShow);
        }
        if ((dirtyFlags & 0x606L) != 0) {
            // Pushes the model value into the view. This also runs after the view's own edit has
            // been written back through the phone field.
            SingleInputViewAdapter.setValue(this.mboundView2, vmPhoneGet);
        }
        if ((dirtyFlags & 0x682L) != 0) {
            SingleInputViewAdapter.setValue(this.mboundView3, vmUrgentPhoneGet);
        }
        if ((dirtyFlags & 0x622L) != 0) {
            MultiInputViewAdapter.setValue(this.mboundView4, vmParamsLiveDataGetJavaLangStringRemarkGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // When vm is null the listener is null, which removes any click handler left from a
            // previous view model.
            this.mboundView8.setOnClickListener(vmOnShowDetailsViewClickListener);
        }
        if ((dirtyFlags & 0x642L) != 0) {
            // The switch receives the stored "collected" string, the same string form that
            // svCollectvalueAttrChanged writes back.
            SwitchViewAdapter.setValue(this.svCollect, vmParamsLiveDataGetJavaLangStringCollectedGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the view model that receives clicks. It is reassigned on each vm change rather
         * than allocating a new listener.
         */
        private BCustomerEditViewModel value;
        public OnClickListenerImpl setValue(BCustomerEditViewModel value) {
            this.value = value;
            // Returning null for a null view model keeps this listener from being attached, so
            // onClick never runs with value unset.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model, which decides how
            // showDetailsViewLiveData changes; the rebind then flips the label, arrow and section
            // visibility.
            this.value.onShowDetailsViewClick(arg0);
        }
    }
}
