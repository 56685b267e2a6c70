/*
 * Wires the KPI-target screen's views into its binding: the static table gives each id'd view a
 * slot, mapBindings fills 12 slots from the root, and the private constructor casts those slots
 * and passes them to the parent's fields. All binding state is one dirty-flag word guarded by
 * synchronized(this). invalidateAll sets it and requestRebind schedules executeBindings, which
 * only clears it because no values are written to the views.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityUserKpiTargetBindingImpl extends ActivityUserKpiTargetBinding {

    /**
     * Null because no other layout is included in this one, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root LinearLayout and ids take slots 1 to 11; for example
        // R.id.line_chart goes to slot 8, which the constructor passes as the lineChart argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.v_calendar, 2);
        sViewsWithIds.put(R.id.tv_year_actual, 3);
        sViewsWithIds.put(R.id.tv_year_target, 4);
        sViewsWithIds.put(R.id.tv_month_actual, 5);
        sViewsWithIds.put(R.id.tv_month_target, 6);
        sViewsWithIds.put(R.id.ll_legend, 7);
        sViewsWithIds.put(R.id.line_chart, 8);
        sViewsWithIds.put(R.id.ll_placeholder, 9);
        sViewsWithIds.put(R.id.tv_modify, 10);
        sViewsWithIds.put(R.id.tv_remove, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserKpiTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the root slot plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserKpiTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.chart.ILineChart) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.welrolor.lianlian.np.view.view.TargetTaskCalendarView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared; setRootTag then stores this binding on the root under
        // the data-binding key so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any non-zero value makes hasPendingBindings report
                // true until executeBindings runs.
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
        // The value is ignored and true is reported for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change is ever handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the same lock as invalidateAll means an invalidate that arrives
            // later leaves a fresh non-zero flag and its own rebind request.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
