/*
 * Abstract binding for the dialog_auth_sim_phone layout, exposing twelve views as public final
 * fields: an IEditText, a TimerDownView, a RoundLinearLayout, three LinearLayouts and six
 * TextViews. The protected constructor stores the views a subclass resolved. The static inflate
 * methods build the layout, under a parent or detached, and bind wraps a view that already holds
 * it, using the default binding component unless a component is passed to the deprecated
 * overloads.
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

import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.TimerDownView;

public abstract class DialogAuthSimPhoneBinding extends ViewDataBinding {
  @NonNull
  public final IEditText etAuthCode;

  @NonNull
  public final LinearLayout llAuth1;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final LinearLayout llSim;

  @NonNull
  public final TimerDownView timerDownView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSIM;

  @NonNull
  public final TextView tvSim1Service;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreceived;

  /**
   * The views arrive as positional parameters, several of the same type, so callers must keep this
   * exact order; swapping two TextViews would still compile but wire the wrong views.
   */
  protected DialogAuthSimPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IEditText etAuthCode, LinearLayout llAuth1, LinearLayout llConfirm, RoundLinearLayout llRoot,
      LinearLayout llSim, TimerDownView timerDownView, TextView tvCancel, TextView tvConfirm,
      TextView tvSIM, TextView tvSim1Service, TextView tvTitle, TextView tvUnreceived) {
    // The superclass is set up first, then each field is assigned from its matching parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAuthCode = etAuthCode;
    this.llAuth1 = llAuth1;
    this.llConfirm = llConfirm;
    this.llRoot = llRoot;
    this.llSim = llSim;
    this.timerDownView = timerDownView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSIM = tvSIM;
    this.tvSim1Service = tvSim1Service;
    this.tvTitle = tvTitle;
    this.tvUnreceived = tvUnreceived;
  }

  @NonNull
  public static DialogAuthSimPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuthSimPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the resource to inflate and the binding type returned.
    return ViewDataBinding.<DialogAuthSimPhoneBinding>inflateInternal(inflater, R.layout.dialog_auth_sim_phone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAuthSimPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuthSimPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: root null and attachToRoot false.
    return ViewDataBinding.<DialogAuthSimPhoneBinding>inflateInternal(inflater, R.layout.dialog_auth_sim_phone, null, false, component);
  }

  public static DialogAuthSimPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuthSimPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id passed, so the view must come from dialog_auth_sim_phone.
    return (DialogAuthSimPhoneBinding)bind(component, view, R.layout.dialog_auth_sim_phone);
  }
}
