/*
 * Declares the typed view handle for the item_edit_select_field layout. It exposes the root
 * RoundFrameLayout, a close ImageView and a title RoundTextView, and holds three bindable inputs:
 * a CustomSelectFieldBean, a show-close flag and a style number. Callers get an instance from
 * inflate or bind, then pass values through the abstract setters, which a concrete subclass turns
 * into view updates. The getters only return the value most recently stored in the matching field.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundFrameLayout;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CustomSelectFieldBean;

public abstract class ItemEditSelectFieldBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout flItem;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundTextView tvTitle;

  @Bindable
  protected CustomSelectFieldBean mBean;

  @Bindable
  protected Boolean mShowClose;

  @Bindable
  protected Integer mStyle;

  /**
   * Receives views already found in the inflated tree and keeps them in public final fields;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemEditSelectFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout flItem, ImageView ivClose, RoundTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flItem = flItem;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable CustomSelectFieldBean bean);

  @Nullable
  public CustomSelectFieldBean getBean() {
    return mBean;
  }

  public abstract void setShowClose(@Nullable Boolean showClose);

  @Nullable
  public Boolean getShowClose() {
    return mShowClose;
  }

  public abstract void setStyle(@Nullable Integer style);

  @Nullable
  public Integer getStyle() {
    return mStyle;
  }

  /**
   * Uses the default binding component; root supplies layout parameters and becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static ItemEditSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_edit_select_field through ViewDataBinding, which builds the concrete binding for
   * that layout and returns it typed as this class.
   */
  @NonNull
  @Deprecated
  public static ItemEditSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditSelectFieldBinding>inflateInternal(inflater, R.layout.item_edit_select_field, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ItemEditSelectFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditSelectFieldBinding>inflateInternal(inflater, R.layout.item_edit_select_field, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default binding component.
   */
  public static ItemEditSelectFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_edit_select_field; a view from another layout
   * does not give this type.
   */
  @Deprecated
  public static ItemEditSelectFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEditSelectFieldBinding)bind(component, view, R.layout.item_edit_select_field);
  }
}
