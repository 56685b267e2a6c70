package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * 本地通知列表: the notice rows are added to llContent at run time.
 */
public abstract class ActivityLocalNotificationBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContent;

    protected ActivityLocalNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
    }

    @NonNull
    public static ActivityLocalNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLocalNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLocalNotificationBinding>inflateInternal(inflater, R.layout.activity_local_notification, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLocalNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLocalNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLocalNotificationBinding>inflateInternal(inflater, R.layout.activity_local_notification, null, false, component);
    }

    public static ActivityLocalNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLocalNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLocalNotificationBinding) bind(component, view, R.layout.activity_local_notification);
    }
}
