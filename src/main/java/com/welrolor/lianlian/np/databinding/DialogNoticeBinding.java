/*
 * Exposes the eight id-bearing views of the dialog_notice layout as public final fields: three
 * TextViews, a cancel ImageView, a ScrollView and the containers around them. It holds no data
 * variables. The static inflate and bind methods pass R.layout.dialog_notice to the data binding
 * runtime, which builds the concrete subclass and fills the fields through the protected
 * constructor.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;

public abstract class DialogNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ScrollView svInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPubtime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each field is assigned once here and never changes, so the reference stays valid for the life
   * of this binding; the subclass decides which mapped view goes to which parameter.
   */
  protected DialogNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, LinearLayout llNotice, RoundLinearLayout llRoot, RelativeLayout rlContent,
      ScrollView svInfo, TextView tvContent, TextView tvPubtime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.llNotice = llNotice;
    this.llRoot = llRoot;
    this.rlContent = rlContent;
    this.svInfo = svInfo;
    this.tvContent = tvContent;
    this.tvPubtime = tvPubtime;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates dialog_notice with DataBindingUtil's default component; when attachToRoot is true,
   * the root is added to the given parent right away.
   */
  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoticeBinding>inflateInternal(inflater, R.layout.dialog_notice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root view to a container itself.
   */
  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNoticeBinding>inflateInternal(inflater, R.layout.dialog_notice, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_notice instead of inflating a new tree; the layout
   * id lets the runtime pick this class.
   */
  public static DialogNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNoticeBinding)bind(component, view, R.layout.dialog_notice);
  }
}
