/*
 * Maps the talk-target layout's views into the parent binding's fields and accepts a
 * CreateTalkTargetViewModel, but binds no expressions to it. A model set through setVm or
 * setVariable is only stored. executeBindings writes no views, so the screen's own code fills and
 * reads the pickers and labels.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityCreateTalkTargetBindingImpl extends ActivityCreateTalkTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view is found by id through this table, including titleBar, tvName and ivArrow.
        // Slots 1 to 8 come from here, and slot 0 is the root.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ll_select_user, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.nsv_count, 5);
        sViewsWithIds.put(R.id.picker1, 6);
        sViewsWithIds.put(R.id.picker2, 7);
        sViewsWithIds.put(R.id.tv_save, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateTalkTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 9 slots: the root plus the eight id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCreateTalkTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves zero observer slots, because no LiveData from the view model is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.welrolor.lianlian.np.component.fitness.NumberSelectorView) bindings[5]
            , (com.welrolor.lianlian.np.component.numberpicker.NumberPickerView) bindings[6]
            , (com.welrolor.lianlian.np.component.numberpicker.NumberPickerView) bindings[7]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; its only effect is to make hasPendingBindings
                // true until the next pass.
                mDirtyFlags = 0x2L;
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
        // 9 is the id for vm, the same id the KPI binding uses. Other ids are rejected with false.
        if (9 == variableId) {
            setVm((com.welrolor.lianlian.np.viewmodel.fitness.CreateTalkTargetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.fitness.CreateTalkTargetViewModel Vm) {
        // Stores the model without setting a dirty bit, requesting a rebind or notifying
        // listeners, because no view reads it during binding.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bit; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
