/*
 * Concrete binding for dialog_open_fingerprint_help that looks up its views once and tracks
 * pending work in a dirty-flag word, though it binds no data. Construction fills a ten-slot array
 * with mapBindings, passes the entries to the parent by index, tags the root and calls
 * invalidateAll. The next executeBindings, run by the runtime after requestRebind, only resets the
 * flags to zero.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class DialogOpenFingerprintHelpBindingImpl extends DialogOpenFingerprintHelpBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static
  {
    sIncludes = null;
    // Gives each id a slot from 1 to 9, with slot 0 for the root; for example R.id.iv_0 is put at
    // 4, and the constructor reads bindings[4] as iv0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_root, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_msg, 3);
    sViewsWithIds.put(R.id.iv_0, 4);
    sViewsWithIds.put(R.id.iv_1, 5);
    sViewsWithIds.put(R.id.iv_2, 6);
    sViewsWithIds.put(R.id.iv_3, 7);
    sViewsWithIds.put(R.id.ll_confirm, 8);
    sViewsWithIds.put(R.id.tv_confirm, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DialogOpenFingerprintHelpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root plus the nine ids, so the constructor can index 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogOpenFingerprintHelpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings clears it;
        // the lock keeps this write and that reset from racing across threads.
        mDirtyFlags = 1L;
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
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the parent is given 0 as the local field count,
    // so there is no change to react to.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
