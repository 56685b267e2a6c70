/*
 * Provides typed access to dialog_remove_kpi: an included layout exposed as its own
 * LayoutDialogCloseBinding, the llContent container, a RoundTextView and a message TextView.
 * Static inflate and bind calls pass this layout id through ViewDataBinding. The runtime then
 * builds the concrete subclass, which supplies all four references to the protected constructor.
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

public abstract class DialogRemoveKpiBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included layout rather than a single view; its own fields
   * reach the views inside that include.
   */
  @NonNull
  public final LayoutDialogCloseBinding layout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  protected DialogRemoveKpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDialogCloseBinding layout, LinearLayout llContent, RoundTextView tvConfirm,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.llContent = llContent;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  /**
   * Inflates with DataBindingUtil's default component; the four-argument overload it calls does
   * the actual inflation.
   */
  @NonNull
  public static DialogRemoveKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRemoveKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRemoveKpiBinding>inflateInternal(inflater, R.layout.dialog_remove_kpi, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRemoveKpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRemoveKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRemoveKpiBinding>inflateInternal(inflater, R.layout.dialog_remove_kpi, null, false, component);
  }

  /**
   * Binds an already inflated dialog_remove_kpi tree without inflating again; the layout id
   * selects this binding class.
   */
  public static DialogRemoveKpiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRemoveKpiBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRemoveKpiBinding)bind(component, view, R.layout.dialog_remove_kpi);
  }
}
