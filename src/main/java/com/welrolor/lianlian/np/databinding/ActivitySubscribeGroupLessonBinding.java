package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.lianlian.np.component.fitness.NumberSelectorView;

/**
 * 预约团课: member, the lesson rows added at run time, membership card, count, submit.
 */
public abstract class ActivitySubscribeGroupLessonBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llView;

    @NonNull
    public final NumberSelectorView nsvCount;

    @NonNull
    public final SelectActivityView savMember;

    @NonNull
    public final SelectDialogView2 sdvVipCard;

    @NonNull
    public final RoundTextView tvSubscribe;

    protected ActivitySubscribeGroupLessonBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llView, NumberSelectorView nsvCount, SelectActivityView savMember, SelectDialogView2 sdvVipCard, RoundTextView tvSubscribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llView = llView;
        this.nsvCount = nsvCount;
        this.savMember = savMember;
        this.sdvVipCard = sdvVipCard;
        this.tvSubscribe = tvSubscribe;
    }

    @NonNull
    public static ActivitySubscribeGroupLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubscribeGroupLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySubscribeGroupLessonBinding>inflateInternal(inflater, R.layout.activity_subscribe_group_lesson, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySubscribeGroupLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubscribeGroupLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySubscribeGroupLessonBinding>inflateInternal(inflater, R.layout.activity_subscribe_group_lesson, null, false, component);
    }

    public static ActivitySubscribeGroupLessonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubscribeGroupLessonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySubscribeGroupLessonBinding) bind(component, view, R.layout.activity_subscribe_group_lesson);
    }
}
