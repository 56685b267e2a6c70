/*
 * Gives typed access to three views of the dialog_select_user2 layout, llClose, llContent and
 * tvCount, with no bindable variables. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.dialog_select_user2, and the overloads lacking a component
 * pass DataBindingUtil.getDefaultComponent(). The subclass constructor sets the final view fields
 * once.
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

import com.welrolor.lianlian.np.R;

public abstract class DialogSelectUser2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCount;

  /**
   * The subclass passes views already cast, in this parameter order. _localFieldCount tells the
   * base class how many observables to track.
   */
  protected DialogSelectUser2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llClose, LinearLayout llContent, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClose = llClose;
    this.llContent = llContent;
    this.tvCount = tvCount;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static DialogSelectUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectUser2Binding>inflateInternal(inflater, R.layout.dialog_select_user2, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static DialogSelectUser2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectUser2Binding>inflateInternal(inflater, R.layout.dialog_select_user2, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout rather than inflating a new one.
   */
  public static DialogSelectUser2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectUser2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (DialogSelectUser2Binding)bind(component, view, R.layout.dialog_select_user2);
  }
}
