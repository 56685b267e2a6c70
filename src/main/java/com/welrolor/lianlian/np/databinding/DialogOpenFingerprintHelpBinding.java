/*
 * Gives typed fields for the nine id-bearing views of dialog_open_fingerprint_help: four
 * ImageViews, three TextViews, a confirm container and the rounded root container. The layout
 * binds no data variables, so the class only carries views. Its static inflate and bind methods
 * route through ViewDataBinding with this layout id, and the runtime returns the concrete
 * subclass.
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

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;

public abstract class DialogOpenFingerprintHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv0;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes views in a fixed order: the four images first, then llConfirm, llRoot and
   * the three TextViews. A different order would put views in the wrong fields, and a mismatched
   * type fails the subclass's cast.
   */
  protected DialogOpenFingerprintHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv0, ImageView iv1, ImageView iv2, ImageView iv3,
      LinearLayout llConfirm, RoundLinearLayout llRoot, TextView tvConfirm, TextView tvMsg,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.llConfirm = llConfirm;
    this.llRoot = llRoot;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogOpenFingerprintHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads take an explicit component; the non-deprecated ones forward to them
   * with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static DialogOpenFingerprintHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenFingerprintHelpBinding>inflateInternal(inflater, R.layout.dialog_open_fingerprint_help, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenFingerprintHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenFingerprintHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOpenFingerprintHelpBinding>inflateInternal(inflater, R.layout.dialog_open_fingerprint_help, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout instead of inflating, so the fields point at views
   * inside that tree.
   */
  public static DialogOpenFingerprintHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenFingerprintHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogOpenFingerprintHelpBinding)bind(component, view, R.layout.dialog_open_fingerprint_help);
  }
}
