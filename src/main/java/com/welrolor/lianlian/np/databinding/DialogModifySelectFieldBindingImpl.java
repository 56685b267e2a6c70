/*
 * Concrete binding for dialog_modify_select_field that finds its three id-bearing views once,
 * keeps a view-model reference, and tracks pending work in a dirty-flag word. The constructor maps
 * the views, tags the root and calls invalidateAll, which sets a flag and schedules a rebind.
 * executeBindings later clears the flags, and hasPendingBindings reports whether that has happened
 * yet.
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
import com.welrolor.lianlian.np.viewmodel.dialog.ModifyCustomerSelectFieldViewModel;

public class DialogModifySelectFieldBindingImpl extends DialogModifySelectFieldBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static
  {
    sIncludes = null;
    // Pairs each id with its slot in the array that mapBindings fills; slot 0 is the root, so
    // titleBar lands in bindings[1], recyclerview1 in bindings[2] and recyclerview2 in
    // bindings[3].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.recyclerview1, 2);
    sViewsWithIds.put(R.id.recyclerview2, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DialogModifySelectFieldBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 4 is the root slot plus the three mapped ids, which is why the private constructor can
    // read indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogModifySelectFieldBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView) bindings[2]
        , (com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView) bindings[3]
        , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones starting value with 2; any nonzero value makes
        // hasPendingBindings return true until executeBindings runs.
        mDirtyFlags = 2L;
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
    // Accepts only variable id 9, which it casts to the view-model type and passes to setVm; a
    // value of another type throws ClassCastException, and any other id returns false.
    if (9 == variableId) {
      setVm((com.welrolor.lianlian.np.viewmodel.dialog.ModifyCustomerSelectFieldViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ModifyCustomerSelectFieldViewModel Vm) {
    // Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
    // reads no view model.
    this.mVm = Vm;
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
