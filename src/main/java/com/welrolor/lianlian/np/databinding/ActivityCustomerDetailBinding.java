/*
 * Typed holder for the activity_customer_detail layout, exposing the call, SMS and more rows,
 * their icon text views, a title bar and a ViewPager as final fields. Static factories either
 * inflate the layout or attach to an existing view. Each goes through ViewDataBinding, which
 * builds the concrete subclass and passes the looked-up views by position to the protected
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
import androidx.viewpager.widget.ViewPager;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityCustomerDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSms;

  /**
   * Typed as CommonTitleBar from the titlebar widget package, not the MyCommonTitleBar used in the
   * add-customer layout.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final MyFontTextView tvCallIcon;

  @NonNull
  public final MyFontTextView tvMoreIcon;

  @NonNull
  public final ViewPager viewpage;

  /**
   * Argument order is fixed by the subclass call, which passes views by position; llMore comes
   * before llSms here although their slots run the other way (6 and 5).
   */
  protected ActivityCustomerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCall, LinearLayout llMore, LinearLayout llSms,
      CommonTitleBar titleBar, MyFontTextView tvCallIcon, MyFontTextView tvMoreIcon,
      ViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCall = llCall;
    this.llMore = llMore;
    this.llSms = llSms;
    this.titleBar = titleBar;
    this.tvCallIcon = tvCallIcon;
    this.tvMoreIcon = tvMoreIcon;
    this.viewpage = viewpage;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated detached with no parent; the caller must add the root to a container.
    return (ActivityCustomerDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return (ActivityCustomerDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_detail, root, attachToRoot, bindingComponent);
  }

  public static ActivityCustomerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks which binding class is built for the given view.
    return (ActivityCustomerDetailBinding)bind(bindingComponent, view, R.layout.activity_customer_detail);
  }
}
