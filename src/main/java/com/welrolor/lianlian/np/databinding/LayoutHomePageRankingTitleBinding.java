package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.RadioButton;
import com.welrolor.lianlian.np.component.viewpager.WrapHeightViewPager;

/**
 * The ranking block of the home page: today / this month switch, the tabs and the ranking pages.
 */
public abstract class LayoutHomePageRankingTitleBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final WrapHeightViewPager viewPage;

    protected LayoutHomePageRankingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButton, WrapHeightViewPager viewPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.viewPage = viewPage;
    }

    @NonNull
    public static LayoutHomePageRankingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomePageRankingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHomePageRankingTitleBinding>inflateInternal(inflater, R.layout.layout_home_page_ranking_title, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomePageRankingTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomePageRankingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutHomePageRankingTitleBinding>inflateInternal(inflater, R.layout.layout_home_page_ranking_title, null, false, component);
    }

    public static LayoutHomePageRankingTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomePageRankingTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutHomePageRankingTitleBinding) bind(component, view, R.layout.layout_home_page_ranking_title);
    }
}
