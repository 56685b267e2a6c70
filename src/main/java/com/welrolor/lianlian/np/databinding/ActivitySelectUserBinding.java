/*
 * Holds typed references to the views in R.layout.activity_select_user that have IDs, so screen
 * code reaches them as fields instead of looking each one up by ID. Each static inflate or bind
 * method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource ID, and the base class returns the concrete subclass for that layout. The subclass then
 * fills the final fields through the protected constructor. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.IOverScrollView;
import com.welrolor.lianlian.np.component.navigator.LetterBar;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySelectUserBinding extends ViewDataBinding {
  @NonNull
  public final IEditText etSearch;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final ImageView ivChose;

  @NonNull
  public final LetterBar letterBar;

  @NonNull
  public final LinearLayout llChoseAll;

  @NonNull
  public final LinearLayout llClearSearchContent;

  @NonNull
  public final LinearLayout llMultiContent;

  @NonNull
  public final LinearLayout llOpenDialog;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final LinearLayout llSearchHistoryContent;

  @NonNull
  public final LinearLayout llSearchHistoryRoot;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final LinearLayout llSearchViewResult;

  @NonNull
  public final ImageView mtvEmpty;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IOverScrollView svSearch;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchTitle;

  /**
   * Copies each argument into the field of the same name. Callers must pass the views in exactly
   * this order. There are nine LinearLayout and five TextView parameters, so swapping two of the
   * same type would still compile and would bind the wrong view.
   */
  protected ActivitySelectUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IEditText etSearch, FrameLayout flList, ImageView ivChose, LetterBar letterBar,
      LinearLayout llChoseAll, LinearLayout llClearSearchContent, LinearLayout llMultiContent,
      LinearLayout llOpenDialog, LinearLayout llPlaceholder, LinearLayout llSearchHistoryContent,
      LinearLayout llSearchHistoryRoot, LinearLayout llSearchView,
      LinearLayout llSearchViewResult, ImageView mtvEmpty, MyRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, IOverScrollView svSearch, CommonTitleBar titleBar,
      RoundTextView tvConfirm, TextView tvCount, TextView tvEmpty, TextView tvMsg, TextView tvSearch,
      TextView tvSearchTitle) {
    // _localFieldCount tells the base class how many observable fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flList = flList;
    this.ivChose = ivChose;
    this.letterBar = letterBar;
    this.llChoseAll = llChoseAll;
    this.llClearSearchContent = llClearSearchContent;
    this.llMultiContent = llMultiContent;
    this.llOpenDialog = llOpenDialog;
    this.llPlaceholder = llPlaceholder;
    this.llSearchHistoryContent = llSearchHistoryContent;
    this.llSearchHistoryRoot = llSearchHistoryRoot;
    this.llSearchView = llSearchView;
    this.llSearchViewResult = llSearchViewResult;
    this.mtvEmpty = mtvEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.svSearch = svSearch;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.tvMsg = tvMsg;
    this.tvSearch = tvSearch;
    this.tvSearchTitle = tvSearchTitle;
  }

  /**
   * Inflates with the default component. root supplies layout params, and when attachToRoot is
   * true it also receives the inflated view.
   */
  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's resource ID, so the object returned is the binding class for
    // activity_select_user.
    return ViewDataBinding.<ActivitySelectUserBinding>inflateInternal(inflater, R.layout.activity_select_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must put getRoot() on screen
    // itself, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout_* attributes are not resolved against any
    // parent at inflation time.
    return ViewDataBinding.<ActivitySelectUserBinding>inflateInternal(inflater, R.layout.activity_select_user, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_select_user instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivitySelectUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from activity_select_user, because the base bind call
    // picks the binding class from the layout ID passed here.
    return (ActivitySelectUserBinding)bind(component, view, R.layout.activity_select_user);
  }
}
