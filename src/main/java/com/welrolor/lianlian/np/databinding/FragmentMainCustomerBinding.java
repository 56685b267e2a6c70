/*
 * Exposes the views of the fragment_main_customer layout as typed public fields and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the layout id, and every bind overload
 * ends in ViewDataBinding.bind with the same id. A concrete subclass then locates the views and
 * fills the fields. Overloads without a component argument pass DataBindingUtil's default
 * component, and the single-inflater form inflates with no parent and does not attach.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.base.MyRecyclerView;
import com.welrolor.lianlian.np.component.DropDownMenu;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMainCustomerBinding extends ViewDataBinding {
  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final MyRecyclerView rvCustomer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final MyFontTextView tvTipClose;

  @NonNull
  public final TextView tvTipMsg;

  /**
   * Only subclasses create instances, and they pass views already found in the inflated hierarchy.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected FragmentMainCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropDownMenu dropDownMenu, LinearLayout llCount, LinearLayout llTip,
      SmartRefreshLayout refreshLayout, RelativeLayout rlContent, MyRecyclerView rvCustomer,
      TextView tvCount, MyFontTextView tvTipClose, TextView tvTipMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownMenu = dropDownMenu;
    this.llCount = llCount;
    this.llTip = llTip;
    this.refreshLayout = refreshLayout;
    this.rlContent = rlContent;
    this.rvCustomer = rvCustomer;
    this.tvCount = tvCount;
    this.tvTipClose = tvTipClose;
    this.tvTipMsg = tvTipMsg;
  }

  @NonNull
  public static FragmentMainCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. A non-null root also supplies
    // the layout params for the new root view.
    return ViewDataBinding.<FragmentMainCustomerBinding>inflateInternal(inflater, R.layout.fragment_main_customer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root has no parent, and the caller must add it
    // to a container.
    return ViewDataBinding.<FragmentMainCustomerBinding>inflateInternal(inflater, R.layout.fragment_main_customer, null, false, component);
  }

  public static FragmentMainCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_main_customer layout,
    // because the lookup is keyed by that layout id.
    return (FragmentMainCustomerBinding)bind(component, view, R.layout.fragment_main_customer);
  }
}
