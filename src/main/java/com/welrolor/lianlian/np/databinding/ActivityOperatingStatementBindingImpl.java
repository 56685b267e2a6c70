/*
 * Concrete binding for the operating statement layout: it walks the inflated tree once, fills a
 * 32-slot array using a static id-to-slot table, and hands each slot to the parent constructor as
 * a typed view. The layout has no variables or expressions, so the dirty-flag cycle is minimal:
 * the constructor calls invalidateAll, which sets one bit and requests a rebind, and
 * executeBindings merely clears the flags. hasPendingBindings reports whether that rebind is still
 * outstanding.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;

public class ActivityOperatingStatementBindingImpl extends ActivityOperatingStatementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is nothing to map into nested bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the 31 ids take slots 1 to 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vTitle, 1);
        sViewsWithIds.put(R.id.tv_expired, 2);
        sViewsWithIds.put(R.id.sv1, 3);
        sViewsWithIds.put(R.id.tv_actual_money, 4);
        sViewsWithIds.put(R.id.tv_refund_money, 5);
        sViewsWithIds.put(R.id.tv_performance_money, 6);
        sViewsWithIds.put(R.id.tv_new_sign_money, 7);
        sViewsWithIds.put(R.id.tv_renew_money, 8);
        sViewsWithIds.put(R.id.tv_lesson_card_money, 9);
        sViewsWithIds.put(R.id.tv_personal_lesson_money, 10);
        sViewsWithIds.put(R.id.tv_sign_lesson_count, 11);
        sViewsWithIds.put(R.id.tv_sign_lesson_duration, 12);
        sViewsWithIds.put(R.id.tv_new_member, 13);
        sViewsWithIds.put(R.id.tv_new_lesson_card_member, 14);
        sViewsWithIds.put(R.id.tv_new_personal_lesson_member, 15);
        sViewsWithIds.put(R.id.ll_index, 16);
        sViewsWithIds.put(R.id.ll_name, 17);
        sViewsWithIds.put(R.id.sv2, 18);
        sViewsWithIds.put(R.id.ll_scroll_content, 19);
        sViewsWithIds.put(R.id.ll_actual_money, 20);
        sViewsWithIds.put(R.id.ll_refund_money, 21);
        sViewsWithIds.put(R.id.ll_performance_money, 22);
        sViewsWithIds.put(R.id.ll_new_sign_money, 23);
        sViewsWithIds.put(R.id.ll_renew_money, 24);
        sViewsWithIds.put(R.id.ll_lesson_card_money, 25);
        sViewsWithIds.put(R.id.ll_personal_lesson_money, 26);
        sViewsWithIds.put(R.id.ll_sign_lesson_count, 27);
        sViewsWithIds.put(R.id.ll_sign_lesson_duration, 28);
        sViewsWithIds.put(R.id.ll_new_member, 29);
        sViewsWithIds.put(R.id.ll_new_lesson_card_member, 30);
        sViewsWithIds.put(R.id.ll_new_personal_lesson_member, 31);
    }
    /**
     * Starts at -1 with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityOperatingStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots, the root plus the 31 ids above; mapBindings places each matching view in its
        // slot, e.g. the view with id ll_actual_money in slot 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityOperatingStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot in the parent constructor's parameter order, e.g. the
        // first, llActualMoney, comes from slot 20 and the last, vTitle, from slot 1; the local
        // field count is 0 because nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (com.welrolor.context.component.ObservableHorizontalScrollView) bindings[3]
            , (com.welrolor.context.component.ObservableHorizontalScrollView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag; resetting it to null means getTag on the
        // root returns null afterwards.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the binding's own lock, the same lock hasPendingBindings and
        // executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested and executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags to 0, ending the
            // pending state.
            mDirtyFlags = 0;
        }
    }
}
