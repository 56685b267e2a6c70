/*
 * Builds the concrete binding for activity_select_user. The constructor walks the inflated view
 * tree once and collects views into an array, using the slot numbers in sViewsWithIds. It then
 * passes those views to the parent constructor in field order. The layout has no variables or
 * expressions, so the dirty-flag methods only record whether a pass was requested, and
 * executeBindings clears that flag without touching any view. Construction ends with
 * invalidateAll, which schedules that empty pass.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivitySelectUserBindingImpl extends ActivitySelectUserBinding {

    /**
     * Null because the layout has no included layouts that would need their own binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to a slot in the bindings array. Slot 0 holds the root FrameLayout, so
        // numbering starts at 1 and runs to 24, which gives an array size of 25.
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
        sViewsWithIds.put(R.id.ll_placeholder, 14);
        sViewsWithIds.put(R.id.mtv_empty, 15);
        sViewsWithIds.put(R.id.tv_msg, 16);
        sViewsWithIds.put(R.id.sv_search, 17);
        sViewsWithIds.put(R.id.ll_search_view_result, 18);
        sViewsWithIds.put(R.id.ll_multi_content, 19);
        sViewsWithIds.put(R.id.ll_open_dialog, 20);
        sViewsWithIds.put(R.id.tv_count, 21);
        sViewsWithIds.put(R.id.ll_chose_all, 22);
        sViewsWithIds.put(R.id.iv_chose, 23);
        sViewsWithIds.put(R.id.tv_confirm, 24);
    }
    /**
     * The root view, taken from bindings[0].
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySelectUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first so that its array can be handed to the private constructor. The
        // size 25 must exceed the highest slot in sViewsWithIds, or tv_confirm in slot 24 would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivitySelectUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot given to that view in sViewsWithIds. For example,
        // et_search is in slot 2, so etSearch receives bindings[2]. The local field count is 0,
        // which matches onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (com.welrolor.context.component.IEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (com.welrolor.lianlian.np.component.navigator.LetterBar) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (com.welrolor.lianlian.np.component.IOverScrollView) bindings[17]
            , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
            , (com.welrolor.context.view.roundview.RoundTextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so that a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a pass. Here that pass only resets mDirtyFlags to
        // 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending, and bit 0 is the only bit this binding
                // sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because the field starts
            // with all bits set and invalidateAll then sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use, and
        // updates no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
