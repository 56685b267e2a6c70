/*
 * Declares the binding type for fragment_member_info. It exposes three MemberInfoTitleItem
 * headers, four RoundLinearLayout sections and a LinearLayout for the next-contact row, plus one
 * bindable CustomerInfoFragmentViewModel. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The protected constructor receives every view already resolved by the subclass. A caller sets
 * the view model through setVm, and the subclass then wires click listeners and text from it.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel;

public abstract class FragmentMemberInfoBinding extends ViewDataBinding {

    @NonNull
    public final com.welrolor.lianlian.np.component.MemberInfoTitleItem citiDetailsInfo;
    @NonNull
    public final com.welrolor.lianlian.np.component.MemberInfoTitleItem citiExtendInfo;
    @NonNull
    public final com.welrolor.lianlian.np.component.MemberInfoTitleItem citiOther;
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llDetailsInfoRoot;
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llExtendInfoRoot;
    @NonNull
    public final android.widget.LinearLayout llNextConnect;
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llNormalInfoRoot;
    @NonNull
    public final com.welrolor.context.view.roundview.RoundLinearLayout llOther;
    /**
     * The bindable view model. The subclass reads it during executeBindings to attach the click
     * handlers and find the customer LiveData.
     */
    @Bindable
    protected CustomerInfoFragmentViewModel mVm;
    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to allocate. The subclass
     * passes 1, for the customer LiveData.
     */
    protected FragmentMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.welrolor.lianlian.np.component.MemberInfoTitleItem citiDetailsInfo,
        com.welrolor.lianlian.np.component.MemberInfoTitleItem citiExtendInfo,
        com.welrolor.lianlian.np.component.MemberInfoTitleItem citiOther,
        com.welrolor.context.view.roundview.RoundLinearLayout llDetailsInfoRoot,
        com.welrolor.context.view.roundview.RoundLinearLayout llExtendInfoRoot,
        android.widget.LinearLayout llNextConnect,
        com.welrolor.context.view.roundview.RoundLinearLayout llNormalInfoRoot,
        com.welrolor.context.view.roundview.RoundLinearLayout llOther) {
        super(_bindingComponent, _root, _localFieldCount);
        this.citiDetailsInfo = citiDetailsInfo;
        this.citiExtendInfo = citiExtendInfo;
        this.citiOther = citiOther;
        this.llDetailsInfoRoot = llDetailsInfoRoot;
        this.llExtendInfoRoot = llExtendInfoRoot;
        this.llNextConnect = llNextConnect;
        this.llNormalInfoRoot = llNormalInfoRoot;
        this.llOther = llOther;
    }

    /**
     * The subclass implements this by storing the model, setting its dirty bit, notifying property
     * 9 and scheduling a rebind.
     */
    public abstract void setVm(@Nullable CustomerInfoFragmentViewModel vm);

    @Nullable
    public CustomerInfoFragmentViewModel getVm() {
        // Null until setVm is called. While it is null the subclass installs no click listeners.
        return mVm;
    }

    @NonNull
    public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or at the parentless variant, and fragment_member_info
        // is the only layout resource used.
        return ViewDataBinding.<FragmentMemberInfoBinding>inflateInternal(inflater, R.layout.fragment_member_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false keep the inflated tree detached.
        return ViewDataBinding.<FragmentMemberInfoBinding>inflateInternal(inflater, R.layout.fragment_member_info, null, false, component);
    }

    public static FragmentMemberInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_member_info, because the runtime
        // picks the binding class by layout id.
        return (FragmentMemberInfoBinding)bind(component, view, R.layout.fragment_member_info);
    }
}
