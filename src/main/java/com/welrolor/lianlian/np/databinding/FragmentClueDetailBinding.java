/*
 * Wraps the clue detail layout in a typed handle. Static factories inflate or bind
 * R.layout.fragment_clue_detail and keep the edit row and the normal-info container as final
 * fields. The view model is held in mVm; the subclass's setVm stores it and uses it to fill the
 * views. Callers get an instance from inflate or bind, then call setVm so the views receive data.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.customer.ClueDetailFragmentViewModel;

public abstract class FragmentClueDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llNormalInfoRoot;

  /**
   * Read by getVm and written by the concrete setVm; getVm returns null until a view model has
   * been set.
   */
  @Bindable
  protected ClueDetailFragmentViewModel mVm;

  protected FragmentClueDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEdit, LinearLayout llNormalInfoRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEdit = llEdit;
    this.llNormalInfoRoot = llNormalInfoRoot;
  }

  public abstract void setVm(@Nullable ClueDetailFragmentViewModel vm);

  @Nullable
  public ClueDetailFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentClueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<FragmentClueDetailBinding>inflateInternal(inflater, R.layout.fragment_clue_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<FragmentClueDetailBinding>inflateInternal(inflater, R.layout.fragment_clue_detail, null, false, component);
  }

  public static FragmentClueDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClueDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_clue_detail tree.
    return (FragmentClueDetailBinding)bind(component, view, R.layout.fragment_clue_detail);
  }
}
