/*
 * Connects an edit form's bound views to an EditClueViewModel in both directions, keyed by the
 * strings name, sex, phone, area, remark, cluePoolId, label, source and status in
 * vm.paramsLiveData. Going out, a change to the view model, the params LiveData, one of the keyed
 * ObservableFields or vm.clueLiveData sets a bit in mDirtyFlags, and a rebind then calls
 * executeBindings, which pushes only the affected values into the views. Coming back, each view
 * gets an InverseBindingListener that reads the view's value and writes it into the matching
 * ObservableField. The phone field's editability follows the clue owner's number-show setting.
 * Every flag update is made while holding this object's lock, and executeBindings takes and clears
 * the flags in one step before it reads anything.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.Clue;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.binding.RadioViewAdapter;
import com.welrolor.lianlian.np.adapter.binding.SelectDialogViewAdapter;
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.component.RadioView;
import com.welrolor.lianlian.np.component.customer.SelectDialogView;
import com.welrolor.lianlian.np.viewmodel.customer.EditClueViewModel;
import com.welrolor.phone.adapter.binding.AreaPickerViewAdapter;
import com.welrolor.phone.adapter.binding.MultiInputViewAdapter;
import com.welrolor.phone.adapter.binding.SingleInputViewAdapter;
import com.welrolor.phone.component.customfield.AreaPickerView;
import com.welrolor.phone.component.customfield.MultiInputView;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.phone.help.CustomerHelper;

import java.util.Map;

/**
 * Dirty bits 0 to 10 track the observed sources listed in the flag map at the end of the class,
 * bit 11 tracks the vm variable itself, and bit 12 is set only by invalidateAll to force a full
 * pass.
 */
public class ActivityEditClueBindingImpl extends ActivityEditClueBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills; only the title bar
     * is located by id, and it lands in slot 10.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 10);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Slots 1, 2, 3, 8 and 9 of the bindings array, each bound to one params key: name, sex,
     * phone, area and remark in that order.
     */
    private final SingleInputView mboundView1;
    private final RadioView mboundView2;
    private final SingleInputView mboundView3;
    private final AreaPickerView mboundView8;
    private final MultiInputView mboundView9;
    // listeners
    private InverseBindingListener mboundView1valueAttrChanged = new InverseBindingListener() {
        // Runs when the first single-line input reports an edit; the view's text is copied into
        // the "name" field, and the edit is dropped without error if vm, its LiveData, the map or
        // the "name" entry is null.
        @Override
        public void onChange() {
            // Inverse of vm.paramsLiveData.get("name")
            //         is vm.paramsLiveData.get("name").set(callbackArg0)
            String callbackArg0 = SingleInputViewAdapter.getValue(mboundView1);
            // Copied into a local so the whole null-checked chain below works on one view model,
            // even if setVm replaces mVm partway through.
            EditClueViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringName = vmParamsLiveDataValue.get("name");
                        if (vmParamsLiveDataGetJavaLangStringName != null) {
                            vmParamsLiveDataGetJavaLangStringName.set(callbackArg0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Sends the radio view's selected value to the "sex" field, following the same null-guarded
     * chain as the name listener.
     */
    private InverseBindingListener mboundView2valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.paramsLiveData.get("sex")
            //         is vm.paramsLiveData.get("sex").set(callbackArg0)
            String callbackArg0 = RadioViewAdapter.getValue(mboundView2);
            EditClueViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringSex = vmParamsLiveDataValue.get("sex");
                        if (vmParamsLiveDataGetJavaLangStringSex != null) {
                            vmParamsLiveDataGetJavaLangStringSex.set(callbackArg0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Writes the second single-line input's text into "phone"; the same view can be switched to
     * read-only in executeBindings, depending on the clue owner.
     */
    private InverseBindingListener mboundView3valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.paramsLiveData.get("phone")
            //         is vm.paramsLiveData.get("phone").set(callbackArg0)
            String callbackArg0 = SingleInputViewAdapter.getValue(mboundView3);
            EditClueViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringPhone = vmParamsLiveDataValue.get("phone");
                        if (vmParamsLiveDataGetJavaLangStringPhone != null) {
                            vmParamsLiveDataGetJavaLangStringPhone.set(callbackArg0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies the area picker's value into "area"; nothing is written if any link from vm to the
     * "area" entry is missing.
     */
    private InverseBindingListener mboundView8valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.paramsLiveData.get("area")
            //         is vm.paramsLiveData.get("area").set(callbackArg0)
            String callbackArg0 = AreaPickerViewAdapter.getValue(mboundView8);
            EditClueViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringArea = vmParamsLiveDataValue.get("area");
                        if (vmParamsLiveDataGetJavaLangStringArea != null) {
                            vmParamsLiveDataGetJavaLangStringArea.set(callbackArg0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies the multi-line input's text into "remark".
     */
    private InverseBindingListener mboundView9valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.paramsLiveData.get("remark")
            //         is vm.paramsLiveData.get("remark").set(callbackArg0)
            String callbackArg0 = MultiInputViewAdapter.getValue(mboundView9);
            EditClueViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringRemark = vmParamsLiveDataValue.get("remark");
                        if (vmParamsLiveDataGetJavaLangStringRemark != null) {
                            vmParamsLiveDataGetJavaLangStringRemark.set(callbackArg0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies the value chosen in sdvCluePool into the "cluePoolId" entry of the params map.
     */
    private InverseBindingListener sdvCluePoolvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.paramsLiveData.get("cluePoolId")
            //         is vm.paramsLiveData.get("cluePoolId").set(callbackArg0)
            String callbackArg0 = SelectDialogViewAdapter.getValue(sdvCluePool);
            EditClueViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringCluePoolId = vmParamsLiveDataValue.get("cluePoolId");
                        if (vmParamsLiveDataGetJavaLangStringCluePoolId != null) {
                            vmParamsLiveDataGetJavaLangStringCluePoolId.set(callbackArg0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies the value chosen in sdvLabel into "label".
     */
    private InverseBindingListener sdvLabelvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.paramsLiveData.get("label")
            //         is vm.paramsLiveData.get("label").set(callbackArg0)
            String callbackArg0 = SelectDialogViewAdapter.getValue(sdvLabel);
            EditClueViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringLabel = vmParamsLiveDataValue.get("label");
                        if (vmParamsLiveDataGetJavaLangStringLabel != null) {
                            vmParamsLiveDataGetJavaLangStringLabel.set(callbackArg0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies the value chosen in sdvSource into "source".
     */
    private InverseBindingListener sdvSourcevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.paramsLiveData.get("source")
            //         is vm.paramsLiveData.get("source").set(callbackArg0)
            String callbackArg0 = SelectDialogViewAdapter.getValue(sdvSource);
            EditClueViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringSource = vmParamsLiveDataValue.get("source");
                        if (vmParamsLiveDataGetJavaLangStringSource != null) {
                            vmParamsLiveDataGetJavaLangStringSource.set(callbackArg0);
                        }
                    }
                }
            }
        }
    };
    /**
     * sdvValidity is bound to the "status" key, not to a key named after the view, so status
     * changes flow through this dialog view.
     */
    private InverseBindingListener sdvValidityvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.paramsLiveData.get("status")
            //         is vm.paramsLiveData.get("status").set(callbackArg0)
            String callbackArg0 = SelectDialogViewAdapter.getValue(sdvValidity);
            EditClueViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = vm.paramsLiveData;
                if (vmParamsLiveData != null) {
                    Map<String, ObservableField<String>> vmParamsLiveDataValue = vmParamsLiveData.getValue();
                    if (vmParamsLiveDataValue != null) {
                        ObservableField<String> vmParamsLiveDataGetJavaLangStringStatus = vmParamsLiveDataValue.get("status");
                        if (vmParamsLiveDataGetJavaLangStringStatus != null) {
                            vmParamsLiveDataGetJavaLangStringStatus.set(callbackArg0);
                        }
                    }
                }
            }
        }
    };

    /**
     * The total of 11 binding slots must match the highest index used below plus one; slots 0 to 9
     * come from the layout and slot 10 comes from sViewsWithIds.
     */
    public ActivityEditClueBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 4 to 7 go to the four select-dialog views and slot 10 goes to the title bar, all
     * handed to the superclass constructor; the remaining slots are cast and kept here.
     */
    private ActivityEditClueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (SelectDialogView) bindings[7]
            , (SelectDialogView) bindings[6]
            , (SelectDialogView) bindings[5]
            , (SelectDialogView) bindings[4]
            , (ICommonTitleBar) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag set on the view while the layout was mapped, so the view no longer
        // carries it; each bound view gets the same call.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SingleInputView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RadioView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SingleInputView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (AreaPickerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (MultiInputView) bindings[9];
        this.mboundView9.setTag(null);
        // The select-dialog fields are already assigned by the superclass constructor by this
        // point, so only their tags need clearing here.
        this.sdvCluePool.setTag(null);
        this.sdvLabel.setTag(null);
        this.sdvSource.setTag(null);
        this.sdvValidity.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // Ends construction with a full invalidate, so the first executeBindings attaches every
        // listener and writes every value.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with the lone invalidate-all bit 0x1000 rather than OR-ing it in;
     * every mask in executeBindings includes that bit, so the next pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Only schedules the pass; values reach the views once the base class runs
        // executeBindings.
        requestRebind();
    }

    /**
     * Any set bit, including the invalidate-all bit, counts as a pending update until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 (vm) is accepted; for any other id nothing is stored and false is
     * returned, so callers can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "vm" variable
        if (9 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under id 9; null is accepted and clears the view model.
            setVm((EditClueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks bit 0x800, which every read mask in executeBindings
     * includes, so a new or null vm re-reads all params, re-reads the clue and re-registers every
     * observer.
     */
    @Override
    public void setVm(EditClueViewModel Vm) {
        // The field is assigned before the lock is taken; the lock only guards the flag update.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies anything watching this binding under the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        // Schedules the rebind, which re-evaluates every expression that depends on vm.
        super.requestRebind();
    }

    /**
     * The base class calls this with the local id given to updateRegistration or
     * updateLiveDataRegistration in executeBindings; each id maps to one dirty bit, for example id
     * 7 ("name") maps to 0x80. A true return makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids in these cases must stay in line with the registration calls in executeBindings;
        // a mismatch would set the wrong dirty bit and refresh the wrong view.
        switch (localFieldId) {
            case 0 :
                return onChangeVmParamsLiveDataGetJavaLangStringStatus((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmParamsLiveData((MutableLiveData<Map<String, ObservableField<String>>>) object, fieldId);
            case 2 :
                return onChangeVmParamsLiveDataGetJavaLangStringPhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmParamsLiveDataGetJavaLangStringArea((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmParamsLiveDataGetJavaLangStringSex((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmParamsLiveDataGetJavaLangStringSource((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeVmParamsLiveDataGetJavaLangStringLabel((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeVmParamsLiveDataGetJavaLangStringName((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeVmParamsLiveDataGetJavaLangStringRemark((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeVmClueLiveData((MutableLiveData<Clue>) object, fieldId);
            case 10 :
                return onChangeVmParamsLiveDataGetJavaLangStringCluePoolId((ObservableField<String>) object, fieldId);
        }
        // Ids outside 0 to 10 are ignored and trigger no rebind.
        return false;
    }
    /**
     * Only field id 0, a whole-value change, marks the "status" bit; any other id returns false
     * and leaves the flags alone. The handlers below follow the same pattern, each with its own
     * bit.
     */
    private boolean onChangeVmParamsLiveDataGetJavaLangStringStatus(ObservableField<String> VmParamsLiveDataGetJavaLangStringStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is shared by every params read mask (0x1dff and each per-key mask), so a replaced
     * map refreshes all nine keyed fields, while a single key change refreshes only one.
     */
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
    private boolean onChangeVmParamsLiveDataGetJavaLangStringArea(ObservableField<String> VmParamsLiveDataGetJavaLangStringArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParamsLiveDataGetJavaLangStringSex(ObservableField<String> VmParamsLiveDataGetJavaLangStringSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParamsLiveDataGetJavaLangStringSource(ObservableField<String> VmParamsLiveDataGetJavaLangStringSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParamsLiveDataGetJavaLangStringLabel(ObservableField<String> VmParamsLiveDataGetJavaLangStringLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParamsLiveDataGetJavaLangStringName(ObservableField<String> VmParamsLiveDataGetJavaLangStringName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParamsLiveDataGetJavaLangStringRemark(ObservableField<String> VmParamsLiveDataGetJavaLangStringRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is left out of mask 0x1dff, so a clue change skips all params reads and only
     * recomputes the phone field's editability.
     */
    private boolean onChangeVmClueLiveData(MutableLiveData<Clue> VmClueLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 is used for "cluePoolId", even though vm.clueLiveData takes id 9, so ids and
     * bits follow the flag map, not key order.
     */
    private boolean onChangeVmParamsLiveDataGetJavaLangStringCluePoolId(ObservableField<String> VmParamsLiveDataGetJavaLangStringCluePoolId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the base class's rebind, reads only the sources whose dirty bits are set, refreshes
     * their observer registrations, and then writes the results to the views.
     */
    @Override
    protected void executeBindings() {
        // The locked block takes the flags and resets them to zero together, so a change that
        // arrives while binding sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        EditClueViewModel vm = mVm;
        // These stay null when a source is not read; each view write below uses the same mask as
        // its read, so a view only receives null when its source was actually read as null.
        String vmParamsLiveDataGetJavaLangStringStatusGet = null;
        String vmParamsLiveDataGetJavaLangStringPhoneGet = null;
        String vmParamsLiveDataGetJavaLangStringAreaGet = null;
        String vmParamsLiveDataGetJavaLangStringSexGet = null;
        String vmParamsLiveDataGetJavaLangStringSourceGet = null;
        String vmParamsLiveDataGetJavaLangStringLabelGet = null;
        String vmParamsLiveDataGetJavaLangStringNameGet = null;
        String vmParamsLiveDataGetJavaLangStringRemarkGet = null;
        String vmParamsLiveDataGetJavaLangStringCluePoolIdGet = null;
        // CustomerHelper.getNumberShow(clue.getOwnerType(), clue.getOwnerId()) == NumberShow.ALL_SHOW
        boolean numberShowAllShow = false;

        // 0x1fff covers all thirteen bits, so this test passes whenever any flag is set.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1dff leaves out only the clue bit 0x200, so a change that touches nothing but
            // vm.clueLiveData skips the whole params section.
            if ((dirtyFlags & 0x1dffL) != 0) {
                // read vm.paramsLiveData
                MutableLiveData<Map<String, ObservableField<String>>> vmParamsLiveData = (vm != null) ? vm.paramsLiveData : null;
                // Re-registers the params LiveData under local id 1 each time it is read, so a new
                // vm or a swapped LiveData is observed from now on and passing null drops the old
                // observation.
                updateLiveDataRegistration(1, vmParamsLiveData);
                // read vm.paramsLiveData.getValue()
                Map<String, ObservableField<String>> vmParamsLiveDataValue = (vmParamsLiveData != null) ? vmParamsLiveData.getValue() : null;

                // Mask 0x1803 covers the "status" field, the params LiveData, vm and
                // invalidate-all. For example, a change to status alone gives flags 0x1, so 0x1 &
                // 0x1dff is non-zero, and of the keyed blocks only this one runs.
                if ((dirtyFlags & 0x1803L) != 0) {
                    // read vm.paramsLiveData.get("status")
                    ObservableField<String> vmParamsLiveDataGetJavaLangStringStatus = (vmParamsLiveDataValue != null) ? vmParamsLiveDataValue.get("status") : null;
                    // Registering the entry actually found in the map, or null, makes later set()
                    // calls on it reach onFieldChange with id 0; entries that drop out of the map
                    // stop being observed.
                    updateRegistration(0, vmParamsLiveDataGetJavaLangStringStatus);
                    if (vmParamsLiveDataGetJavaLangStringStatus != null) {
                        // read vm.paramsLiveData.get("status").get()
                        vmParamsLiveDataGetJavaLangStringStatusGet = vmParamsLiveDataGetJavaLangStringStatus.get();
                    }
                }
                // Mask 0x1806 is the status mask pattern with the phone bit 0x4 in place of 0x1;
                // each keyed block below swaps in its own bit the same way.
                if ((dirtyFlags & 0x1806L) != 0) {
                    // read vm.paramsLiveData.get("phone")
                    ObservableField<String> vmParamsLiveDataGetJavaLangStringPhone = (vmParamsLiveDataValue != null) ? vmParamsLiveDataValue.get("phone") : null;
                    updateRegistration(2, vmParamsLiveDataGetJavaLangStringPhone);
                    if (vmParamsLiveDataGetJavaLangStringPhone != null) {
                        // read vm.paramsLiveData.get("phone").get()
                        vmParamsLiveDataGetJavaLangStringPhoneGet = vmParamsLiveDataGetJavaLangStringPhone.get();
                    }
                }
                if ((dirtyFlags & 0x180aL) != 0) {
                    // read vm.paramsLiveData.get("area")
                    ObservableField<String> vmParamsLiveDataGetJavaLangStringArea = (vmParamsLiveDataValue != null) ? vmParamsLiveDataValue.get("area") : null;
                    updateRegistration(3, vmParamsLiveDataGetJavaLangStringArea);
                    if (vmParamsLiveDataGetJavaLangStringArea != null) {
                        // read vm.paramsLiveData.get("area").get()
                        vmParamsLiveDataGetJavaLangStringAreaGet = vmParamsLiveDataGetJavaLangStringArea.get();
                    }
                }
                if ((dirtyFlags & 0x1812L) != 0) {
                    // read vm.paramsLiveData.get("sex")
                    ObservableField<String> vmParamsLiveDataGetJavaLangStringSex = (vmParamsLiveDataValue != null) ? vmParamsLiveDataValue.get("sex") : null;
                    updateRegistration(4, vmParamsLiveDataGetJavaLangStringSex);
                    if (vmParamsLiveDataGetJavaLangStringSex != null) {
                        // read vm.paramsLiveData.get("sex").get()
                        vmParamsLiveDataGetJavaLangStringSexGet = vmParamsLiveDataGetJavaLangStringSex.get();
                    }
                }
                if ((dirtyFlags & 0x1822L) != 0) {
                    // read vm.paramsLiveData.get("source")
                    ObservableField<String> vmParamsLiveDataGetJavaLangStringSource = (vmParamsLiveDataValue != null) ? vmParamsLiveDataValue.get("source") : null;
                    updateRegistration(5, vmParamsLiveDataGetJavaLangStringSource);
                    if (vmParamsLiveDataGetJavaLangStringSource != null) {
                        // read vm.paramsLiveData.get("source").get()
                        vmParamsLiveDataGetJavaLangStringSourceGet = vmParamsLiveDataGetJavaLangStringSource.get();
                    }
                }
                if ((dirtyFlags & 0x1842L) != 0) {
                    // read vm.paramsLiveData.get("label")
                    ObservableField<String> vmParamsLiveDataGetJavaLangStringLabel = (vmParamsLiveDataValue != null) ? vmParamsLiveDataValue.get("label") : null;
                    updateRegistration(6, vmParamsLiveDataGetJavaLangStringLabel);
                    if (vmParamsLiveDataGetJavaLangStringLabel != null) {
                        // read vm.paramsLiveData.get("label").get()
                        vmParamsLiveDataGetJavaLangStringLabelGet = vmParamsLiveDataGetJavaLangStringLabel.get();
                    }
                }
                if ((dirtyFlags & 0x1882L) != 0) {
                    // read vm.paramsLiveData.get("name")
                    ObservableField<String> vmParamsLiveDataGetJavaLangStringName = (vmParamsLiveDataValue != null) ? vmParamsLiveDataValue.get("name") : null;
                    updateRegistration(7, vmParamsLiveDataGetJavaLangStringName);
                    if (vmParamsLiveDataGetJavaLangStringName != null) {
                        // read vm.paramsLiveData.get("name").get()
                        vmParamsLiveDataGetJavaLangStringNameGet = vmParamsLiveDataGetJavaLangStringName.get();
                    }
                }
                if ((dirtyFlags & 0x1902L) != 0) {
                    // read vm.paramsLiveData.get("remark")
                    ObservableField<String> vmParamsLiveDataGetJavaLangStringRemark = (vmParamsLiveDataValue != null) ? vmParamsLiveDataValue.get("remark") : null;
                    updateRegistration(8, vmParamsLiveDataGetJavaLangStringRemark);
                    if (vmParamsLiveDataGetJavaLangStringRemark != null) {
                        // read vm.paramsLiveData.get("remark").get()
                        vmParamsLiveDataGetJavaLangStringRemarkGet = vmParamsLiveDataGetJavaLangStringRemark.get();
                    }
                }
                // The "cluePoolId" bit is 0x400, so its mask is 0x1c02 and its registration uses
                // local id 10.
                if ((dirtyFlags & 0x1c02L) != 0) {
                    // read vm.paramsLiveData.get("cluePoolId")
                    ObservableField<String> vmParamsLiveDataGetJavaLangStringCluePoolId = (vmParamsLiveDataValue != null) ? vmParamsLiveDataValue.get("cluePoolId") : null;
                    updateRegistration(10, vmParamsLiveDataGetJavaLangStringCluePoolId);
                    if (vmParamsLiveDataGetJavaLangStringCluePoolId != null) {
                        // read vm.paramsLiveData.get("cluePoolId").get()
                        vmParamsLiveDataGetJavaLangStringCluePoolIdGet = vmParamsLiveDataGetJavaLangStringCluePoolId.get();
                    }
                }
            }
            // Mask 0x1a00 covers the clue LiveData, vm and invalidate-all; params changes never
            // reach this block.
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read vm.clueLiveData
                MutableLiveData<Clue> clueLiveData = (vm != null) ? vm.clueLiveData : null;
                // Observed under local id 9, so replacing the clue value sets bit 0x200 and reruns
                // only this block and the editability write.
                updateLiveDataRegistration(9, clueLiveData);

                // read vm.clueLiveData.getValue()
                Clue clueLiveDataValue = (clueLiveData != null) ? clueLiveData.getValue() : null;
                // A missing vm, LiveData or clue leaves both owner values null, and they are still
                // passed to CustomerHelper.getNumberShow.
                Long clueLiveDataValueGetOwnerId = (clueLiveDataValue != null) ? clueLiveDataValue.getOwnerId() : null;
                Integer clueLiveDataValueGetOwnerType = (clueLiveDataValue != null) ? clueLiveDataValue.getOwnerType() : null;

                // read CustomerHelper.getNumberShow(clueLiveDataValue.getOwnerType(), clueLiveDataValue.getOwnerId()) == NumberShow.ALL_SHOW
                numberShowAllShow = CustomerHelper.getNumberShow(clueLiveDataValueGetOwnerType, clueLiveDataValueGetOwnerId) == NumberShow.ALL_SHOW;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1882L) != 0) {
            // The name text is written before the name listener is attached on the first pass, so
            // the first value set on this view happens while the name listener is not yet
            // attached.
            SingleInputViewAdapter.setValue(this.mboundView1, vmParamsLiveDataGetJavaLangStringNameGet);
        }
        // Bit 0x1000 is set only by invalidateAll, so listeners are attached on full passes and
        // not on ordinary value updates.
        if ((dirtyFlags & 0x1000L) != 0) {
            // Only the final argument, the inverse listener, is passed; the three text-change
            // callbacks are null, so edits only flow back into the params map.
            SingleInputViewAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1valueAttrChanged);
            RadioViewAdapter.setValueChangedListener(this.mboundView2, mboundView2valueAttrChanged);
            SingleInputViewAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3valueAttrChanged);
            AreaPickerViewAdapter.setValueChangedListener(this.mboundView8, mboundView8valueAttrChanged);
            MultiInputViewAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView9valueAttrChanged);
            SelectDialogViewAdapter.setValueChangedListener(this.sdvCluePool, sdvCluePoolvalueAttrChanged);
            SelectDialogViewAdapter.setValueChangedListener(this.sdvLabel, sdvLabelvalueAttrChanged);
            SelectDialogViewAdapter.setValueChangedListener(this.sdvSource, sdvSourcevalueAttrChanged);
            SelectDialogViewAdapter.setValueChangedListener(this.sdvValidity, sdvValidityvalueAttrChanged);
        }
        // Pushes the "sex" value into the radio view when status of sex, the params LiveData, vm
        // or invalidate-all is dirty.
        if ((dirtyFlags & 0x1812L) != 0) {
            RadioViewAdapter.setValue(this.mboundView2, vmParamsLiveDataGetJavaLangStringSexGet);
        }
        // Uses the same mask as the clue block, so numberShowAllShow is always freshly computed
        // when it is applied here.
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Phone stays editable only when the owner's number-show setting equals
            // NumberShow.ALL_SHOW; any other result makes it read-only.
            SingleInputViewAdapter.setEditable(this.mboundView3, numberShowAllShow);
        }
        if ((dirtyFlags & 0x1806L) != 0) {
            SingleInputViewAdapter.setValue(this.mboundView3, vmParamsLiveDataGetJavaLangStringPhoneGet);
        }
        if ((dirtyFlags & 0x180aL) != 0) {
            AreaPickerViewAdapter.setValue(this.mboundView8, vmParamsLiveDataGetJavaLangStringAreaGet);
        }
        if ((dirtyFlags & 0x1902L) != 0) {
            MultiInputViewAdapter.setValue(this.mboundView9, vmParamsLiveDataGetJavaLangStringRemarkGet);
        }
        if ((dirtyFlags & 0x1c02L) != 0) {
            SelectDialogViewAdapter.setValue(this.sdvCluePool, vmParamsLiveDataGetJavaLangStringCluePoolIdGet);
        }
        if ((dirtyFlags & 0x1842L) != 0) {
            SelectDialogViewAdapter.setValue(this.sdvLabel, vmParamsLiveDataGetJavaLangStringLabelGet);
        }
        if ((dirtyFlags & 0x1822L) != 0) {
            SelectDialogViewAdapter.setValue(this.sdvSource, vmParamsLiveDataGetJavaLangStringSourceGet);
        }
        // The "status" value goes to sdvValidity, matching the key that its inverse listener
        // writes back.
        if ((dirtyFlags & 0x1803L) != 0) {
            SelectDialogViewAdapter.setValue(this.sdvValidity, vmParamsLiveDataGetJavaLangStringStatusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.paramsLiveData.get("status")
        flag 1 (0x2L): vm.paramsLiveData
        flag 2 (0x4L): vm.paramsLiveData.get("phone")
        flag 3 (0x8L): vm.paramsLiveData.get("area")
        flag 4 (0x10L): vm.paramsLiveData.get("sex")
        flag 5 (0x20L): vm.paramsLiveData.get("source")
        flag 6 (0x40L): vm.paramsLiveData.get("label")
        flag 7 (0x80L): vm.paramsLiveData.get("name")
        flag 8 (0x100L): vm.paramsLiveData.get("remark")
        flag 9 (0x200L): vm.clueLiveData
        flag 10 (0x400L): vm.paramsLiveData.get("cluePoolId")
        flag 11 (0x800L): vm
        flag 12 (0x1000L): null
    flag mapping end*/
}
