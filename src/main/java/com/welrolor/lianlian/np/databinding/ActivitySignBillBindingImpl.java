/*
 * Binds the sign-bill layout to a SignBillViewModel. setVm stores the model and marks it dirty;
 * the rebind then reads the model's signBillLiveData and signMoneyLiveData, registers observers on
 * them in slots 0 and 1, and writes their values into two TextViews. When either LiveData later
 * changes, onFieldChange sets that field's dirty bit, so the next executeBindings refreshes only
 * the matching TextView. Every change to the flags happens under the object's lock, and
 * executeBindings takes and clears them in one step.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.fitness.SignBillViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySignBillBindingImpl extends ActivitySignBillBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the three views with no bound expression get ids here; slots 1 and 2, the two text
    // views written in executeBindings, are found by mapBindings without entries in this table.
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.ll_content, 4);
    sViewsWithIds.put(R.id.ll_no_data, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public ActivitySignBillBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySignBillBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 2 reserves the two observer slots used by updateLiveDataRegistration, and slot 2
    // of the view array becomes tvMoney.
    super(bindingComponent, root, 2, (LinearLayout) bindings[4], (RoundLinearLayout) bindings[5], (SmartRefreshLayout) bindings[3], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    // These three views were located by their tags during mapping, and clearing the tags releases
    // them.
    this.tvMoney.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets flag 3, which lies inside both masks 0xd and 0xe, so a full rebind refreshes both
      // texts whether or not a model is set.
      mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    // 9 is the generated id of the "vm" variable
    if (9 == variableId) {
      setVm((SignBillViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable SignBillViewModel Vm) {
    this.mVm = Vm;
    synchronized (this) {
      // Flag 0x4 lies in both 0xd and 0xe, so a new model causes both LiveData fields to be read
      // and registered again and both texts to be rewritten.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // The cast relies on slot 0 being registered only with signBillLiveData, and slot 1 only
        // with signMoneyLiveData, in executeBindings.
        return onChangeVmSignBillLiveData((MutableLiveData<String>) object, fieldId);
      }
      case 1: {
        return onChangeVmSignMoneyLiveData((MutableLiveData<String>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeVmSignBillLiveData(MutableLiveData<String> VmSignBillLiveData,
      int fieldId) {
    // Field id 0 stands for a change to the whole observed object, which is how LiveData updates
    // arrive; any other id returns false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmSignMoneyLiveData(MutableLiveData<String> VmSignMoneyLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and then zeroing inside the lock means a change that arrives during the rest of
      // this method sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<String> vmSignBillLiveData = null;
    androidx.lifecycle.MutableLiveData<String> vmSignMoneyLiveData = null;
    java.lang.String vmSignBillLiveDataGetValue = null;
    java.lang.String vmSignMoneyLiveDataGetValue = null;
    com.welrolor.lianlian.np.viewmodel.fitness.SignBillViewModel vm = mVm;

    // Mask 0xf covers all four flags, and both inner masks are contained in it.
    if ((dirtyFlags & 0xfL) != 0) {
      // Mask 0xd covers flags 0, 2 and 3. For example, a bill LiveData change sets 0x1, which
      // matches 0xd but not 0xe (0x1 & 0xe is 0), so only the bill text is refreshed.
      if ((dirtyFlags & 0xdL) != 0) {
        if (vm != null) {
          // read vm.signBillLiveData
          vmSignBillLiveData = vm.signBillLiveData;
        }
        // Called even when the LiveData is null, so that after a model swap slot 0 no longer
        // observes the old LiveData.
        updateLiveDataRegistration(0, vmSignBillLiveData);

        if (vmSignBillLiveData != null) {
          // read vm.signBillLiveData.getValue()
          vmSignBillLiveDataGetValue = vmSignBillLiveData.getValue();
        }
      }
      // Mask 0xe covers flags 1, 2 and 3, so a money LiveData change (0x2) refreshes only tvMoney.
      if ((dirtyFlags & 0xeL) != 0) {
        if (vm != null) {
          // read vm.signMoneyLiveData
          vmSignMoneyLiveData = vm.signMoneyLiveData;
        }
        updateLiveDataRegistration(1, vmSignMoneyLiveData);

        if (vmSignMoneyLiveData != null) {
          // read vm.signMoneyLiveData.getValue()
          vmSignMoneyLiveDataGetValue = vmSignMoneyLiveData.getValue();
        }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // With a null model or a null value the text is set from null, so the view is emptied rather
      // than left showing an old value.
      TextViewBindingAdapter.setText(this.mboundView1, vmSignBillLiveDataGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.tvMoney, vmSignMoneyLiveDataGetValue);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.signBillLiveData
      flag 1 (0x2L): vm.signMoneyLiveData
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
  flag mapping end*/
}
