/*
 * Declares the abstract binding for the b_activity_customer_add layout. It holds the layout's
 * views as public final fields and the bindable mVm field, and offers static inflate and bind
 * factories. Each factory casts the ViewDataBinding that the library returns to this type. Storing
 * a new view model is left to the subclass through the abstract setVm.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BActivityCustomerAddBinding extends ViewDataBinding {
    @NonNull
    public final com.welrolor.lianlian.np.b.component.customer.BCustomerExtendInfoView extendInfoView;
    @NonNull
    public final android.widget.LinearLayout llAddPhone;
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llBaseInfo;
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llCompanyName;
    @NonNull
    public final android.widget.LinearLayout llCustomerPhones;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final com.welrolor.phone.component.customfield.SingleInputView sivCompanyName;
    @NonNull
    public final com.welrolor.lianlian.np.component.ICommonTitleBar titleBar;
    /**
     * getVm reads this field directly, so it returns whatever the subclass's setVm last stored.
     */
    @Bindable
    protected com.welrolor.lianlian.np.b.viewmodel.BCustomerAddViewModel mVm;

    /**
     * The views arrive already found and cast by the subclass, in the order of the parameters;
     * _localFieldCount is the number of observables the subclass tracks.
     */
    protected BActivityCustomerAddBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welrolor.lianlian.np.b.component.customer.BCustomerExtendInfoView extendInfoView, android.widget.LinearLayout llAddPhone, com.welrolor.context.view.roundview.RoundLinearLayout llBaseInfo, com.welrolor.context.view.roundview.RoundLinearLayout llCompanyName, android.widget.LinearLayout llCustomerPhones, android.widget.LinearLayout llRoot, com.welrolor.phone.component.customfield.SingleInputView sivCompanyName, com.welrolor.lianlian.np.component.ICommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extendInfoView = extendInfoView;
        this.llAddPhone = llAddPhone;
        this.llBaseInfo = llBaseInfo;
        this.llCompanyName = llCompanyName;
        this.llCustomerPhones = llCustomerPhones;
        this.llRoot = llRoot;
        this.sivCompanyName = sivCompanyName;
        this.titleBar = titleBar;
    }
    public abstract void setVm(@Nullable com.welrolor.lianlian.np.b.viewmodel.BCustomerAddViewModel Vm);
    @Nullable
    public com.welrolor.lianlian.np.b.viewmodel.BCustomerAddViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static BActivityCustomerAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BActivityCustomerAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object in this overload and is passed unchanged to
        // inflateInternal along with the layout id.
        return (BActivityCustomerAddBinding) ViewDataBinding.inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.b_activity_customer_add, root, attachToRoot, component);
    }
    @NonNull
    public static BActivityCustomerAddBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BActivityCustomerAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a view tree.
        return (BActivityCustomerAddBinding) ViewDataBinding.inflateInternal(inflater, com.welrolor.lianlian.np.R.layout.b_activity_customer_add, null, false, component);
    }
    @NonNull
    public static BActivityCustomerAddBinding bind(@NonNull android.view.View view) {
        // Binds views that are already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BActivityCustomerAddBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for this layout on an existing view and casts it to this type.
        return (BActivityCustomerAddBinding)bind(component, view, com.welrolor.lianlian.np.R.layout.b_activity_customer_add);
    }
}
