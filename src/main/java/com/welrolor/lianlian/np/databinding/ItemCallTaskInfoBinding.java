/*
 * Declares the binding type for the item_call_task_info layout. It exposes llCall, llResult,
 * llRoot, tvPhone and tvResult as final fields. The inflate overloads all end in inflateInternal
 * with that layout id, and bind casts the binding of an existing view to this type. The overloads
 * without a component use DataBindingUtil's default one.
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

import com.welrolor.context.view.roundview.RoundLinearLayout;

public abstract class ItemCallTaskInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final RoundLinearLayout llResult;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResult;

  /**
   * The parameter order must match the casts in the implementing constructor, where llRoot is slot
   * 0, the layout root.
   */
  protected ItemCallTaskInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCall, RoundLinearLayout llResult, LinearLayout llRoot, TextView tvPhone,
      TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCall = llCall;
    this.llResult = llResult;
    this.llRoot = llRoot;
    this.tvPhone = tvPhone;
    this.tvResult = tvResult;
  }

  @NonNull
  public static ItemCallTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated item to root. False only uses root for layout
    // parameters, which is the usual choice for list items.
    return ViewDataBinding.<ItemCallTaskInfoBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.item_call_task_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCallTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated tree is returned without being attached.
    return ViewDataBinding.<ItemCallTaskInfoBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.item_call_task_info, null, false, component);
  }

  public static ItemCallTaskInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCallTaskInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_call_task_info layout.
    return (ItemCallTaskInfoBinding)bind(component, view, com.welrolor.lianlian.np.R.layout.item_call_task_info);
  }
}
