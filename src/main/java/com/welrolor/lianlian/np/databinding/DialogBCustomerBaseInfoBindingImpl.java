/*
 * Binds the customer base-info dialog layout. A static table gives each view id a slot, and
 * mapBindings fills a 16-slot array from the inflated tree. The constructor then casts those slots
 * into the parent's typed fields. The layout has no variables or observed fields, so the dirty
 * flags only record whether the single rebind requested in the constructor has run.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class DialogBCustomerBaseInfoBindingImpl extends DialogBCustomerBaseInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets its index in the bindings array. Index 0 is kept for the root view, so
        // the ids take 1 to 15 and the array needs 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.sv_info, 4);
        sViewsWithIds.put(R.id.siv_nick_name, 5);
        sViewsWithIds.put(R.id.sib_corporation, 6);
        sViewsWithIds.put(R.id.siv_scale, 7);
        sViewsWithIds.put(R.id.siv_website, 8);
        sViewsWithIds.put(R.id.siv_reg_capital, 9);
        sViewsWithIds.put(R.id.siv_turnover, 10);
        sViewsWithIds.put(R.id.siv_location, 11);
        sViewsWithIds.put(R.id.siv_main_business, 12);
        sViewsWithIds.put(R.id.ll_confirm, 13);
        sViewsWithIds.put(R.id.tv_confirm, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit set of pending work. It starts as all ones; the constructor's invalidateAll narrows it
     * to 0x1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogBCustomerBaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 must be the highest slot in sViewsWithIds plus one, or there is no room for
        // tv_cancel at index 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogBCustomerBaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not the table order. For
        // example, ll_confirm is slot 13 and goes first, while tv_title is slot 2 and goes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.welrolor.phone.component.customfield.SingleInputNoLineView) bindings[6]
            , (com.welrolor.phone.component.customfield.SingleInputNoLineView) bindings[11]
            , (com.welrolor.phone.component.customfield.SingleInputNoLineView) bindings[12]
            , (com.welrolor.phone.component.customfield.SingleInputNoLineView) bindings[5]
            , (com.welrolor.phone.component.customfield.SingleInputNoLineView) bindings[9]
            , (com.welrolor.phone.component.customfield.SingleInputNoLineView) bindings[7]
            , (com.welrolor.phone.component.customfield.SingleInputNoLineView) bindings[10]
            , (com.welrolor.phone.component.customfield.SingleInputNoLineView) bindings[8]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marking tag on the root LinearLayout before setRootTag stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted, the value is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so no observable change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views; this step only clears the flags so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
