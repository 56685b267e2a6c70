package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.ICommonTitleBar;

/**
 * 录音上传列表 (waiting / uploaded / failed / upload records): title, tip, list, bottom buttons.
 */
public abstract class ActivityUploadRecordingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llBottomBtn;

    @NonNull
    public final LinearLayout llBtn1;

    @NonNull
    public final LinearLayout llBtn2;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final ICommonTitleBar title;

    @NonNull
    public final TextView tvBtn1;

    @NonNull
    public final TextView tvTip;

    protected ActivityUploadRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBottomBtn, LinearLayout llBtn1, LinearLayout llBtn2, LinearLayout llTip, ICommonTitleBar title, TextView tvBtn1, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottomBtn = llBottomBtn;
        this.llBtn1 = llBtn1;
        this.llBtn2 = llBtn2;
        this.llTip = llTip;
        this.title = title;
        this.tvBtn1 = tvBtn1;
        this.tvTip = tvTip;
    }

    @NonNull
    public static ActivityUploadRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUploadRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUploadRecordingBinding>inflateInternal(inflater, R.layout.activity_upload_recording, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUploadRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUploadRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUploadRecordingBinding>inflateInternal(inflater, R.layout.activity_upload_recording, null, false, component);
    }

    public static ActivityUploadRecordingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploadRecordingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUploadRecordingBinding) bind(component, view, R.layout.activity_upload_recording);
    }
}
