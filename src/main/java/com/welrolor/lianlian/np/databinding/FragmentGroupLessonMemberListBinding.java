package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

/**
 * Members of one group lesson.
 */
public abstract class FragmentGroupLessonMemberListBinding extends ViewDataBinding {

    protected FragmentGroupLessonMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentGroupLessonMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGroupLessonMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGroupLessonMemberListBinding>inflateInternal(inflater, R.layout.fragment_group_lesson_member_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGroupLessonMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGroupLessonMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGroupLessonMemberListBinding>inflateInternal(inflater, R.layout.fragment_group_lesson_member_list, null, false, component);
    }

    public static FragmentGroupLessonMemberListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGroupLessonMemberListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGroupLessonMemberListBinding) bind(component, view, R.layout.fragment_group_lesson_member_list);
    }
}
