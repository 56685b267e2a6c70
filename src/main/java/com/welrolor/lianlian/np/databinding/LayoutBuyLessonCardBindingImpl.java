/*
 * Builds the concrete binding for the lesson-card purchase layout. A static table gives each
 * identified view a slot, and mapBindings fills a 13-slot array from the inflated tree. The
 * private constructor casts those slots and passes them to the superclass. A single long of dirty
 * flags, guarded by the object's lock, records whether a rebind is pending: invalidateAll sets it
 * and schedules a pass, and executeBindings clears it without touching any view.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class LayoutBuyLessonCardBindingImpl extends LayoutBuyLessonCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 12, and slot 0 is left for the root LinearLayout. Each id needs its
        // own slot, or two views would share one array entry.
        sViewsWithIds.put(R.id.sav_member, 1);
        sViewsWithIds.put(R.id.sdv_card_type, 2);
        sViewsWithIds.put(R.id.et_card_time, 3);
        sViewsWithIds.put(R.id.sv_validity, 4);
        sViewsWithIds.put(R.id.date_picker, 5);
        sViewsWithIds.put(R.id.effective_way_view, 6);
        sViewsWithIds.put(R.id.et_card_money, 7);
        sViewsWithIds.put(R.id.sav_salesman, 8);
        sViewsWithIds.put(R.id.sv_submit_time, 9);
        sViewsWithIds.put(R.id.sdv_payment_type, 10);
        sViewsWithIds.put(R.id.pay_proof_view, 11);
        sViewsWithIds.put(R.id.memo_view, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutBuyLessonCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is the highest slot in sViewsWithIds (memo_view, 12) plus one, so every
        // mapped view has an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutBuyLessonCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, slot 5
        // (date_picker) is passed first and slot 1 (sav_member) seventh. The local field count is
        // 0 because onFieldChange observes nothing.
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.DateTimePickerView) bindings[5]
            , (com.welrolor.lianlian.np.view.view.BuyLessonCardEffectiveWayView) bindings[6]
            , (com.welrolor.lianlian.np.component.fitness.UnitInputView) bindings[7]
            , (com.welrolor.lianlian.np.component.fitness.UnitInputView) bindings[3]
            , (com.welrolor.lianlian.np.view.view.CommentView) bindings[12]
            , (com.welrolor.lianlian.np.view.view.SelectPayProofView) bindings[11]
            , (com.welrolor.lianlian.np.component.SelectActivityView) bindings[1]
            , (com.welrolor.lianlian.np.component.SelectActivityView) bindings[8]
            , (com.welrolor.lianlian.np.component.customer.SelectDialogView2) bindings[2]
            , (com.welrolor.lianlian.np.component.customer.SelectDialogView2) bindings[10]
            , (com.welrolor.lianlian.np.component.customer.SimpleValueView) bindings[9]
            , (com.welrolor.lianlian.np.component.fitness.NumberSelectorView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones before this runs. This
        // call narrows the flags to 1 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether the initial all-ones or the 1 from invalidateAll, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing either, and reports every one as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass. After it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
