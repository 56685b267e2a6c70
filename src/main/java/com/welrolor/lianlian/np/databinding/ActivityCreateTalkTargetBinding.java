/*
 * Exposes the eight views of the activity_create_talk_target layout, a slot for its
 * CreateTalkTargetViewModel, and the static factories that build the binding. Inflate and bind
 * overloads that lack a component supply DataBindingUtil's default component and forward to the
 * overloads that take one. Those overloads resolve this layout's id through ViewDataBinding. The
 * subclass decides what setVm does with the model, and getVm returns whatever was stored in mVm.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.fitness.NumberSelectorView;
import com.welrolor.lianlian.np.component.numberpicker.NumberPickerView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.viewmodel.fitness.CreateTalkTargetViewModel;

public abstract class ActivityCreateTalkTargetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llSelectUser;

  @NonNull
  public final NumberSelectorView nsvCount;

  @NonNull
  public final NumberPickerView picker1;

  @NonNull
  public final NumberPickerView picker2;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvSave;

  /**
   * Only the subclass's setVm writes this field; it stays null until setVm is called.
   */
  @Bindable
  protected CreateTalkTargetViewModel mVm;

  /**
   * Argument order matters here. picker1 and picker2 share a type, so swapping them would still
   * compile but would attach each field to the other view.
   */
  protected ActivityCreateTalkTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivArrow, LinearLayout llSelectUser,
      NumberSelectorView nsvCount, NumberPickerView picker1, NumberPickerView picker2,
      CommonTitleBar titleBar, TextView tvName, RoundTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.llSelectUser = llSelectUser;
    this.nsvCount = nsvCount;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvSave = tvSave;
  }

  public abstract void setVm(@Nullable CreateTalkTargetViewModel vm);

  @Nullable
  public CreateTalkTargetViewModel getVm() {
    // Returns null if no model has been set.
    return mVm;
  }

  @NonNull
  public static ActivityCreateTalkTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTalkTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the freshly inflated tree; when attachToRoot is true, the tree is
    // also added to root.
    return ViewDataBinding.<ActivityCreateTalkTargetBinding>inflateInternal(inflater, R.layout.activity_create_talk_target, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateTalkTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTalkTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds binding.getRoot() to a
    // container.
    return ViewDataBinding.<ActivityCreateTalkTargetBinding>inflateInternal(inflater, R.layout.activity_create_talk_target, null, false, component);
  }

  @NonNull
  public static ActivityCreateTalkTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTalkTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the given view as the root of activity_create_talk_target.
    return (ActivityCreateTalkTargetBinding)bind(component, view, R.layout.activity_create_talk_target);
  }
}
