package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.setting.LocalRecordingViewModel;

/**
 * 本地录音: entries to the upload lists, the recording manager and the system call log.
 */
public abstract class ActivityCallRecordingBinding extends ViewDataBinding {

    @Bindable
    protected LocalRecordingViewModel mVm;

    protected ActivityCallRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable LocalRecordingViewModel vm);

    @Nullable
    public LocalRecordingViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityCallRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCallRecordingBinding>inflateInternal(inflater, R.layout.activity_call_recording, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCallRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCallRecordingBinding>inflateInternal(inflater, R.layout.activity_call_recording, null, false, component);
    }

    public static ActivityCallRecordingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCallRecordingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCallRecordingBinding) bind(component, view, R.layout.activity_call_recording);
    }
}
