/*
 * Abstract binding for the dialog_b_customer_base_info layout, exposing fifteen views as public
 * final fields: eight SingleInputNoLineView inputs, a ScrollView, a RelativeLayout, a
 * RoundLinearLayout, a LinearLayout and three TextViews. The protected constructor stores the
 * views a subclass has resolved. The static inflate methods build the layout, under a parent or
 * detached, and bind wraps an existing view of it, using the default binding component unless a
 * component is passed to the deprecated overloads.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.phone.component.customfield.SingleInputNoLineView;

public abstract class DialogBCustomerBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The field is named sibCorporation while the other seven inputs use the siv prefix; code that
   * reaches the field must use this spelling.
   */
  @NonNull
  public final SingleInputNoLineView sibCorporation;

  @NonNull
  public final SingleInputNoLineView sivLocation;

  @NonNull
  public final SingleInputNoLineView sivMainBusiness;

  @NonNull
  public final SingleInputNoLineView sivNickName;

  @NonNull
  public final SingleInputNoLineView sivRegCapital;

  @NonNull
  public final SingleInputNoLineView sivScale;

  @NonNull
  public final SingleInputNoLineView sivTurnover;

  @NonNull
  public final SingleInputNoLineView sivWebsite;

  @NonNull
  public final ScrollView svInfo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eight SingleInputNoLineView parameters sit in a row, so a caller must pass them in exactly
   * this order; swapping any two compiles but wires the wrong input views.
   */
  protected DialogBCustomerBaseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llConfirm, RoundLinearLayout llRoot,
      RelativeLayout rlContent, SingleInputNoLineView sibCorporation,
      SingleInputNoLineView sivLocation, SingleInputNoLineView sivMainBusiness,
      SingleInputNoLineView sivNickName, SingleInputNoLineView sivRegCapital,
      SingleInputNoLineView sivScale, SingleInputNoLineView sivTurnover,
      SingleInputNoLineView sivWebsite, ScrollView svInfo, TextView tvCancel, TextView tvConfirm,
      TextView tvTitle) {
    // The superclass is set up first, then each field is assigned from its matching parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.llConfirm = llConfirm;
    this.llRoot = llRoot;
    this.rlContent = rlContent;
    this.sibCorporation = sibCorporation;
    this.sivLocation = sivLocation;
    this.sivMainBusiness = sivMainBusiness;
    this.sivNickName = sivNickName;
    this.sivRegCapital = sivRegCapital;
    this.sivScale = sivScale;
    this.sivTurnover = sivTurnover;
    this.sivWebsite = sivWebsite;
    this.svInfo = svInfo;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBCustomerBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBCustomerBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the resource to inflate and the binding type returned.
    return ViewDataBinding.<DialogBCustomerBaseInfoBinding>inflateInternal(inflater, R.layout.dialog_b_customer_base_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBCustomerBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBCustomerBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: root null and attachToRoot false.
    return ViewDataBinding.<DialogBCustomerBaseInfoBinding>inflateInternal(inflater, R.layout.dialog_b_customer_base_info, null, false, component);
  }

  public static DialogBCustomerBaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBCustomerBaseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id passed, so the view must come from
    // dialog_b_customer_base_info.
    return (DialogBCustomerBaseInfoBinding)bind(component, view, R.layout.dialog_b_customer_base_info);
  }
}
