/*
 * Declares typed fields for the distribute-coach layout's search views, plus static factories that
 * create the binding. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls inflateInternal or
 * bind with R.layout.activity_distribute_coach. The three fields are filled once, by the subclass
 * constructor.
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

import com.welrolor.context.view.roundview.RoundRelativeLayout;
import com.welrolor.lianlian.np.R;

@SuppressWarnings("unchecked")
public abstract class ActivityDistributeCoachBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClearSearchContent;

  @NonNull
  public final RoundRelativeLayout llSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * The fields are final and set only here, so they keep the views found when the binding was
   * created; a re-inflated layout needs a new binding.
   */
  protected ActivityDistributeCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llClearSearchContent, RoundRelativeLayout llSearch, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClearSearchContent = llClearSearchContent;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityDistributeCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDistributeCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToParent false inflates a detached tree, so the root gets no layout
    // params from any parent.
    return ViewDataBinding.<ActivityDistributeCoachBinding>inflateInternal(inflater, R.layout.activity_distribute_coach, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityDistributeCoachBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDistributeCoachBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // If attachToParent is true the inflated root is added to parent; either way, parent's layout
    // params apply to the root.
    return ViewDataBinding.<ActivityDistributeCoachBinding>inflateInternal(inflater, R.layout.activity_distribute_coach, parent, attachToParent, _bindingComponent);
  }

  @NonNull
  public static ActivityDistributeCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDistributeCoachBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build, and the cast holds only for
    // views inflated from R.layout.activity_distribute_coach.
    return (ActivityDistributeCoachBinding)bind(_bindingComponent, view, R.layout.activity_distribute_coach);
  }
}
