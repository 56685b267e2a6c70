/*
 * Declares the binding type for the fragment_member_list layout. It holds final references to
 * thirteen views of that layout so callers can reach them directly. The concrete subclass locates
 * each view and hands it to the protected constructor, which only stores it. Public inflate and
 * bind overloads resolve the default binding component when none is given, then go through the
 * data-binding runtime with the fragment_member_list layout id, which yields that subclass. No
 * binding variables are declared, so the type carries views only.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundRelativeLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.DropDownMenu;
import com.welrolor.lianlian.np.component.fitness.SelectorView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.view.view.MemberFragmentSwitchView;

public abstract class FragmentMemberListBinding extends ViewDataBinding {
  /**
   * Each view field is final and is filled once by the subclass constructor from the view it found
   * for the matching id in the layout.
   */
  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final IEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llClearSearchContent;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final RoundRelativeLayout llInput;

  @NonNull
  public final LinearLayout llSwitchSearchType;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SelectorView selectorView;

  @NonNull
  public final MemberFragmentSwitchView switchView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInputType;

  /**
   * Only stores its arguments. The subclass passes them by position, so reordering these
   * parameters means reordering the casts there.
   */
  protected FragmentMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropDownMenu dropDownMenu, IEditText etSearch, ImageView ivClear,
      LinearLayout llClearSearchContent, LinearLayout llCount, RoundRelativeLayout llInput,
      LinearLayout llSwitchSearchType, RelativeLayout rlContent, SelectorView selectorView,
      MemberFragmentSwitchView switchView, CommonTitleBar titleBar, TextView tvCount,
      TextView tvInputType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownMenu = dropDownMenu;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llClearSearchContent = llClearSearchContent;
    this.llCount = llCount;
    this.llInput = llInput;
    this.llSwitchSearchType = llSwitchSearchType;
    this.rlContent = rlContent;
    this.selectorView = selectorView;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvInputType = tvInputType;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller adds the view
   * itself.
   */
  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberListBinding>inflateInternal(inflater, R.layout.fragment_member_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberListBinding>inflateInternal(inflater, R.layout.fragment_member_list, null, false, component);
  }

  public static FragmentMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from fragment_member_list, because the cast depends on the
   * runtime mapping that layout id to this type.
   */
  @Deprecated
  public static FragmentMemberListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemberListBinding)bind(component, view, R.layout.fragment_member_list);
  }
}
