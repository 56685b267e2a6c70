/*
 * Binding for the activity_personal_lesson_list layout that exposes no views or variables, so its
 * only use is to inflate or attach to that layout and reach the root through getRoot(). Every
 * factory method ends in ViewDataBinding's inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component unless one is given.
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

public abstract class ActivityPersonalLessonListBinding extends ViewDataBinding {
  protected ActivityPersonalLessonListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is passed straight through; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPersonalLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot follow LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalLessonListBinding>inflateInternal(inflater, R.layout.activity_personal_lesson_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached root that the caller must attach via getRoot().
    return ViewDataBinding.<ActivityPersonalLessonListBinding>inflateInternal(inflater, R.layout.activity_personal_lesson_list, null, false, component);
  }

  public static ActivityPersonalLessonListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalLessonListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the base bind returns this layout's binding type for this layout id.
    return (ActivityPersonalLessonListBinding)bind(component, view, R.layout.activity_personal_lesson_list);
  }
}
