/*
 * Holds typed references to the title bar, the save button, two select-all labels, and five pairs
 * of row container and icon from R.layout.activity_select_user_connect_target. Each inflate or
 * bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's ID. The returned subclass fills the final fields through the protected constructor.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

/**
 * The views are numbered 1 to 5 as pairs. llChoseN is the container and ivChoseN is the ImageView
 * with the same number, so code that loops over rows should pair fields by their number.
 */
public abstract class ActivitySelectUserConnectTargetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChose1;

  @NonNull
  public final ImageView ivChose2;

  @NonNull
  public final ImageView ivChose3;

  @NonNull
  public final ImageView ivChose4;

  @NonNull
  public final ImageView ivChose5;

  @NonNull
  public final LinearLayout llChose1;

  @NonNull
  public final LinearLayout llChose2;

  @NonNull
  public final LinearLayout llChose3;

  @NonNull
  public final LinearLayout llChose4;

  @NonNull
  public final LinearLayout llChose5;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final TextView tvSelectAll1;

  @NonNull
  public final TextView tvSelectAll2;

  /**
   * Callers must keep this parameter order. Five ImageView and five LinearLayout parameters share
   * types, so a swap compiles but binds a different row.
   */
  protected ActivitySelectUserConnectTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChose1, ImageView ivChose2, ImageView ivChose3,
      ImageView ivChose4, ImageView ivChose5, LinearLayout llChose1, LinearLayout llChose2,
      LinearLayout llChose3, LinearLayout llChose4, LinearLayout llChose5,
      CommonTitleBar titleBar, RoundTextView tvSave, TextView tvSelectAll1, TextView tvSelectAll2) {
    // The local field count tells the base class how many observable fields to track. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChose1 = ivChose1;
    this.ivChose2 = ivChose2;
    this.ivChose3 = ivChose3;
    this.ivChose4 = ivChose4;
    this.ivChose5 = ivChose5;
    this.llChose1 = llChose1;
    this.llChose2 = llChose2;
    this.llChose3 = llChose3;
    this.llChose4 = llChose4;
    this.llChose5 = llChose5;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.tvSelectAll1 = tvSelectAll1;
    this.tvSelectAll2 = tvSelectAll2;
  }

  /**
   * Uses the default component. attachToRoot decides whether root only supplies layout params or
   * also becomes the parent of the inflated view.
   */
  @NonNull
  public static ActivitySelectUserConnectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectUserConnectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here decides which concrete binding class inflateInternal returns.
    return ViewDataBinding.<ActivitySelectUserConnectTargetBinding>inflateInternal(inflater, R.layout.activity_select_user_connect_target, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectUserConnectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must add getRoot() to the
    // screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectUserConnectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectUserConnectTargetBinding>inflateInternal(inflater, R.layout.activity_select_user_connect_target, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  @NonNull
  public static ActivitySelectUserConnectTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectUserConnectTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view was inflated from activity_select_user_connect_target.
    return (ActivitySelectUserConnectTargetBinding)bind(component, view, R.layout.activity_select_user_connect_target);
  }
}
