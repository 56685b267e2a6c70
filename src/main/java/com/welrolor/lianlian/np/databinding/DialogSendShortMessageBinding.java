/*
 * Gives typed access to the four TextViews of dialog_send_short_message: tvCancel, tvContent,
 * tvSend and tvTitle. There are no bindable variables. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.dialog_send_short_message, and those
 * without a component pass DataBindingUtil.getDefaultComponent(). The subclass constructor sets
 * the final fields once.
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

import com.welrolor.lianlian.np.R;

public abstract class DialogSendShortMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views in this parameter order. _localFieldCount tells the base class
   * how many observables to track.
   */
  protected DialogSendShortMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvSend,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static DialogSendShortMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendShortMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through to the binding created for this layout.
    return ViewDataBinding.<DialogSendShortMessageBinding>inflateInternal(inflater, R.layout.dialog_send_short_message, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static DialogSendShortMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendShortMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSendShortMessageBinding>inflateInternal(inflater, R.layout.dialog_send_short_message, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout rather than inflating a new one.
   */
  public static DialogSendShortMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSendShortMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (DialogSendShortMessageBinding)bind(component, view, R.layout.dialog_send_short_message);
  }
}
