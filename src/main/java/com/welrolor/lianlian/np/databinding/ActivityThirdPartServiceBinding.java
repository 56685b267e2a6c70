/*
 * Wraps the activity_third_part_service layout, exposing its single named view llUyou with no
 * model variable. Inflation and binding both go through the data binding library, which constructs
 * the concrete subclass and hands it the found view.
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

import com.welrolor.lianlian.np.R;

public abstract class ActivityThirdPartServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llUyou;

  /**
   * llUyou is fixed for the binding's lifetime; _localFieldCount is forwarded unchanged to the
   * base class.
   */
  protected ActivityThirdPartServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llUyou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llUyou = llUyou;
  }

  @NonNull
  public static ActivityThirdPartServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload below performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the tree stays detached.
    return ViewDataBinding.<ActivityThirdPartServiceBinding>inflateInternal(inflater, R.layout.activity_third_part_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdPartServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attachment is used here.
    return ViewDataBinding.<ActivityThirdPartServiceBinding>inflateInternal(inflater, R.layout.activity_third_part_service, null, false, component);
  }

  public static ActivityThirdPartServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPartServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from activity_third_part_service.
    return (ActivityThirdPartServiceBinding)bind(component, view, R.layout.activity_third_part_service);
  }
}
