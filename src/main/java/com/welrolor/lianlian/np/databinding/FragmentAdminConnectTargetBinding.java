/*
 * Gives typed access to the views of fragment_admin_connect_target: a refresh layout, an ImageView
 * and TextView pair, a content LinearLayout, a RoundTextView and a TargetTaskCalendarView. Static
 * factories either inflate that layout or bind an existing root. All of them end in
 * ViewDataBinding.inflateInternal or bind with the same layout id, which produce the concrete
 * binding that calls the constructor below and fills these final fields once.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ISmartRefreshLayout;
import com.welrolor.lianlian.np.view.view.TargetTaskCalendarView;

public abstract class FragmentAdminConnectTargetBinding extends ViewDataBinding {
  @NonNull
  public final ISmartRefreshLayout iRefreshLayout;

  @NonNull
  public final ImageView ivPh;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundTextView tvAdd;

  @NonNull
  public final TextView tvPh;

  @NonNull
  public final TargetTaskCalendarView vMonthCalendar;

  /**
   * Parameters arrive in alphabetical field order, not layout order. The concrete binding picks
   * each one from its mapBindings slot, so reordering this list means reordering the casts there
   * too.
   */
  protected FragmentAdminConnectTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ISmartRefreshLayout iRefreshLayout, ImageView ivPh,
      LinearLayout llContent, RoundTextView tvAdd, TextView tvPh,
      TargetTaskCalendarView vMonthCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iRefreshLayout = iRefreshLayout;
    this.ivPh = ivPh;
    this.llContent = llContent;
    this.tvAdd = tvAdd;
    this.tvPh = tvPh;
    this.vMonthCalendar = vMonthCalendar;
  }

  @NonNull
  public static FragmentAdminConnectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default-component overload; attachToParent decides whether the root is added to parent right
    // away.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdminConnectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminConnectTargetBinding>inflateInternal(inflater, R.layout.fragment_admin_connect_target, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAdminConnectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdminConnectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no container layout params are applied.
    return ViewDataBinding.<FragmentAdminConnectTargetBinding>inflateInternal(inflater, R.layout.fragment_admin_connect_target, null, false, component);
  }

  @NonNull
  public static FragmentAdminConnectTargetBinding bind(@NonNull View view) {
    // Binds a root view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdminConnectTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the library returns this layout's binding type for the given
    // layout id.
    return (FragmentAdminConnectTargetBinding)bind(component, view, R.layout.fragment_admin_connect_target);
  }
}
