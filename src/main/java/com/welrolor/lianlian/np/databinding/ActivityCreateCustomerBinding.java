/*
 * Typed holder for the views of the activity_create_customer layout and for one bindable variable,
 * a CreateCustomerViewModel. The static inflate and bind factories follow one pattern: overloads
 * without a component pass DataBindingUtil's default component on, and the others call
 * ViewDataBinding with R.layout.activity_create_customer. A concrete subclass passes the sixteen
 * located views to the protected constructor, which keeps them in final fields. That subclass must
 * also implement setVm, which is how a view model is supplied to the binding.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.component.customer.CustomerDetailsInfoView;
import com.welrolor.lianlian.np.component.customer.CustomerExtendInfoView;
import com.welrolor.lianlian.np.component.customer.CustomerNormalInfoView;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.lianlian.np.view.view.MemberEditGroupTitleView;
import com.welrolor.lianlian.np.viewmodel.customer.CreateCustomerViewModel;
import com.welrolor.phone.component.customfield.SwitchView;

public abstract class ActivityCreateCustomerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CustomerDetailsInfoView detailsInfoView;

  @NonNull
  public final CustomerExtendInfoView extendInfoView;

  @NonNull
  public final MemberEditGroupTitleView gtvDetail;

  @NonNull
  public final MemberEditGroupTitleView gtvExtend;

  @NonNull
  public final RoundLinearLayout llDetails;

  @NonNull
  public final RoundLinearLayout llExtend;

  @NonNull
  public final LinearLayout llExtendRoot;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RoundLinearLayout llTag;

  @NonNull
  public final CustomerNormalInfoView normalInfoView;

  @NonNull
  public final SelectDialogView2 sdvSex;

  @NonNull
  public final SelectDialogView2 sdvTag;

  @NonNull
  public final SwitchView svCollect;

  @NonNull
  public final ICommonTitleBar titleBar;

  @NonNull
  public final TextView tvShow;

  @Bindable
  protected CreateCustomerViewModel mVm;

  /**
   * The views are stored without checks, so a subclass must pass each one in the position of its
   * parameter.
   */
  protected ActivityCreateCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, CustomerDetailsInfoView detailsInfoView,
      CustomerExtendInfoView extendInfoView, MemberEditGroupTitleView gtvDetail,
      MemberEditGroupTitleView gtvExtend, RoundLinearLayout llDetails,
      RoundLinearLayout llExtend, LinearLayout llExtendRoot, LinearLayout llRoot,
      RoundLinearLayout llTag, CustomerNormalInfoView normalInfoView, SelectDialogView2 sdvSex,
      SelectDialogView2 sdvTag, SwitchView svCollect, ICommonTitleBar titleBar, TextView tvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.detailsInfoView = detailsInfoView;
    this.extendInfoView = extendInfoView;
    this.gtvDetail = gtvDetail;
    this.gtvExtend = gtvExtend;
    this.llDetails = llDetails;
    this.llExtend = llExtend;
    this.llExtendRoot = llExtendRoot;
    this.llRoot = llRoot;
    this.llTag = llTag;
    this.normalInfoView = normalInfoView;
    this.sdvSex = sdvSex;
    this.sdvTag = sdvTag;
    this.svCollect = svCollect;
    this.titleBar = titleBar;
    this.tvShow = tvShow;
  }

  /**
   * Abstract here, so what happens when a new view model arrives is decided by the subclass; vm
   * may be null.
   */
  public abstract void setVm(@Nullable CreateCustomerViewModel vm);

  /**
   * Returns whatever is currently in mVm, which is null if no view model has been assigned.
   */
  @Nullable
  public CreateCustomerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateCustomerBinding>inflateInternal(inflater, R.layout.activity_create_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the result is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ActivityCreateCustomerBinding>inflateInternal(inflater, R.layout.activity_create_customer, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_create_customer layout, since the
   * layout id is fixed.
   */
  public static ActivityCreateCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateCustomerBinding)bind(component, view, R.layout.activity_create_customer);
  }
}
