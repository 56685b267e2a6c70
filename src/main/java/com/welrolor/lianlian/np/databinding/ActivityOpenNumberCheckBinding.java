/*
 * Abstract binding for the activity_open_number_check layout. It declares no views or variables
 * and only supplies static inflate and bind factories. These pass that layout id to
 * ViewDataBinding and use DataBindingUtil's default component when none is given.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public abstract class ActivityOpenNumberCheckBinding extends ViewDataBinding {
  protected ActivityOpenNumberCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count goes straight to the parent, since this class tracks nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOpenNumberCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() for callers without their own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenNumberCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenNumberCheckBinding>inflateInternal(inflater, R.layout.activity_open_number_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenNumberCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenNumberCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root with no container layout
    // params.
    return ViewDataBinding.<ActivityOpenNumberCheckBinding>inflateInternal(inflater, R.layout.activity_open_number_check, null, false, component);
  }

  public static ActivityOpenNumberCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenNumberCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes an activity_open_number_check view, and it fails with ClassCastException
    // for another layout's binding.
    return (ActivityOpenNumberCheckBinding)bind(component, view, R.layout.activity_open_number_check);
  }
}
