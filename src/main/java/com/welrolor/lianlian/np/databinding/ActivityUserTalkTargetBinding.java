/*
 * Declares the talk-target screen's widgets as public final fields set once in the constructor,
 * and offers static inflate and bind factories tied to R.layout.activity_user_talk_target. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind. A concrete subclass supplies the
 * binding logic and the views in parameter order.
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

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.chart.ILineChart;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

public abstract class ActivityUserTalkTargetBinding extends ViewDataBinding {
  @NonNull
  public final ILineChart lineChart;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvActual;

  @NonNull
  public final RoundTextView tvModify;

  @NonNull
  public final RoundTextView tvRemove;

  @NonNull
  public final TextView tvTarget;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass in this
   * package passes 0.
   */
  protected ActivityUserTalkTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ILineChart lineChart, LinearLayout llLegend, CommonTitleBar titleBar, TextView tvActual,
      RoundTextView tvModify, RoundTextView tvRemove, TextView tvTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.llLegend = llLegend;
    this.titleBar = titleBar;
    this.tvActual = tvActual;
    this.tvModify = tvModify;
    this.tvRemove = tvRemove;
    this.tvTarget = tvTarget;
  }

  @NonNull
  public static ActivityUserTalkTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null, in which case
    // no parent supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserTalkTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserTalkTargetBinding>inflateInternal(inflater, R.layout.activity_user_talk_target, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserTalkTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserTalkTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserTalkTargetBinding>inflateInternal(inflater, R.layout.activity_user_talk_target, null, false, component);
  }

  @NonNull
  public static ActivityUserTalkTargetBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserTalkTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class from the layout id, so the cast holds only for a
    // view inflated from this layout.
    return (ActivityUserTalkTargetBinding)bind(component, view, R.layout.activity_user_talk_target);
  }
}
