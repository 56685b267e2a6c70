/*
 * Concrete binding for the member-coach layout. mapBindings walks the view tree from the root into
 * a sixteen-slot array: slot 0 holds the root FrameLayout, and the id table assigns slots 1 to 15.
 * The private constructor casts each slot into the parent's fields. No variables or observed
 * fields exist, so the dirty flag only marks that a rebind is due and executeBindings just clears
 * it.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.navigator.LetterBar;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySettingMemberCoachBindingImpl extends ActivitySettingMemberCoachBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each slot number must be unique and below 16, the array size passed to mapBindings in the
    // public constructor; two ids sharing a number would make two fields refer to one view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.ll_clear_search_content, 3);
    sViewsWithIds.put(R.id.tv_search, 4);
    sViewsWithIds.put(R.id.ll_search_history_root, 5);
    sViewsWithIds.put(R.id.tv_empty, 6);
    sViewsWithIds.put(R.id.ll_search_history_content, 7);
    sViewsWithIds.put(R.id.refreshLayout, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    sViewsWithIds.put(R.id.letter_bar, 10);
    sViewsWithIds.put(R.id.ll_search_view, 11);
    sViewsWithIds.put(R.id.tv_search_title, 12);
    sViewsWithIds.put(R.id.ll_search_view_result, 13);
    sViewsWithIds.put(R.id.tv_distribute_coach, 14);
    sViewsWithIds.put(R.id.tv_distribute_main_coach, 15);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ActivitySettingMemberCoachBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivitySettingMemberCoachBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's alphabetical parameter order, so the slot numbers look
    // shuffled: etSearch comes from slot 2, letterBar from slot 10 and titleBar from slot 1.
    super(bindingComponent, root, 0, (IEditText) bindings[2], (LetterBar) bindings[10], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[11], (LinearLayout) bindings[13], (MyRecyclerView) bindings[9], (SmartRefreshLayout) bindings[8], (CommonTitleBar) bindings[1], (RoundTextView) bindings[14], (RoundTextView) bindings[15], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[12]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Drops the tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with 0x1 and schedules the first, empty rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for any id while keeping nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
