package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;

/**
 * 帮助中心: questions that open their answers, and the feedback entry.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView btnFeedback;

    @NonNull
    public final LinearLayout llBlacklist;

    @NonNull
    public final LinearLayout llBlacklistShow1;

    @NonNull
    public final LinearLayout llSim1;

    @NonNull
    public final LinearLayout llSim2;

    @NonNull
    public final LinearLayout llSim3;

    @NonNull
    public final LinearLayout llSimShow1;

    @NonNull
    public final LinearLayout llSimShow2;

    @NonNull
    public final LinearLayout llSimShow3;

    @NonNull
    public final LinearLayout llSip1;

    @NonNull
    public final LinearLayout llSipShow1;

    @NonNull
    public final TextView tvBlacklistA1;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvSimA1;

    @NonNull
    public final TextView tvSimA2;

    @NonNull
    public final TextView tvSimA3;

    @NonNull
    public final TextView tvSipA1;

    protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView btnFeedback, LinearLayout llBlacklist, LinearLayout llBlacklistShow1, LinearLayout llSim1, LinearLayout llSim2, LinearLayout llSim3, LinearLayout llSimShow1, LinearLayout llSimShow2, LinearLayout llSimShow3, LinearLayout llSip1, LinearLayout llSipShow1, TextView tvBlacklistA1, TextView tvFeedback, TextView tvSimA1, TextView tvSimA2, TextView tvSimA3, TextView tvSipA1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFeedback = btnFeedback;
        this.llBlacklist = llBlacklist;
        this.llBlacklistShow1 = llBlacklistShow1;
        this.llSim1 = llSim1;
        this.llSim2 = llSim2;
        this.llSim3 = llSim3;
        this.llSimShow1 = llSimShow1;
        this.llSimShow2 = llSimShow2;
        this.llSimShow3 = llSimShow3;
        this.llSip1 = llSip1;
        this.llSipShow1 = llSipShow1;
        this.tvBlacklistA1 = tvBlacklistA1;
        this.tvFeedback = tvFeedback;
        this.tvSimA1 = tvSimA1;
        this.tvSimA2 = tvSimA2;
        this.tvSimA3 = tvSimA3;
        this.tvSipA1 = tvSipA1;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
    }

    public static ActivityHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHelpBinding) bind(component, view, R.layout.activity_help);
    }
}
