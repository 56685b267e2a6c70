/*
 * Exposes four views of the activity_clue_detail layout and one bindable variable, a
 * ClueDetailViewModel held in mVm. The subclass implements its setter so that setting the model
 * triggers a rebind. Static factories either inflate the layout or attach to an existing view from
 * it, all passing the same layout id to ViewDataBinding. Callers set the view model after
 * obtaining the binding, and getVm returns only what was last set.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.component.viewpager.IViewPager;
import com.welrolor.lianlian.np.viewmodel.customer.ClueDetailViewModel;

public abstract class ActivityClueDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final IViewPager viewpage;

  /**
   * Read back by getVm. The subclass writes it in setVm and then announces the change under the
   * variable's id.
   */
  @Bindable
  protected ClueDetailViewModel mVm;

  protected ActivityClueDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCall, LinearLayout llCreate, CommonTitleBar titleBar, IViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCall = llCall;
    this.llCreate = llCreate;
    this.titleBar = titleBar;
    this.viewpage = viewpage;
  }

  /**
   * The subclass stores vm in mVm, marks it dirty and requests a rebind. Null is accepted and
   * leaves the click views without listeners after the rebind.
   */
  public abstract void setVm(@Nullable ClueDetailViewModel vm);

  @Nullable
  public ClueDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityClueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityClueDetailBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.activity_clue_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityClueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root to a container or
    // set it as content.
    return ViewDataBinding.<ActivityClueDetailBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.activity_clue_detail, null, false, component);
  }

  public static ActivityClueDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClueDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClueDetailBinding)bind(component, view, com.welrolor.lianlian.np.R.layout.activity_clue_detail);
  }
}
