/*
 * Holds typed references to the views of the item_upload_recording layout, plus one bindable
 * SysRecording variable. Callers get an instance from the static inflate or bind overloads, which
 * all pass R.layout.item_upload_recording to ViewDataBinding. The shorter overloads add
 * DataBindingUtil's default component. A concrete subclass receives the resolved views through the
 * protected constructor and implements setSysRecording, and getSysRecording returns whatever that
 * setter stored.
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

import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.phone.component.FontTextView;

public abstract class ItemUploadRecordingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCallType;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RoundLinearLayout llBtn;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llShowResponse;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final FontTextView mtvPlay;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  @Bindable
  protected SysRecording mSysRecording;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding keeps listeners for. The
   * views arrive already resolved, so every view field can be final and non-null.
   */
  protected ItemUploadRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCallType, LinearLayout llAction, RoundLinearLayout llBtn, LinearLayout llCheck,
      LinearLayout llFileName, LinearLayout llResult, LinearLayout llShowResponse,
      LinearLayout llStatus, LinearLayout llTag, FontTextView mtvPlay, TextView tvAction,
      TextView tvCheck, TextView tvDetails, TextView tvFileName, TextView tvProgress,
      TextView tvStatus, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCallType = ivCallType;
    this.llAction = llAction;
    this.llBtn = llBtn;
    this.llCheck = llCheck;
    this.llFileName = llFileName;
    this.llResult = llResult;
    this.llShowResponse = llShowResponse;
    this.llStatus = llStatus;
    this.llTag = llTag;
    this.mtvPlay = mtvPlay;
    this.tvAction = tvAction;
    this.tvCheck = tvCheck;
    this.tvDetails = tvDetails;
    this.tvFileName = tvFileName;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
  }

  /**
   * Left abstract so the concrete binding decides whether assigning a record also marks views
   * dirty and schedules a rebind.
   */
  public abstract void setSysRecording(@Nullable SysRecording sysRecording);

  @Nullable
  public SysRecording getSysRecording() {
    return mSysRecording;
  }

  /**
   * Passing attachToRoot true adds the inflated layout to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemUploadRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root view;
    // component may be null.
    return ViewDataBinding.<ItemUploadRecordingBinding>inflateInternal(inflater, R.layout.item_upload_recording, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUploadRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUploadRecordingBinding>inflateInternal(inflater, R.layout.item_upload_recording, null, false, component);
  }

  @NonNull
  public static ItemUploadRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (ItemUploadRecordingBinding)bind(component, view, R.layout.item_upload_recording);
  }
}
