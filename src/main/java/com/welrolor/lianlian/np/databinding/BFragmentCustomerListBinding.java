/*
 * Holds typed references to the views of the customer-list fragment layout and to the view model
 * bound to it, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory overload fills in the default binding component when none
 * is given, then calls ViewDataBinding's inflateInternal or bind with
 * R.layout.b_fragment_customer_list. What comes back is the concrete binding for that layout, cast
 * to this type. The view fields are final and set once in the constructor. Only the view model
 * reference changes later, through the abstract setVm.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.DropDownMenu;
import com.welrolor.lianlian.np.viewmodel.base.BaseCustomerViewModel;

public abstract class BFragmentCustomerListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAddCustomer;

  @NonNull
  public final TextView tvConnectCount;

  @NonNull
  public final TextView tvConnectRate;

  @NonNull
  public final TextView tvConnectTotal;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RoundTextView tvTip;

  /**
   * The currently bound view model. Only the subclass's setVm writes it, getVm reads it back, and
   * it is null until a model is set.
   */
  @Bindable
  protected BaseCustomerViewModel mVm;

  /**
   * Stores the views exactly as the subclass resolved them. _localFieldCount goes to the base
   * class, which uses it to size its table of observed fields.
   */
  protected BFragmentCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropDownMenu dropDownMenu, ImageView ivTipClose, LinearLayout llCount, LinearLayout llTip,
      RelativeLayout rlContent, TextView tvAddCustomer, TextView tvConnectCount,
      TextView tvConnectRate, TextView tvConnectTotal, TextView tvCount, RoundTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownMenu = dropDownMenu;
    this.ivTipClose = ivTipClose;
    this.llCount = llCount;
    this.llTip = llTip;
    this.rlContent = rlContent;
    this.tvAddCustomer = tvAddCustomer;
    this.tvConnectCount = tvConnectCount;
    this.tvConnectRate = tvConnectRate;
    this.tvConnectTotal = tvConnectTotal;
    this.tvCount = tvCount;
    this.tvTip = tvTip;
  }

  /**
   * The subclass implements this, and it must also mark the bindings dirty so the views pick up
   * values from the new model.
   */
  public abstract void setVm(@Nullable BaseCustomerViewModel vm);

  @Nullable
  public BaseCustomerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BFragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and attachToRoot false,
    // so the returned root is not attached to any container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BFragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BFragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to it, typed here as this
    // class.
    return androidx.databinding.ViewDataBinding.<BFragmentCustomerListBinding>inflateInternal(inflater, R.layout.b_fragment_customer_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BFragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<BFragmentCustomerListBinding>inflateInternal(inflater, R.layout.b_fragment_customer_list, null, false, component);
  }

  @NonNull
  public static BFragmentCustomerListBinding bind(@NonNull View view) {
    // Uses the default binding component, so it behaves like the two-argument form given that
    // component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BFragmentCustomerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout id b_fragment_customer_list on the given view and casts it
    // to this type.
    return (BFragmentCustomerListBinding)bind(component, view, R.layout.b_fragment_customer_list);
  }
}
