/*
 * Declares the view fields of the member search dialog layout and the static methods that inflate
 * or bind R.layout.dialog_member_search. A concrete subclass looks up the views and passes them in
 * through the protected constructor. Overloads without a component argument forward to their
 * deprecated counterparts with DataBindingUtil's default component, and those call the library's
 * inflateInternal or bind.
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

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

public abstract class DialogMemberSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final LinearLayout llDatePickerParent;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RoundTextView tvClear;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final RoundTextView tvSetting;

  /**
   * Arguments are stored in the order given, which follows the field names alphabetically rather
   * than their position in the layout.
   */
  protected DialogMemberSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, LinearLayout llBtnGroup, LinearLayout llDatePickerParent,
      CommonTitleBar titleBar, RoundTextView tvClear, RoundTextView tvConfirm,
      RoundTextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.llBtnGroup = llBtnGroup;
    this.llDatePickerParent = llDatePickerParent;
    this.titleBar = titleBar;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvSetting = tvSetting;
  }

  /**
   * Inflates into root only when attachToRoot is true; otherwise root only provides layout
   * parameters.
   */
  @NonNull
  public static DialogMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMemberSearchBinding>inflateInternal(inflater, R.layout.dialog_member_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the result is not attached to any view.
   */
  @NonNull
  public static DialogMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMemberSearchBinding>inflateInternal(inflater, R.layout.dialog_member_search, null, false, component);
  }

  /**
   * Binds an existing view inflated from dialog_member_search rather than inflating one.
   */
  @NonNull
  public static DialogMemberSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's bind result to this type for the dialog_member_search layout.
   */
  @Deprecated
  @NonNull
  public static DialogMemberSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMemberSearchBinding)bind(component, view, R.layout.dialog_member_search);
  }
}
