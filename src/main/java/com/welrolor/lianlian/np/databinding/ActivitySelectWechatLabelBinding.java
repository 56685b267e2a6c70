/*
 * Holds typed references to the two ID'd views of R.layout.activity_select_wechat_label, a
 * LinearLayout and an ICommonTitleBar. Each inflate or bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. The subclass
 * returned sets both fields through the protected constructor.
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
import com.welrolor.lianlian.np.component.ICommonTitleBar;

public abstract class ActivitySelectWechatLabelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ICommonTitleBar titleBar;

  /**
   * Stores the two views in the given order: llRoot first, then titleBar.
   */
  protected ActivitySelectWechatLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRoot, ICommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySelectWechatLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root gives layout params and, if attachToRoot is true, also
    // becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectWechatLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectWechatLabelBinding>inflateInternal(inflater, R.layout.activity_select_wechat_label, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectWechatLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectWechatLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller has to place getRoot() on screen.
    return ViewDataBinding.<ActivitySelectWechatLabelBinding>inflateInternal(inflater, R.layout.activity_select_wechat_label, null, false, component);
  }

  @NonNull
  public static ActivitySelectWechatLabelBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectWechatLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that came from activity_select_wechat_label.
    return (ActivitySelectWechatLabelBinding)bind(component, view, R.layout.activity_select_wechat_label);
  }
}
