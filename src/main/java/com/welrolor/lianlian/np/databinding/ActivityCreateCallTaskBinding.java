package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

/**
 * 新建外呼任务: task name, the numbers recognised from a picture (one editable row each), scan again.
 */
public abstract class ActivityCreateCallTaskBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView btnScan;

    @NonNull
    public final IEditText etName;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final CommonTitleBar titleBar;

    protected ActivityCreateCallTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView btnScan, IEditText etName, LinearLayout llContent, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScan = btnScan;
        this.etName = etName;
        this.llContent = llContent;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityCreateCallTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateCallTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateCallTaskBinding>inflateInternal(inflater, R.layout.activity_create_call_task, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateCallTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateCallTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateCallTaskBinding>inflateInternal(inflater, R.layout.activity_create_call_task, null, false, component);
    }

    public static ActivityCreateCallTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateCallTaskBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCreateCallTaskBinding) bind(component, view, R.layout.activity_create_call_task);
    }
}
