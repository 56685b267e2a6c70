/*
 * Binds the activity_un_sign_lesson_list layout, giving typed access to its indicator and pager
 * views, with no model variable. Every static factory passes R.layout.activity_un_sign_lesson_list
 * to the data binding library, which creates the concrete subclass, so the returned object has
 * both fields set.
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

public abstract class ActivityUnSignLessonListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final IViewPager viewPage;

  /**
   * Both views arrive resolved from the inflated tree in the order magicIndicator, viewPage.
   */
  protected ActivityUnSignLessonListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator, IViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityUnSignLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnSignLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When present, root lends layout parameters; with attachToRoot true, the tree is also added
    // to it.
    return ViewDataBinding.<ActivityUnSignLessonListBinding>inflateInternal(inflater, R.layout.activity_un_sign_lesson_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnSignLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnSignLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a tree attached to nothing.
    return ViewDataBinding.<ActivityUnSignLessonListBinding>inflateInternal(inflater, R.layout.activity_un_sign_lesson_list, null, false, component);
  }

  public static ActivityUnSignLessonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnSignLessonListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view was inflated from this layout.
    return (ActivityUnSignLessonListBinding)bind(component, view, R.layout.activity_un_sign_lesson_list);
  }
}
