/*
 * Gives typed access to six views of activity_main: a content FrameLayout, a NoScrollViewPager
 * with its MagicIndicator, a MainActivityBottomMoreView, the llNetInfo LinearLayout and the
 * ivClose image. Callers get an instance from inflate or bind; overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. No variables are declared, so the binding only supplies view references.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.customer.MainActivityBottomMoreView;
import com.welrolor.lianlian.np.component.viewpager.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 首页
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final MainActivityBottomMoreView bottomView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNetInfo;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NoScrollViewPager viewPage;

  /**
   * Views arrive already found by the subclass, in parameter order; the base stores the root and
   * the observed-field count, which is zero for this layout.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainActivityBottomMoreView bottomView, FrameLayout flContent, ImageView ivClose,
      LinearLayout llNetInfo, MagicIndicator magicIndicator, NoScrollViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.llNetInfo = llNetInfo;
    this.magicIndicator = magicIndicator;
    this.viewPage = viewPage;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere yet.
   */
  @NonNull
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Expects a view inflated from activity_main; the binding found for it is cast to this type.
   */
  public static ActivityMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(View view, Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
