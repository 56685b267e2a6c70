/*
 * Declares the view fields of the customer sync dialog layout and the static methods that inflate
 * or bind R.layout.dialog_customer_sync into a binding. A concrete subclass looks up the views and
 * fills these fields through the protected constructor. Each overload without a component argument
 * forwards to its deprecated counterpart with DataBindingUtil's default component, and that
 * counterpart calls the library's inflateInternal or bind.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;

public abstract class DialogCustomerSyncBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included close layout, not a plain view;
   * DialogCustomerSyncBindingImpl registers it as a contained binding so it is executed along with
   * this one.
   */
  @NonNull
  public final LayoutDialogCloseBinding layout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  /**
   * The views arrive already looked up and are stored as given; _localFieldCount tells the library
   * how many observed fields to track.
   */
  protected DialogCustomerSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDialogCloseBinding layout, LinearLayout llContent, RoundTextView tvConfirm,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.llContent = llContent;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static DialogCustomerSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomerSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomerSyncBinding>inflateInternal(inflater, R.layout.dialog_customer_sync, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomerSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomerSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCustomerSyncBinding>inflateInternal(inflater, R.layout.dialog_customer_sync, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_customer_sync instead of inflating a new one.
   */
  @NonNull
  public static DialogCustomerSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomerSyncBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCustomerSyncBinding)bind(component, view, R.layout.dialog_customer_sync);
  }
}
