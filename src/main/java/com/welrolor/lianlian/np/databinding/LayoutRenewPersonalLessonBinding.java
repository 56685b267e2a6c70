/*
 * Gives typed access to the thirteen views of layout_renew_personal_lesson: a DateTimePickerView,
 * three UnitInputViews, a SelectPayProofView, two SelectActivityViews, a SelectDialogView2, four
 * SimpleValueViews and a CommentView. Callers get an instance from inflate, which builds the tree
 * from the layout, or from bind, which wraps a tree already inflated.
 * LayoutRenewPersonalLessonBindingImpl finds each view by id and passes it to the constructor.
 * Each field is final and assigned once. The overloads without a component use DataBindingUtil's
 * default component; the deprecated ones take it explicitly.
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
import com.welrolor.lianlian.np.component.fitness.UnitInputView;
import com.welrolor.lianlian.np.view.view.CommentView;
import com.welrolor.lianlian.np.view.view.SelectPayProofView;

public abstract class LayoutRenewPersonalLessonBinding extends ViewDataBinding {
  @NonNull
  public final DateTimePickerView dtpvValidity;

  @NonNull
  public final UnitInputView etActualPrice;

  @NonNull
  public final UnitInputView etCount;

  @NonNull
  public final UnitInputView etPrice;

  @NonNull
  public final SelectPayProofView payProofView;

  @NonNull
  public final SelectActivityView savLesson;

  @NonNull
  public final SelectActivityView savSalesman;

  @NonNull
  public final SelectDialogView2 sdvPayment;

  @NonNull
  public final SimpleValueView svExpiredTo;

  @NonNull
  public final SimpleValueView svMember;

  @NonNull
  public final SimpleValueView svSubmit;

  @NonNull
  public final SimpleValueView svSubmitDate;

  @NonNull
  public final CommentView vMemo;

  /**
   * Views come in the alphabetical order of the field names. The Impl must match this order
   * exactly. The three UnitInputViews, the two SelectActivityViews and the four SimpleValueViews
   * each share a type, so a swap among them compiles but wires the wrong view to the field.
   */
  protected LayoutRenewPersonalLessonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DateTimePickerView dtpvValidity, UnitInputView etActualPrice,
      UnitInputView etCount, UnitInputView etPrice, SelectPayProofView payProofView,
      SelectActivityView savLesson, SelectActivityView savSalesman, SelectDialogView2 sdvPayment,
      SimpleValueView svExpiredTo, SimpleValueView svMember, SimpleValueView svSubmit,
      SimpleValueView svSubmitDate, CommentView vMemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtpvValidity = dtpvValidity;
    this.etActualPrice = etActualPrice;
    this.etCount = etCount;
    this.etPrice = etPrice;
    this.payProofView = payProofView;
    this.savLesson = savLesson;
    this.savSalesman = savSalesman;
    this.sdvPayment = sdvPayment;
    this.svExpiredTo = svExpiredTo;
    this.svMember = svMember;
    this.svSubmit = svSubmit;
    this.svSubmitDate = svSubmitDate;
    this.vMemo = vMemo;
  }

  @NonNull
  public static LayoutRenewPersonalLessonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRenewPersonalLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the layout is added to root; if false, root only supplies layout
    // parameters and the tree stays detached.
    return ViewDataBinding.<LayoutRenewPersonalLessonBinding>inflateInternal(inflater, R.layout.layout_renew_personal_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRenewPersonalLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRenewPersonalLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root gets no container layout parameters and nothing is
    // attached.
    return ViewDataBinding.<LayoutRenewPersonalLessonBinding>inflateInternal(inflater, R.layout.layout_renew_personal_lesson, null, false, component);
  }

  public static LayoutRenewPersonalLessonBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_renew_personal_lesson instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRenewPersonalLessonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding to build; the cast expects that binding to be this type.
    return (LayoutRenewPersonalLessonBinding)bind(component, view, R.layout.layout_renew_personal_lesson);
  }
}
