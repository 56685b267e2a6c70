/*
 * Binds the call-statistics screen to a CallStatisticsViewModel: ten LiveData<String> fields of
 * the view model feed the text of ten tagged TextViews, while fourteen more views are only looked
 * up by id and handed to the base class. Setting the view model, a change in any observed
 * LiveData, or invalidateAll each put a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, re-reads only the LiveData whose bits
 * are set, re-registers their observers and pushes the values into the matching TextViews. Bits
 * 0x1 to 0x200 belong to the ten LiveData, 0x400 to the view model and 0x800 to a full
 * invalidation.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.BR;
import com.welrolor.lianlian.np.R;

public class ActivityCallStatisticsBindingImpl extends ActivityCallStatisticsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array; slots 11 to 24 hold views found only by
     * id, while slots 1 to 10 are the tagged text views that receive data.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with
     * 0x800; it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_button, 11);
        sViewsWithIds.put(R.id.radio_button2, 12);
        sViewsWithIds.put(R.id.tv_count1, 13);
        sViewsWithIds.put(R.id.tv_count2, 14);
        sViewsWithIds.put(R.id.tv_count3, 15);
        sViewsWithIds.put(R.id.tv_count4, 16);
        sViewsWithIds.put(R.id.tv_count5, 17);
        sViewsWithIds.put(R.id.tv_count6, 18);
        sViewsWithIds.put(R.id.tv_count7, 19);
        sViewsWithIds.put(R.id.tv_count8, 20);
        sViewsWithIds.put(R.id.tv_count9, 21);
        sViewsWithIds.put(R.id.tv_count10, 22);
        sViewsWithIds.put(R.id.tv_count11, 23);
        sViewsWithIds.put(R.id.tv_count12, 24);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 25 is the size of the bindings array: the root at index 0, the ten bound text views at 1
     * to 10 and the fourteen id-mapped views at 11 to 24.
     */
    public ActivityCallStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCallStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields, one per LiveData, matching localFieldId
        // 0 to 9 in onFieldChange; the arguments are positional, so their slot order (13, 22, 23,
        // 24, 14 and so on) follows the superclass parameter order, not ascending indexes.
        super(bindingComponent, root, 10
            , (com.welrolor.lianlian.np.component.RadioButton) bindings[11]
            , (com.welrolor.lianlian.np.component.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the root and the ten bound text views are cleared once mapBindings has located
        // those views through them.
        this.mboundView0.setTag(null);
        this.tvDurationCount1.setTag(null);
        this.tvDurationCount10.setTag(null);
        this.tvDurationCount2.setTag(null);
        this.tvDurationCount3.setTag(null);
        this.tvDurationCount4.setTag(null);
        this.tvDurationCount5.setTag(null);
        this.tvDurationCount6.setTag(null);
        this.tvDurationCount7.setTag(null);
        this.tvDurationCount8.setTag(null);
        this.tvDurationCount9.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x800 is part of every mask tested in executeBindings,
                // so this single bit forces all ten LiveData to be re-read and all ten texts to be
                // set.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setVm, invalidateAll or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id this layout uses for Vm; any other id leaves the binding untouched
        // and returns false, while a value of another type makes the cast throw
        // ClassCastException.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.setting.CallStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.setting.CallStatisticsViewModel Vm) {
        // A null view model is accepted: executeBindings then leaves every LiveData reference
        // null, drops the ten observers and sets each of the ten texts to null.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x400 is part of every mask in executeBindings, so a new view model refreshes
            // all ten fields, not just one.
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding about property id 9 before scheduling the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, and
        // it does not follow the numbers in the field names: 0 is durationLiveData10 and 9 is
        // durationLiveData1; any id outside 0 to 9 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDurationLiveData10((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDurationLiveData6((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDurationLiveData7((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDurationLiveData8((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDurationLiveData9((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmDurationLiveData2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmDurationLiveData3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmDurationLiveData4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmDurationLiveData5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmDurationLiveData1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId BR._all) marks bit 0x1 and returns true, which lets the
     * base class schedule a rebind; any other fieldId is ignored.
     */
    private boolean onChangeVmDurationLiveData10(androidx.lifecycle.MutableLiveData<java.lang.String> VmDurationLiveData10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for durationLiveData6 with bit 0x2; the handlers below use 0x4 for 7, 0x8 for
     * 8, 0x10 for 9, 0x20 for 2, 0x40 for 3, 0x80 for 4, 0x100 for 5 and 0x200 for 1.
     */
    private boolean onChangeVmDurationLiveData6(androidx.lifecycle.MutableLiveData<java.lang.String> VmDurationLiveData6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationLiveData7(androidx.lifecycle.MutableLiveData<java.lang.String> VmDurationLiveData7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationLiveData8(androidx.lifecycle.MutableLiveData<java.lang.String> VmDurationLiveData8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationLiveData9(androidx.lifecycle.MutableLiveData<java.lang.String> VmDurationLiveData9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationLiveData2(androidx.lifecycle.MutableLiveData<java.lang.String> VmDurationLiveData2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationLiveData3(androidx.lifecycle.MutableLiveData<java.lang.String> VmDurationLiveData3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationLiveData4(androidx.lifecycle.MutableLiveData<java.lang.String> VmDurationLiveData4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationLiveData5(androidx.lifecycle.MutableLiveData<java.lang.String> VmDurationLiveData5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationLiveData1(androidx.lifecycle.MutableLiveData<java.lang.String> VmDurationLiveData1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a LiveData change that arrives
            // while binding is running sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into a local so every block below works on the same view model, even if
        // setVm runs during this pass.
        com.welrolor.lianlian.np.viewmodel.setting.CallStatisticsViewModel Vm = mVm;
        java.lang.String vmDurationLiveData1GetValue = null;
        java.lang.String vmDurationLiveData2GetValue = null;
        java.lang.String vmDurationLiveData3GetValue = null;
        java.lang.String vmDurationLiveData4GetValue = null;
        java.lang.String vmDurationLiveData5GetValue = null;
        java.lang.String vmDurationLiveData6GetValue = null;
        java.lang.String vmDurationLiveData7GetValue = null;
        java.lang.String vmDurationLiveData8GetValue = null;
        java.lang.String vmDurationLiveData9GetValue = null;
        java.lang.String vmDurationLiveData10GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDurationLiveData1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDurationLiveData2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDurationLiveData3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDurationLiveData4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDurationLiveData5 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDurationLiveData6 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDurationLiveData7 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDurationLiveData8 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDurationLiveData9 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDurationLiveData10 = null;

        // 0xfff covers all twelve bits; with none set, no LiveData is read and no text is changed.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is the LiveData's own bit plus 0x400 and 0x800; here 0xc01 = 0x800 | 0x400
            // | 0x1, so this block runs only after invalidateAll, setVm or a change in
            // durationLiveData10.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (Vm != null) {
                        // read Vm.durationLiveData10
                        vmDurationLiveData10 = Vm.durationLiveData10;
                    }
                    // Registration runs even when the reference is null, so swapping or clearing
                    // the view model moves or removes the observer at local field 0 before the
                    // value is read.
                    updateLiveDataRegistration(0, vmDurationLiveData10);


                    // A null LiveData, or one with no value yet, leaves the text value null, which
                    // then clears the view.
                    if (vmDurationLiveData10 != null) {
                        // read Vm.durationLiveData10.getValue()
                        vmDurationLiveData10GetValue = vmDurationLiveData10.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (Vm != null) {
                        // read Vm.durationLiveData6
                        vmDurationLiveData6 = Vm.durationLiveData6;
                    }
                    updateLiveDataRegistration(1, vmDurationLiveData6);


                    if (vmDurationLiveData6 != null) {
                        // read Vm.durationLiveData6.getValue()
                        vmDurationLiveData6GetValue = vmDurationLiveData6.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (Vm != null) {
                        // read Vm.durationLiveData7
                        vmDurationLiveData7 = Vm.durationLiveData7;
                    }
                    updateLiveDataRegistration(2, vmDurationLiveData7);


                    if (vmDurationLiveData7 != null) {
                        // read Vm.durationLiveData7.getValue()
                        vmDurationLiveData7GetValue = vmDurationLiveData7.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (Vm != null) {
                        // read Vm.durationLiveData8
                        vmDurationLiveData8 = Vm.durationLiveData8;
                    }
                    updateLiveDataRegistration(3, vmDurationLiveData8);


                    if (vmDurationLiveData8 != null) {
                        // read Vm.durationLiveData8.getValue()
                        vmDurationLiveData8GetValue = vmDurationLiveData8.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (Vm != null) {
                        // read Vm.durationLiveData9
                        vmDurationLiveData9 = Vm.durationLiveData9;
                    }
                    updateLiveDataRegistration(4, vmDurationLiveData9);


                    if (vmDurationLiveData9 != null) {
                        // read Vm.durationLiveData9.getValue()
                        vmDurationLiveData9GetValue = vmDurationLiveData9.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (Vm != null) {
                        // read Vm.durationLiveData2
                        vmDurationLiveData2 = Vm.durationLiveData2;
                    }
                    updateLiveDataRegistration(5, vmDurationLiveData2);


                    if (vmDurationLiveData2 != null) {
                        // read Vm.durationLiveData2.getValue()
                        vmDurationLiveData2GetValue = vmDurationLiveData2.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (Vm != null) {
                        // read Vm.durationLiveData3
                        vmDurationLiveData3 = Vm.durationLiveData3;
                    }
                    updateLiveDataRegistration(6, vmDurationLiveData3);


                    if (vmDurationLiveData3 != null) {
                        // read Vm.durationLiveData3.getValue()
                        vmDurationLiveData3GetValue = vmDurationLiveData3.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (Vm != null) {
                        // read Vm.durationLiveData4
                        vmDurationLiveData4 = Vm.durationLiveData4;
                    }
                    updateLiveDataRegistration(7, vmDurationLiveData4);


                    if (vmDurationLiveData4 != null) {
                        // read Vm.durationLiveData4.getValue()
                        vmDurationLiveData4GetValue = vmDurationLiveData4.getValue();
                    }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100, where 0x100 is the bit for durationLiveData5 at local
            // field 8.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (Vm != null) {
                        // read Vm.durationLiveData5
                        vmDurationLiveData5 = Vm.durationLiveData5;
                    }
                    updateLiveDataRegistration(8, vmDurationLiveData5);


                    if (vmDurationLiveData5 != null) {
                        // read Vm.durationLiveData5.getValue()
                        vmDurationLiveData5GetValue = vmDurationLiveData5.getValue();
                    }
            }
            // 0xe00 = 0x800 | 0x400 | 0x200, where 0x200 is the bit for durationLiveData1 at local
            // field 9.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (Vm != null) {
                        // read Vm.durationLiveData1
                        vmDurationLiveData1 = Vm.durationLiveData1;
                    }
                    updateLiveDataRegistration(9, vmDurationLiveData1);


                    if (vmDurationLiveData1 != null) {
                        // read Vm.durationLiveData1.getValue()
                        vmDurationLiveData1GetValue = vmDurationLiveData1.getValue();
                    }
            }
        }
        // Text updates reuse the read masks, so a view is only touched when its value was re-read;
        // for example, when durationLiveData5 changes, onFieldChange(8) sets 0x100, 0x100 & 0xd00
        // is nonzero while every other mask gives zero, so only tvDurationCount5 is updated.
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDurationCount1, vmDurationLiveData1GetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDurationCount10, vmDurationLiveData10GetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDurationCount2, vmDurationLiveData2GetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDurationCount3, vmDurationLiveData3GetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDurationCount4, vmDurationLiveData4GetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDurationCount5, vmDurationLiveData5GetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDurationCount6, vmDurationLiveData6GetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDurationCount7, vmDurationLiveData7GetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDurationCount8, vmDurationLiveData8GetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDurationCount9, vmDurationLiveData9GetValue);
        }
    }
}
