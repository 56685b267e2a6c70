/*
 * Gives typed access to four views of dialog_select_user, with no bindable variables: a
 * FlowLinearLayout, a close container, a RoundTextView confirm control and a title text. All
 * inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_select_user, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set once by the subclass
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

import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;

public abstract class DialogSelectUserBinding extends ViewDataBinding {
  @NonNull
  public final FlowLinearLayout flowlayout;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies each view already cast to the declared type, in this parameter order.
   * _localFieldCount is the number of observables the base class tracks.
   */
  protected DialogSelectUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLinearLayout flowlayout, LinearLayout llClose, RoundTextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowlayout = flowlayout;
    this.llClose = llClose;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout params.
   */
  @NonNull
  public static DialogSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through to the binding created for R.layout.dialog_select_user.
    return ViewDataBinding.<DialogSelectUserBinding>inflateInternal(inflater, R.layout.dialog_select_user, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must place the view.
   */
  @NonNull
  public static DialogSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectUserBinding>inflateInternal(inflater, R.layout.dialog_select_user, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout rather than inflating a new one.
   */
  public static DialogSelectUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (DialogSelectUserBinding)bind(component, view, R.layout.dialog_select_user);
  }
}
