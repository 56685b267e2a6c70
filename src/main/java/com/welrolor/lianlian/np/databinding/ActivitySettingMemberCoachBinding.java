/*
 * Declares the typed handle for the member-coach setting layout. The layout holds a search field,
 * five LinearLayout panes, a SmartRefreshLayout around a list beside a LetterBar, a title bar and
 * several text views. The abstract class only stores the fifteen views its subclass finds. Its
 * static inflate and bind factories go through inflateInternal or the base bind, and supply the
 * default component when none is given.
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
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.navigator.LetterBar;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySettingMemberCoachBinding extends ViewDataBinding {
  @NonNull
  public final IEditText etSearch;

  @NonNull
  public final LetterBar letterBar;

  @NonNull
  public final LinearLayout llClearSearchContent;

  @NonNull
  public final LinearLayout llSearchHistoryContent;

  @NonNull
  public final LinearLayout llSearchHistoryRoot;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final LinearLayout llSearchViewResult;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RoundTextView tvDistributeCoach;

  @NonNull
  public final RoundTextView tvDistributeMainCoach;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchTitle;

  /**
   * Parameters run in alphabetical order of field name rather than in layout order, so the
   * subclass must pass each view in the position of its name. Every field is final and assigned
   * only here, so these view references never change for the life of the binding.
   */
  protected ActivitySettingMemberCoachBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IEditText etSearch, LetterBar letterBar,
      LinearLayout llClearSearchContent, LinearLayout llSearchHistoryContent,
      LinearLayout llSearchHistoryRoot, LinearLayout llSearchView,
      LinearLayout llSearchViewResult, MyRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, CommonTitleBar titleBar, RoundTextView tvDistributeCoach,
      RoundTextView tvDistributeMainCoach, TextView tvEmpty, TextView tvSearch,
      TextView tvSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.letterBar = letterBar;
    this.llClearSearchContent = llClearSearchContent;
    this.llSearchHistoryContent = llSearchHistoryContent;
    this.llSearchHistoryRoot = llSearchHistoryRoot;
    this.llSearchView = llSearchView;
    this.llSearchViewResult = llSearchViewResult;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvDistributeCoach = tvDistributeCoach;
    this.tvDistributeMainCoach = tvDistributeMainCoach;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
    this.tvSearchTitle = tvSearchTitle;
  }

  /**
   * Attaches to root only when attachToRoot is true; otherwise a non-null root just supplies
   * layout parameters for the inflated tree.
   */
  @NonNull
  public static ActivitySettingMemberCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingMemberCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting_member_coach and returns the binding the
    // data binding library creates for it, cast to this type.
    return ViewDataBinding.<ActivitySettingMemberCoachBinding>inflateInternal(inflater, R.layout.activity_setting_member_coach, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingMemberCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingMemberCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no container layout parameters until it is added
    // to a parent.
    return ViewDataBinding.<ActivitySettingMemberCoachBinding>inflateInternal(inflater, R.layout.activity_setting_member_coach, null, false, component);
  }

  /**
   * Reuses a view tree that was inflated elsewhere, such as by setContentView, instead of
   * inflating a new one.
   */
  public static ActivitySettingMemberCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingMemberCoachBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for the given view.
    return (ActivitySettingMemberCoachBinding)bind(component, view, R.layout.activity_setting_member_coach);
  }
}
