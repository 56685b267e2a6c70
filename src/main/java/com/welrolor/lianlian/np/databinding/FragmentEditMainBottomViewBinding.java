package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

/**
 * 编辑底部导航: the selected items and the other items; the title bar's left cancels, right saves.
 */
public abstract class FragmentEditMainBottomViewBinding extends ViewDataBinding {

    @NonNull
    public final MyRecyclerView recyclerview1;

    @NonNull
    public final MyRecyclerView recyclerview2;

    @NonNull
    public final CommonTitleBar titleBar;

    protected FragmentEditMainBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MyRecyclerView recyclerview1, MyRecyclerView recyclerview2, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview1 = recyclerview1;
        this.recyclerview2 = recyclerview2;
        this.titleBar = titleBar;
    }

    @NonNull
    public static FragmentEditMainBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditMainBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditMainBottomViewBinding>inflateInternal(inflater, R.layout.fragment_edit_main_bottom_view, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditMainBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditMainBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditMainBottomViewBinding>inflateInternal(inflater, R.layout.fragment_edit_main_bottom_view, null, false, component);
    }

    public static FragmentEditMainBottomViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditMainBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEditMainBottomViewBinding) bind(component, view, R.layout.fragment_edit_main_bottom_view);
    }
}
