/*
 * Declares the typed handle for the dialog_big_image layout, whose one view is a PhotoView, and
 * the static entry points that produce it. The inflate overloads that take no component pass the
 * default DataBindingComponent on to the deprecated overloads. Those call inflateInternal with
 * R.layout.dialog_big_image, and bind does the same for a view already inflated from that layout.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.welrolor.lianlian.np.R;

@SuppressWarnings("deprecation")
public abstract class DialogBigImageBinding extends ViewDataBinding {
    /**
     * Zoomable image view found under the big_image id; it is set once in the constructor.
     */
    @NonNull
    public final PhotoView bigImage;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the concrete
     * subclass passes 0.
     */
    protected DialogBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PhotoView bigImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigImage = bigImage;
    }

    @NonNull
    public static DialogBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new views are added to root; with false, root only supplies
        // layout parameters and may be null.
        return (DialogBigImageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_big_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogBigImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned views are detached and get no parent
        // layout parameters.
        return (DialogBigImageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_big_image, null, false, bindingComponent);
    }
    @NonNull
    public static DialogBigImageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBigImageBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id lets the binding lookup pick the matching class, so this is only
        // meaningful for a view inflated from dialog_big_image.
        return (DialogBigImageBinding)bind(bindingComponent, view, R.layout.dialog_big_image);
    }
}
