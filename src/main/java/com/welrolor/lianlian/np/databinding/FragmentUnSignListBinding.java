/*
 * Declares the binding type for the fragment_un_sign_list layout. It exposes llContent, llContent1
 * and refreshLayout as final fields and offers static factories. Every inflate overload ends in
 * inflateInternal with that layout id. bind casts the binding produced for an existing view to
 * this type. The shorter overloads fill in DataBindingUtil's default binding component, and
 * subclasses pass in views that are already resolved.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentUnSignListBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout llContent;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is handed straight to ViewDataBinding. The three views are stored as given
   * and are marked non-null.
   */
  protected FragmentUnSignListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout llContent, LinearLayout llContent1, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llContent1 = llContent1;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentUnSignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's default, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnSignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentUnSignListBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.fragment_un_sign_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnSignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnSignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is returned without being
    // attached.
    return ViewDataBinding.<FragmentUnSignListBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.fragment_un_sign_list, null, false, component);
  }

  public static FragmentUnSignListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnSignListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_un_sign_list layout.
    return (FragmentUnSignListBinding)bind(component, view, com.welrolor.lianlian.np.R.layout.fragment_un_sign_list);
  }
}
