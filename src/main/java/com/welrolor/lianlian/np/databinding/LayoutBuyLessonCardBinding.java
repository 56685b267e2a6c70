/*
 * Gives typed access to twelve custom views in layout_buy_lesson_card: a date-time picker, an
 * effective-way view, two UnitInputViews, a comment view, a pay-proof selector, two
 * SelectActivityViews, two SelectDialogView2 selectors, a SimpleValueView and a
 * NumberSelectorView. No bindable variable is declared, so the binding pushes no data into these
 * views. Code reads and drives them through the fields. The static inflate and bind overloads all
 * reach ViewDataBinding with R.layout.layout_buy_lesson_card, and the shorter ones add
 * DataBindingUtil's default component.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.DateTimePickerView;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.lianlian.np.component.customer.SimpleValueView;
import com.welrolor.lianlian.np.component.fitness.NumberSelectorView;
import com.welrolor.lianlian.np.component.fitness.UnitInputView;
import com.welrolor.lianlian.np.view.view.BuyLessonCardEffectiveWayView;
import com.welrolor.lianlian.np.view.view.CommentView;
import com.welrolor.lianlian.np.view.view.SelectPayProofView;

public abstract class LayoutBuyLessonCardBinding extends ViewDataBinding {
  @NonNull
  public final DateTimePickerView datePicker;

  @NonNull
  public final BuyLessonCardEffectiveWayView effectiveWayView;

  @NonNull
  public final UnitInputView etCardMoney;

  @NonNull
  public final UnitInputView etCardTime;

  @NonNull
  public final CommentView memoView;

  @NonNull
  public final SelectPayProofView payProofView;

  @NonNull
  public final SelectActivityView savMember;

  /**
   * The fully qualified type is the same class as the imported SelectActivityView used for
   * savMember.
   */
  @NonNull
  public final com.welrolor.lianlian.np.component.SelectActivityView savSalesman;

  @NonNull
  public final SelectDialogView2 sdvCardType;

  @NonNull
  public final SelectDialogView2 sdvPaymentType;

  @NonNull
  public final SimpleValueView svSubmitTime;

  @NonNull
  public final NumberSelectorView svValidity;

  /**
   * The concrete subclass resolves every view before calling this, so each final field is non-null
   * once construction finishes.
   */
  protected LayoutBuyLessonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateTimePickerView datePicker, BuyLessonCardEffectiveWayView effectiveWayView,
      UnitInputView etCardMoney, UnitInputView etCardTime, CommentView memoView,
      SelectPayProofView payProofView, SelectActivityView savMember,
      com.welrolor.lianlian.np.component.SelectActivityView savSalesman,
      SelectDialogView2 sdvCardType, SelectDialogView2 sdvPaymentType,
      SimpleValueView svSubmitTime, NumberSelectorView svValidity) {
    // _localFieldCount tells the base class how many observable slots to keep listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.effectiveWayView = effectiveWayView;
    this.etCardMoney = etCardMoney;
    this.etCardTime = etCardTime;
    this.memoView = memoView;
    this.payProofView = payProofView;
    this.savMember = savMember;
    this.savSalesman = savSalesman;
    this.sdvCardType = sdvCardType;
    this.sdvPaymentType = sdvPaymentType;
    this.svSubmitTime = svSubmitTime;
    this.svValidity = svValidity;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static LayoutBuyLessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyLessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root view.
    return ViewDataBinding.<LayoutBuyLessonCardBinding>inflateInternal(inflater, R.layout.layout_buy_lesson_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBuyLessonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyLessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, with the caller's component, which may be null.
    return ViewDataBinding.<LayoutBuyLessonCardBinding>inflateInternal(inflater, R.layout.layout_buy_lesson_card, null, false, component);
  }

  @NonNull
  public static LayoutBuyLessonCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyLessonCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding that the inherited bind returns.
    return (LayoutBuyLessonCardBinding)bind(component, view, R.layout.layout_buy_lesson_card);
  }
}
