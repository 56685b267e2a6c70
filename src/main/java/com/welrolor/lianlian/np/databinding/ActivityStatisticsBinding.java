/*
 * Exposes the activity_statistics layout's SlidingTabLayout and ViewPager as final fields. Static
 * factories inflate that layout or bind to an existing inflated view. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.activity_statistics. No
 * variables are declared, so the binding only gives typed access to these two views.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.welrolor.lianlian.np.R;

@SuppressWarnings("unchecked")
public abstract class ActivityStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout slidingTabLayout;
    @NonNull
    public final ViewPager viewpage;

    /**
     * The subclass passes in both views after mapping the layout, and they stay fixed for the life
     * of the binding.
     */
    protected ActivityStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout slidingTabLayout, ViewPager viewpage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slidingTabLayout = slidingTabLayout;
        this.viewpage = viewpage;
    }

    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_statistics, root, attachToRoot, component);
    }

    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root detached from any ViewGroup.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_statistics, null, false, component);
    }

    public static ActivityStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static ActivityStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for the activity_statistics layout id over the given view.
        return (ActivityStatisticsBinding) bind(component, view, R.layout.activity_statistics);

    }

}
