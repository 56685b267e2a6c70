/*
 * Gives typed access to four views of the layout_member_titlebar_right layout: a
 * RoundLinearLayout, a RoundTextView and two LinearLayouts. Callers get an instance from inflate,
 * which builds a new view tree from the layout, or from bind, which wraps a tree that is already
 * inflated. LayoutMemberTitlebarRightBindingImpl finds the views and hands them to the
 * constructor. Each field is final and set once, so it keeps pointing at the same view for the
 * life of the binding.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;

public abstract class LayoutMemberTitlebarRightBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout llCount;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final RoundTextView tvCount;

  /**
   * The local field count goes to ViewDataBinding as the number of observable fields it must
   * track.
   */
  protected LayoutMemberTitlebarRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout llCount, LinearLayout llCreate, LinearLayout llNotification,
      RoundTextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCount = llCount;
    this.llCreate = llCreate;
    this.llNotification = llNotification;
    this.tvCount = tvCount;
  }

  @NonNull
  public static LayoutMemberTitlebarRightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMemberTitlebarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root; if false, root only supplies layout
    // parameters and the tree stays detached.
    return ViewDataBinding.<LayoutMemberTitlebarRightBinding>inflateInternal(inflater, R.layout.layout_member_titlebar_right, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMemberTitlebarRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMemberTitlebarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root gets no layout parameters from a container, and nothing is
    // attached.
    return ViewDataBinding.<LayoutMemberTitlebarRightBinding>inflateInternal(inflater, R.layout.layout_member_titlebar_right, null, false, component);
  }

  public static LayoutMemberTitlebarRightBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMemberTitlebarRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding to build; the cast expects that binding to
    // be this type.
    return (LayoutMemberTitlebarRightBinding)bind(component, view, R.layout.layout_member_titlebar_right);
  }
}
