/*
 * Keeps the fragment_clue views — a tip bar with message and close text, a content area, a count
 * row and a DropDownMenu — together with a bindable ClueViewModel in mVm. Subclasses implement
 * setVm to store the model and schedule a rebind. getVm returns the stored value, which is null
 * until setVm is first called. The factories inflate fragment_clue or bind an existing view
 * through ViewDataBinding, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.DropDownMenu;
import com.welrolor.lianlian.np.viewmodel.customer.ClueViewModel;
import com.welrolor.phone.component.FontTextView;

public abstract class FragmentClueBinding extends ViewDataBinding {
  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final FontTextView tvTipClose;

  @NonNull
  public final TextView tvTipMsg;

  @Bindable
  protected ClueViewModel mVm;

  /**
   * Keeps the seven views found by the subclass in final fields. _localFieldCount sizes the set of
   * observed fields, such as the model's LiveData.
   */
  protected FragmentClueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropDownMenu dropDownMenu, LinearLayout llCount, LinearLayout llTip,
      RelativeLayout rlContent, TextView tvCount, FontTextView tvTipClose, TextView tvTipMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownMenu = dropDownMenu;
    this.llCount = llCount;
    this.llTip = llTip;
    this.rlContent = rlContent;
    this.tvCount = tvCount;
    this.tvTipClose = tvTipClose;
    this.tvTipMsg = tvTipMsg;
  }

  /**
   * An implementation is expected to assign mVm and mark it dirty, so the next pass re-reads the
   * model.
   */
  public abstract void setVm(@Nullable ClueViewModel vm);

  @Nullable
  public ClueViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_clue, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentClueBinding>inflateInternal(inflater, R.layout.fragment_clue, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for placing the root view.
    return ViewDataBinding.<FragmentClueBinding>inflateInternal(inflater, R.layout.fragment_clue, null, false, component);
  }

  public static FragmentClueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClueBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for fragment_clue. The cast is valid only for a view inflated from that
    // layout.
    return (FragmentClueBinding)bind(component, view, R.layout.fragment_clue);
  }
}
