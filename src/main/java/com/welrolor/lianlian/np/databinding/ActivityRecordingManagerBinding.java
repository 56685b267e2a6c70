/*
 * Abstract binding type for activity_recording_manager. It exposes two TextViews, tvAppSize and
 * tvSysSize, and holds a bindable RecordingManagerViewModel named vm. setVm is abstract, and the
 * concrete subclass uses the model to fill both text views. Instances come from the inflate
 * overloads or from bind, and the overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.setting.RecordingManagerViewModel;

public abstract class ActivityRecordingManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvSysSize;

  @Bindable
  protected RecordingManagerViewModel mVm;

  protected ActivityRecordingManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAppSize, TextView tvSysSize) {
    // _localFieldCount is the number of observed LiveData slots; the concrete class passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppSize = tvAppSize;
    this.tvSysSize = tvSysSize;
  }

  /**
   * Implementations must store vm in mVm so that getVm and the next rebind see it.
   */
  public abstract void setVm(@Nullable RecordingManagerViewModel vm);

  @Nullable
  public RecordingManagerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRecordingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_recording_manager and casts the binding the library created to this type.
    return ViewDataBinding.<ActivityRecordingManagerBinding>inflateInternal(inflater, R.layout.activity_recording_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivityRecordingManagerBinding>inflateInternal(inflater, R.layout.activity_recording_manager, null, false, component);
  }

  public static ActivityRecordingManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordingManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_recording_manager layout, or the cast fails.
    return (ActivityRecordingManagerBinding)bind(component, view, R.layout.activity_recording_manager);
  }
}
