/*
 * Builds ActivityCallTaskInfoBinding from an inflated hierarchy by mapping twelve view ids to
 * slots 1 to 12, with slot 0 holding the FrameLayout root, then passing each slot to the
 * superclass constructor. With no variables or observed fields, the rebind cycle only clears a
 * dirty flag. The constructor sets bit 0x1 through invalidateAll, requestRebind schedules
 * executeBindings, and that resets the flags to zero.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityCallTaskInfoBindingImpl extends ActivityCallTaskInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Every slot number must stay below the 13 passed to mapBindings, which keeps slot 0 for the
    // root.
    sViewsWithIds.put(R.id.i_titla_bar, 1);
    sViewsWithIds.put(R.id.pb, 2);
    sViewsWithIds.put(R.id.tv_total, 3);
    sViewsWithIds.put(R.id.tv_success, 4);
    sViewsWithIds.put(R.id.tv_rate, 5);
    sViewsWithIds.put(R.id.rg, 6);
    sViewsWithIds.put(R.id.rb_0, 7);
    sViewsWithIds.put(R.id.rb_1, 8);
    sViewsWithIds.put(R.id.rb_2, 9);
    sViewsWithIds.put(R.id.rb_3, 10);
    sViewsWithIds.put(R.id.rb_4, 11);
    sViewsWithIds.put(R.id.ll_start_call, 12);
  }
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public ActivityCallTaskInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityCallTaskInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Cast order follows the superclass parameters, so tvRate, tvSuccess and tvTotal take slots 5,
    // 4 and 3, the reverse of their order in the table.
    super(bindingComponent, root, 0
        , (com.welrolor.lianlian.np.component.ICommonTitleBar) bindings[1]
        , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[12]
        , (com.welrolor.lianlian.np.view.view.HorizontalProgressBarView) bindings[2]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
        , (android.widget.RadioGroup) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // The layout's root must be a FrameLayout, or this cast fails.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // The binding holds no variables, so the value is ignored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call declared zero local fields, so no observable change reaches here.
    return false;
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
