/*
 * Finds the thirteen views of the personal lesson renewal layout and runs an empty rebind cycle
 * for them. A static table assigns each view id a slot from 1 to 13. mapBindings walks the
 * inflated tree once to fill a 14-slot array, with the root at slot 0. The private constructor
 * casts each slot and passes it to LayoutRenewPersonalLessonBinding in that class's argument
 * order. mDirtyFlags records whether a rebind is pending, but no variable or observed field is
 * held, so executeBindings changes no view.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class LayoutRenewPersonalLessonBindingImpl extends LayoutRenewPersonalLessonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of views in the layout. For example, dtpv_validity is slot 7 here
        // but becomes dtpvValidity, the first view argument, below.
        sViewsWithIds.put(R.id.sv_member, 1);
        sViewsWithIds.put(R.id.sav_lesson, 2);
        sViewsWithIds.put(R.id.sv_expired_to, 3);
        sViewsWithIds.put(R.id.et_price, 4);
        sViewsWithIds.put(R.id.et_count, 5);
        sViewsWithIds.put(R.id.et_actual_price, 6);
        sViewsWithIds.put(R.id.dtpv_validity, 7);
        sViewsWithIds.put(R.id.sv_submit, 8);
        sViewsWithIds.put(R.id.sv_submit_date, 9);
        sViewsWithIds.put(R.id.sav_salesman, 10);
        sViewsWithIds.put(R.id.sdv_payment, 11);
        sViewsWithIds.put(R.id.pay_proof_view, 12);
        sViewsWithIds.put(R.id.v_memo, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutRenewPersonalLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen ids above. Adding an id to the table needs a larger
        // count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutRenewPersonalLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type the layout declares for that id. sav_lesson (slot 2) and
        // sav_salesman (slot 10) are both SelectActivityViews and must not be swapped.
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.DateTimePickerView) bindings[7]
            , (com.welrolor.lianlian.np.component.fitness.UnitInputView) bindings[6]
            , (com.welrolor.lianlian.np.component.fitness.UnitInputView) bindings[5]
            , (com.welrolor.lianlian.np.component.fitness.UnitInputView) bindings[4]
            , (com.welrolor.lianlian.np.view.view.SelectPayProofView) bindings[12]
            , (com.welrolor.lianlian.np.component.SelectActivityView) bindings[2]
            , (com.welrolor.lianlian.np.component.SelectActivityView) bindings[10]
            , (com.welrolor.lianlian.np.component.customer.SelectDialogView2) bindings[11]
            , (com.welrolor.lianlian.np.component.customer.SimpleValueView) bindings[3]
            , (com.welrolor.lianlian.np.component.customer.SimpleValueView) bindings[1]
            , (com.welrolor.lianlian.np.component.customer.SimpleValueView) bindings[8]
            , (com.welrolor.lianlian.np.component.customer.SimpleValueView) bindings[9]
            , (com.welrolor.lianlian.np.view.view.CommentView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag used to find the root is cleared, and then setRootTag stores this binding
        // on the root for lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind scheduled, so hasPendingBindings is true until executeBindings first
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is ever set here, because no variable has a flag of its own.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use when writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so this only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
