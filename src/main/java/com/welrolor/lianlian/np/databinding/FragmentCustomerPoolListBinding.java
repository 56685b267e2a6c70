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
import com.welrolor.lianlian.np.component.DropDownMenu;
import com.welrolor.lianlian.np.viewmodel.base.CustomerPoolViewModel;

/**
 * 公海客户: count and connection figures, the tip row, the filter menu and the list.
 */
public abstract class FragmentCustomerPoolListBinding extends ViewDataBinding {

    @NonNull
    public final DropDownMenu dropDownMenu;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final TextView tvConnectCount;

    @NonNull
    public final TextView tvConnectRate;

    @NonNull
    public final TextView tvConnectTotal;

    @Bindable
    protected CustomerPoolViewModel mVm;

    protected FragmentCustomerPoolListBinding(Object _bindingComponent, View _root, int _localFieldCount, DropDownMenu dropDownMenu, LinearLayout llTip, TextView tvConnectCount, TextView tvConnectRate, TextView tvConnectTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropDownMenu = dropDownMenu;
        this.llTip = llTip;
        this.tvConnectCount = tvConnectCount;
        this.tvConnectRate = tvConnectRate;
        this.tvConnectTotal = tvConnectTotal;
    }

    public abstract void setVm(@Nullable CustomerPoolViewModel vm);

    @Nullable
    public CustomerPoolViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCustomerPoolListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerPoolListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerPoolListBinding>inflateInternal(inflater, R.layout.fragment_customer_pool_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCustomerPoolListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerPoolListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerPoolListBinding>inflateInternal(inflater, R.layout.fragment_customer_pool_list, null, false, component);
    }

    public static FragmentCustomerPoolListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomerPoolListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCustomerPoolListBinding) bind(component, view, R.layout.fragment_customer_pool_list);
    }
}
