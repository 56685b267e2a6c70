/*
 * Declares the view fields of the input dialog layout, including the binding of its included close
 * layout, and the static methods that inflate or bind R.layout.dialog_input. A concrete subclass
 * supplies the looked-up views through the protected constructor. Overloads without a component
 * argument forward to their deprecated counterparts with DataBindingUtil's default component.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final IEditText etReason;

  /**
   * A nested binding, not a view; DialogInputBindingImpl tracks it as local field 0 and executes
   * it from its own executeBindings.
   */
  @NonNull
  public final LayoutDialogCloseBinding layoutClose;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  /**
   * Each argument is stored as given; the subclass decides which looked-up slot goes to which
   * parameter.
   */
  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IEditText etReason, LayoutDialogCloseBinding layoutClose, RoundTextView tvConfirm,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.layoutClose = layoutClose;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  /**
   * Binds an existing view inflated from dialog_input rather than creating one.
   */
  @NonNull
  public static DialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
  }
}
