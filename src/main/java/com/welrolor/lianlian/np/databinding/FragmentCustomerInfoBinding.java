/*
 * Declares the typed view handles and the bindable view model for the fragment_customer_info
 * layout, plus static factories that inflate or attach that layout. Each factory that takes no
 * component passes DataBindingUtil's default component to its matching deprecated overload. Those
 * overloads then hand the layout id to ViewDataBinding. The view fields are filled once in the
 * constructor and never change. Only mVm changes, and only through a subclass's setVm.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.customer.CustomerInfoTitleItem;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel;

public abstract class FragmentCustomerInfoBinding extends ViewDataBinding {

    /**
     * 详细信息
     */
    @NonNull
    public final CustomerInfoTitleItem citiDetailsInfo;
    /**
     * 扩展信息
     */
    @NonNull
    public final CustomerInfoTitleItem citiExtendInfo;
    /**
     * 其他
     */
    @NonNull
    public final CustomerInfoTitleItem citiOther;

    /**
     * 收藏
     */
    @NonNull
    public final ImageView ivCollected;

    /**
     * 详细信息
     */
    @NonNull
    public final LinearLayout llDetailsInfoRoot;
    /**
     * 扩展信息
     */
    @NonNull
    public final LinearLayout llExtendInfoRoot;
    /**
     * 信息内容
     */
    @NonNull
    public final LinearLayout llInfoContent;
    /**
     * 修改下次联系
     */
    @NonNull
    public final LinearLayout llNextConnect;
    /**
     * 普通信息
     */
    @NonNull
    public final LinearLayout llNormalInfoRoot;
    /**
     * 其它信息根节点
     */
    @NonNull
    public final LinearLayout llOther;

    /**
     * 点
     */
    @NonNull
    public final TextView tvDot;

    /**
     * 展开或隐藏其他信息
     */
    @NonNull
    public final TextView tvShowMore;
    /**
     * 客户阶段
     */
    @NonNull
    public final TextView tvStage;

    /**
     * Holds the current view model; it stays null until a subclass's setVm stores one, and getVm
     * returns it unchanged.
     */
    @Bindable
    protected CustomerInfoFragmentViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass watches;
     * FragmentCustomerInfoBindingImpl passes 4, one for each LiveData it registers.
     */
    protected FragmentCustomerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomerInfoTitleItem citiDetailsInfo, CustomerInfoTitleItem citiExtendInfo,
        CustomerInfoTitleItem citiOther, ImageView ivCollected, LinearLayout llDetailsInfoRoot,
        LinearLayout llExtendInfoRoot, LinearLayout llInfoContent, LinearLayout llNextConnect,
        LinearLayout llNormalInfoRoot, LinearLayout llOther, TextView tvDot,
        TextView tvShowMore, TextView tvStage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.citiDetailsInfo = citiDetailsInfo;
        this.citiExtendInfo = citiExtendInfo;
        this.citiOther = citiOther;
        this.ivCollected = ivCollected;
        this.llDetailsInfoRoot = llDetailsInfoRoot;
        this.llExtendInfoRoot = llExtendInfoRoot;
        this.llInfoContent = llInfoContent;
        this.llNextConnect = llNextConnect;
        this.llNormalInfoRoot = llNormalInfoRoot;
        this.llOther = llOther;
        this.tvDot = tvDot;
        this.tvShowMore = tvShowMore;
        this.tvStage = tvStage;
    }

    /**
     * Implementations must store the model in mVm and schedule a rebind so the views pick up its
     * data.
     */
    public abstract void setVm(@Nullable CustomerInfoFragmentViewModel vm);

    @Nullable
    public CustomerInfoFragmentViewModel getVm() {
        return mVm;
    }

    /**
     * Same as the four-argument overload, using the default binding component.
     */
    @NonNull
    public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing attachToRoot true adds the inflated tree to root; with false, root only supplies
     * layout parameters, as with LayoutInflater.
     */
    @NonNull
    @Deprecated
    public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerInfoBinding>inflateInternal(inflater, R.layout.fragment_customer_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * container itself.
     */
    @NonNull
    @Deprecated
    public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerInfoBinding>inflateInternal(inflater, R.layout.fragment_customer_info, null, false, component);
    }

    /**
     * Binds a view that already exists instead of inflating a new one, using the default
     * component.
     */
    @NonNull
    public static FragmentCustomerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view's tree was inflated from fragment_customer_info; the layout id is
     * passed so the base class can match it.
     */
    @NonNull
    @Deprecated
    public static FragmentCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCustomerInfoBinding)bind(component, view, R.layout.fragment_customer_info);
    }
}
