/*
 * Binds the create-customer screen's views to a CreateCustomerViewModel in both directions.
 * Setting the view model, or a change in any of its nine observed LiveData and ObservableField
 * slots, sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits and re-reads only the values whose bits are set, re-registering observers so
 * later changes keep arriving. The name, phone, urgent-phone and remark inputs and the collect
 * switch are filled from the string map in paramsLiveData, and five inverse listeners copy user
 * edits back into the same map entries. The other observed values choose the phone fields' color
 * and editability, the details section's visibility and toggle label, and whether the tag row and
 * remark input show.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.component.customer.CustomerDetailsInfoView;
import com.welrolor.lianlian.np.component.customer.CustomerExtendInfoView;
import com.welrolor.lianlian.np.component.customer.CustomerNormalInfoView;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.lianlian.np.view.view.MemberEditGroupTitleView;
import com.welrolor.lianlian.np.viewmodel.customer.CreateCustomerViewModel;
import com.welrolor.phone.adapter.binding.MultiInputViewAdapter;
import com.welrolor.phone.adapter.binding.SingleInputViewAdapter;
import com.welrolor.phone.adapter.binding.SwitchViewAdapter;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.phone.component.customfield.MultiInputView;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.phone.component.customfield.SwitchView;
import com.welrolor.phone.constant.NumberShow;

import java.util.Map;

/**
 * Holds one layout variable, the view model mVm declared in the parent binding. Every UI update
 * funnels through executeBindings, which the data binding runtime runs after requestRebind.
 */
public class ActivityCreateCustomerBindingImpl extends ActivityCreateCustomerBinding  {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 22 of the bindings array, for views that are only referenced
     * and carry no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    // listeners
    private OnClickListenerImpl mVmOnShowDetailsViewClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameValueAttrChanged = new InverseBindingListener() {
        // Runs when the name input reports an edit. It reads mVm at call time, so it keeps working
        // after setVm swaps the view model without being re-attached. Each link of the chain (vm,
        // LiveData, map, entry) is null-checked, and if the map has no "name" entry the edit is
        // dropped rather than a new field being created.
        @Override
        public void onChange() {
            // writes the edited value back into vm.paramsLiveData.getValue().get("name")
            String nameValue = SingleInputViewAdapter.getValue(mboundView1);
            CreateCustomerViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataGetValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataGetValue != null) {
                        ObservableField<String> vmNameObservableField = vmParamsLiveDataGetValue.get("name");
                        if (vmNameObservableField != null) {
                            // Setting the field fires onChangeNameField through slot 4, which
                            // marks bit 0x10 and schedules a rebind that pushes the stored value
                            // into the same input.
                            vmNameObservableField.set(nameValue);
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener phoneValueAttrChanged = new InverseBindingListener() {
        // Same path as the name listener, reading mboundView2. A missing "phone" entry silently
        // drops the edit, and a successful set marks bit 0x4 through slot 2.
        @Override
        public void onChange() {
            // writes the edited value back into vm.paramsLiveData.getValue().get("phone")
            String phoneValue = SingleInputViewAdapter.getValue(mboundView2);
            CreateCustomerViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataGetValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataGetValue != null) {
                        ObservableField<String> vmPhoneObservableField = vmParamsLiveDataGetValue.get("phone");
                        if (vmPhoneObservableField != null) {
                            vmPhoneObservableField.set(phoneValue);
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener urgentPhoneValueAttrChanged = new InverseBindingListener() {
        // Same path again for mboundView3 and the "urgentPhone" entry. A successful set marks bit
        // 0x80 through slot 7.
        @Override
        public void onChange() {
            // writes the edited value back into vm.paramsLiveData.getValue().get("urgentPhone")
            String urgentPhoneValue = SingleInputViewAdapter.getValue(mboundView3);
            CreateCustomerViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataGetValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataGetValue != null) {
                        ObservableField<String> vmUrgentPhoneObservableField = vmParamsLiveDataGetValue.get("urgentPhone");
                        if (vmUrgentPhoneObservableField != null) {
                            vmUrgentPhoneObservableField.set(urgentPhoneValue);
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener remarkValueAttrChanged = new InverseBindingListener() {
        // Uses MultiInputViewAdapter because mboundView4 is a MultiInputView rather than a
        // SingleInputView. A successful set marks bit 0x20 through slot 5.
        @Override
        public void onChange() {
            // writes the edited value back into vm.paramsLiveData.getValue().get("remark")
            String remarkValue = MultiInputViewAdapter.getValue(mboundView4);
            CreateCustomerViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataGetValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataGetValue != null) {
                        ObservableField<String> vmRemarkObservableField = vmParamsLiveDataGetValue.get("remark");
                        if (vmRemarkObservableField != null) {
                            vmRemarkObservableField.set(remarkValue);
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener svCollectvalueAttrChanged = new InverseBindingListener() {
        // The switch state arrives as a String from SwitchViewAdapter and is stored as-is, so the
        // "collected" entry must hold the same string form the adapter reads and writes. A
        // successful set marks bit 0x40.
        @Override
        public void onChange() {
            // writes the switch state back into vm.paramsLiveData.getValue().get("collected")
            String collectedValue = SwitchViewAdapter.getValue(svCollect);
            CreateCustomerViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataGetValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataGetValue != null) {
                        ObservableField<String> vmCollectedObservableField = vmParamsLiveDataGetValue.get("collected");
                        if (vmCollectedObservableField != null) {
                            vmCollectedObservableField.set(collectedValue);
                        }
                    }
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final SingleInputView mboundView1;
    /**
     * mboundView10 shows the arrow glyph string taken from resources. mboundView6 is the details
     * container whose visibility comes straight from showDetailsViewLiveData, and mboundView8 is
     * the row that receives the show-details click listener.
     */
    @NonNull
    private final FontTextView mboundView10;
    @NonNull
    private final SingleInputView mboundView2;
    @NonNull
    private final SingleInputView mboundView3;
    @NonNull
    private final MultiInputView mboundView4;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView8;

    // Constructor
    public ActivityCreateCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 23-slot array. Slots 11 to 22 come
        // from the ids in sViewsWithIds, and the lower slots are the views the layout binds
        // expressions to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCreateCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to the parent is the number of observable slots, matching the local field
        // ids 0 to 8 that onFieldChange dispatches on. The views after it become the parent's
        // named fields, such as llRoot, llTag, svCollect and tvShow.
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
        // Clears the binding tags that mapBindings used to locate these views, once they are held
        // in fields.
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
        // Links the root view to this binding object.
        setRootTag(root);
        // Must come after every view field is assigned, since the rebind it requests reads all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x400 alone is enough because every mask tested in
                // executeBindings includes it, so all values are re-read and the one-time listener
                // setup runs.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. It is true from construction, when
        // mDirtyFlags starts at -1 and invalidateAll then sets 0x400, until executeBindings zeroes
        // the flags.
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
        // Variable id 9 is the view model. Any other id returns false, so the caller learns that
        // this layout does not declare that variable.
        if (9 == variableId) {
            setVm((CreateCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CreateCustomerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 is in every mask in executeBindings. A new view model, or null, therefore
            // refreshes every value and moves all observer registrations onto the new objects.
            mDirtyFlags |= 0x200L;
        }
        // Tells property-change listeners on this binding that variable 9 changed, separately from
        // scheduling the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Returning true asks the runtime for a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNumberShowLiveData((MutableLiveData<NumberShow>) object, fieldId);
            case 1 :
                return onChangeParamsLiveData((MutableLiveData<Map<String, ObservableField<String>>>) object, fieldId);
            case 2 :
                return onChangePhoneField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeShowDetailsViewLiveData((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeNameField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeRemarkField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeCollectedField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeUrgentPhoneField((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeAppTypeLiveData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here marks its bit only when fieldId is 0, the whole-object change that
     * LiveData updates and ObservableField.set report. Any other field id returns false and
     * triggers no rebind. The bits are numberShow 0x1, params 0x2, phone 0x4, showDetails 0x8,
     * name 0x10, remark 0x20, collected 0x40, urgentPhone 0x80 and appType 0x100.
     */
    private boolean onChangeNumberShowLiveData(MutableLiveData<NumberShow> NumberShowLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new map in paramsLiveData sets 0x2, which is part of all five entry masks, so every input
     * is re-read from the new map.
     */
    private boolean onChangeParamsLiveData(MutableLiveData<Map<String, ObservableField<String>>> ParamsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneField(ObservableField<String> PhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowDetailsViewLiveData(MutableLiveData<Integer> ShowDetailsViewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameField(ObservableField<String> NameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemarkField(ObservableField<String> RemarkField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectedField(ObservableField<String> CollectedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUrgentPhoneField(ObservableField<String> UrgentPhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppTypeLiveData(MutableLiveData<Integer> AppTypeLiveData, int fieldId) {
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
        // Snapshots and zeroes mDirtyFlags under the lock first. A change that lands while this
        // method runs then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so a single pass works on one view model even if setVm runs meanwhile.
        CreateCustomerViewModel vm = mVm;
        boolean vmNumberShowAllShow = false;
        int phoneBgColor = 0;
        int urgentPhoneBgColor = 0;
        String vmNameFieldGet = null;
        String vmUrgentPhoneFieldGet = null;
        String showText = null;
        int vmShowDetailsViewLiveDataValue = 0;
        String arrowText = null;
        String vmPhoneFieldGet = null;
        int appTypeVisibility = 0;
        String vmCollectedFieldGet = null;
        OnClickListenerImpl showDetailsClickListener = null;
        String remarkValue = null;

        // 0x7ff covers bits 0x1 through 0x400, so any dirty bit enters this read phase. The view
        // writes come afterwards, each guarded by the mask of the values it uses.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is numberShow (0x1), vm (0x200) and invalidate-all (0x400).
            if ((dirtyFlags & 0x601L) != 0) {
                MutableLiveData<NumberShow> vmNumberShowLiveData = null;
                NumberShow vmNumberShowLiveDataValue = null;
                        if (vm != null) {
                            // read vm.numberShowLiveData
                            vmNumberShowLiveData = vm.numberShowLiveData;
                        }
                // Moves slot 0's observer onto the current LiveData, or onto none when it is null,
                // so a replaced view model stops driving these fields.
                updateLiveDataRegistration(0, vmNumberShowLiveData);


                        if (vmNumberShowLiveData != null) {
                            // read vm.numberShowLiveData.getValue()
                            vmNumberShowLiveDataValue = vmNumberShowLiveData.getValue();
                        }


                        // A null LiveData or null value compares unequal to ALL_SHOW, so the phone
                        // fields then come out greyed and read-only.
                        vmNumberShowLiveDataAllShow:
                        vmNumberShowAllShow = NumberShow.ALL_SHOW == vmNumberShowLiveDataValue;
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


                        // phone fields are white when numbers are fully shown, greyed otherwise
                        phoneBgColor = ((vmNumberShowAllShow) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.sms_receive_bg_color2)));
                        urgentPhoneBgColor = ((vmNumberShowAllShow) ? (getColorFromResource(mboundView3, R.color.white)) : (getColorFromResource(mboundView3, R.color.sms_receive_bg_color2)));
            }

            // 0x6f6 is the map bit 0x2 plus the five entry bits (0x4, 0x10, 0x20, 0x40, 0x80) and
            // 0x600. The map is fetched once here and shared by the five blocks below.
            if ((dirtyFlags & 0x6f6L) != 0) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = null;
                Map<String, ObservableField<String>> vmParamsLiveDataGetValue = null;
                    if (vm != null) {
                        // read vm.paramsLiveData
                        vmParamsLiveData = vm.paramsLiveData;
                    }
                // Slot 1 observes the LiveData holding the map, so replacing the whole map is seen
                // as well as edits to single entries.
                updateLiveDataRegistration(1, vmParamsLiveData);


                        if (vmParamsLiveData != null) {
                            // read vm.paramsLiveData.getValue()
                            vmParamsLiveDataGetValue = vmParamsLiveData.getValue();
                        }
                // Each entry block re-reads its field when the map changed (0x2), its own field
                // fired, or vm or all changed. For example, a name edit sets only 0x10, so 0x612
                // matches but 0x606 does not, and the phone input is left untouched.
                if((dirtyFlags & 0x606L) != 0) {
                    ObservableField<String> vmPhoneField = null;
                        if (vmParamsLiveDataGetValue != null) {
                            // read vm.paramsLiveData.getValue().get("phone")
                            vmPhoneField = vmParamsLiveDataGetValue.get("phone");
                        }
                    // Registering the entry in slot 2 makes a later set on it reach
                    // onChangePhoneField. A missing "phone" key registers null, and the input is
                    // then given a null value.
                    updateRegistration(2, vmPhoneField);


                            if (vmPhoneField != null) {
                                vmPhoneFieldGet = vmPhoneField.get();
                            }
                }
                if((dirtyFlags & 0x612L) != 0) {
                    ObservableField<String> vmNameField = null;
                        if (vmParamsLiveDataGetValue != null) {
                            // read vm.paramsLiveData.getValue().get("name")
                            vmNameField = vmParamsLiveDataGetValue.get("name");
                        }
                    updateRegistration(4, vmNameField);


                            if (vmNameField != null) {
                                vmNameFieldGet = vmNameField.get();
                            }
                }
                if((dirtyFlags & 0x622L) != 0) {
                    ObservableField<String> vmRemarkField = null;
                        if (vmParamsLiveDataGetValue != null) {
                            // read vm.paramsLiveData.getValue().get("remark")
                            vmRemarkField = vmParamsLiveDataGetValue.get("remark");
                        }
                    updateRegistration(5, vmRemarkField);


                            if (vmRemarkField != null) {
                                remarkValue = vmRemarkField.get();
                            }
                }
                if((dirtyFlags & 0x642L) != 0) {
                    ObservableField<String> vmCollectedField = null;
                        if (vmParamsLiveDataGetValue != null) {
                            // read vm.paramsLiveData.getValue().get("collected")
                            vmCollectedField = vmParamsLiveDataGetValue.get("collected");
                        }
                    // collected is kept as a String and handed unchanged to
                    // SwitchViewAdapter.setValue further down.
                    updateRegistration(6, vmCollectedField);


                            if (vmCollectedField != null) {
                                vmCollectedFieldGet = vmCollectedField.get();
                            }
                }
                if((dirtyFlags & 0x682L) != 0) {
                    ObservableField<String> vmUrgentPhoneField = null;
                        if (vmParamsLiveDataGetValue != null) {
                            // read vm.paramsLiveData.getValue().get("urgentPhone")
                            vmUrgentPhoneField = vmParamsLiveDataGetValue.get("urgentPhone");
                        }
                    updateRegistration(7, vmUrgentPhoneField);


                            if (vmUrgentPhoneField != null) {
                                vmUrgentPhoneFieldGet = vmUrgentPhoneField.get();
                            }
                }
            }

            // The listener object is created once and reused, and setValue points it at the
            // current vm. With a null vm this block is skipped, showDetailsClickListener stays
            // null, and the row's click listener is cleared further down.
            if ((dirtyFlags & 0x600L) != 0 && vm != null) {
                if (mVmOnShowDetailsViewClickAndroidViewViewOnClickListener == null) {
                    mVmOnShowDetailsViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                showDetailsClickListener = mVmOnShowDetailsViewClickAndroidViewViewOnClickListener.setValue(vm);
            }

            // 0x608 is showDetailsViewLiveData (0x8), vm and all.
            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<Integer> vmShowDetailsViewLiveData = null;
                if (vm != null) {
                    // read vm.showDetailsViewLiveData
                    vmShowDetailsViewLiveData = vm.showDetailsViewLiveData;
                }
                updateLiveDataRegistration(3, vmShowDetailsViewLiveData);


                        // safeUnbox turns a null LiveData or null value into 0, so with no value
                        // the details section counts as expanded and is shown.
                        vmShowDetailsViewLiveDataValue = ViewDataBinding.safeUnbox(vmShowDetailsViewLiveData != null ? vmShowDetailsViewLiveData.getValue() : null);
                        // the details section is expanded while the value is 0 (View.VISIBLE)
                        boolean detailsExpanded = vmShowDetailsViewLiveDataValue == 0;
                if((dirtyFlags & 0x608L) != 0) {
                    if(detailsExpanded) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                // Example: the value 8 (View.GONE) gives detailsExpanded false, so the second
                // label and the down-arrow glyph are chosen while mboundView6 is hidden.
                showText = ((detailsExpanded) ? ("\u6536\u8d77") : ("\u5c55\u5f00"));
                arrowText = ((detailsExpanded) ? (mboundView10.getResources().getString(R.string.font_arrow_up)) : (mboundView10.getResources().getString(R.string.font_arrow_down)));
            }
            // 0x700 is appType (0x100), vm and all.
            if ((dirtyFlags & 0x700L) != 0) {
                MutableLiveData<Integer> vmAppTypeLiveData = null;
                        if (vm != null) {
                            // read vm.appType
                            vmAppTypeLiveData = vm.appType;
                        }
                updateLiveDataRegistration(8, vmAppTypeLiveData);


                        int vmAppTypeLiveDataValue = ViewDataBinding.safeUnbox(vmAppTypeLiveData != null ? vmAppTypeLiveData.getValue() : null);
                        // Only the exact value 1 hides the views. For example, appType 2, or a
                        // null value unboxed to 0, gives VISIBLE.
                        boolean vmAppTypeLiveDataValueInt1 = 1 == vmAppTypeLiveDataValue;
                if((dirtyFlags & 0x700L) != 0) {
                    if(vmAppTypeLiveDataValueInt1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                        // read vm.appType.getValue() == 1
                        appTypeVisibility = ((vmAppTypeLiveDataValueInt1) ? (LinearLayout.GONE) : (LinearLayout.VISIBLE));
            }
        }

        // View writes start here. Each write uses only values computed above under the same mask,
        // so a variable still at its default is never written to a view.
        if ((dirtyFlags & 0x700L) != 0) {
            // The tag row and the remark input are hidden or shown together.
            this.llTag.setVisibility(appTypeVisibility);
            this.mboundView4.setVisibility(appTypeVisibility);
        }
        if ((dirtyFlags & 0x612L) != 0) {
            SingleInputViewAdapter.setValue(this.mboundView1, vmNameFieldGet);
        }
        // Only a pass carrying bit 0x400 attaches the watchers, at construction or on a later
        // invalidateAll. setVm alone does not re-attach them, and they need no re-attaching
        // because each listener reads mVm when it fires.
        if ((dirtyFlags & 0x400L) != 0) {
            SingleInputViewAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameValueAttrChanged);
            SingleInputViewAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneValueAttrChanged);
            SingleInputViewAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, urgentPhoneValueAttrChanged);
            MultiInputViewAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkValueAttrChanged);
            SwitchViewAdapter.setValueChangedListener(this.svCollect, svCollectvalueAttrChanged);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, arrowText);
            // The LiveData value goes straight to setVisibility, so the view model must store View
            // visibility constants (0, 4 or 8) there.
            this.mboundView6.setVisibility(vmShowDetailsViewLiveDataValue);
            TextViewBindingAdapter.setText(this.tvShow, showText);
        }
        // Editability follows the same flag as the background. Fully shown numbers get white,
        // editable fields, and any other state gets greyed, read-only ones.
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(phoneBgColor));
            SingleInputViewAdapter.setEditable(this.mboundView2, vmNumberShowAllShow);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(urgentPhoneBgColor));
            SingleInputViewAdapter.setEditable(this.mboundView3, vmNumberShowAllShow);
        }
        // Runs after the editability update in the same pass, so the phone text is written even
        // when the field has just been made read-only.
        if ((dirtyFlags & 0x606L) != 0) {
            SingleInputViewAdapter.setValue(this.mboundView2, vmPhoneFieldGet);
        }
        if ((dirtyFlags & 0x682L) != 0) {
            SingleInputViewAdapter.setValue(this.mboundView3, vmUrgentPhoneFieldGet);
        }
        if ((dirtyFlags & 0x622L) != 0) {
            MultiInputViewAdapter.setValue(this.mboundView4, remarkValue);
        }
        // Reached with a null listener when vm is null, which removes any earlier click handler
        // from the row.
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView8.setOnClickListener(showDetailsClickListener);
        }
        // A map change, a collected change, or a vm change pushes the stored string into the
        // switch.
        if ((dirtyFlags & 0x642L) != 0) {
            SwitchViewAdapter.setValue(this.svCollect, vmCollectedFieldGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model the click is forwarded to. It is replaced on each rebind that sees a new
         * vm.
         */
        private CreateCustomerViewModel value;
        /**
         * Returns itself only for a non-null view model. Callers get null instead of a listener
         * that would dereference null when clicked.
         */
        public OnClickListenerImpl setValue(CreateCustomerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the view model. The section only toggles if the view
            // model then updates showDetailsViewLiveData, which comes back through slot 3.
            this.value.onShowDetailsViewClick(arg0); 
        }
    }
}
