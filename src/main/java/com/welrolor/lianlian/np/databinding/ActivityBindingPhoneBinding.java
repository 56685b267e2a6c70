/*
 * Typed holder for the activity_binding_phone layout that exposes no view fields, only static
 * factories that inflate the layout or attach to a view already built from it. Each factory
 * funnels into ViewDataBinding, which creates the concrete subclass for this layout id.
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

public abstract class ActivityBindingPhoneBinding extends ViewDataBinding {
  /**
   * Constructor with no views; it only passes the component, root and observed-field count up.
   */
  protected ActivityBindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller adds the returned root to a container itself.
    return (ActivityBindingPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_binding_phone, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return (ActivityBindingPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_binding_phone, root, attachToRoot, bindingComponent);
  }

  public static ActivityBindingPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingPhoneBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here decides which binding class is built for the given view.
    return (ActivityBindingPhoneBinding)bind(bindingComponent, view, R.layout.activity_binding_phone);
  }
}
