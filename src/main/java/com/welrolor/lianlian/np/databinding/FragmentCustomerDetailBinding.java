package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundImageView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.CustomerInfoTitleItem;

/**
 * 客户详情 (older version): header, next contact, normal / details / extended / other info groups.
 * Not listed in DataBinderMapperImpl: DataBindingUtil finds no binder for this layout until the
 * mapper lists it.
 */
public abstract class FragmentCustomerDetailBinding extends ViewDataBinding {

    @NonNull
    public final CustomerInfoTitleItem citiDetailsInfo;

    @NonNull
    public final CustomerInfoTitleItem citiExtendInfo;

    @NonNull
    public final CustomerInfoTitleItem citiOther;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final ImageView ivCollected;

    @NonNull
    public final ImageView ivShared;

    @NonNull
    public final LinearLayout llDetailsInfoRoot;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llExtendInfoRoot;

    @NonNull
    public final LinearLayout llNextConnect;

    @NonNull
    public final LinearLayout llNormalInfoRoot;

    @NonNull
    public final LinearLayout llOther;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNextConnect;

    @NonNull
    public final TextView tvWechat;

    protected FragmentCustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomerInfoTitleItem citiDetailsInfo, CustomerInfoTitleItem citiExtendInfo, CustomerInfoTitleItem citiOther, RoundImageView ivAvatar, ImageView ivCollected, ImageView ivShared, LinearLayout llDetailsInfoRoot, LinearLayout llEdit, LinearLayout llExtendInfoRoot, LinearLayout llNextConnect, LinearLayout llNormalInfoRoot, LinearLayout llOther, TextView tvInfo, TextView tvName, TextView tvNextConnect, TextView tvWechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.citiDetailsInfo = citiDetailsInfo;
        this.citiExtendInfo = citiExtendInfo;
        this.citiOther = citiOther;
        this.ivAvatar = ivAvatar;
        this.ivCollected = ivCollected;
        this.ivShared = ivShared;
        this.llDetailsInfoRoot = llDetailsInfoRoot;
        this.llEdit = llEdit;
        this.llExtendInfoRoot = llExtendInfoRoot;
        this.llNextConnect = llNextConnect;
        this.llNormalInfoRoot = llNormalInfoRoot;
        this.llOther = llOther;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvNextConnect = tvNextConnect;
        this.tvWechat = tvWechat;
    }

    @NonNull
    public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerDetailBinding>inflateInternal(inflater, R.layout.fragment_customer_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerDetailBinding>inflateInternal(inflater, R.layout.fragment_customer_detail, null, false, component);
    }

    public static FragmentCustomerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomerDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCustomerDetailBinding) bind(component, view, R.layout.fragment_customer_detail);
    }
}
