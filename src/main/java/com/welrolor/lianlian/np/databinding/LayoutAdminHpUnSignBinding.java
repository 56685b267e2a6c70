/*
 * Typed references to the four id-bearing views of layout_admin_hp_un_sign: two LinearLayouts and
 * two TextViews, with 7 and 30 suffixes. It also declares one bindable AdminHomePageViewModel
 * variable. A concrete subclass implements setVm and decides how assigning the view model
 * refreshes the text, and getVm returns the stored value. Instances come from the inflate and bind
 * overloads, which pass this layout's resource id to ViewDataBinding.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.fitness.AdminHomePageViewModel;

public abstract class LayoutAdminHpUnSignBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llUnsign30;

  @NonNull
  public final LinearLayout llUnsign7;

  @NonNull
  public final TextView tvUnsign30;

  @NonNull
  public final TextView tvUnsign7;

  @Bindable
  protected AdminHomePageViewModel mVm;

  /**
   * _localFieldCount sets how many observable slots the base class keeps listeners for.
   */
  protected LayoutAdminHpUnSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llUnsign30, LinearLayout llUnsign7, TextView tvUnsign30, TextView tvUnsign7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llUnsign30 = llUnsign30;
    this.llUnsign7 = llUnsign7;
    this.tvUnsign30 = tvUnsign30;
    this.tvUnsign7 = tvUnsign7;
  }

  /**
   * Abstract so the concrete binding can set its dirty bits and request a rebind when the view
   * model changes.
   */
  public abstract void setVm(@Nullable AdminHomePageViewModel vm);

  @Nullable
  public AdminHomePageViewModel getVm() {
    return mVm;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static LayoutAdminHpUnSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdminHpUnSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root.
    return ViewDataBinding.<LayoutAdminHpUnSignBinding>inflateInternal(inflater, R.layout.layout_admin_hp_un_sign, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdminHpUnSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdminHpUnSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAdminHpUnSignBinding>inflateInternal(inflater, R.layout.layout_admin_hp_un_sign, null, false, component);
  }

  @NonNull
  public static LayoutAdminHpUnSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdminHpUnSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding that the inherited bind returns.
    return (LayoutAdminHpUnSignBinding)bind(component, view, R.layout.layout_admin_hp_un_sign);
  }
}
