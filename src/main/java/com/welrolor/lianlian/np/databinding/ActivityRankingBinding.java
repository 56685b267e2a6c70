/*
 * Abstract binding type for activity_ranking. It exposes two LinearLayouts and two RadioButtons
 * from the app's component package, and holds a bindable RankingViewModel named vm. setVm is
 * abstract: the concrete subclass stores the model, marks itself dirty and schedules a rebind,
 * while getVm just reads the stored field. Instances come from the inflate overloads or from bind.
 * The overloads without a component argument use DataBindingUtil's default component.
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

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.RadioButton;
import com.welrolor.lianlian.np.viewmodel.setting.RankingViewModel;

public abstract class ActivityRankingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCallRoot;

  @NonNull
  public final LinearLayout llDurationRoot;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @Bindable
  protected RankingViewModel mVm;

  protected ActivityRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCallRoot, LinearLayout llDurationRoot, RadioButton radioButton1,
      RadioButton radioButton2) {
    // _localFieldCount is the number of LiveData slots the subclass observes; the concrete class
    // passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCallRoot = llCallRoot;
    this.llDurationRoot = llDurationRoot;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
  }

  /**
   * Implementations must store vm in mVm so that getVm and the rebind both see the new model.
   */
  public abstract void setVm(@Nullable RankingViewModel vm);

  @Nullable
  public RankingViewModel getVm() {
    // Returns whatever was last set, including null.
    return mVm;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_ranking and returns the binding the library created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, R.layout.activity_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root view is not attached.
    return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, R.layout.activity_ranking, null, false, component);
  }

  public static ActivityRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_ranking layout, or the cast fails.
    return (ActivityRankingBinding)bind(component, view, R.layout.activity_ranking);
  }
}
