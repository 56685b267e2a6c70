/*
 * Abstract binding for the activity_my_info layout. It holds a title bar and ten text views as
 * final public fields, plus the bindable vm model that a subclass fills through setVm. The static
 * inflate and bind factories all end in ViewDataBinding's inflateInternal or bind with the
 * activity_my_info layout id. Overloads without a component fill it in from DataBindingUtil's
 * default component.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ICommonTitleBar;
import com.welrolor.lianlian.np.viewmodel.setting.MyInfoViewModel;

public abstract class ActivityMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final ICommonTitleBar titleBar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCpyCode;

  @NonNull
  public final TextView tvCpyName;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEName;

  @NonNull
  public final TextView tvJobNumber;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvUsername;

  /**
   * This field is written only by a subclass's setVm, and getVm returns it unchanged, so it stays
   * null until a model is set.
   */
  @Bindable
  protected MyInfoViewModel mVm;

  /**
   * Subclasses pass in views that were already found in the inflated tree. _localFieldCount sizes
   * the parent's table of observed fields.
   */
  protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ICommonTitleBar titleBar, TextView tvCategory, TextView tvCpyCode, TextView tvCpyName,
      TextView tvDepartment, TextView tvEName, TextView tvJobNumber, TextView tvMail, TextView tvName,
      TextView tvPosition, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvCategory = tvCategory;
    this.tvCpyCode = tvCpyCode;
    this.tvCpyName = tvCpyName;
    this.tvDepartment = tvDepartment;
    this.tvEName = tvEName;
    this.tvJobNumber = tvJobNumber;
    this.tvMail = tvMail;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvUsername = tvUsername;
  }

  public abstract void setVm(@Nullable MyInfoViewModel vm);

  @Nullable
  public MyInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), so any component set globally applies
    // without the caller passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot false still supplies layout params
    // to the inflated view without adding it to root.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a root view that has no parent and no layout params
    // taken from a container.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, component);
  }

  public static ActivityMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_info. A binding of another layout's
    // type would fail here with ClassCastException.
    return (ActivityMyInfoBinding)bind(component, view, R.layout.activity_my_info);
  }
}
