/*
 * Typed binding for the floating window main activity layout, which exposes no view fields of its
 * own. Its inflate and bind entry points pass the layout id to ViewDataBinding, which builds the
 * concrete subclass. Overloads without a component fill in DataBindingUtil's default. The root
 * view is reachable through the inherited getRoot.
 */
package com.welrolor.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.phone.R;

public abstract class FloatingWindowMainActivityBinding extends ViewDataBinding {
  protected FloatingWindowMainActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FloatingWindowMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflated root take root's layout params
    // without being added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatingWindowMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatingWindowMainActivityBinding>inflateInternal(inflater, R.layout.floating_window_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FloatingWindowMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatingWindowMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach build the view detached, with no parent layout params.
    return ViewDataBinding.<FloatingWindowMainActivityBinding>inflateInternal(inflater, R.layout.floating_window_main_activity, null, false, component);
  }

  public static FloatingWindowMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatingWindowMainActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding class for a view inflated from this layout.
    return (FloatingWindowMainActivityBinding)bind(component, view, R.layout.floating_window_main_activity);
  }
}
