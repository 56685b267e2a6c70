/*
 * Holds typed references to the views of the activity_create_connect_target layout and offers
 * static factories that either inflate that layout or attach to an already inflated view tree.
 * Each overload without a component argument passes DataBindingUtil's default component on to its
 * sibling, and that sibling calls ViewDataBinding with R.layout.activity_create_connect_target, so
 * every path resolves the same layout. The protected constructor receives the located views from
 * the concrete subclass and keeps them in final fields, so callers read views directly instead of
 * searching by id.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.numberpicker.NumberPicker;
import com.welrolor.lianlian.np.component.numberpicker.NumberPickerView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

public abstract class ActivityCreateConnectTargetBinding extends ViewDataBinding {
  @NonNull
  public final IEditText etPercent;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSelectConnectTargetType;

  @NonNull
  public final LinearLayout llSelectUser;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final NumberPickerView picker1;

  @NonNull
  public final NumberPickerView picker2;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvSave;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its set of observed-field
   * listeners from it; the views are stored exactly as given.
   */
  protected ActivityCreateConnectTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IEditText etPercent, AppCompatImageView ivArrow, LinearLayout llContent,
      LinearLayout llSelectConnectTargetType, LinearLayout llSelectUser, NumberPicker numberPicker,
      NumberPickerView picker1, NumberPickerView picker2, CommonTitleBar titleBar, TextView tvName,
      RoundTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPercent = etPercent;
    this.ivArrow = ivArrow;
    this.llContent = llContent;
    this.llSelectConnectTargetType = llSelectConnectTargetType;
    this.llSelectUser = llSelectUser;
    this.numberPicker = numberPicker;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityCreateConnectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateConnectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateConnectTargetBinding>inflateInternal(inflater, R.layout.activity_create_connect_target, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateConnectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateConnectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree without a parent and without
    // parent layout parameters.
    return ViewDataBinding.<ActivityCreateConnectTargetBinding>inflateInternal(inflater, R.layout.activity_create_connect_target, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_create_connect_target layout,
   * since the layout id is fixed here.
   */
  public static ActivityCreateConnectTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateConnectTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding by this layout id yields this type's subclass, so the cast holds for a matching
    // view.
    return (ActivityCreateConnectTargetBinding)bind(component, view, R.layout.activity_create_connect_target);
  }
}
