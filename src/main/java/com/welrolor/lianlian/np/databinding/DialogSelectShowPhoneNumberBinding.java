/*
 * Gives typed access to the seventeen id-bearing views of the dialog_select_show_phone_number
 * layout, plus one bindable view-model slot. Every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with that same layout resource, so callers receive
 * whatever subclass the data binding mapper pairs with the layout. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() instead. A subclass sets every view field
 * once in its constructor and implements setVm, and getVm reads back the shared mVm field.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;

public abstract class DialogSelectShowPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llPools;

  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final LinearLayout llXPhones;

  @NonNull
  public final AppCompatRadioButton rbDesignate;

  @NonNull
  public final AppCompatRadioButton rbSkillet;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RadioGroup rgPoolList;

  @NonNull
  public final RadioGroup rgXPhoneList;

  @NonNull
  public final ScrollView svPool;

  @NonNull
  public final ScrollView svXPhone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectModel;

  @NonNull
  public final TextView tvShowPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseSkill;

  /**
   * Holds the model passed to setVm. It stays null until one is set, and getVm returns it
   * unchanged.
   */
  @Bindable
  protected BaseViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view argument is stored as given, so a subclass must pass the views in this parameter order,
   * not in layout order.
   */
  protected DialogSelectShowPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llConfirm, LinearLayout llPools,
      RoundLinearLayout llRoot, LinearLayout llXPhones, AppCompatRadioButton rbDesignate,
      AppCompatRadioButton rbSkillet, RadioGroup rg, RadioGroup rgPoolList,
      RadioGroup rgXPhoneList, ScrollView svPool, ScrollView svXPhone, TextView tvCancel,
      TextView tvConfirm, TextView tvSelectModel, TextView tvShowPhone, TextView tvTitle,
      TextView tvUseSkill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llConfirm = llConfirm;
    this.llPools = llPools;
    this.llRoot = llRoot;
    this.llXPhones = llXPhones;
    this.rbDesignate = rbDesignate;
    this.rbSkillet = rbSkillet;
    this.rg = rg;
    this.rgPoolList = rgPoolList;
    this.rgXPhoneList = rgXPhoneList;
    this.svPool = svPool;
    this.svXPhone = svXPhone;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSelectModel = tvSelectModel;
    this.tvShowPhone = tvShowPhone;
    this.tvTitle = tvTitle;
    this.tvUseSkill = tvUseSkill;
  }

  /**
   * The concrete binding implements this, and its setVariable routes the vm variable id here.
   */
  public abstract void setVm(@Nullable BaseViewModel vm);

  @Nullable
  public BaseViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout params and the caller must attach the view itself.
   */
  @NonNull
  public static DialogSelectShowPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_select_show_phone_number and passes component through to the binding
   * it creates.
   */
  @NonNull
  @Deprecated
  public static DialogSelectShowPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectShowPhoneNumberBinding>inflateInternal(inflater, R.layout.dialog_select_show_phone_number, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogSelectShowPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectShowPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectShowPhoneNumberBinding>inflateInternal(inflater, R.layout.dialog_select_show_phone_number, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static DialogSelectShowPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectShowPhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (DialogSelectShowPhoneNumberBinding)bind(component, view, R.layout.dialog_select_show_phone_number);
  }
}
