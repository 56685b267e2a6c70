/*
 * Binding base for R.layout.activity_customer_info. It holds the title bar, view pager and bottom
 * menu views and one bindable variable, the CustomerInfoActivityViewModel in mVm. The views come
 * in through the constructor from ActivityCustomerInfoBindingImpl, which also implements setVm,
 * and getVm reads the same field back. Static inflate and bind overloads create the binding from
 * the layout or from an existing root, using DataBindingUtil's default component when none is
 * given.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.customer.CustomerInfoBottomMenuView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.component.viewpager.IViewPager;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoActivityViewModel;

public abstract class ActivityCustomerInfoBinding extends ViewDataBinding {
  @NonNull
  public final CustomerInfoBottomMenuView bottomMenu;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final IViewPager viewpage;

  /**
   * Written only by the subclass's setVm, either directly or through setVariable, and read back by
   * getVm; it is null until set.
   */
  @Bindable
  protected CustomerInfoActivityViewModel mVm;

  /**
   * Arguments follow field-name order (bottomMenu, titleBar, viewpage), not the order of the
   * layout's ids.
   */
  protected ActivityCustomerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomerInfoBottomMenuView bottomMenu, CommonTitleBar titleBar,
      IViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.titleBar = titleBar;
    this.viewpage = viewpage;
  }

  /**
   * Implemented in the subclass; setVariable routes the vm variable id here.
   */
  public abstract void setVm(@Nullable CustomerInfoActivityViewModel vm);

  @Nullable
  public CustomerInfoActivityViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerInfoBinding>inflateInternal(inflater, R.layout.activity_customer_info, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerInfoBinding>inflateInternal(inflater, R.layout.activity_customer_info, null, false, component);
  }

  /**
   * The view must be the root of activity_customer_info for the cast in the overload below to
   * hold.
   */
  public static ActivityCustomerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomerInfoBinding)bind(component, view, R.layout.activity_customer_info);
  }
}
