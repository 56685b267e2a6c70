/*
 * Declares view fields for the edit task dialog layout and the static methods that inflate or bind
 * R.layout.dialog_edit_task into such a binding. A concrete subclass looks the views up and passes
 * them through the protected constructor. The overloads without a component argument forward to
 * their deprecated counterparts with DataBindingUtil's default component, and those call the
 * library's inflateInternal or bind.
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

import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;

public abstract class DialogEditTaskBinding extends ViewDataBinding {
  @NonNull
  public final IEditText etName;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are stored as given; callers must pass them in this parameter order, which is
   * alphabetical by field name and not the layout's slot order.
   */
  protected DialogEditTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IEditText etName, LinearLayout llConfirm, RoundLinearLayout llRoot, TextView tvCancel,
      TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.llConfirm = llConfirm;
    this.llRoot = llRoot;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the binding rather than the view; the inflated layout is reachable through getRoot().
   */
  @NonNull
  public static DialogEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditTaskBinding>inflateInternal(inflater, R.layout.dialog_edit_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout parameters on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static DialogEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditTaskBinding>inflateInternal(inflater, R.layout.dialog_edit_task, null, false, component);
  }

  /**
   * Use for a view already inflated from dialog_edit_task; no new view is created.
   */
  @NonNull
  public static DialogEditTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditTaskBinding)bind(component, view, R.layout.dialog_edit_task);
  }
}
