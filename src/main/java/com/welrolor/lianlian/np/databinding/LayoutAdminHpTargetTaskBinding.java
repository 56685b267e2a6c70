/*
 * Exposes the two views of layout_admin_hp_target_task, a FrameLayout and a RoundLinearLayout, as
 * typed final fields. No bindable variables are declared, so the binding only gives code direct
 * access to these views. All inflate and bind overloads end in ViewDataBinding calls that carry
 * R.layout.layout_admin_hp_target_task. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;

public abstract class LayoutAdminHpTargetTaskBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final RoundLinearLayout llTargetTask;

  /**
   * The subclass resolves both views before calling this, so the fields are never null.
   */
  protected LayoutAdminHpTargetTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout llContent, RoundLinearLayout llTargetTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llTargetTask = llTargetTask;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutAdminHpTargetTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdminHpTargetTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding attached to the freshly inflated root.
    return ViewDataBinding.<LayoutAdminHpTargetTaskBinding>inflateInternal(inflater, R.layout.layout_admin_hp_target_task, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdminHpTargetTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdminHpTargetTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAdminHpTargetTaskBinding>inflateInternal(inflater, R.layout.layout_admin_hp_target_task, null, false, component);
  }

  @NonNull
  public static LayoutAdminHpTargetTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdminHpTargetTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding that the inherited bind returns.
    return (LayoutAdminHpTargetTaskBinding)bind(component, view, R.layout.layout_admin_hp_target_task);
  }
}
