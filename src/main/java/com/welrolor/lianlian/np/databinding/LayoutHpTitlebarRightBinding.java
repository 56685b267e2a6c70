package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;

/**
 * Right custom view of the home-page title bar: the message bell with its unread count.
 */
public abstract class LayoutHpTitlebarRightBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flRight;

    @NonNull
    public final RoundLinearLayout llCount;

    @NonNull
    public final RoundTextView tvCount;

    protected LayoutHpTitlebarRightBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flRight, RoundLinearLayout llCount, RoundTextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRight = flRight;
        this.llCount = llCount;
        this.tvCount = tvCount;
    }

    @NonNull
    public static LayoutHpTitlebarRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHpTitlebarRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHpTitlebarRightBinding>inflateInternal(inflater, R.layout.layout_hp_titlebar_right, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHpTitlebarRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHpTitlebarRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutHpTitlebarRightBinding>inflateInternal(inflater, R.layout.layout_hp_titlebar_right, null, false, component);
    }

    public static LayoutHpTitlebarRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHpTitlebarRightBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutHpTitlebarRightBinding) bind(component, view, R.layout.layout_hp_titlebar_right);
    }
}
