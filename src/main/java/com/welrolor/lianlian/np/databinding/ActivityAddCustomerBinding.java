/*
 * Typed view holder for the activity_add_customer layout: it exposes each id'd view of that layout
 * as a final field and offers static factories that either inflate the layout or attach to a view
 * already inflated from it. Every factory ends in a ViewDataBinding call that builds the concrete
 * subclass. That subclass collects the views and hands them to the protected constructor in its
 * fixed parameter order. The fields are set once in that constructor and never change, so a holder
 * stays tied to the one view tree it was built from.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.MultiEditText;
import com.welrolor.lianlian.np.component.MyCommonTitleBar;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.component.SwitchButton;
import com.welrolor.lianlian.np.component.SwitchView;
import com.welrolor.lianlian.np.component.edittext.AddCustomerEditText;

public abstract class ActivityAddCustomerBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned once by the constructor from the view the subclass looked
   * up, and is marked non-null for callers.
   */
  @NonNull
  public final SwitchButton genderButton;

  @NonNull
  public final AddCustomerEditText itemName;

  @NonNull
  public final AddCustomerEditText itemNormalPhone;

  @NonNull
  public final AddCustomerEditText itemUrgentPhone;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llDetailsEt1;

  @NonNull
  public final LinearLayout llDetailsEt2;

  @NonNull
  public final LinearLayout llDetailsSelector;

  @NonNull
  public final LinearLayout llDetailsSelector2;

  @NonNull
  public final LinearLayout llExtend;

  @NonNull
  public final LinearLayout llExtendRoot;

  @NonNull
  public final LinearLayout llNormalSelector;

  /**
   * Outermost view of the layout; unlike the other fields it comes from the root slot, slot 0,
   * rather than from the subclass's id table.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final MultiEditText metMemo;

  @NonNull
  public final MyFontTextView mtvShow;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final MyCommonTitleBar titleBar;

  @NonNull
  public final TextView tvShow;

  /**
   * Parameter order must match the argument order the subclass uses, since views are passed by
   * position; swapping two LinearLayout arguments would still compile but wire the wrong view to a
   * field.
   */
  protected ActivityAddCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton genderButton, AddCustomerEditText itemName, AddCustomerEditText itemNormalPhone,
      AddCustomerEditText itemUrgentPhone, LinearLayout llDetails, LinearLayout llDetailsEt1,
      LinearLayout llDetailsEt2, LinearLayout llDetailsSelector, LinearLayout llDetailsSelector2,
      LinearLayout llExtend, LinearLayout llExtendRoot, LinearLayout llNormalSelector,
      LinearLayout llRoot, LinearLayout llShow, MultiEditText metMemo, MyFontTextView mtvShow,
      ScrollView svRoot, SwitchView switchView, MyCommonTitleBar titleBar, TextView tvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderButton = genderButton;
    this.itemName = itemName;
    this.itemNormalPhone = itemNormalPhone;
    this.itemUrgentPhone = itemUrgentPhone;
    this.llDetails = llDetails;
    this.llDetailsEt1 = llDetailsEt1;
    this.llDetailsEt2 = llDetailsEt2;
    this.llDetailsSelector = llDetailsSelector;
    this.llDetailsSelector2 = llDetailsSelector2;
    this.llExtend = llExtend;
    this.llExtendRoot = llExtendRoot;
    this.llNormalSelector = llNormalSelector;
    this.llRoot = llRoot;
    this.llShow = llShow;
    this.metMemo = metMemo;
    this.mtvShow = mtvShow;
    this.svRoot = svRoot;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvShow = tvShow;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root gets no layout params
    // from a container until the caller adds it somewhere.
    return (ActivityAddCustomerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_customer, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return (ActivityAddCustomerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_customer, root, attachToRoot, bindingComponent);
  }

  public static ActivityAddCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCustomerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here decides which binding class is built for the given view, so the
    // view must come from activity_add_customer.
    return (ActivityAddCustomerBinding)bind(bindingComponent, view, R.layout.activity_add_customer);
  }
}
