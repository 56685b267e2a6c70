/*
 * Gives typed access to the member-info fragment layout: four of its views, the
 * BMemberInfoFragmentViewModel bound to it, and static factories that inflate
 * R.layout.b_fragment_member_info or bind to an existing view of it. Each overload supplies the
 * default binding component when none is given and ends in ViewDataBinding.inflateInternal or
 * bind. The result is the concrete subclass for that layout. Views are fixed at construction, and
 * the model is swapped through the abstract setVm.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.MemberInfoTitleItem;
import com.welrolor.lianlian.np.b.viewmodel.BMemberInfoFragmentViewModel;

public abstract class BFragmentMemberInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MemberInfoTitleItem citiExtendInfo;

  @NonNull
  public final RoundLinearLayout llExtendInfoRoot;

  @NonNull
  public final LinearLayout llNextConnect;

  @NonNull
  public final RoundLinearLayout llNormalInfoRoot;

  /**
   * The bound model. It is null until setVm runs and is read through getVm.
   */
  @Bindable
  protected BMemberInfoFragmentViewModel mVm;

  /**
   * Stores the views as the subclass hands them in. The count argument sizes the base class's
   * table of observed fields.
   */
  protected BFragmentMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MemberInfoTitleItem citiExtendInfo, RoundLinearLayout llExtendInfoRoot,
      LinearLayout llNextConnect, RoundLinearLayout llNormalInfoRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citiExtendInfo = citiExtendInfo;
    this.llExtendInfoRoot = llExtendInfoRoot;
    this.llNextConnect = llNextConnect;
    this.llNormalInfoRoot = llNormalInfoRoot;
  }

  /**
   * The subclass implements this and must also flag the bindings for a rebind.
   */
  public abstract void setVm(@Nullable BMemberInfoFragmentViewModel vm);

  @Nullable
  public BMemberInfoFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BFragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BFragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BFragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<BFragmentMemberInfoBinding>inflateInternal(inflater, R.layout.b_fragment_member_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BFragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // add the returned root to a container itself.
    return androidx.databinding.ViewDataBinding.<BFragmentMemberInfoBinding>inflateInternal(inflater, R.layout.b_fragment_member_info, null, false, component);
  }

  @NonNull
  public static BFragmentMemberInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BFragmentMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for this layout id on the view and casts it to this type.
    return (BFragmentMemberInfoBinding)bind(component, view, R.layout.b_fragment_member_info);
  }
}
