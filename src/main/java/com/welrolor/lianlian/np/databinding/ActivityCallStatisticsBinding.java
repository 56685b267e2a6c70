/*
 * Binding for the activity_call_statistics layout. It holds two radio buttons and 22 text views,
 * twelve count fields and ten duration fields, plus a bindable view model whose setter a subclass
 * must supply. The static inflate and bind methods turn the layout resource or an existing view
 * into this binding. Overloads without a component use DataBindingUtil's default component.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.RadioButton;
import com.welrolor.lianlian.np.viewmodel.setting.CallStatisticsViewModel;

/**
 * Abstract so that a concrete subclass supplies setVm and the work of refreshing the views.
 */
public abstract class ActivityCallStatisticsBinding extends ViewDataBinding {
  public final RadioButton radioButton;

  public final RadioButton radioButton2;

  public final TextView tvCount1;

  public final TextView tvCount10;

  public final TextView tvCount11;

  public final TextView tvCount12;

  public final TextView tvCount2;

  public final TextView tvCount3;

  public final TextView tvCount4;

  public final TextView tvCount5;

  public final TextView tvCount6;

  public final TextView tvCount7;

  public final TextView tvCount8;

  public final TextView tvCount9;

  public final TextView tvDurationCount1;

  public final TextView tvDurationCount10;

  public final TextView tvDurationCount2;

  public final TextView tvDurationCount3;

  public final TextView tvDurationCount4;

  public final TextView tvDurationCount5;

  public final TextView tvDurationCount6;

  public final TextView tvDurationCount7;

  public final TextView tvDurationCount8;

  public final TextView tvDurationCount9;

  /**
   * Read by getVm; only the subclass's setVm is meant to write it.
   */
  @Bindable
  protected CallStatisticsViewModel mVm;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  protected ActivityCallStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, RadioButton radioButton2, TextView tvCount1, TextView tvCount10,
      TextView tvCount11, TextView tvCount12, TextView tvCount2, TextView tvCount3,
      TextView tvCount4, TextView tvCount5, TextView tvCount6, TextView tvCount7, TextView tvCount8,
      TextView tvCount9, TextView tvDurationCount1, TextView tvDurationCount10,
      TextView tvDurationCount2, TextView tvDurationCount3, TextView tvDurationCount4,
      TextView tvDurationCount5, TextView tvDurationCount6, TextView tvDurationCount7,
      TextView tvDurationCount8, TextView tvDurationCount9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.tvCount1 = tvCount1;
    this.tvCount10 = tvCount10;
    this.tvCount11 = tvCount11;
    this.tvCount12 = tvCount12;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCount4 = tvCount4;
    this.tvCount5 = tvCount5;
    this.tvCount6 = tvCount6;
    this.tvCount7 = tvCount7;
    this.tvCount8 = tvCount8;
    this.tvCount9 = tvCount9;
    this.tvDurationCount1 = tvDurationCount1;
    this.tvDurationCount10 = tvDurationCount10;
    this.tvDurationCount2 = tvDurationCount2;
    this.tvDurationCount3 = tvDurationCount3;
    this.tvDurationCount4 = tvDurationCount4;
    this.tvDurationCount5 = tvDurationCount5;
    this.tvDurationCount6 = tvDurationCount6;
    this.tvDurationCount7 = tvDurationCount7;
    this.tvDurationCount8 = tvDurationCount8;
    this.tvDurationCount9 = tvDurationCount9;
  }

  public abstract void setVm(@Nullable CallStatisticsViewModel vm);

  @Nullable
  public CallStatisticsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCallStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_call_statistics under root and returns its binding;
    // attachToRoot controls whether the new view is added to root.
    return ViewDataBinding.<ActivityCallStatisticsBinding>inflateInternal(inflater, R.layout.activity_call_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityCallStatisticsBinding>inflateInternal(inflater, R.layout.activity_call_statistics, null, false, component);
  }

  public static ActivityCallStatisticsBinding bind(@NonNull View view) {
    // Uses the default component for an already-inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from activity_call_statistics, since the result is cast to this binding
    // type.
    return (ActivityCallStatisticsBinding)bind(component, view, R.layout.activity_call_statistics);
  }
}
