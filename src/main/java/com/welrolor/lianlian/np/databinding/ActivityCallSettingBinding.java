/*
 * Declares typed handles to the 22 views of the activity_call_setting layout and a
 * CallSettingViewModel slot, and leaves setVm to a concrete subclass. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_call_setting. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Callers obtain an instance from a factory,
 * assign a view model through setVm, and reach the views through the public final fields.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.setting.CallSettingViewModel;

public abstract class ActivityCallSettingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView auth1;

  @NonNull
  public final ImageView auth2;

  @NonNull
  public final IEditText etInterval;

  @NonNull
  public final IEditText etLine1;

  @NonNull
  public final IEditText etLine2;

  @NonNull
  public final IEditText etTime;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSelectModel;

  @NonNull
  public final LinearLayout llSelectXphone;

  @NonNull
  public final LinearLayout llSimSelector;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSelectModel;

  @Bindable
  protected CallSettingViewModel mVm;

  /**
   * The base class receives the local field count, which is the number of observable fields the
   * concrete binding will watch. Each view argument is stored unchanged, so a subclass must pass
   * the views in this parameter order.
   */
  protected ActivityCallSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView auth1, ImageView auth2, IEditText etInterval, IEditText etLine1,
      IEditText etLine2, IEditText etTime, LinearLayout llLine1, LinearLayout llLine2,
      LinearLayout llModel, LinearLayout llRoot, LinearLayout llSelectModel,
      LinearLayout llSelectXphone, LinearLayout llSimSelector, LinearLayout llTime,
      RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioGroup rg,
      TextView tvModel, TextView tvRemind, TextView tvSelectModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auth1 = auth1;
    this.auth2 = auth2;
    this.etInterval = etInterval;
    this.etLine1 = etLine1;
    this.etLine2 = etLine2;
    this.etTime = etTime;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
    this.llModel = llModel;
    this.llRoot = llRoot;
    this.llSelectModel = llSelectModel;
    this.llSelectXphone = llSelectXphone;
    this.llSimSelector = llSimSelector;
    this.llTime = llTime;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rg = rg;
    this.tvModel = tvModel;
    this.tvRemind = tvRemind;
    this.tvSelectModel = tvSelectModel;
  }

  /**
   * Left abstract, so the concrete binding decides how a new view model reaches the views.
   */
  public abstract void setVm(@Nullable CallSettingViewModel vm);

  @Nullable
  public CallSettingViewModel getVm() {
    // Returns null until setVm has been given a non-null view model.
    return mVm;
  }

  @NonNull
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, LayoutInflater uses the root only for layout
    // parameters and does not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates the layout and casts the binding created for it to this type.
    return (ActivityCallSettingBinding)ViewDataBinding.<ActivityCallSettingBinding>inflateInternal(inflater, R.layout.activity_call_setting, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false gives a detached view tree whose top-level layout
    // parameters are not resolved against any parent.
    return (ActivityCallSettingBinding)ViewDataBinding.<ActivityCallSettingBinding>inflateInternal(inflater, R.layout.activity_call_setting, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityCallSettingBinding bind(@NonNull View view) {
    // Binds to a view that has already been inflated from this layout, rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCallSettingBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id is passed so the binding created matches activity_call_setting; the result is
    // cast to this type.
    return (ActivityCallSettingBinding)bind(_bindingComponent, view, R.layout.activity_call_setting);
  }
}
