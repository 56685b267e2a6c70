/*
 * Declares the handle for the sign-bill layout: four exposed views plus a bindable view-model
 * reference, whose LiveData values the subclass shows as text. setVm is abstract so that the
 * subclass can mark its bindings dirty and schedule a rebind when the model changes. getVm returns
 * whatever was last set. The static inflate and bind factories mirror the other bindings and
 * supply the default component when none is given.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.fitness.SignBillViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySignBillBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundLinearLayout llNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMoney;

  @Bindable
  protected SignBillViewModel mVm;

  protected ActivitySignBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, RoundLinearLayout llNoData, SmartRefreshLayout refreshLayout,
      TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llNoData = llNoData;
    this.refreshLayout = refreshLayout;
    this.tvMoney = tvMoney;
  }

  /**
   * An implementation must store the model in mVm and request a rebind; the subclass does both and
   * also notifies property id 9.
   */
  public abstract void setVm(@Nullable SignBillViewModel vm);

  @Nullable
  public SignBillViewModel getVm() {
    // Returns null before the first setVm call, or after a null model is set.
    return mVm;
  }

  @NonNull
  public static ActivitySignBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignBillBinding>inflateInternal(inflater, R.layout.activity_sign_bill, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the inflated root unattached and without
    // container layout parameters.
    return ViewDataBinding.<ActivitySignBillBinding>inflateInternal(inflater, R.layout.activity_sign_bill, null, false, component);
  }

  public static ActivitySignBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for an already-inflated view.
    return (ActivitySignBillBinding)bind(component, view, R.layout.activity_sign_bill);
  }
}
