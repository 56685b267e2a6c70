/*
 * Concrete binding for dialog_select_show_phone_number. mapBindings walks the inflated tree once
 * and puts each view into an array slot: the root goes in slot 0, and each id listed in
 * sViewsWithIds goes at its mapped index. The constructor then hands those slots to the parent's
 * typed fields. One long, mDirtyFlags, tracks pending work under the object's lock: invalidateAll
 * marks it and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is non-zero. No view is written from the vm variable, so a rebind only clears the
 * flags.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class DialogSelectShowPhoneNumberBindingImpl extends DialogSelectShowPhoneNumberBinding  {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is reserved for the
        // root, so these 17 ids fill slots 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_select_model, 3);
        sViewsWithIds.put(R.id.rg, 4);
        sViewsWithIds.put(R.id.rb_designate, 5);
        sViewsWithIds.put(R.id.rb_skillet, 6);
        sViewsWithIds.put(R.id.ll_x_phones, 7);
        sViewsWithIds.put(R.id.tv_show_phone, 8);
        sViewsWithIds.put(R.id.sv_x_phone, 9);
        sViewsWithIds.put(R.id.rg_x_phone_list, 10);
        sViewsWithIds.put(R.id.ll_pools, 11);
        sViewsWithIds.put(R.id.tv_use_skill, 12);
        sViewsWithIds.put(R.id.sv_pool, 13);
        sViewsWithIds.put(R.id.rg_pool_list, 14);
        sViewsWithIds.put(R.id.ll_confirm, 15);
        sViewsWithIds.put(R.id.tv_confirm, 16);
        sViewsWithIds.put(R.id.tv_cancel, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSelectShowPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 18 covers the root plus the 17 mapped ids; the highest slot, 17, holds
        // tv_cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogSelectShowPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, llConfirm
        // comes first but reads slot 15, because R.id.ll_confirm maps to 15. A local field count
        // of 0 means nothing observable is registered.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the layout's root LinearLayout, which has no id in the map.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root layout. setRootTag then records this
        // binding on root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so 0x2 replaces the all-ones starting value and a
        // first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits rather than adding to them. The lock keeps this
                // write from interleaving with executeBindings clearing the field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings first runs. Taking the lock makes a
        // flag written on another thread visible here.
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
        // 9 is the generated id of the "vm" variable
        if (9 == variableId) {
            setVm((com.welrolor.context.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model on the parent's mVm. No dirty bit is set and no rebind is requested, and
     * executeBindings reads nothing from it.
     */
    public void setVm(@Nullable com.welrolor.context.viewmodel.BaseViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is tracked, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock; no view property is assigned.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
