package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;

/**
 * 日程提醒 dialog: the reminder text and the confirm button, with the close row.
 */
public abstract class DialogScheduleRemindBinding extends ViewDataBinding {

    @NonNull
    public final LayoutDialogCloseBinding layout;

    @NonNull
    public final RoundTextView tvConfirm;

    @NonNull
    public final TextView tvMsg;

    protected DialogScheduleRemindBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutDialogCloseBinding layout, RoundTextView tvConfirm, TextView tvMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tvConfirm = tvConfirm;
        this.tvMsg = tvMsg;
    }

    @NonNull
    public static DialogScheduleRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogScheduleRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogScheduleRemindBinding>inflateInternal(inflater, R.layout.dialog_schedule_remind, root, attachToRoot, component);
    }

    @NonNull
    public static DialogScheduleRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogScheduleRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogScheduleRemindBinding>inflateInternal(inflater, R.layout.dialog_schedule_remind, null, false, component);
    }

    public static DialogScheduleRemindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogScheduleRemindBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogScheduleRemindBinding) bind(component, view, R.layout.dialog_schedule_remind);
    }
}
