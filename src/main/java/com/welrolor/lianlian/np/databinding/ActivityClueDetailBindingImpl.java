/*
 * Connects a ClueDetailViewModel to the activity_clue_detail views through click listeners that
 * forward to three model methods: llCall calls gotoCall, llCreate calls startAddCustomerActivity,
 * and the button in slot 1 calls startAddFollowUpActivity. setVm stores the model, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings later takes and
 * clears the flags under the lock and builds or reuses one listener object per action. It then
 * sets or clears the listeners on the views.
 */
package com.welrolor.lianlian.np.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public class ActivityClueDetailBindingImpl extends ActivityClueDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only views without binding expressions are listed here. The three clickable views carry
    // layout tags that mapBindings reads for slots 1 to 3, and slot 0 is the root, which gives the
    // count of 6 below.
    sViewsWithIds.put(R.id.titleBar, 4);
    sViewsWithIds.put(R.id.viewpage, 5);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final com.welrolor.lianlian.np.component.CreateFollowupButton mboundView1;
  /**
   * Created on the first rebind with a non-null model and reused afterwards, so a new model only
   * replaces the reference each listener holds.
   */
  @Nullable
  private OnClickListenerImpl gotoCallListener;
  @Nullable
  private OnClickListenerImpl1 followUpListener;
  @Nullable
  private OnClickListenerImpl2 addCustomerListener;

  public ActivityClueDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityClueDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) bindings[4]
        , (com.welrolor.lianlian.np.component.viewpager.IViewPager) bindings[5]
        );
    // mapBindings has already located these views, so clearing the tags it used frees them for
    // other code.
    this.llCall.setTag(null);
    this.llCreate.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView1 = (com.welrolor.lianlian.np.component.CreateFollowupButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh, separate from bit 0x1 set by setVm; executeBindings treats
        // either bit as a reason to reset the listeners.
        mDirtyFlags = 0x2L;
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
    // 9 is the id of the "vm" variable
    if (9 == variableId) {
      setVm((com.welrolor.lianlian.np.viewmodel.customer.ClueDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.welrolor.lianlian.np.viewmodel.customer.ClueDetailViewModel Vm) {
    // Several setVm calls before the next frame collapse into one executeBindings, which reads
    // only the latest mVm.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 9 matches the id checked in setVariable, so observers of the binding learn about the new
    // model.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and then zeroing the flags under the lock means a setVm arriving during this
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.welrolor.lianlian.np.viewmodel.customer.ClueDetailViewModel Vm = mVm;
    OnClickListenerImpl1 vmStartAddFollowUpActivityAndroidViewViewOnClickListener = null;
    OnClickListenerImpl vmGotoCallAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 vmStartAddCustomerActivityAndroidViewViewOnClickListener = null;

    // Example: after setVm(null) the flags are 0x1, so this block is skipped, all three locals
    // stay null, and the block below removes the listeners from the views.
    if ((dirtyFlags & 0x3L) != 0 && Vm != null) {
        if (gotoCallListener == null) {
            gotoCallListener = new OnClickListenerImpl();
        }
        vmGotoCallAndroidViewViewOnClickListener = gotoCallListener.setValue(Vm);
        if (followUpListener == null) {
            followUpListener = new OnClickListenerImpl1();
        }
        vmStartAddFollowUpActivityAndroidViewViewOnClickListener = followUpListener.setValue(Vm);
        if (addCustomerListener == null) {
            addCustomerListener = new OnClickListenerImpl2();
        }
        vmStartAddCustomerActivityAndroidViewViewOnClickListener = addCustomerListener.setValue(Vm);
    }
    // Runs even when Vm is null, so a cleared model also clears the click handlers instead of
    // leaving old ones in place.
    if ((dirtyFlags & 0x3L) != 0) {
        this.llCall.setOnClickListener(vmGotoCallAndroidViewViewOnClickListener);
        this.llCreate.setOnClickListener(vmStartAddCustomerActivityAndroidViewViewOnClickListener);
        this.mboundView1.setOnClickListener(vmStartAddFollowUpActivityAndroidViewViewOnClickListener);
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
      private com.welrolor.lianlian.np.viewmodel.customer.ClueDetailViewModel value;
      public OnClickListenerImpl2 setValue(com.welrolor.lianlian.np.viewmodel.customer.ClueDetailViewModel value) {
          this.value = value;
          // Returning null for a null model lets the caller pass the result straight to
          // setOnClickListener, which clears the listener.
          return (value == null) ? null : this;
      }
      @Override
      public void onClick(android.view.View view) {
          // Reached only while this listener is attached, and executeBindings attaches it only
          // after setting a non-null model.
          this.value.startAddCustomerActivity(view); 
      }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
      private com.welrolor.lianlian.np.viewmodel.customer.ClueDetailViewModel value;
      public OnClickListenerImpl1 setValue(com.welrolor.lianlian.np.viewmodel.customer.ClueDetailViewModel value) {
          this.value = value;
          return (value == null) ? null : this;
      }
      @Override
      public void onClick(android.view.View view) {
          this.value.startAddFollowUpActivity(view); 
      }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      private com.welrolor.lianlian.np.viewmodel.customer.ClueDetailViewModel value;
      public OnClickListenerImpl setValue(com.welrolor.lianlian.np.viewmodel.customer.ClueDetailViewModel value) {
          this.value = value;
          return (value == null) ? null : this;
      }
      @Override
      public void onClick(android.view.View view) {
          this.value.gotoCall(view); 
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
