/*
 * Declares the binding type for the item_edit_main_bottom_view layout. It adds two bindable
 * variables, a NavigatorBean and an Integer list size, to the views ivDrag, llAction and tvTitle.
 * The getters return the stored fields. The setters are abstract, so an implementation must store
 * the value and schedule a rebind. The static inflate and bind overloads resolve to this layout id
 * and otherwise behave like those of the other binding types.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.bean.NavigatorBean;

public abstract class ItemEditMainBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nullable. The implementation reads it only to choose the delete icon for a selected bean.
   */
  @Bindable
  protected Integer mListSize;

  /**
   * Nullable. The bean's image, title and selected state drive most of the item's views.
   */
  @Bindable
  protected NavigatorBean mBean;

  protected ItemEditMainBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDrag, LinearLayout llAction, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDrag = ivDrag;
    this.llAction = llAction;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value and mark it dirty so the next binding pass sees it.
   */
  public abstract void setListSize(@Nullable Integer listSize);

  @Nullable
  public Integer getListSize() {
    return mListSize;
  }

  /**
   * Implementations store the value and mark it dirty so the next binding pass sees it.
   */
  public abstract void setBean(@Nullable NavigatorBean bean);

  @Nullable
  public NavigatorBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemEditMainBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditMainBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the item is added to root or only takes layout parameters from
    // it.
    return ViewDataBinding.<ItemEditMainBottomViewBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.item_edit_main_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditMainBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditMainBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns the tree without attaching it.
    return ViewDataBinding.<ItemEditMainBottomViewBinding>inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.item_edit_main_bottom_view, null, false, component);
  }

  public static ItemEditMainBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditMainBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_edit_main_bottom_view layout.
    return (ItemEditMainBottomViewBinding)bind(component, view, com.welrolor.lianlian.np.R.layout.item_edit_main_bottom_view);
  }
}
