/*
 * Gives typed access to the home-page layout: thirteen view references plus one nested
 * LayoutCalendarBackgroundBinding, the bound BHomePageViewModel, and static factories for
 * R.layout.b_home_page. The two- and three-argument inflate overloads and the one-argument bind
 * supply the default binding component. All of them reach ViewDataBinding.inflateInternal or bind,
 * which return the concrete subclass for this layout cast to this type. Fields are final and set
 * once in the constructor. Only the model changes afterwards, through the abstract setVm.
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
import androidx.databinding.Bindable;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.viewmodel.BHomePageViewModel;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

public abstract class BHomePageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RoundLinearLayout goodMorning;

  /**
   * Declared as a TextView, and ivChangeCallType below as a LinearLayout, so casting either one to
   * ImageView would fail at runtime.
   */
  @NonNull
  public final TextView ivChangeCallStatus;

  @NonNull
  public final LinearLayout ivChangeCallType;

  @NonNull
  public final ImageView ivRefreshOutCallStatistics;

  /**
   * A nested binding rather than a view. The calendar's own views are reached through it, and its
   * root view comes from its getRoot().
   */
  @NonNull
  public final LayoutCalendarBackgroundBinding layoutCalendar;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RoundLinearLayout outCallStatistics;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RoundLinearLayout todayStatistics;

  @NonNull
  public final TextView tvOutCallFail;

  @NonNull
  public final TextView tvOutConnected;

  @NonNull
  public final TextView tvOutCount;

  @NonNull
  public final TextView tvOutCountRate;

  @NonNull
  public final TextView tvOutDuration;

  /**
   * The bound model. It is null until setVm runs and is read through getVm.
   */
  @Bindable
  protected BHomePageViewModel mVm;

  /**
   * Stores every reference as the subclass resolved it. _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected BHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout goodMorning, TextView ivChangeCallStatus, LinearLayout ivChangeCallType,
      ImageView ivRefreshOutCallStatistics, LayoutCalendarBackgroundBinding layoutCalendar,
      LinearLayout llTitleBar, RoundLinearLayout outCallStatistics, CommonTitleBar titleBar,
      RoundLinearLayout todayStatistics, TextView tvOutCallFail, TextView tvOutConnected,
      TextView tvOutCount, TextView tvOutCountRate, TextView tvOutDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodMorning = goodMorning;
    this.ivChangeCallStatus = ivChangeCallStatus;
    this.ivChangeCallType = ivChangeCallType;
    this.ivRefreshOutCallStatistics = ivRefreshOutCallStatistics;
    this.layoutCalendar = layoutCalendar;
    this.llTitleBar = llTitleBar;
    this.outCallStatistics = outCallStatistics;
    this.titleBar = titleBar;
    this.todayStatistics = todayStatistics;
    this.tvOutCallFail = tvOutCallFail;
    this.tvOutConnected = tvOutConnected;
    this.tvOutCount = tvOutCount;
    this.tvOutCountRate = tvOutCountRate;
    this.tvOutDuration = tvOutDuration;
  }

  /**
   * The subclass implements this and must also schedule a rebind so the views reflect the new
   * model.
   */
  public abstract void setVm(@Nullable BHomePageViewModel vm);

  @Nullable
  public BHomePageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and attachToRoot false,
    // so the view is created detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates b_home_page under the given parent and returns the binding tied to
    // it.
    return androidx.databinding.ViewDataBinding.<BHomePageBinding>inflateInternal(inflater, R.layout.b_home_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<BHomePageBinding>inflateInternal(inflater, R.layout.b_home_page, null, false, component);
  }

  @NonNull
  public static BHomePageBinding bind(@NonNull View view) {
    // Uses the default binding component, so it behaves like the two-argument form given that
    // component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout id b_home_page on the given view and casts it to this type.
    return (BHomePageBinding)bind(component, view, R.layout.b_home_page);
  }
}
