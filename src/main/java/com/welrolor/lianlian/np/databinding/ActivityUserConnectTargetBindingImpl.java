package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * activity_user_connect_target has no expressions; this class only maps its views.
 */
public class ActivityUserConnectTargetBindingImpl extends ActivityUserConnectTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.v_target_task, 2);
        sViewsWithIds.put(R.id.tv_unit, 3);
        sViewsWithIds.put(R.id.ll_legend, 4);
        sViewsWithIds.put(R.id.line_chart, 5);
        sViewsWithIds.put(R.id.tv_modify, 6);
        sViewsWithIds.put(R.id.tv_remove, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserConnectTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserConnectTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.chart.ILineChart) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[6]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.welrolor.lianlian.np.view.view.UserConnectTargetView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
