/*
 * Concrete binding for fragment_main_customer. It finds the root layout and its nine identified
 * views in one pass and hands them to the abstract parent. sViewsWithIds maps each view id to a
 * slot, and mapBindings fills a ten-slot array in which slot 0 is the root. The layout has no
 * variables or observed fields, so the dirty flag only records that a rebind was asked for, and
 * executeBindings just clears it.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMainCustomerBindingImpl extends FragmentMainCustomerBinding {

    /**
     * No included layouts, so mapBindings gets no include map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes read in the private constructor. For example,
        // drop_down_menu goes to slot 9 and becomes dropDownMenu.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.ll_tip, 1);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_tip_close, 2);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_tip_msg, 3);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.rl_content, 4);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.ll_count, 5);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.tv_count, 6);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.refreshLayout, 7);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.rv_customer, 8);
        sViewsWithIds.put(com.welrolor.lianlian.np.R.id.drop_down_menu, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMainCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root slot plus the nine id slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMainCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welrolor.lianlian.np.component.DropDownMenu) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.welrolor.lianlian.np.base.MyRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.welrolor.lianlian.np.component.MyFontTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root LinearLayout, which needs no id entry.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the data binding layout placed on the root. setRootTag then records this
        // binding on the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag bit, because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers take, so a flag set on another thread is seen.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole pass, and
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
