/*
 * Concrete binding for dialog_privacy_policy that finds its four id-bearing views in one pass and
 * gives them to the parent. It keeps a dirty-flag word that drives the runtime's rebind cycle even
 * though no data is bound. invalidateAll at the end of construction schedules one pass of
 * executeBindings, which only clears the flags.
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

public class DialogPrivacyPolicyBindingImpl extends DialogPrivacyPolicyBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers are the indexes the constructor reads: tv_title at 1, tv_msg at 2,
    // ll_agree at 3 and tv_not_to_use at 4, with the root in slot 0.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_msg, 2);
    sViewsWithIds.put(R.id.ll_agree, 3);
    sViewsWithIds.put(R.id.tv_not_to_use, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DialogPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: bindings[3] goes first as
    // llAgree and bindings[1] last as tvTitle.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 is always the root, so this cast needs the layout's root element to be a
    // LinearLayout.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
