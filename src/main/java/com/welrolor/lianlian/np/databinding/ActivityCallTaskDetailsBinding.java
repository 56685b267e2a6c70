/*
 * Gives callers typed, non-null references to nine views of the activity_call_task_details layout,
 * and static factories that produce the binding either by inflating that layout or by attaching to
 * a view already inflated from it. Every factory passes the same layout id to a ViewDataBinding
 * entry point. The concrete subclass then fills the final fields through the protected
 * constructor, so a binding stays tied to the views it was created with. No variables or
 * observable data are declared, so the binding serves only as a typed view lookup.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

public abstract class ActivityCallTaskDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar cTitleBar;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final RoundLinearLayout llMenu;

  @NonNull
  public final LinearLayout llMenuContent;

  @NonNull
  public final RoundLinearLayout llOutcallBatch;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final MyRecyclerView recyclerView;

  /**
   * Only subclasses call this, and each argument must already be the matching view found in the
   * inflated hierarchy. Parameters are in alphabetical field order, which a subclass must match
   * when it passes its slots. _localFieldCount goes to the library, which sizes its observed-field
   * tracking from it.
   */
  protected ActivityCallTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar cTitleBar, LinearLayout llCheck, LinearLayout llDelete, LinearLayout llFinish,
      RoundLinearLayout llMenu, LinearLayout llMenuContent, RoundLinearLayout llOutcallBatch,
      LinearLayout llReset, MyRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cTitleBar = cTitleBar;
    this.llCheck = llCheck;
    this.llDelete = llDelete;
    this.llFinish = llFinish;
    this.llMenu = llMenu;
    this.llMenuContent = llMenuContent;
    this.llOutcallBatch = llOutcallBatch;
    this.llReset = llReset;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityCallTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, so callers need not supply one. When attachToParent is
    // false, parent only supplies layout params to the inflated root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallTaskDetailsBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.activity_call_task_details, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCallTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallTaskDetailsBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.activity_call_task_details, null, false, component);
  }

  public static ActivityCallTaskDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallTaskDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_call_task_details hierarchy for this cast to hold.
    return (ActivityCallTaskDetailsBinding)bind(component, view, com.welrolor.lianlian.np.R.layout.activity_call_task_details);
  }
}
