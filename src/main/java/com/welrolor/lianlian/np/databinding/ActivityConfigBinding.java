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
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.viewmodel.ConfigViewModel;

/**
 * 号码设置: the user's phone numbers, or for a seat user the seat number, numbers, pools and skill groups.
 */
public abstract class ActivityConfigBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llPoolRoot;

    @NonNull
    public final LinearLayout llSeatRoot;

    @NonNull
    public final LinearLayout llSkillRoot;

    @NonNull
    public final LinearLayout llUrgentPhone;

    @NonNull
    public final LinearLayout llUrgentPhone1;

    @NonNull
    public final LinearLayout llUserRoot;

    @NonNull
    public final LinearLayout llXphone2;

    @NonNull
    public final LinearLayout llXphoneRoot;

    @NonNull
    public final MyFontTextView mtvEdit;

    @NonNull
    public final MyFontTextView mtvEdit1;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhone1;

    @NonNull
    public final TextView tvSeatCallDate;

    @NonNull
    public final TextView tvSeatNo;

    @NonNull
    public final TextView tvUrgentPhone;

    @NonNull
    public final TextView tvUrgentPhone1;

    @NonNull
    public final TextView tvXphone1;

    @NonNull
    public final TextView tvXphone2;

    @Bindable
    protected ConfigViewModel mVm;

    protected ActivityConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPoolRoot, LinearLayout llSeatRoot, LinearLayout llSkillRoot, LinearLayout llUrgentPhone, LinearLayout llUrgentPhone1, LinearLayout llUserRoot, LinearLayout llXphone2, LinearLayout llXphoneRoot, MyFontTextView mtvEdit, MyFontTextView mtvEdit1, TextView tvPhone, TextView tvPhone1, TextView tvSeatCallDate, TextView tvSeatNo, TextView tvUrgentPhone, TextView tvUrgentPhone1, TextView tvXphone1, TextView tvXphone2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPoolRoot = llPoolRoot;
        this.llSeatRoot = llSeatRoot;
        this.llSkillRoot = llSkillRoot;
        this.llUrgentPhone = llUrgentPhone;
        this.llUrgentPhone1 = llUrgentPhone1;
        this.llUserRoot = llUserRoot;
        this.llXphone2 = llXphone2;
        this.llXphoneRoot = llXphoneRoot;
        this.mtvEdit = mtvEdit;
        this.mtvEdit1 = mtvEdit1;
        this.tvPhone = tvPhone;
        this.tvPhone1 = tvPhone1;
        this.tvSeatCallDate = tvSeatCallDate;
        this.tvSeatNo = tvSeatNo;
        this.tvUrgentPhone = tvUrgentPhone;
        this.tvUrgentPhone1 = tvUrgentPhone1;
        this.tvXphone1 = tvXphone1;
        this.tvXphone2 = tvXphone2;
    }

    public abstract void setVm(@Nullable ConfigViewModel vm);

    @Nullable
    public ConfigViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConfigBinding>inflateInternal(inflater, R.layout.activity_config, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityConfigBinding>inflateInternal(inflater, R.layout.activity_config, null, false, component);
    }

    public static ActivityConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfigBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityConfigBinding) bind(component, view, R.layout.activity_config);
    }
}
