/*
 * Gives typed access to two plain views, named as a big and a small circle, in the calendar
 * background layout, and supplies inflate and bind factories for
 * R.layout.layout_calendar_background. Overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated overloads that take one.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public abstract class LayoutCalendarBackgroundBinding extends ViewDataBinding {
    @NonNull
    public final View vBigCircle;
    @NonNull
    public final View vSmallCircle;

    /**
     * Both views are typed as plain View, so only argument order decides which becomes vBigCircle.
     * A swap would not be caught by the compiler.
     */
    protected LayoutCalendarBackgroundBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View vBigCircle, View vSmallCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBigCircle = vBigCircle;
        this.vSmallCircle = vSmallCircle;
    }

    @NonNull
    public static LayoutCalendarBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the views stay
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCalendarBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCalendarBackgroundBinding>inflateInternal(inflater, R.layout.layout_calendar_background, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCalendarBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCalendarBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false yields a detached view tree, with no parent-derived layout
        // parameters.
        return ViewDataBinding.<LayoutCalendarBackgroundBinding>inflateInternal(inflater, R.layout.layout_calendar_background, null, false, component);
    }

    public static LayoutCalendarBackgroundBinding bind(@NonNull View view) {
        // Wraps an already-inflated view rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCalendarBackgroundBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding the base class builds, and the result is cast to
        // this type.
        return (LayoutCalendarBackgroundBinding)bind(component, view, R.layout.layout_calendar_background);
    }
}
