/*
 * Holds typed references to the twenty id-bearing views of the activity_select_member layout and
 * gives static ways to get an instance. The inflate overloads build a new view tree from that
 * layout, and the bind overloads wrap a tree that is already inflated. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the one that
 * takes it. Every path hands R.layout.activity_select_member to the ViewDataBinding base class and
 * returns the result as this type.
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
import com.welrolor.lianlian.np.component.navigator.LetterBar;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract; ActivitySelectMemberBindingImpl in this package extends it, finds each view and passes
 * them all to the protected constructor.
 */
public abstract class ActivitySelectMemberBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it points at the same view for
   * the life of the binding.
   */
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
  public final LinearLayout llSearchHistoryContent;

  @NonNull
  public final LinearLayout llSearchHistoryRoot;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final LinearLayout llSearchViewResult;

  /**
   * Spelled with a capital V to match R.id.recyclerView, while the pool, SMS template and store
   * bindings use recyclerview.
   */
  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchTitle;

  /**
   * _localFieldCount is how many observable fields the base class will watch;
   * ActivitySelectMemberBindingImpl passes 0. The views must arrive in this parameter order, so
   * adding or moving a view means changing this list and the subclass's casts together.
   */
  protected ActivitySelectMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IEditText etSearch, FrameLayout flList, ImageView ivChose, LetterBar letterBar,
      LinearLayout llChoseAll, LinearLayout llClearSearchContent, LinearLayout llMultiContent,
      LinearLayout llOpenDialog, LinearLayout llSearchHistoryContent,
      LinearLayout llSearchHistoryRoot, LinearLayout llSearchView, LinearLayout llSearchViewResult,
      MyRecyclerView recyclerView, SmartRefreshLayout refreshLayout, CommonTitleBar titleBar,
      RoundTextView tvConfirm, TextView tvCount, TextView tvEmpty, TextView tvSearch,
      TextView tvSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flList = flList;
    this.ivChose = ivChose;
    this.letterBar = letterBar;
    this.llChoseAll = llChoseAll;
    this.llClearSearchContent = llClearSearchContent;
    this.llMultiContent = llMultiContent;
    this.llOpenDialog = llOpenDialog;
    this.llSearchHistoryContent = llSearchHistoryContent;
    this.llSearchHistoryRoot = llSearchHistoryRoot;
    this.llSearchView = llSearchView;
    this.llSearchViewResult = llSearchViewResult;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
    this.tvSearchTitle = tvSearchTitle;
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true the new tree is also
    // added to root.
    return ViewDataBinding.<ActivitySelectMemberBinding>inflateInternal(inflater, R.layout.activity_select_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivitySelectMemberBinding>inflateInternal(inflater, R.layout.activity_select_member, null, false, component);
  }

  public static ActivitySelectMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class returns the binding for view under this layout id; the cast expects view to
    // be the root of an activity_select_member tree.
    return (ActivitySelectMemberBinding)bind(component, view, R.layout.activity_select_member);
  }
}
