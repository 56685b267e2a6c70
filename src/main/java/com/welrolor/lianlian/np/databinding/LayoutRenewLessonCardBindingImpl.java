/*
 * Finds the twelve views of the renew lesson card and runs an empty rebind cycle for them. A
 * static table gives each view id a slot from 1 to 12. mapBindings walks the inflated tree once to
 * fill a 13-slot array, with the root at slot 0. The private constructor then casts each slot and
 * passes it to LayoutRenewLessonCardBinding in that class's argument order. mDirtyFlags tracks
 * whether a rebind is pending, but no variable or observed field is held, so executeBindings
 * changes no view.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class LayoutRenewLessonCardBindingImpl extends LayoutRenewLessonCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout's view order, while the constructor follows field names. For
        // example, et_card_money is slot 6 here but is the first view argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_member, 1);
        sViewsWithIds.put(R.id.sdv_card_type, 2);
        sViewsWithIds.put(R.id.sv_expired_to, 3);
        sViewsWithIds.put(R.id.et_day, 4);
        sViewsWithIds.put(R.id.et_time, 5);
        sViewsWithIds.put(R.id.et_card_money, 6);
        sViewsWithIds.put(R.id.sv_submit, 7);
        sViewsWithIds.put(R.id.sv_renew_date, 8);
        sViewsWithIds.put(R.id.sav_salesman, 9);
        sViewsWithIds.put(R.id.sdv_payment_type, 10);
        sViewsWithIds.put(R.id.pay_proof_view, 11);
        sViewsWithIds.put(R.id.memo_view, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutRenewLessonCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve ids above. A new id needs a larger count, or its slot
        // falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutRenewLessonCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout. memo_view, in slot 12,
        // becomes memoView as the fourth argument.
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.fitness.UnitInputView) bindings[6]
            , (com.welrolor.lianlian.np.component.fitness.UnitInputView) bindings[4]
            , (com.welrolor.lianlian.np.component.fitness.UnitInputView) bindings[5]
            , (com.welrolor.lianlian.np.view.view.CommentView) bindings[12]
            , (com.welrolor.lianlian.np.view.view.SelectPayProofView) bindings[11]
            , (com.welrolor.lianlian.np.component.SelectActivityView) bindings[9]
            , (com.welrolor.lianlian.np.component.customer.SelectDialogView2) bindings[2]
            , (com.welrolor.lianlian.np.component.customer.SelectDialogView2) bindings[10]
            , (com.welrolor.lianlian.np.component.customer.SimpleValueView) bindings[3]
            , (com.welrolor.lianlian.np.component.customer.SimpleValueView) bindings[1]
            , (com.welrolor.lianlian.np.component.customer.SimpleValueView) bindings[8]
            , (com.welrolor.lianlian.np.component.customer.SimpleValueView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag, used while mapping, is cleared before setRootTag records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind scheduled, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used, since no variable has its own flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so any id is taken and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, this only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
