/*
 * Holds direct references to the views of the fragment4_test layout (seven buttons and one text
 * view) and offers static factories that either inflate that layout or wrap a root that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment4_test, which builds the concrete binding whose constructor fills these final
 * fields once. Callers then read the public fields instead of looking views up by id.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public abstract class Fragment4TestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCard;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final Button btnInfo;

  @NonNull
  public final Button btnInitShare;

  @NonNull
  public final Button btnOpenGallery;

  @NonNull
  public final Button btnSchedule;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView tv;

  /**
   * Only subclasses call this, passing views already found in the inflated hierarchy. All but one
   * argument are Buttons, so swapping two of them would still compile but would wire the wrong
   * button to the field.
   */
  protected Fragment4TestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCard, Button btnDialog, Button btnInfo, Button btnInitShare, Button btnOpenGallery,
      Button btnSchedule, Button btnShare, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCard = btnCard;
    this.btnDialog = btnDialog;
    this.btnInfo = btnInfo;
    this.btnInitShare = btnInitShare;
    this.btnOpenGallery = btnOpenGallery;
    this.btnSchedule = btnSchedule;
    this.btnShare = btnShare;
    this.tv = tv;
  }

  @NonNull
  public static Fragment4TestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; with attachToParent true the inflated root is added to
    // parent at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment4TestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<Fragment4TestBinding>inflateInternal(inflater, R.layout.fragment4_test, parent, attachToParent, component);
  }

  @NonNull
  public static Fragment4TestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the returned root is not attached
    // to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment4TestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Fragment4TestBinding>inflateInternal(inflater, R.layout.fragment4_test, null, false, component);
  }

  @NonNull
  public static Fragment4TestBinding bind(@NonNull View view) {
    // Wraps a root view of this layout that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment4TestBinding bind(@NonNull View view, @Nullable Object component) {
    return (Fragment4TestBinding)bind(component, view, R.layout.fragment4_test);
  }
}
