package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.DateTimePickerView;
import com.welrolor.lianlian.np.component.SelectActivityView;

/**
 * 预约私教: member, coach, lesson, start time, submit.
 */
public abstract class ActivitySubscribePersonalLessonBinding extends ViewDataBinding {

    @NonNull
    public final DateTimePickerView datePicker;

    @NonNull
    public final SelectActivityView savCoach;

    @NonNull
    public final SelectActivityView savLesson;

    @NonNull
    public final SelectActivityView savMember;

    @NonNull
    public final RoundTextView tvSubscribe;

    protected ActivitySubscribePersonalLessonBinding(Object _bindingComponent, View _root, int _localFieldCount, DateTimePickerView datePicker, SelectActivityView savCoach, SelectActivityView savLesson, SelectActivityView savMember, RoundTextView tvSubscribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
        this.savCoach = savCoach;
        this.savLesson = savLesson;
        this.savMember = savMember;
        this.tvSubscribe = tvSubscribe;
    }

    @NonNull
    public static ActivitySubscribePersonalLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubscribePersonalLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySubscribePersonalLessonBinding>inflateInternal(inflater, R.layout.activity_subscribe_personal_lesson, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySubscribePersonalLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubscribePersonalLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySubscribePersonalLessonBinding>inflateInternal(inflater, R.layout.activity_subscribe_personal_lesson, null, false, component);
    }

    public static ActivitySubscribePersonalLessonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubscribePersonalLessonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySubscribePersonalLessonBinding) bind(component, view, R.layout.activity_subscribe_personal_lesson);
    }
}
