/*
 * Gives typed access to the follow-up list layout. Static factories inflate or bind
 * R.layout.fragment_clue_followup and expose its SmartRefreshLayout and MyRecyclerView directly,
 * while the ClueCallViewModel is kept in mVm through the abstract setVm. Callers drive the list
 * and the refresh control through these fields rather than through bound expressions.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.viewmodel.customer.ClueCallViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentClueFollowupBinding extends ViewDataBinding {
  @NonNull
  public final MyRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setVm stores a view model; getVm returns it unchanged.
   */
  @Bindable
  protected ClueCallViewModel mVm;

  /**
   * The subclass has already located both views; they are final, so they stay the same for the
   * binding's lifetime.
   */
  protected FragmentClueFollowupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable ClueCallViewModel vm);

  @Nullable
  public ClueCallViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentClueFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClueFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is not added
    // to it.
    return ViewDataBinding.<FragmentClueFollowupBinding>inflateInternal(inflater, R.layout.fragment_clue_followup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClueFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClueFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no layout parameters until it is attached.
    return ViewDataBinding.<FragmentClueFollowupBinding>inflateInternal(inflater, R.layout.fragment_clue_followup, null, false, component);
  }

  public static FragmentClueFollowupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClueFollowupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_clue_followup tree.
    return (FragmentClueFollowupBinding)bind(component, view, R.layout.fragment_clue_followup);
  }
}
