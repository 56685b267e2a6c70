/*
 * Abstract binding for the button_create_followup layout, exposing one public view, the llCreate
 * LinearLayout. The inflate methods build that layout, either under a given parent or detached,
 * while bind wraps an existing view of it. The overloads without a component use the default
 * binding component, and the deprecated ones take it explicitly.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public abstract class ButtonCreateFollowupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCreate;

  protected ButtonCreateFollowupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCreate) {
    // Stores the view the subclass resolved; the base class gets the observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreate = llCreate;
  }

  @NonNull
  public static ButtonCreateFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonCreateFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the internal inflater knows which resource to build and which
    // binding to return.
    return ViewDataBinding.<ButtonCreateFollowupBinding>inflateInternal(inflater, R.layout.button_create_followup, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonCreateFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonCreateFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: root null and attachToRoot false.
    return ViewDataBinding.<ButtonCreateFollowupBinding>inflateInternal(inflater, R.layout.button_create_followup, null, false, component);
  }

  public static ButtonCreateFollowupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonCreateFollowupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id passed, so the view must come from button_create_followup.
    return (ButtonCreateFollowupBinding)bind(component, view, R.layout.button_create_followup);
  }
}
