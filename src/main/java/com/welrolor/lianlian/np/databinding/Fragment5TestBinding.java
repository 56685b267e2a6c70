/*
 * Exposes the letterBar navigator and the rounded tvLetter text view of the fragment5_test layout,
 * plus static factories that either inflate that layout or bind an existing root view. Every
 * factory reaches inflateInternal or bind with R.layout.fragment5_test, and the concrete binding
 * built there passes both views into the constructor below.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.navigator.LetterBar;

public abstract class Fragment5TestBinding extends ViewDataBinding {
  @NonNull
  public final LetterBar letterBar;

  @NonNull
  public final RoundTextView tvLetter;

  /**
   * Called by subclasses with the two views already located; the root and the local field count go
   * on to ViewDataBinding.
   */
  protected Fragment5TestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LetterBar letterBar, RoundTextView tvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.letterBar = letterBar;
    this.tvLetter = tvLetter;
  }

  @NonNull
  public static Fragment5TestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. With attachToParent false, parent only supplies layout
    // params and the root is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment5TestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<Fragment5TestBinding>inflateInternal(inflater, R.layout.fragment5_test, parent, attachToParent, component);
  }

  @NonNull
  public static Fragment5TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment5TestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout params from a container until it
    // is added somewhere.
    return ViewDataBinding.<Fragment5TestBinding>inflateInternal(inflater, R.layout.fragment5_test, null, false, component);
  }

  @NonNull
  public static Fragment5TestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment5TestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of fragment5_test, because the binding is created for
    // that layout id.
    return (Fragment5TestBinding)bind(component, view, R.layout.fragment5_test);
  }
}
