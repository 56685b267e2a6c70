/*
 * Declares the acquire-customer screen's widgets and the included calendar binding as public final
 * fields, plus a bindable view-model slot that a subclass fills through setVm. Static inflate and
 * bind factories all resolve to R.layout.b_acquire_customer; the overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.viewmodel.BAcquireCustomerViewModel;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

public abstract class BAcquireCustomerBinding extends ViewDataBinding {
  @NonNull
  public final IEditText etSearch;

  @NonNull
  public final RoundLinearLayout goodMorning;

  /**
   * Holds the binding of an included layout rather than a view; the subclass forwards
   * invalidation, pending checks, lifecycle owner and execution to it.
   */
  @NonNull
  public final LayoutCalendarBackgroundBinding layoutCalendar;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RoundLinearLayout tuo;

  @NonNull
  public final RoundLinearLayout tuo1;

  @NonNull
  public final RoundLinearLayout tuo2;

  @NonNull
  public final RoundLinearLayout tuo4;

  @NonNull
  public final RoundLinearLayout tuo5;

  @Bindable
  protected BAcquireCustomerViewModel mVm;

  protected BAcquireCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IEditText etSearch, RoundLinearLayout goodMorning,
      LayoutCalendarBackgroundBinding layoutCalendar, LinearLayout llSearch,
      CommonTitleBar titleBar, RoundLinearLayout tuo, RoundLinearLayout tuo1,
      RoundLinearLayout tuo2, RoundLinearLayout tuo4, RoundLinearLayout tuo5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.goodMorning = goodMorning;
    this.layoutCalendar = layoutCalendar;
    this.llSearch = llSearch;
    this.titleBar = titleBar;
    this.tuo = tuo;
    this.tuo1 = tuo1;
    this.tuo2 = tuo2;
    this.tuo4 = tuo4;
    this.tuo5 = tuo5;
  }

  /**
   * The subclass defines what storing a model does; getVm only reads the field back.
   */
  public abstract void setVm(@Nullable BAcquireCustomerViewModel vm);

  @Nullable
  public BAcquireCustomerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BAcquireCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; a null root means no parent
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BAcquireCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BAcquireCustomerBinding>inflateInternal(inflater, R.layout.b_acquire_customer, root, attachToRoot, component);
  }

  @NonNull
  public static BAcquireCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BAcquireCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BAcquireCustomerBinding>inflateInternal(inflater, R.layout.b_acquire_customer, null, false, component);
  }

  @NonNull
  public static BAcquireCustomerBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BAcquireCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by layout id, so the cast holds only for a view
    // inflated from b_acquire_customer.
    return (BAcquireCustomerBinding)bind(component, view, R.layout.b_acquire_customer);
  }
}
