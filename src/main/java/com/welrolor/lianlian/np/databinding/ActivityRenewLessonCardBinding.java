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

/**
 * 会员卡续费: the renewal form (layout_renew_lesson_card) and the submit button.
 */
public abstract class ActivityRenewLessonCardBinding extends ViewDataBinding {

    @NonNull
    public final LayoutRenewLessonCardBinding layout;

    @NonNull
    public final RoundTextView tvSubmit;

    protected ActivityRenewLessonCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutRenewLessonCardBinding layout, RoundTextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityRenewLessonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRenewLessonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRenewLessonCardBinding>inflateInternal(inflater, R.layout.activity_renew_lesson_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRenewLessonCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRenewLessonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRenewLessonCardBinding>inflateInternal(inflater, R.layout.activity_renew_lesson_card, null, false, component);
    }

    public static ActivityRenewLessonCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRenewLessonCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRenewLessonCardBinding) bind(component, view, R.layout.activity_renew_lesson_card);
    }
}
