/*
 * Declares the add-followup screen's widgets as public final fields set once in the constructor,
 * along with a bindable view-model slot a subclass fills through setVm and getVm reads back.
 * Static inflate and bind factories all resolve to R.layout.b_activity_add_followup. The overloads
 * without a component pass DataBindingUtil's default component on to deprecated overloads, which
 * call ViewDataBinding.inflateInternal for a new tree or bind for an existing one.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.viewmodel.BAddFollowupViewModel;
import com.welrolor.lianlian.np.component.ICommonTitleBar;

public abstract class BActivityAddFollowupBinding extends ViewDataBinding {
  @NonNull
  public final IEditText etFollowup;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final LinearLayout llFollowup;

  @NonNull
  public final LinearLayout llPhoneName;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llType;

  /**
   * Typed as ICommonTitleBar, unlike the CommonTitleBar used by the other bindings in this
   * package.
   */
  @NonNull
  public final ICommonTitleBar titleBar;

  @NonNull
  public final TextView tvFollowPhoneName;

  @NonNull
  public final TextView tvFollowTime;

  @NonNull
  public final TextView tvFollowType;

  @Bindable
  protected BAddFollowupViewModel mVm;

  /**
   * The views arrive already cast; each field is assigned exactly once here, since final fields
   * cannot change later.
   */
  protected BActivityAddFollowupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IEditText etFollowup, LinearLayout llCompanyName, LinearLayout llFollowup,
      LinearLayout llPhoneName, LinearLayout llTime, LinearLayout llType, ICommonTitleBar titleBar,
      TextView tvFollowPhoneName, TextView tvFollowTime, TextView tvFollowType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFollowup = etFollowup;
    this.llCompanyName = llCompanyName;
    this.llFollowup = llFollowup;
    this.llPhoneName = llPhoneName;
    this.llTime = llTime;
    this.llType = llType;
    this.titleBar = titleBar;
    this.tvFollowPhoneName = tvFollowPhoneName;
    this.tvFollowTime = tvFollowTime;
    this.tvFollowType = tvFollowType;
  }

  /**
   * The subclass decides how setting a model updates the views.
   */
  public abstract void setVm(@Nullable BAddFollowupViewModel vm);

  @Nullable
  public BAddFollowupViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BActivityAddFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree becomes a child of root; a null root gives no parent
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BActivityAddFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<BActivityAddFollowupBinding>inflateInternal(inflater, R.layout.b_activity_add_followup, root, attachToRoot, component);
  }

  @NonNull
  public static BActivityAddFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BActivityAddFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BActivityAddFollowupBinding>inflateInternal(inflater, R.layout.b_activity_add_followup, null, false, component);
  }

  @NonNull
  public static BActivityAddFollowupBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BActivityAddFollowupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class by layout id, so the cast holds only for a view from
    // b_activity_add_followup.
    return (BActivityAddFollowupBinding)bind(component, view, R.layout.b_activity_add_followup);
  }
}
