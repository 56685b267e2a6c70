/*
 * Exposes typed references to the views of the personal-lesson purchase layout, together with
 * static factories that either inflate R.layout.layout_buy_personal_lesson or wrap a view already
 * inflated from it. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated sibling. That sibling does the work
 * through ViewDataBinding's inflateInternal or the inherited bind. A concrete subclass locates the
 * views and hands them to the protected constructor, after which the public final fields never
 * change.
 */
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
import com.welrolor.lianlian.np.component.DateTimePickerView;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.component.customer.SelectDialogView2;
import com.welrolor.lianlian.np.component.customer.SimpleValueView;
import com.welrolor.lianlian.np.component.fitness.NumberSelectorView;
import com.welrolor.lianlian.np.component.fitness.UnitInputView;
import com.welrolor.lianlian.np.view.view.BuyLessonCardEffectiveWayView;
import com.welrolor.lianlian.np.view.view.CommentView;
import com.welrolor.lianlian.np.view.view.SelectPayProofView;

/**
 * Declared abstract, so a subclass must supply the binding logic. Callers hold and use this type.
 */
public abstract class LayoutBuyPersonalLessonBinding extends ViewDataBinding {
    @NonNull
    public final DateTimePickerView dtpvSaleDate;
    @NonNull
    public final DateTimePickerView dtpvValidity;
    @NonNull
    public final BuyLessonCardEffectiveWayView effectiveWayView;
    @NonNull
    public final UnitInputView etActualPrice;
    @NonNull
    public final UnitInputView etLimit;
    @NonNull
    public final UnitInputView etPrice;
    @NonNull
    public final UnitInputView etValidity;
    /**
     * Unlike most fields here, this is a plain LinearLayout, so only standard layout methods are
     * available on it.
     */
    @NonNull
    public final LinearLayout llLimit;
    @NonNull
    public final NumberSelectorView nsvCount;
    @NonNull
    public final SelectPayProofView payProofView;
    @NonNull
    public final SelectActivityView savCoach;
    @NonNull
    public final SelectActivityView savMember;
    @NonNull
    public final SelectActivityView savSalesman;
    @NonNull
    public final SelectDialogView2 sdvPayment;
    @NonNull
    public final SimpleValueView svvType;
    @NonNull
    public final RoundTextView tvLimit;
    @NonNull
    public final RoundTextView tvUnLimit;
    @NonNull
    public final CommentView vMemo;

    /**
     * The argument order must match the subclass's call exactly. Neighbouring parameters share
     * types: four UnitInputView, three SelectActivityView, two DateTimePickerView and two
     * RoundTextView. A swap would compile but wire the wrong view into a field.
     */
    protected LayoutBuyPersonalLessonBinding(Object _bindingComponent, View _root,
            int _localFieldCount, DateTimePickerView dtpvSaleDate,
            DateTimePickerView dtpvValidity, BuyLessonCardEffectiveWayView effectiveWayView,
            UnitInputView etActualPrice, UnitInputView etLimit, UnitInputView etPrice,
            UnitInputView etValidity, LinearLayout llLimit, NumberSelectorView nsvCount,
            SelectPayProofView payProofView, SelectActivityView savCoach,
            SelectActivityView savMember, SelectActivityView savSalesman,
            SelectDialogView2 sdvPayment, SimpleValueView svvType, RoundTextView tvLimit,
            RoundTextView tvUnLimit, CommentView vMemo) {
        // The base constructor runs first. _localFieldCount tells it how many observable fields to
        // track, and the concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.dtpvSaleDate = dtpvSaleDate;
        this.dtpvValidity = dtpvValidity;
        this.effectiveWayView = effectiveWayView;
        this.etActualPrice = etActualPrice;
        this.etLimit = etLimit;
        this.etPrice = etPrice;
        this.etValidity = etValidity;
        this.llLimit = llLimit;
        this.nsvCount = nsvCount;
        this.payProofView = payProofView;
        this.savCoach = savCoach;
        this.savMember = savMember;
        this.savSalesman = savSalesman;
        this.sdvPayment = sdvPayment;
        this.svvType = svvType;
        this.tvLimit = tvLimit;
        this.tvUnLimit = tvUnLimit;
        this.vMemo = vMemo;
    }

    @NonNull
    public static LayoutBuyPersonalLessonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, when attachToRoot is true the new layout is added to root. When
        // it is false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBuyPersonalLessonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout id, and the type argument fixes the returned binding type.
        return ViewDataBinding.<LayoutBuyPersonalLessonBinding>inflateInternal(inflater, R.layout.layout_buy_personal_lesson, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBuyPersonalLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBuyPersonalLessonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the inflated views unattached, with no layout parameters
        // derived from a parent.
        return ViewDataBinding.<LayoutBuyPersonalLessonBinding>inflateInternal(inflater, R.layout.layout_buy_personal_lesson, null, false, component);
    }

    public static LayoutBuyPersonalLessonBinding bind(@NonNull View view) {
        // Meant for a view already inflated from this layout. Nothing is inflated here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBuyPersonalLessonBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the base class which binding to build for the view, and the result
        // is cast down to this type.
        return (LayoutBuyPersonalLessonBinding)bind(component, view, R.layout.layout_buy_personal_lesson);
    }
}
