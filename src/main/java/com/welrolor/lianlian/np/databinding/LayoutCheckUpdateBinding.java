/*
 * Exposes the views of the update-check layout as public final fields, together with static
 * inflate and bind factories tied to R.layout.layout_check_update. The fields include text views,
 * a progress bar and its text, and several containers. Plain inflate and bind pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * ViewDataBinding. The fields are set once, in the protected constructor, from views that a
 * subclass has located.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.R;

public abstract class LayoutCheckUpdateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llChoseUpdate;
    @NonNull
    public final LinearLayout llConfirm;
    @NonNull
    public final LinearLayout llImmUpdate;
    /**
     * Typed as a FrameLayout, so LinearLayout-specific calls are not available on it.
     */
    @NonNull
    public final FrameLayout llProgress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvCurrentProgress;
    @NonNull
    public final TextView tvImmUpdate;
    @NonNull
    public final TextView tvNewVersion;
    @NonNull
    public final TextView tvNotUpdate;
    @NonNull
    public final TextView tvVersionInfo;

    /**
     * Five TextView parameters sit side by side, so the caller's argument order alone decides
     * which text view lands in which field. A mix-up still compiles.
     */
    protected LayoutCheckUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llChoseUpdate, LinearLayout llConfirm, LinearLayout llImmUpdate,
            FrameLayout llProgress, ProgressBar progressBar, TextView tvCurrentProgress,
            TextView tvImmUpdate, TextView tvNewVersion, TextView tvNotUpdate,
            TextView tvVersionInfo) {
        // The base constructor runs before any field is assigned, with the local field count
        // supplied by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.llChoseUpdate = llChoseUpdate;
        this.llConfirm = llConfirm;
        this.llImmUpdate = llImmUpdate;
        this.llProgress = llProgress;
        this.progressBar = progressBar;
        this.tvCurrentProgress = tvCurrentProgress;
        this.tvImmUpdate = tvImmUpdate;
        this.tvNewVersion = tvNewVersion;
        this.tvNotUpdate = tvNotUpdate;
        this.tvVersionInfo = tvVersionInfo;
    }

    @NonNull
    public static LayoutCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. Otherwise, root only
        // lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout id, and the type argument sets the returned binding type.
        return ViewDataBinding.<LayoutCheckUpdateBinding>inflateInternal(inflater, R.layout.layout_check_update, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false leave the new views detached.
        return ViewDataBinding.<LayoutCheckUpdateBinding>inflateInternal(inflater, R.layout.layout_check_update, null, false, component);
    }

    public static LayoutCheckUpdateBinding bind(@NonNull View view) {
        // Meant for a view already inflated from layout_check_update.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCheckUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create, and the result is cast to
        // this type.
        return (LayoutCheckUpdateBinding)bind(component, view, R.layout.layout_check_update);
    }
}
