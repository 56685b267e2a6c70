/*
 * Holds typed references to the two views of the local record screen, a MagicIndicator and a
 * NoScrollViewPager, and offers static factories that inflate the activity_local_record layout or
 * bind to a view already inflated from it. Each factory that takes no component fills in
 * DataBindingUtil's default component and forwards to its deprecated overload, which hands the
 * layout id to ViewDataBinding. ActivityLocalRecordBindingImpl finds the views and passes them in.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.viewpager.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 本地记录
 */
public abstract class ActivityLocalRecordBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NoScrollViewPager viewPage;

  /**
   * Receives views the subclass has already found; the base stores the root and the count of
   * observed fields, which is zero for this layout.
   */
  protected ActivityLocalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, NoScrollViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPage = viewPage;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLocalRecordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalRecordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLocalRecordBinding>inflateInternal(inflater, R.layout.activity_local_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere and has no parent
   * layout parameters yet.
   */
  @NonNull
  public static ActivityLocalRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalRecordBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityLocalRecordBinding>inflateInternal(inflater, R.layout.activity_local_record, null, false, component);
  }

  /**
   * Expects a view inflated from activity_local_record; the binding found for it is cast to this
   * type.
   */
  public static ActivityLocalRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalRecordBinding bind(View view, Object component) {
    return (ActivityLocalRecordBinding)bind(component, view, R.layout.activity_local_record);
  }
}
