/*
 * Keeps typed references to the views of the fragment_base_schedule_list layout and builds an
 * instance in one of two ways: by inflating that layout or by wrapping a view that was already
 * inflated from it. The layout holds two included sub-layout bindings, a title bar and a calendar
 * list view. Each factory without a component argument passes DataBindingUtil's default component
 * to a deprecated overload. That overload hands the layout resource to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass finds the views and
 * passes them in through the protected constructor.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.fitness.CommonCalendarListView;

public abstract class FragmentBaseScheduleListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCalendarBackgroundBinding bgCalendar;

  @NonNull
  public final LayoutFloatingCreateButtonBinding btnCreate;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final CommonCalendarListView scheduleView;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate. The four view
   * arguments are stored once in final fields, so each field refers to the same view for the life
   * of the binding.
   */
  protected FragmentBaseScheduleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCalendarBackgroundBinding bgCalendar,
      LayoutFloatingCreateButtonBinding btnCreate, LinearLayout llTitleBar,
      CommonCalendarListView scheduleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCalendar = bgCalendar;
    this.btnCreate = btnCreate;
    this.llTitleBar = llTitleBar;
    this.scheduleView = scheduleView;
  }

  @NonNull
  public static FragmentBaseScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through to LayoutInflater. When attachToRoot is false, root
    // only supplies layout parameters and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentBaseScheduleListBinding>inflateInternal(inflater, R.layout.fragment_base_schedule_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout attributes on the root element have
    // no parent to resolve against.
    return ViewDataBinding.<FragmentBaseScheduleListBinding>inflateInternal(inflater, R.layout.fragment_base_schedule_list, null, false, component);
  }

  public static FragmentBaseScheduleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseScheduleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for this layout id. The cast assumes the view was
    // inflated from fragment_base_schedule_list.
    return (FragmentBaseScheduleListBinding)bind(component, view, R.layout.fragment_base_schedule_list);
  }
}
