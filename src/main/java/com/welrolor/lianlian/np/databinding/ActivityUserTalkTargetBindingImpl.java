/*
 * Wires the talk-target screen's seven id'd views into the parent binding: mapBindings fills eight
 * slots from the root and the private constructor casts and forwards them. A single dirty-flag
 * word, guarded by synchronized(this), tracks whether a rebind is pending; executeBindings clears
 * it without touching any view.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityUserTalkTargetBindingImpl extends ActivityUserTalkTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root takes slot 0 and ids take 1 to 7; for example R.id.tv_actual goes to slot 2 and is
        // passed as tvActual.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tv_actual, 2);
        sViewsWithIds.put(R.id.tv_target, 3);
        sViewsWithIds.put(R.id.ll_legend, 4);
        sViewsWithIds.put(R.id.line_chart, 5);
        sViewsWithIds.put(R.id.tv_modify, 6);
        sViewsWithIds.put(R.id.tv_remove, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserTalkTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserTalkTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 5 comes first
        // because lineChart is the first parameter.
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.chart.ILineChart) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[6]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last ensures the first frame runs executeBindings once the fields
        // are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings clears
                // it.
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
        // Every id is accepted and the value dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so false is always returned.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
