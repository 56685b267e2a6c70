/*
 * Abstract binding for the activity_fingerprint_auth layout that exposes seven of its views as
 * public final fields. It declares no bindable variables, so callers use it only for typed view
 * access. Static inflate and bind factories obtain the concrete subclass from the data binding
 * library.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public abstract class ActivityFingerprintAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button butStartGather;

  @NonNull
  public final TextView homeGreetSdkTxt;

  @NonNull
  public final TextView homeGreetTxt;

  @NonNull
  public final ImageView imageBottomBg;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final RelativeLayout relativeHomeTitle;

  @NonNull
  public final RelativeLayout titlebarLayout;

  /**
   * Views arrive already located by the subclass. The parameter order must match the casts made
   * there. _localFieldCount is the number of observer slots.
   */
  protected ActivityFingerprintAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button butStartGather, TextView homeGreetSdkTxt, TextView homeGreetTxt, ImageView imageBottomBg,
      ImageView ivFingerprint, RelativeLayout relativeHomeTitle, RelativeLayout titlebarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butStartGather = butStartGather;
    this.homeGreetSdkTxt = homeGreetSdkTxt;
    this.homeGreetTxt = homeGreetTxt;
    this.imageBottomBg = imageBottomBg;
    this.ivFingerprint = ivFingerprint;
    this.relativeHomeTitle = relativeHomeTitle;
    this.titlebarLayout = titlebarLayout;
  }

  @NonNull
  public static ActivityFingerprintAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default DataBindingComponent DataBindingUtil holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root whose layout params are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityFingerprintAuthBinding>inflateInternal(inflater, R.layout.activity_fingerprint_auth, null, false, component);
  }

  @NonNull
  public static ActivityFingerprintAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object-typed component parameter is deprecated. The non-deprecated overloads forward
    // DataBindingUtil's default component here.
    return ViewDataBinding.<ActivityFingerprintAuthBinding>inflateInternal(inflater, R.layout.activity_fingerprint_auth, root, attachToRoot, component);
  }

  public static ActivityFingerprintAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFingerprintAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already-inflated activity_fingerprint_auth layout. The cast
    // relies on the library returning the binding class registered for that layout.
    return (ActivityFingerprintAuthBinding)bind(component, view, R.layout.activity_fingerprint_auth);
  }
}
