/*
 * Holds typed references to the member-info screen's views and its view-model slot, and creates
 * them from the activity_member_info layout. Callers get an instance through inflate or bind, and
 * each of these returns the concrete subclass. That subclass's constructor fills the final view
 * fields. Its setVm stores the view model and schedules a rebind. The view fields are set once in
 * the constructor and never reassigned.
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

import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.view.roundview.RoundImageView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.component.viewpager.IViewPager;
import com.welrolor.lianlian.np.view.view.MemberInfoBottomMenuView;
import com.welrolor.lianlian.np.viewmodel.fitness.MemberInfoViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final MemberInfoBottomMenuView bottomMenu;

  @NonNull
  public final FlowLinearLayout flowlayout;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final IViewPager viewpage;

  /**
   * Read by getVm and by the subclass when it rebinds; only the subclass's setVm writes it.
   */
  @Bindable
  protected MemberInfoViewModel mVm;

  /**
   * Each view argument comes from the subclass's mapped bindings array and is stored as given;
   * _localFieldCount tells the base class how many observable fields it may watch.
   */
  protected ActivityMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MemberInfoBottomMenuView bottomMenu, FlowLinearLayout flowlayout, RoundImageView ivAvatar,
      MagicIndicator magicIndicator, CommonTitleBar titleBar, IViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.flowlayout = flowlayout;
    this.ivAvatar = ivAvatar;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewpage = viewpage;
  }

  /**
   * Implementations must store the model and mark it dirty so the next bind pass reads it.
   */
  public abstract void setVm(@Nullable MemberInfoViewModel vm);

  @Nullable
  public MemberInfoViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component on instead of DataBindingUtil's default one.
   */
  @NonNull
  @Deprecated
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberInfoBinding>inflateInternal(inflater, R.layout.activity_member_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberInfoBinding>inflateInternal(inflater, R.layout.activity_member_info, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_member_info layout, since the lookup goes
   * by that layout id.
   */
  public static ActivityMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemberInfoBinding)bind(component, view, R.layout.activity_member_info);
  }
}
