/*
 * Gives typed access to the view tree inflated from the fragment_member_lessons layout. Every
 * inflate and bind overload ends in the data-binding runtime with that single layout id, and the
 * runtime returns the concrete subclass for it. The overloads that take no component first fetch
 * the default binding component and pass it on. The type declares no view fields and no variables,
 * so it adds nothing beyond the base binding behaviour.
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

public abstract class FragmentMemberLessonsBinding extends ViewDataBinding {
  protected FragmentMemberLessonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentMemberLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberLessonsBinding>inflateInternal(inflater, R.layout.fragment_member_lessons, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberLessonsBinding>inflateInternal(inflater, R.layout.fragment_member_lessons, null, false, component);
  }

  /**
   * The view must be the root of a fragment_member_lessons inflation, because the cast relies on
   * the runtime returning this type for that layout id.
   */
  public static FragmentMemberLessonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberLessonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemberLessonsBinding)bind(component, view, R.layout.fragment_member_lessons);
  }
}
