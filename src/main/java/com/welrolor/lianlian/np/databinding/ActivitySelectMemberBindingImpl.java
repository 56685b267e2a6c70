/*
 * Builds the concrete binding for the member-selection layout. A static table gives each of the
 * twenty view ids a slot from 1 to 20. The public constructor has the base class fill a 21-slot
 * array from the view tree, and the private one casts each slot to its field type for
 * ActivitySelectMemberBinding. No variables or observable fields are bound, so the dirty flag only
 * tracks whether a rebind is pending.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivitySelectMemberBindingImpl extends ActivitySelectMemberBinding {

    /**
     * null: no included layouts are mapped, so only the root and the ids below fill the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The key is the view id and the value is its slot. For example, R.id.et_search maps to 2,
        // and the constructor reads bindings[2] as etSearch. Slots must be unique and below 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.ll_clear_search_content, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.ll_search_history_root, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
        sViewsWithIds.put(R.id.ll_search_history_content, 7);
        sViewsWithIds.put(R.id.fl_list, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.letter_bar, 11);
        sViewsWithIds.put(R.id.ll_search_view, 12);
        sViewsWithIds.put(R.id.tv_search_title, 13);
        sViewsWithIds.put(R.id.ll_search_view_result, 14);
        sViewsWithIds.put(R.id.ll_multi_content, 15);
        sViewsWithIds.put(R.id.ll_open_dialog, 16);
        sViewsWithIds.put(R.id.tv_count, 17);
        sViewsWithIds.put(R.id.ll_chose_all, 18);
        sViewsWithIds.put(R.id.iv_chose, 19);
        sViewsWithIds.put(R.id.tv_confirm, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySelectMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is slot 0 for the root plus the twenty slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySelectMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order; for example,
        // ivChose is the third argument but reads slot 19.
        super(bindingComponent, root, 0
            , (com.welrolor.context.component.IEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (com.welrolor.lianlian.np.component.navigator.LetterBar) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Called last, once every field is assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is only one thing to mark; any nonzero value
                // counts as pending, including the all-bits-set starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles no variable id; every call returns true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
