/*
 * Holds typed references to four views of dialog_privacy_policy: the llAgree container and three
 * text views. The static inflate and bind methods pass this layout id to ViewDataBinding. The
 * runtime then constructs the concrete subclass, which maps the views and passes them to the
 * protected constructor; no data variables are declared.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public abstract class DialogPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNotToUse;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already found by the subclass and are kept in final fields, so later reads need
   * no findViewById lookup.
   */
  protected DialogPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAgree, TextView tvMsg, TextView tvNotToUse, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAgree = llAgree;
    this.tvMsg = tvMsg;
    this.tvNotToUse = tvNotToUse;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component from DataBindingUtil; when attachToRoot is false, root only
   * supplies layout params for the inflated root view.
   */
  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout; no new views are inflated.
   */
  public static DialogPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPrivacyPolicyBinding)bind(component, view, R.layout.dialog_privacy_policy);
  }
}
