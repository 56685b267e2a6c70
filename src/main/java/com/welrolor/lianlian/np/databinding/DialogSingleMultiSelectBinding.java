/*
 * Gives typed access to five views of dialog_single_multi_select: cancel, confirm and title
 * containers, a RecyclerView and a title text. There are no bindable variables. Each inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_single_multi_select, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass sets the final view fields once in its
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welrolor.lianlian.np.R;

public abstract class DialogSingleMultiSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Exposed as inflated; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSingleSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes views already cast to the declared types, in this parameter order.
   * _localFieldCount is the number of observables the base class tracks.
   */
  protected DialogSingleMultiSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCancel, LinearLayout llConfirm, LinearLayout llTitle,
      RecyclerView rvSingleSelect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCancel = llCancel;
    this.llConfirm = llConfirm;
    this.llTitle = llTitle;
    this.rvSingleSelect = rvSingleSelect;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout params.
   */
  @NonNull
  public static DialogSingleMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through to the binding created for R.layout.dialog_single_multi_select.
    return ViewDataBinding.<DialogSingleMultiSelectBinding>inflateInternal(inflater, R.layout.dialog_single_multi_select, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must place the root view.
   */
  @NonNull
  public static DialogSingleMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSingleMultiSelectBinding>inflateInternal(inflater, R.layout.dialog_single_multi_select, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout rather than inflating a new one.
   */
  public static DialogSingleMultiSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSingleMultiSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (DialogSingleMultiSelectBinding)bind(component, view, R.layout.dialog_single_multi_select);
  }
}
