/*
 * Declares the typed binding for the tb_upload_record_right layout; it holds no view fields, so
 * callers reach views through the root that ViewDataBinding keeps. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their component forms, which
 * hand this layout's id to ViewDataBinding and cast the result.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public abstract class TbUploadRecordRightBinding extends ViewDataBinding {
  protected TbUploadRecordRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TbUploadRecordRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TbUploadRecordRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TbUploadRecordRightBinding>inflateInternal(inflater, R.layout.tb_upload_record_right, root, attachToRoot, component);
  }

  @NonNull
  public static TbUploadRecordRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TbUploadRecordRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no layout parameters from a parent.
    return ViewDataBinding.<TbUploadRecordRightBinding>inflateInternal(inflater, R.layout.tb_upload_record_right, null, false, component);
  }

  public static TbUploadRecordRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TbUploadRecordRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tb_upload_record_right layout.
    return (TbUploadRecordRightBinding)bind(component, view, R.layout.tb_upload_record_right);
  }
}
