/*
 * Gives typed access to the five views of the activity_select_file_sf layout: a title bar, two
 * recycler views, the root linear layout and an image view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind looks up the binding for a view
 * already built from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, so a subclass must resolve them before calling it.
 */
package com.valvoria.fileselectorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvoria.fileselectorlib.R;
import com.valvoria.titlebarlib.ActionBarCommon;

public abstract class ActivitySelectFileSfBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final RecyclerView breadcrumbsView;

  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final ImageView imbSelectSdcard;

  @NonNull
  public final RecyclerView rcvFileList;

  /**
   * Subclasses pass the views already cast to their types; _localFieldCount goes to the superclass
   * unchanged.
   */
  protected ActivitySelectFileSfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon abc, RecyclerView breadcrumbsView,
      LinearLayout coordinatorLayout, ImageView imbSelectSdcard, RecyclerView rcvFileList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.breadcrumbsView = breadcrumbsView;
    this.coordinatorLayout = coordinatorLayout;
    this.imbSelectSdcard = imbSelectSdcard;
    this.rcvFileList = rcvFileList;
  }

  @NonNull
  public static ActivitySelectFileSfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectFileSfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySelectFileSfBinding>inflateInternal(inflater, R.layout.activity_select_file_sf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectFileSfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectFileSfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree unattached, and no parent layout
    // parameters are applied to its root.
    return ViewDataBinding.<ActivitySelectFileSfBinding>inflateInternal(inflater, R.layout.activity_select_file_sf, null, false, component);
  }

  public static ActivitySelectFileSfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectFileSfBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind lookup returns a plain ViewDataBinding, hence the cast to
    // this layout's binding type.
    return (ActivitySelectFileSfBinding)bind(component, view, R.layout.activity_select_file_sf);
  }
}
