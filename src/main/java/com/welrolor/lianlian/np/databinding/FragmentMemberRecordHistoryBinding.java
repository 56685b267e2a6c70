/*
 * Declares the binding type for the fragment_member_record_history layout, exposing its
 * MagicIndicator and IViewPager views as final fields. The concrete subclass finds both views and
 * passes them to the protected constructor, which only stores them. Inflate and bind overloads
 * fetch the default binding component when none is given and go through the data-binding runtime
 * with that layout id. The type declares no variables.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.viewpager.IViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMemberRecordHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final IViewPager viewPage;

  /**
   * The two views arrive by position from the subclass's array slots: magicIndicator from slot 1
   * and viewPage from slot 2.
   */
  protected FragmentMemberRecordHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator, IViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPage = viewPage;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller must add the view.
   */
  @NonNull
  public static FragmentMemberRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberRecordHistoryBinding>inflateInternal(inflater, R.layout.fragment_member_record_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberRecordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberRecordHistoryBinding>inflateInternal(inflater, R.layout.fragment_member_record_history, null, false, component);
  }

  public static FragmentMemberRecordHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_member_record_history inflation for the cast to hold.
   */
  @Deprecated
  public static FragmentMemberRecordHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMemberRecordHistoryBinding)bind(component, view, R.layout.fragment_member_record_history);
  }
}
