/*
 * Exposes four views of the activity_test layout, two linear layouts, a title bar and a pager,
 * with no model variable. The static inflate and bind overloads all end in the data binding
 * library, which builds the concrete subclass and fills these final fields once in the
 * constructor.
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
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.component.viewpager.IViewPager;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCreateTask;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final IViewPager viewpage;

  /**
   * Views are passed in ready-made in the order llCreateTask, llMenu, titleBar, viewpage, and the
   * subclass must supply them in that order.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCreateTask, LinearLayout llMenu, CommonTitleBar titleBar, IViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreateTask = llCreateTask;
    this.llMenu = llMenu;
    this.titleBar = titleBar;
    this.viewpage = viewpage;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When not null, root provides layout parameters and, if attachToRoot is true, also receives
    // the inflated tree.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, returning a detached tree.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_test layout for this cast to hold.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
