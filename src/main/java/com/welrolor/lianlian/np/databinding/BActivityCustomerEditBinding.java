/*
 * Declares the abstract binding for the b_activity_customer_edit layout. It holds sixteen of the
 * layout's views as public final fields and a bindable BCustomerEditViewModel in mVm. It also
 * offers static inflate and bind factories that cast the library's result to this type. The
 * abstract setVm is left to a subclass, which maps the views and passes them to the protected
 * constructor.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BActivityCustomerEditBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so code that keeps a binding can
     * read its views without looking them up again.
     */
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final com.welrolor.lianlian.np.component.customer.CustomerDetailsInfoView detailsInfoView;
    @NonNull
    public final com.welrolor.lianlian.np.component.customer.CustomerExtendInfoView extendInfoView;
    @NonNull
    public final com.welrolor.lianlian.np.view.view.MemberEditGroupTitleView gtvDetail;
    @NonNull
    public final com.welrolor.lianlian.np.view.view.MemberEditGroupTitleView gtvExtend;
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llDetails;
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llExtend;
    @NonNull
    public final android.widget.LinearLayout llExtendRoot;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llTag;
    @NonNull
    public final com.welrolor.lianlian.np.component.customer.CustomerNormalInfoView normalInfoView;
    /**
     * sdvSex and sdvTag share the SelectDialogView2 type; only their field names and constructor
     * positions tell them apart.
     */
    @NonNull
    public final com.welrolor.lianlian.np.component.customer.SelectDialogView2 sdvSex;
    @NonNull
    public final com.welrolor.lianlian.np.component.customer.SelectDialogView2 sdvTag;
    /**
     * svCollect is the layout's SwitchView; llTag, llDetails and llExtend share the
     * RoundLinearLayout type with each other.
     */
    @NonNull
    public final com.welrolor.phone.component.customfield.SwitchView svCollect;
    @NonNull
    public final com.welrolor.lianlian.np.component.ICommonTitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvShow;
    /**
     * The bindable view model field is read by getVm and written only by the subclass's setVm.
     */
    @Bindable
    protected com.welrolor.lianlian.np.b.viewmodel.BCustomerEditViewModel mVm;

    /**
     * The subclass must pass the views in exactly this order; each argument is stored under the
     * matching field with no checks.
     */
    protected BActivityCustomerEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSubmit, com.welrolor.lianlian.np.component.customer.CustomerDetailsInfoView detailsInfoView, com.welrolor.lianlian.np.component.customer.CustomerExtendInfoView extendInfoView, com.welrolor.lianlian.np.view.view.MemberEditGroupTitleView gtvDetail, com.welrolor.lianlian.np.view.view.MemberEditGroupTitleView gtvExtend, com.welrolor.context.view.roundview.RoundLinearLayout llDetails, com.welrolor.context.view.roundview.RoundLinearLayout llExtend, android.widget.LinearLayout llExtendRoot, android.widget.LinearLayout llRoot, com.welrolor.context.view.roundview.RoundLinearLayout llTag, com.welrolor.lianlian.np.component.customer.CustomerNormalInfoView normalInfoView, com.welrolor.lianlian.np.component.customer.SelectDialogView2 sdvSex, com.welrolor.lianlian.np.component.customer.SelectDialogView2 sdvTag, com.welrolor.phone.component.customfield.SwitchView svCollect, com.welrolor.lianlian.np.component.ICommonTitleBar titleBar, android.widget.TextView tvShow) {
        // _localFieldCount is passed on to ViewDataBinding as the number of observables the
        // subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.detailsInfoView = detailsInfoView;
        this.extendInfoView = extendInfoView;
        this.gtvDetail = gtvDetail;
        this.gtvExtend = gtvExtend;
        this.llDetails = llDetails;
        this.llExtend = llExtend;
        this.llExtendRoot = llExtendRoot;
        this.llRoot = llRoot;
        this.llTag = llTag;
        this.normalInfoView = normalInfoView;
        this.sdvSex = sdvSex;
        this.sdvTag = sdvTag;
        this.svCollect = svCollect;
        this.titleBar = titleBar;
        this.tvShow = tvShow;
    }
    /**
     * A subclass decides whether storing a view model also marks the binding dirty and rebinds.
     */
    public abstract void setVm(@Nullable com.welrolor.lianlian.np.b.viewmodel.BCustomerEditViewModel Vm);
    @Nullable
    public com.welrolor.lianlian.np.b.viewmodel.BCustomerEditViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static BActivityCustomerEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated root joins
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BActivityCustomerEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout and casts the result to this type; the component is passed on
        // unchanged.
        return (BActivityCustomerEditBinding) ViewDataBinding.inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.b_activity_customer_edit, root, attachToRoot, component);
    }
    @NonNull
    public static BActivityCustomerEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the overload that inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BActivityCustomerEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller places the returned root.
        return (BActivityCustomerEditBinding) ViewDataBinding.inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.b_activity_customer_edit, null, false, component);
    }
    @NonNull
    public static BActivityCustomerEditBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BActivityCustomerEditBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Finds the binding for this layout on the given view and casts it to this type.
        return (BActivityCustomerEditBinding)bind(component, view, com.welrolor.lianlian.np.R.layout.b_activity_customer_edit);
    }
}
