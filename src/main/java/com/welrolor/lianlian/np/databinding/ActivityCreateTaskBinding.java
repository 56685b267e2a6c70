/*
 * Holds typed references to the twelve views of the task-creation layout
 * R.layout.activity_create_task, and offers static factories that build an instance either by
 * inflating that layout or by binding an existing view tree. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. When the caller
 * gives no component, the default DataBindingComponent from DataBindingUtil is used.
 * ActivityCreateTaskBindingImpl resolves the views and passes them to the constructor here.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.DateTimePickerView;
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.component.task.CreateTaskMultiEditTextView;
import com.welrolor.lianlian.np.component.task.CreateTaskTypeView;
import com.welrolor.lianlian.np.component.task.SelectTaskTimeLineView;
import com.welrolor.lianlian.np.component.task.SelectWeChatLabelView;

public abstract class ActivityCreateTaskBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, so callers read views straight
   * from the binding instead of looking them up by id.
   */
  @NonNull
  public final DateTimePickerView datePicker;

  @NonNull
  public final CreateTaskMultiEditTextView etMarketing;

  @NonNull
  public final CreateTaskMultiEditTextView etMemo;

  @NonNull
  public final IEditText ietTitle;

  @NonNull
  public final SelectActivityView savCustomer;

  /**
   * savCustomer, savExecutor and savSmsTemplate share the type SelectActivityView, so only their
   * position among the constructor arguments keeps them apart.
   */
  @NonNull
  public final SelectActivityView savExecutor;

  @NonNull
  public final SelectActivityView savSmsTemplate;

  @NonNull
  public final SelectWeChatLabelView selectWechatLabel;

  @NonNull
  public final CreateTaskTypeView taskTypeView;

  @NonNull
  public final SelectTaskTimeLineView timeLine;

  @NonNull
  public final ICommonTitleBar titleBar;

  @NonNull
  public final TextView tvTemplate;

  /**
   * Parameters arrive in the alphabetical order of the field names, not in layout order. The two
   * CreateTaskMultiEditTextView arguments share a type, and so do the three SelectActivityView
   * arguments, so a swapped argument would still compile but bind the wrong view. _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected ActivityCreateTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateTimePickerView datePicker, CreateTaskMultiEditTextView etMarketing,
      CreateTaskMultiEditTextView etMemo, IEditText ietTitle, SelectActivityView savCustomer,
      SelectActivityView savExecutor, SelectActivityView savSmsTemplate,
      SelectWeChatLabelView selectWechatLabel, CreateTaskTypeView taskTypeView,
      SelectTaskTimeLineView timeLine, ICommonTitleBar titleBar, TextView tvTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.etMarketing = etMarketing;
    this.etMemo = etMemo;
    this.ietTitle = ietTitle;
    this.savCustomer = savCustomer;
    this.savExecutor = savExecutor;
    this.savSmsTemplate = savSmsTemplate;
    this.selectWechatLabel = selectWechatLabel;
    this.taskTypeView = taskTypeView;
    this.timeLine = timeLine;
    this.titleBar = titleBar;
    this.tvTemplate = tvTemplate;
  }

  /**
   * Inflates with the global default component from DataBindingUtil. root supplies layout params
   * and, if attachToRoot is true, receives the inflated view.
   */
  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateTaskBinding>inflateInternal(inflater, R.layout.activity_create_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the layout's root comes back detached and
   * without parent layout params.
   */
  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateTaskBinding>inflateInternal(inflater, R.layout.activity_create_task, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated, using the default component; the view must be the
   * root of activity_create_task.
   */
  public static ActivityCreateTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCreateTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for R.layout.activity_create_task being this class
    // or a subclass of it.
    return (ActivityCreateTaskBinding)bind(component, view, R.layout.activity_create_task);
  }
}
