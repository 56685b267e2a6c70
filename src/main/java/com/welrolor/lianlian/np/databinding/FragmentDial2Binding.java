/*
 * Abstract binding for the fragment_dial2 dial screen, holding fifteen views as public final
 * fields plus a bindable DialViewModel. A subclass passes the views in through the protected
 * constructor and implements setVm, and getVm reads the same protected mVm field. The static
 * inflate overloads route to inflateInternal with this layout, using DataBindingUtil's default
 * component unless one is given. The bind overloads wrap a view that already exists.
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

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.DialPad;
import com.welrolor.lianlian.np.view.view.DialTitleBarView;
import com.welrolor.lianlian.np.view.view.ShadowLayout;
import com.welrolor.lianlian.np.viewmodel.DialViewModel;
import com.welrolor.phone.component.FontTextView;

public abstract class FragmentDial2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final DialPad dialPad;
    @NonNull
    public final ImageView ivTipClose;
    @NonNull
    public final RelativeLayout llBtnRoot;
    @NonNull
    public final LinearLayout llClipboard;
    @NonNull
    public final LinearLayout llInputRoot;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llTip;
    @NonNull
    public final ShadowLayout shadowView;
    @NonNull
    public final DialTitleBarView tbDial;
    @NonNull
    public final TextView tvAddCustomer;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhoneOwner;
    @NonNull
    public final FontTextView tvSendMsg;
    @NonNull
    public final TextView tvTaskCount;
    @NonNull
    public final com.welrolor.context.view.roundview.RoundTextView tvTip;
    @Bindable
    protected DialViewModel mVm;

    /**
     * Views arrive in alphabetical field order, not layout order; each must match its parameter
     * type, or the subclass's cast fails.
     */
    protected FragmentDial2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , DialPad dialPad
        , ImageView ivTipClose
        , RelativeLayout llBtnRoot
        , LinearLayout llClipboard
        , LinearLayout llInputRoot
        , LinearLayout llPhone
        , LinearLayout llTip
        , ShadowLayout shadowView
        , DialTitleBarView tbDial
        , TextView tvAddCustomer
        , TextView tvPhone
        , TextView tvPhoneOwner
        , FontTextView tvSendMsg
        , TextView tvTaskCount
        , com.welrolor.context.view.roundview.RoundTextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialPad = dialPad;
        this.ivTipClose = ivTipClose;
        this.llBtnRoot = llBtnRoot;
        this.llClipboard = llClipboard;
        this.llInputRoot = llInputRoot;
        this.llPhone = llPhone;
        this.llTip = llTip;
        this.shadowView = shadowView;
        this.tbDial = tbDial;
        this.tvAddCustomer = tvAddCustomer;
        this.tvPhone = tvPhone;
        this.tvPhoneOwner = tvPhoneOwner;
        this.tvSendMsg = tvSendMsg;
        this.tvTaskCount = tvTaskCount;
        this.tvTip = tvTip;
    }

    /**
     * Left abstract so the subclass can both store the model and schedule a rebind.
     */
    public abstract void setVm(@Nullable DialViewModel Vm);
    @Nullable
    public DialViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentDial2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and keeps the caller's parent and attach
        // choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDial2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, inflation also adds the root to the given parent.
        return androidx.databinding.ViewDataBinding.<FragmentDial2Binding>inflateInternal(inflater, R.layout.fragment_dial2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDial2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDial2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller places the returned root.
        return androidx.databinding.ViewDataBinding.<FragmentDial2Binding>inflateInternal(inflater, R.layout.fragment_dial2, null, false, component);
    }
    public static FragmentDial2Binding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static FragmentDial2Binding bind(@NonNull View view, @Nullable Object component) {
        // The base result is cast to this type, so the view is expected to come from
        // fragment_dial2.
        return (FragmentDial2Binding)bind(component, view, R.layout.fragment_dial2);
    }
}
