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
 * 私教课续课: the renewal form (layout_renew_personal_lesson) and the submit button.
 */
public abstract class ActivityRenewPersonalLessonBinding extends ViewDataBinding {

    @NonNull
    public final LayoutRenewPersonalLessonBinding layout;

    @NonNull
    public final RoundTextView tvSubmit;

    protected ActivityRenewPersonalLessonBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutRenewPersonalLessonBinding layout, RoundTextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityRenewPersonalLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRenewPersonalLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRenewPersonalLessonBinding>inflateInternal(inflater, R.layout.activity_renew_personal_lesson, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRenewPersonalLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRenewPersonalLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRenewPersonalLessonBinding>inflateInternal(inflater, R.layout.activity_renew_personal_lesson, null, false, component);
    }

    public static ActivityRenewPersonalLessonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRenewPersonalLessonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRenewPersonalLessonBinding) bind(component, view, R.layout.activity_renew_personal_lesson);
    }
}
