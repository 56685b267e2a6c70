/*
 * Gives typed access to the b_activity_customer_info layout: the views that carry ids become final
 * fields, and the current BCustomerInfoViewModel is held in mVm. The static inflate overloads
 * build the view tree from the layout, and bind wraps a tree that already exists. Every overload
 * without a component argument forwards DataBindingUtil's default component to its sibling. The
 * concrete subclass supplies setVm, which decides how a new model reaches the views.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.view.BMemberInfoBottomMenuView;
import com.welrolor.lianlian.np.b.viewmodel.BCustomerInfoViewModel;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.component.viewpager.IViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BActivityCustomerInfoBinding extends ViewDataBinding {

    public final BMemberInfoBottomMenuView bottomMenu;
    public final LinearLayout llBottom;
    public final MagicIndicator magicIndicator;
    public final CommonTitleBar titleBar;
    public final TextView tvPhone;
    public final TextView tvReceive;
    public final IViewPager viewpage;

    /**
     * The view model the layout's expressions read; the subclass's setVm writes it and getVm
     * returns it, null until one is set.
     */
    @Bindable
    protected BCustomerInfoViewModel mVm;

    protected BActivityCustomerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BMemberInfoBottomMenuView bottomMenu, LinearLayout llBottom, MagicIndicator magicIndicator,
        CommonTitleBar titleBar, TextView tvPhone, TextView tvReceive, IViewPager viewpage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenu = bottomMenu;
        this.llBottom = llBottom;
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        this.tvPhone = tvPhone;
        this.tvReceive = tvReceive;
        this.viewpage = viewpage;
    }

    /**
     * The subclass stores the model and decides whether to schedule a rebind.
     */
    public abstract void setVm(@Nullable BCustomerInfoViewModel vm);

    @Nullable
    public BCustomerInfoViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static BActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. root supplies layout
        // parameters, and the new view is added to root only when attachToRoot is true.
        return ViewDataBinding.<BActivityCustomerInfoBinding>inflateInternal(inflater, R.layout.b_activity_customer_info, root, attachToRoot, component);
    }

    @NonNull
    public static BActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null root and false returns a detached view tree with no parent layout
        // parameters applied.
        return ViewDataBinding.<BActivityCustomerInfoBinding>inflateInternal(inflater, R.layout.b_activity_customer_info, null, false, component);
    }

    public static BActivityCustomerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BActivityCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from b_activity_customer_info, since the layout id is passed along
        // and the result is cast to this type.
        return (BActivityCustomerInfoBinding)bind(component, view, R.layout.b_activity_customer_info);
    }
}
