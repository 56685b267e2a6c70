/*
 * Holds typed references to the views of the settings screen layout and the SettingViewModel
 * attached to it, on top of the Android data binding base class. Every static inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_setting. The concrete subclass for that layout then builds the object and
 * passes each view into the protected constructor. Callers read the public view fields directly
 * and hand over the model through setVm, which a subclass implements, while getVm only returns the
 * stored field.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.SettingBar;
import com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel;
import com.welrolor.phone.component.FontTextView;

/**
 * Abstract because setVm has no body here, so instances come only from the factories below.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final SettingBar btnAccount;

  @NonNull
  public final SettingBar btnCallSetting;

  @NonNull
  public final SettingBar btnFeedback;

  @NonNull
  public final SettingBar btnHelp;

  @NonNull
  public final SettingBar btnLocalCall;

  /**
   * Unlike the other btn fields this one is a RoundLinearLayout rather than a SettingBar, so
   * SettingBar methods are not available on it.
   */
  @NonNull
  public final RoundLinearLayout btnLogout;

  @NonNull
  public final SettingBar btnPhoneSetting;

  @NonNull
  public final SettingBar btnTest;

  @NonNull
  public final FrameLayout flUserAuth;

  @NonNull
  public final ImageView ivAuthStatus;

  @NonNull
  public final ImageView ivChangeCallType;

  @NonNull
  public final LinearLayout llBarRoot;

  @NonNull
  public final LinearLayout llBlacklist;

  @NonNull
  public final LinearLayout llCallStatistics;

  @NonNull
  public final LinearLayout llCallTask;

  @NonNull
  public final LinearLayout llCustomerStatistics;

  @NonNull
  public final LinearLayout llRanking;

  @NonNull
  public final LinearLayout llRecordingManager;

  @NonNull
  public final RoundLinearLayout llStatisticsRoot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RoundTextView tvAppVersion;

  @NonNull
  public final FontTextView tvArrow;

  @NonNull
  public final TextView tvCallType;

  @NonNull
  public final TextView tvCaller;

  @NonNull
  public final TextView tvExpireDate;

  /**
   * Despite the tv prefix this field holds an ImageView.
   */
  @NonNull
  public final ImageView tvLeftIconImg;

  @NonNull
  public final AppCompatTextView tvLeftText;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final View vSettingBarBottomLine;

  @Bindable
  protected SettingViewModel mVm;

  /**
   * _localFieldCount goes to the base class, which uses it to size its table of observed fields;
   * every view argument is stored in the field of the same name.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingBar btnAccount, SettingBar btnCallSetting, SettingBar btnFeedback, SettingBar btnHelp,
      SettingBar btnLocalCall, RoundLinearLayout btnLogout, SettingBar btnPhoneSetting,
      SettingBar btnTest, FrameLayout flUserAuth, ImageView ivAuthStatus,
      ImageView ivChangeCallType, LinearLayout llBarRoot, LinearLayout llBlacklist,
      LinearLayout llCallStatistics, LinearLayout llCallTask, LinearLayout llCustomerStatistics,
      LinearLayout llRanking, LinearLayout llRecordingManager, RoundLinearLayout llStatisticsRoot,
      ScrollView scrollView, RoundTextView tvAppVersion, FontTextView tvArrow, TextView tvCallType,
      TextView tvCaller, TextView tvExpireDate, ImageView tvLeftIconImg,
      AppCompatTextView tvLeftText, TextView tvLocation, TextView tvStatus,
      AppCompatTextView tvVersion, View vSettingBarBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccount = btnAccount;
    this.btnCallSetting = btnCallSetting;
    this.btnFeedback = btnFeedback;
    this.btnHelp = btnHelp;
    this.btnLocalCall = btnLocalCall;
    this.btnLogout = btnLogout;
    this.btnPhoneSetting = btnPhoneSetting;
    this.btnTest = btnTest;
    this.flUserAuth = flUserAuth;
    this.ivAuthStatus = ivAuthStatus;
    this.ivChangeCallType = ivChangeCallType;
    this.llBarRoot = llBarRoot;
    this.llBlacklist = llBlacklist;
    this.llCallStatistics = llCallStatistics;
    this.llCallTask = llCallTask;
    this.llCustomerStatistics = llCustomerStatistics;
    this.llRanking = llRanking;
    this.llRecordingManager = llRecordingManager;
    this.llStatisticsRoot = llStatisticsRoot;
    this.scrollView = scrollView;
    this.tvAppVersion = tvAppVersion;
    this.tvArrow = tvArrow;
    this.tvCallType = tvCallType;
    this.tvCaller = tvCaller;
    this.tvExpireDate = tvExpireDate;
    this.tvLeftIconImg = tvLeftIconImg;
    this.tvLeftText = tvLeftText;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvVersion = tvVersion;
    this.vSettingBarBottomLine = vSettingBarBottomLine;
  }

  /**
   * Implementations decide whether storing a new model also schedules a rebind of the views.
   */
  public abstract void setVm(@Nullable SettingViewModel vm);

  @Nullable
  public SettingViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component from DataBindingUtil; if root is null the inflated view is not
   * attached, whatever attachToRoot says.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the three-argument inflate delegates to.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root view is detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_setting instead of inflating a new one.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for fragment_setting being a subclass of this type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
