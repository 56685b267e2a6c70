package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;

/**
 * Binding for item_login_record. It declares no variables and only gives typed access to five
 * views found by id.
 */
public abstract class ItemLoginRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoginType;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RoundTextView tvType;

  /**
   * The views arrive already cast by the concrete class, and their order must match the slots it
   * maps.
   */
  protected ItemLoginRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoginType, TextView tvLocation, TextView tvName, TextView tvTime,
      RoundTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoginType = ivLoginType;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. The view is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoginRecordBinding>inflateInternal(inflater, R.layout.item_login_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemLoginRecordBinding>inflateInternal(inflater, R.layout.item_login_record, null, false, component);
  }

  public static ItemLoginRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_login_record layout.
    return (ItemLoginRecordBinding)bind(component, view, R.layout.item_login_record);
  }
}
