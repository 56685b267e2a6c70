/*
 * Abstract binding for the b_select_staff layout, exposing its title bar as the only public view.
 * The static inflate methods build a new view tree from that layout, either under a given parent
 * or detached, and bind wraps a view that already holds it. Each uses the default binding
 * component unless one is passed to the deprecated overloads.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

public abstract class BSelectStaffBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The subclass resolves the title bar and passes it in; _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected BSelectStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static BSelectStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BSelectStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BSelectStaffBinding>inflateInternal(inflater, R.layout.b_select_staff, root, attachToRoot, component);
  }

  @NonNull
  public static BSelectStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached (root null, attachToRoot false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BSelectStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BSelectStaffBinding>inflateInternal(inflater, R.layout.b_select_staff, null, false, component);
  }

  public static BSelectStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BSelectStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id given here, so the view must hold the b_select_staff
    // layout.
    return (BSelectStaffBinding)bind(component, view, R.layout.b_select_staff);
  }
}
