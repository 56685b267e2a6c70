/*
 * Typed access to the fragment_username_login layout: its llParent container and its submit
 * button. The static factories inflate that layout or wrap an existing view, and every path ends
 * in a ViewDataBinding call keyed by R.layout.fragment_username_login. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public abstract class FragmentUsernameLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Subclasses hand over the two views found in the inflated tree.
   */
  protected FragmentUsernameLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llParent, AppCompatButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.submit = submit;
  }

  @NonNull
  public static FragmentUsernameLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component is used, so callers give only inflater, parent and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsernameLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, a non-null root still supplies layout params but the view is not
    // added.
    return ViewDataBinding.<FragmentUsernameLoginBinding>inflateInternal(inflater, R.layout.fragment_username_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsernameLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsernameLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root.
    return ViewDataBinding.<FragmentUsernameLoginBinding>inflateInternal(inflater, R.layout.fragment_username_login, null, false, component);
  }

  public static FragmentUsernameLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsernameLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_username_login layout for the cast to this type to
    // hold.
    return (FragmentUsernameLoginBinding)bind(component, view, R.layout.fragment_username_login);
  }
}
