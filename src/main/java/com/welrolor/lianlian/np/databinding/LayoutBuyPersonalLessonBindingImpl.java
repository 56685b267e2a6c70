/*
 * Concrete binding for the personal-lesson purchase layout. The static table gives 18 views the
 * slots 1 to 18, and mapBindings gathers them into a 19-slot array whose slot 0 holds the root
 * LinearLayout. The private constructor casts each slot and passes it to the abstract parent.
 * Rebind state lives in one long, read and written under the object's lock. executeBindings only
 * clears that state, because there are no variables or observed fields to apply.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class LayoutBuyPersonalLessonBindingImpl extends LayoutBuyPersonalLessonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are independent of argument order. For example, tv_unLimit takes slot 13
        // and becomes the seventeenth view argument, right after tv_limit from slot 12.
        sViewsWithIds.put(R.id.sav_member, 1);
        sViewsWithIds.put(R.id.nsv_count, 2);
        sViewsWithIds.put(R.id.et_price, 3);
        sViewsWithIds.put(R.id.et_actual_price, 4);
        sViewsWithIds.put(R.id.effective_way_view, 5);
        sViewsWithIds.put(R.id.sdv_payment, 6);
        sViewsWithIds.put(R.id.pay_proof_view, 7);
        sViewsWithIds.put(R.id.dtpv_sale_date, 8);
        sViewsWithIds.put(R.id.et_validity, 9);
        sViewsWithIds.put(R.id.dtpv_validity, 10);
        sViewsWithIds.put(R.id.ll_limit, 11);
        sViewsWithIds.put(R.id.tv_limit, 12);
        sViewsWithIds.put(R.id.tv_unLimit, 13);
        sViewsWithIds.put(R.id.et_limit, 14);
        sViewsWithIds.put(R.id.svv_type, 15);
        sViewsWithIds.put(R.id.sav_salesman, 16);
        sViewsWithIds.put(R.id.sav_coach, 17);
        sViewsWithIds.put(R.id.v_memo, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutBuyPersonalLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot (v_memo, 18) plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutBuyPersonalLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching parent parameter. For example, slot 17
        // (sav_coach) becomes the eleventh view argument, savCoach, and slot 1 (sav_member)
        // becomes the twelfth, savMember.
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.DateTimePickerView) bindings[8]
            , (com.welrolor.lianlian.np.component.DateTimePickerView) bindings[10]
            , (com.welrolor.lianlian.np.view.view.BuyLessonCardEffectiveWayView) bindings[5]
            , (com.welrolor.lianlian.np.component.fitness.UnitInputView) bindings[4]
            , (com.welrolor.lianlian.np.component.fitness.UnitInputView) bindings[14]
            , (com.welrolor.lianlian.np.component.fitness.UnitInputView) bindings[3]
            , (com.welrolor.lianlian.np.component.fitness.UnitInputView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.welrolor.lianlian.np.component.fitness.NumberSelectorView) bindings[2]
            , (com.welrolor.lianlian.np.view.view.SelectPayProofView) bindings[7]
            , (com.welrolor.lianlian.np.component.SelectActivityView) bindings[17]
            , (com.welrolor.lianlian.np.component.SelectActivityView) bindings[1]
            , (com.welrolor.lianlian.np.component.SelectActivityView) bindings[16]
            , (com.welrolor.lianlian.np.component.customer.SelectDialogView2) bindings[6]
            , (com.welrolor.lianlian.np.component.customer.SimpleValueView) bindings[15]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[12]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[13]
            , (com.welrolor.lianlian.np.view.view.CommentView) bindings[18]
            );
        // Slot 0 is the root, cast to LinearLayout. Its tag is cleared, and setRootTag then
        // attaches this binding to the root view so it can be looked up from that view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones start value with 1 and
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 marks the single flag bit. Any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 under the lock keeps this from interleaving with a concurrent
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
