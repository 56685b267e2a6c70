/*
 * Typed access to the fragment_uploading_recording layout, which has a refresh layout and the list
 * inside it. The static factories either inflate that layout or attach to an existing view, and
 * all of them end in ViewDataBinding calls keyed by R.layout.fragment_uploading_recording.
 * Overloads without a component argument fall back to DataBindingUtil's default component.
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
import com.welrolor.lianlian.np.base.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentUploadingRecordingBinding extends ViewDataBinding {
  @NonNull
  public final MyRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses supply both views. In the concrete subclass, refreshLayout is the layout's root
   * view itself.
   */
  protected FragmentUploadingRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyRecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentUploadingRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadingRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree becomes a child of root and the binding still refers
    // to the inflated refresh layout.
    return ViewDataBinding.<FragmentUploadingRecordingBinding>inflateInternal(inflater, R.layout.fragment_uploading_recording, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadingRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadingRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, leaving placement to the caller.
    return ViewDataBinding.<FragmentUploadingRecordingBinding>inflateInternal(inflater, R.layout.fragment_uploading_recording, null, false, component);
  }

  public static FragmentUploadingRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadingRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only on the root view of an inflated fragment_uploading_recording layout.
    return (FragmentUploadingRecordingBinding)bind(component, view, R.layout.fragment_uploading_recording);
  }
}
