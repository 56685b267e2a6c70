/*
 * Fills the nine view fields of ActivityCallTaskDetailsBinding by walking the inflated hierarchy
 * once and placing each view at the slot its id maps to. The layout declares no variables, so the
 * dirty-flag bookkeeping only satisfies the ViewDataBinding rebind cycle. Construction marks the
 * binding dirty and requests a rebind, and executeBindings simply clears the flag.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityCallTaskDetailsBindingImpl extends ActivityCallTaskDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is reserved for the root, so the ids take slots 1 to 9 and mapBindings below needs an
    // array of 10.
    sViewsWithIds.put(R.id.c_titleBar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.ll_menu_content, 3);
    sViewsWithIds.put(R.id.ll_finish, 4);
    sViewsWithIds.put(R.id.ll_reset, 5);
    sViewsWithIds.put(R.id.ll_check, 6);
    sViewsWithIds.put(R.id.ll_delete, 7);
    sViewsWithIds.put(R.id.ll_menu, 8);
    sViewsWithIds.put(R.id.ll_outcall_batch, 9);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ActivityCallTaskDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityCallTaskDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; for example, llCheck takes
    // slot 6 and llFinish takes slot 4 from the table above.
    super(bindingComponent, root, 0
        , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (com.welrolor.context.view.roundview.RoundLinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's marker tag. setRootTag then records this binding on the root so it can be
    // found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Field initializers have already run after the superclass constructor, so mDirtyFlags holds
    // all ones here. This call narrows it to 0x1 and schedules the first executeBindings.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no values to push to views, so clearing the flag is the whole rebind, and
        // hasPendingBindings reports false afterwards.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
