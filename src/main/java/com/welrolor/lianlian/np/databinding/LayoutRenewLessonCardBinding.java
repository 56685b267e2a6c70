/*
 * Gives typed access to the twelve views of layout_renew_lesson_card: three UnitInputViews, four
 * SimpleValueViews, two SelectDialogView2s, a SelectActivityView, a SelectPayProofView and a
 * CommentView. Callers get an instance from inflate, which builds the tree from the layout, or
 * from bind, which wraps a tree already inflated. LayoutRenewLessonCardBindingImpl locates each
 * view by id and passes it to the constructor. Each field is final and set once. The overloads
 * without a component use DataBindingUtil's default component; the deprecated ones take the
 * component explicitly.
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
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.lianlian.np.component.customer.SimpleValueView;
import com.welrolor.lianlian.np.component.fitness.UnitInputView;
import com.welrolor.lianlian.np.view.view.CommentView;
import com.welrolor.lianlian.np.view.view.SelectPayProofView;

public abstract class LayoutRenewLessonCardBinding extends ViewDataBinding {
  @NonNull
  public final UnitInputView etCardMoney;

  @NonNull
  public final UnitInputView etDay;

  @NonNull
  public final UnitInputView etTime;

  @NonNull
  public final CommentView memoView;

  @NonNull
  public final SelectPayProofView payProofView;

  @NonNull
  public final SelectActivityView savSalesman;

  @NonNull
  public final SelectDialogView2 sdvCardType;

  @NonNull
  public final SelectDialogView2 sdvPaymentType;

  @NonNull
  public final SimpleValueView svExpiredTo;

  @NonNull
  public final SimpleValueView svMember;

  @NonNull
  public final SimpleValueView svRenewDate;

  @NonNull
  public final SimpleValueView svSubmit;

  /**
   * Views come in the alphabetical order of the field names, not their order in the layout. The
   * Impl must pass them in exactly this order. The two SelectDialogView2s share a type, as do the
   * four SimpleValueViews, so swapping any of them would still compile but would wire the wrong
   * view.
   */
  protected LayoutRenewLessonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UnitInputView etCardMoney, UnitInputView etDay, UnitInputView etTime, CommentView memoView,
      SelectPayProofView payProofView, SelectActivityView savSalesman,
      SelectDialogView2 sdvCardType, SelectDialogView2 sdvPaymentType, SimpleValueView svExpiredTo,
      SimpleValueView svMember, SimpleValueView svRenewDate, SimpleValueView svSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCardMoney = etCardMoney;
    this.etDay = etDay;
    this.etTime = etTime;
    this.memoView = memoView;
    this.payProofView = payProofView;
    this.savSalesman = savSalesman;
    this.sdvCardType = sdvCardType;
    this.sdvPaymentType = sdvPaymentType;
    this.svExpiredTo = svExpiredTo;
    this.svMember = svMember;
    this.svRenewDate = svRenewDate;
    this.svSubmit = svSubmit;
  }

  @NonNull
  public static LayoutRenewLessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRenewLessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the card is added to root; if false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutRenewLessonCardBinding>inflateInternal(inflater, R.layout.layout_renew_lesson_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRenewLessonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRenewLessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the card's root gets no container layout parameters and stays detached.
    return ViewDataBinding.<LayoutRenewLessonCardBinding>inflateInternal(inflater, R.layout.layout_renew_lesson_card, null, false, component);
  }

  public static LayoutRenewLessonCardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_renew_lesson_card.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRenewLessonCardBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBindingUtil picks the binding by layout id; the cast expects it to be this type.
    return (LayoutRenewLessonCardBinding)bind(component, view, R.layout.layout_renew_lesson_card);
  }
}
