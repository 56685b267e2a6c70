/*
 * Abstract binding type for the layout activity_personal_lesson_list_for_renew, with no bindable
 * variable and no public view fields. Callers get an instance in one of two ways: they inflate the
 * layout through an inflate overload, or they attach to a view that is already inflated through
 * bind. The overloads without a component argument supply DataBindingUtil's default component and
 * forward to the overloads that take one.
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

public abstract class ActivityPersonalLessonListForRenewBinding extends ViewDataBinding {
  protected ActivityPersonalLessonListForRenewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPersonalLessonListForRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalLessonListForRenewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding that the data binding library
    // creates for that layout, cast to this type.
    return ViewDataBinding.<ActivityPersonalLessonListForRenewBinding>inflateInternal(inflater, R.layout.activity_personal_lesson_list_for_renew, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalLessonListForRenewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalLessonListForRenewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPersonalLessonListForRenewBinding>inflateInternal(inflater, R.layout.activity_personal_lesson_list_for_renew, null, false, component);
  }

  public static ActivityPersonalLessonListForRenewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalLessonListForRenewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this same layout, because the library picks the
    // concrete binding from the layout id passed here.
    return (ActivityPersonalLessonListForRenewBinding)bind(component, view, R.layout.activity_personal_lesson_list_for_renew);
  }
}
