/*
 * Builds the binding for fragment_admin_connect_target from a seven-slot array filled by
 * mapBindings. Slot 0 is the root LinearLayout and slots 1 to 6 come from the id table in layout
 * order. The private constructor hands the six views to the parent in field order, tags the root
 * with this binding and schedules a first pass. The flag mapping has no bound variables, so passes
 * only clear the dirty flags.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class FragmentAdminConnectTargetBindingImpl extends FragmentAdminConnectTargetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the parent's field order. For example, ll_content is slot 4
        // and tv_ph is slot 3, so the constructor passes bindings[4] before bindings[3].
        sViewsWithIds.put(R.id.i_refresh_layout, 1);
        sViewsWithIds.put(R.id.iv_ph, 2);
        sViewsWithIds.put(R.id.tv_ph, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.v_month_calendar, 5);
        sViewsWithIds.put(R.id.tv_add, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAdminConnectTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 equals the root slot plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAdminConnectTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.ISmartRefreshLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.welrolor.lianlian.np.view.view.TargetTaskCalendarView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag used to find the root during mapping, before setRootTag stores the binding
        // on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
        synchronized(this) {
            // Only resets the flags; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
