/*
 * Declares the typed view handles and the bindable BaseCustomerViewModel for the
 * fragment_customer_list layout, plus static factories that inflate or attach that layout. Each
 * factory that takes no component passes DataBindingUtil's default component to its deprecated
 * overload, which hands the layout id to ViewDataBinding. The view fields are set once in the
 * constructor. mVm changes only through a subclass's setVm.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.DropDownMenu;
import com.welrolor.lianlian.np.viewmodel.base.BaseCustomerViewModel;

public abstract class FragmentCustomerListBinding extends ViewDataBinding {

    /**
     * 下拉菜单
     */
    @NonNull
    public final DropDownMenu dropDownMenu;

    /**
     * 关闭提示
     */
    @NonNull
    public final ImageView ivTipClose;

    /**
     * 统计
     */
    @NonNull
    public final LinearLayout llCount;

    /**
     * 提示
     */
    @NonNull
    public final LinearLayout llTip;
    /**
     * 内容
     */
    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvConnectCount;

    /**
     * 接通率
     */
    @NonNull
    public final TextView tvConnectRate;
    /**
     * 连接总数
     */
    @NonNull
    public final TextView tvConnectTotal;
    /**
     * 客户数量
     */
    @NonNull
    public final TextView tvCount;
    /**
     * 提示内容
     */
    @NonNull
    public final RoundTextView tvTip;

    /**
     * Null until a subclass's setVm stores a model; getVm returns it as is.
     */
    @Bindable
    protected BaseCustomerViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected FragmentCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DropDownMenu dropDownMenu, ImageView ivTipClose, LinearLayout llCount, LinearLayout llTip,
        RelativeLayout rlContent, TextView tvConnectCount, TextView tvConnectRate,
        TextView tvConnectTotal, TextView tvCount, RoundTextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropDownMenu = dropDownMenu;
        this.ivTipClose = ivTipClose;
        this.llCount = llCount;
        this.llTip = llTip;
        this.rlContent = rlContent;
        this.tvConnectCount = tvConnectCount;
        this.tvConnectRate = tvConnectRate;
        this.tvConnectTotal = tvConnectTotal;
        this.tvCount = tvCount;
        this.tvTip = tvTip;
    }

    /**
     * Implementations must store the model in mVm and schedule a rebind.
     */
    public abstract void setVm(@Nullable BaseCustomerViewModel vm);

    @Nullable
    public BaseCustomerViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerListBinding>inflateInternal(inflater, R.layout.fragment_customer_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the root view itself.
     */
    @NonNull
    @Deprecated
    public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerListBinding>inflateInternal(inflater, R.layout.fragment_customer_list, null, false, component);
    }

    @NonNull
    public static FragmentCustomerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view tree came from fragment_customer_list, whose layout id is passed
     * for matching.
     */
    @NonNull
    @Deprecated
    public static FragmentCustomerListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCustomerListBinding)bind(component, view, R.layout.fragment_customer_list);
    }
}
