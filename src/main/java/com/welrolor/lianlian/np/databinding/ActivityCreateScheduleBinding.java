/*
 * Holds typed references to the seven views of the activity_create_schedule layout, plus the
 * static factories that create the binding. No view-model variable is declared, so the screen's
 * own code fills these views directly. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads reach
 * ViewDataBinding with this layout's id.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.DateTimePickerView;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.component.customer.SimpleValueView;
import com.welrolor.lianlian.np.component.fitness.SelectorView;
import com.welrolor.lianlian.np.view.view.CommentView;
import com.welrolor.phone.component.customfield.SingleInputView;

public abstract class ActivityCreateScheduleBinding extends ViewDataBinding {
  @NonNull
  public final DateTimePickerView datePicker;

  @NonNull
  public final CommentView memoView;

  @NonNull
  public final SelectActivityView savMember;

  @NonNull
  public final SelectorView selectorView;

  @NonNull
  public final SingleInputView sivTitle;

  @NonNull
  public final RoundTextView tvCreate;

  @NonNull
  public final SimpleValueView vSimpleValue;

  /**
   * The subclass passes views it located by id, in this exact order, together with its observer
   * slot count, which is zero for ActivityCreateScheduleBindingImpl.
   */
  protected ActivityCreateScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DateTimePickerView datePicker, CommentView memoView,
      SelectActivityView savMember, SelectorView selectorView, SingleInputView sivTitle,
      RoundTextView tvCreate, SimpleValueView vSimpleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.memoView = memoView;
    this.savMember = savMember;
    this.selectorView = selectorView;
    this.sivTitle = sivTitle;
    this.tvCreate = tvCreate;
    this.vSimpleValue = vSimpleValue;
  }

  @NonNull
  public static ActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned root view
    // is not yet added to it.
    return ViewDataBinding.<ActivityCreateScheduleBinding>inflateInternal(inflater, R.layout.activity_create_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add binding.getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityCreateScheduleBinding>inflateInternal(inflater, R.layout.activity_create_schedule, null, false, component);
  }

  @NonNull
  public static ActivityCreateScheduleBinding bind(@NonNull View view) {
    // The view is expected to be the root of a tree inflated from activity_create_schedule.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves or creates the binding for the view as this layout's root.
    return (ActivityCreateScheduleBinding)bind(component, view, R.layout.activity_create_schedule);
  }
}
