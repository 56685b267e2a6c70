/*
 * Binding type for the fragment_subscribe_list layout. It exposes a title bar, a calendar list
 * view, a create view and the nested binding of an included layout_calendar_background layout. It
 * has no model variable, so there is no setVm or getVm. The factories all resolve through
 * inflateInternal or bind with R.layout.fragment_subscribe_list, and the subclass for that layout
 * creates the nested binding and passes everything to the constructor.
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
import com.welrolor.lianlian.np.view.view.SubscribePageCreateView;

/**
 * Abstract so that only the factories below create instances.
 */
public abstract class FragmentSubscribeListBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view: changes to it are tracked and forwarded by the subclass.
   */
  @NonNull
  public final LayoutCalendarBackgroundBinding layoutCalendar;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final CommonCalendarListView scheduleView;

  @NonNull
  public final SubscribePageCreateView vCreate;

  /**
   * The subclass passes a local field count of 1, covering the observed layoutCalendar binding.
   */
  protected FragmentSubscribeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCalendarBackgroundBinding layoutCalendar, LinearLayout llTitleBar,
      CommonCalendarListView scheduleView, SubscribePageCreateView vCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCalendar = layoutCalendar;
    this.llTitleBar = llTitleBar;
    this.scheduleView = scheduleView;
    this.vCreate = vCreate;
  }

  /**
   * With a null root the inflated view is not attached, regardless of attachToRoot.
   */
  @NonNull
  public static FragmentSubscribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscribeListBinding>inflateInternal(inflater, R.layout.fragment_subscribe_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, returning a detached root view.
   */
  @NonNull
  public static FragmentSubscribeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscribeListBinding>inflateInternal(inflater, R.layout.fragment_subscribe_list, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_subscribe_list.
   */
  @NonNull
  public static FragmentSubscribeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscribeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSubscribeListBinding)bind(component, view, R.layout.fragment_subscribe_list);
  }
}
