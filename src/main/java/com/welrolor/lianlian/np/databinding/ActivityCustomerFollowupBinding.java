/*
 * Binding base for R.layout.activity_customer_followup that exposes no view fields and no
 * variables, only static factories. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view tree. Each fills
 * in DataBindingUtil's default component when none is given. ActivityCustomerFollowupBindingImpl
 * supplies the concrete instance.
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

public abstract class ActivityCustomerFollowupBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; with no view ids mapped, there is nothing for this class to
   * store.
   */
  protected ActivityCustomerFollowupBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies layout params and, if attachToRoot is true, becomes the parent of the inflated
   * view.
   */
  @NonNull
  public static ActivityCustomerFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerFollowupBinding>inflateInternal(inflater, R.layout.activity_customer_followup, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityCustomerFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerFollowupBinding>inflateInternal(inflater, R.layout.activity_customer_followup, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_customer_followup for the cast in the
   * overload below to hold.
   */
  public static ActivityCustomerFollowupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCustomerFollowupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCustomerFollowupBinding)bind(component, view, R.layout.activity_customer_followup);
  }
}
