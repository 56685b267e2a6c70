/*
 * Declares the typed binding for the tb_task_details_right_setting layout: three view references
 * (a call-type switch image, a round status text and a type text) plus static factories. Every
 * inflate and bind overload delegates to a variant taking a binding component. The short forms
 * supply DataBindingUtil.getDefaultComponent(), and the component variants pass this layout's id
 * to ViewDataBinding, whose result is cast to this type.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;

public abstract class TbTaskDetailsRightSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSwitchCallType;

  @NonNull
  public final RoundTextView tvStatusPot;

  @NonNull
  public final TextView tvType;

  /**
   * Subclasses pass views already found in the inflated hierarchy; the final fields are set once
   * here, so each reference stays fixed for the binding's lifetime.
   */
  protected TbTaskDetailsRightSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSwitchCallType, RoundTextView tvStatusPot,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSwitchCallType = ivSwitchCallType;
    this.tvStatusPot = tvStatusPot;
    this.tvType = tvType;
  }

  @NonNull
  public static TbTaskDetailsRightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TbTaskDetailsRightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller must attach the returned view.
    return ViewDataBinding.<TbTaskDetailsRightSettingBinding>inflateInternal(inflater, R.layout.tb_task_details_right_setting, root, attachToRoot, component);
  }

  @NonNull
  public static TbTaskDetailsRightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TbTaskDetailsRightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<TbTaskDetailsRightSettingBinding>inflateInternal(inflater, R.layout.tb_task_details_right_setting, null, false, component);
  }

  public static TbTaskDetailsRightSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TbTaskDetailsRightSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding class to build; the cast assumes view is the
    // root of a tb_task_details_right_setting layout.
    return (TbTaskDetailsRightSettingBinding)bind(component, view, R.layout.tb_task_details_right_setting);
  }
}
