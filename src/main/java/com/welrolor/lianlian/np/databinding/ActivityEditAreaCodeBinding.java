/*
 * Typed holder for the activity_edit_area_code layout with no view fields, only static factories
 * that inflate the layout or attach to a view built from it. Each path ends in ViewDataBinding,
 * which creates the concrete subclass for this layout id.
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

public abstract class ActivityEditAreaCodeBinding extends ViewDataBinding {
  /**
   * Passes only the component, root and observed-field count up; there are no views to store.
   */
  protected ActivityEditAreaCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityEditAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Default binding component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflation: there is no parent, and the caller adds the root.
    return (ActivityEditAreaCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_area_code, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityEditAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return (ActivityEditAreaCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_area_code, root, attachToRoot, bindingComponent);
  }

  public static ActivityEditAreaCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAreaCodeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id decides which binding class is built for the view.
    return (ActivityEditAreaCodeBinding)bind(bindingComponent, view, R.layout.activity_edit_area_code);
  }
}
