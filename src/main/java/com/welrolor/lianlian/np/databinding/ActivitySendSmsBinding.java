/*
 * Holds typed references to the ID'd views of R.layout.activity_send_sms: a title bar, a text
 * input, a radio group with two AppCompatRadioButtons, a Spinner, a ScrollView and two TextViews.
 * Each inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's ID. The subclass returned fills the final fields through the protected
 * constructor. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ICommonTitleBar;

/**
 * The fields hold views only, with no variables. Code that uses this binding reads and writes
 * those views directly, for example the Spinner selection or the checked radio button.
 */
public abstract class ActivitySendSmsBinding extends ViewDataBinding {
  @NonNull
  public final IEditText etContent;

  @NonNull
  public final LinearLayout llWindow;

  @NonNull
  public final AppCompatRadioButton radiobutton1;

  @NonNull
  public final AppCompatRadioButton radiobutton2;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final ICommonTitleBar titleBar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSend;

  /**
   * Callers must keep this parameter order. radiobutton1 and radiobutton2 share a type, as do
   * tvPhone and tvSend, so a swap would compile and bind the wrong view.
   */
  protected ActivitySendSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IEditText etContent, LinearLayout llWindow, AppCompatRadioButton radiobutton1,
      AppCompatRadioButton radiobutton2, RadioGroup radiogroup, Spinner spinner,
      ScrollView sv, ICommonTitleBar titleBar, TextView tvPhone, TextView tvSend) {
    // The local field count tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.llWindow = llWindow;
    this.radiobutton1 = radiobutton1;
    this.radiobutton2 = radiobutton2;
    this.radiogroup = radiogroup;
    this.spinner = spinner;
    this.sv = sv;
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendSmsBinding>inflateInternal(inflater, R.layout.activity_send_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to the
    // screen itself.
    return ViewDataBinding.<ActivitySendSmsBinding>inflateInternal(inflater, R.layout.activity_send_sms, null, false, component);
  }

  @NonNull
  public static ActivitySendSmsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_send_sms instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from activity_send_sms, because the base bind call
    // chooses the binding class by this layout ID.
    return (ActivitySendSmsBinding)bind(component, view, R.layout.activity_send_sms);
  }
}
