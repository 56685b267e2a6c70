/*
 * Declares typed view handles and a view-model slot for the activity_create_kpi_target layout,
 * plus the static factories that create them. Each inflate overload without a component fills in
 * DataBindingUtil's default component and forwards to an overload that takes one. That overload
 * calls ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap an already
 * inflated view tree in the same way. ActivityCreateKpiTargetBindingImpl fills the final fields
 * and implements setVm, and getVm here reads the shared mVm field that setVm writes.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.viewmodel.fitness.CreateKPITargetViewModel;

public abstract class ActivityCreateKpiTargetBinding extends ViewDataBinding {
  @NonNull
  public final IEditText etTotal;

  @NonNull
  public final FlowLinearLayout fllContent;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llSelectUser;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvYear;

  @Bindable
  protected CreateKPITargetViewModel mVm;

  /**
   * The subclass passes views it has already located in the inflated tree, in this exact order.
   * _localFieldCount is the number of observer slots it tracks, which is two for
   * ActivityCreateKpiTargetBindingImpl.
   */
  protected ActivityCreateKpiTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IEditText etTotal, FlowLinearLayout fllContent, AppCompatImageView ivArrow,
      LinearLayout llSelectUser, CommonTitleBar titleBar, TextView tvKey, TextView tvName,
      RoundTextView tvSave, TextView tvSync, TextView tvUnit, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTotal = etTotal;
    this.fllContent = fllContent;
    this.ivArrow = ivArrow;
    this.llSelectUser = llSelectUser;
    this.titleBar = titleBar;
    this.tvKey = tvKey;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvSync = tvSync;
    this.tvUnit = tvUnit;
    this.tvYear = tvYear;
  }

  public abstract void setVm(@Nullable CreateKPITargetViewModel vm);

  @Nullable
  public CreateKPITargetViewModel getVm() {
    // Returns null until setVm has been called with a view model.
    return mVm;
  }

  @NonNull
  public static ActivityCreateKpiTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateKpiTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root when attachToRoot is true, and returns
    // the binding attached to the new views.
    return ViewDataBinding.<ActivityCreateKpiTargetBinding>inflateInternal(inflater, R.layout.activity_create_kpi_target, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateKpiTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateKpiTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ActivityCreateKpiTargetBinding>inflateInternal(inflater, R.layout.activity_create_kpi_target, null, false, component);
  }

  @NonNull
  public static ActivityCreateKpiTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateKpiTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id, so the view is expected to be the root of a
    // tree inflated from activity_create_kpi_target.
    return (ActivityCreateKpiTargetBinding)bind(component, view, R.layout.activity_create_kpi_target);
  }
}
