/*
 * Typed holder for the activity_customer_group layout, exposing a MagicIndicator and a ViewPager
 * as final fields. Static factories inflate the layout or attach to an existing view through
 * ViewDataBinding. It builds the concrete subclass, which passes the two views to the protected
 * constructor.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrolor.lianlian.np.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCustomerGroupBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewpage;

  /**
   * The indicator comes before the pager, matching the order in which the subclass passes its
   * slots 1 and 2.
   */
  protected ActivityCustomerGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator, ViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewpage = viewpage;
  }

  @NonNull
  public static ActivityCustomerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Default binding component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach; the caller adds the returned root.
    return (ActivityCustomerGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_group, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCustomerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return (ActivityCustomerGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_group, root, attachToRoot, bindingComponent);
  }

  public static ActivityCustomerGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerGroupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks which binding class is built for the view.
    return (ActivityCustomerGroupBinding)bind(bindingComponent, view, R.layout.activity_customer_group);
  }
}
