/*
 * Declares the typed handle for the batch sign-lesson layout, exposing four views: the check icon,
 * the select-all row, the check label and the confirm button. The subclass constructor assigns
 * each one once. Every static inflate and bind method resolves R.layout.activity_batch_sign_lesson
 * through inflateInternal or the base bind and casts the result to this type. The overloads
 * without a component supply DataBindingUtil's default component and forward to the deprecated
 * overloads that take one explicitly.
 */
package com.welrolor.lianlian.np.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;

public abstract class ActivityBatchSignLessonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCheckIcon;

    @NonNull
    public final LinearLayout llAllCheck;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final RoundTextView tvConfirm;

    /**
     * The four views are stored in the order given; _localFieldCount goes to the base class as the
     * number of observables the subclass may watch.
     */
    protected ActivityBatchSignLessonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheckIcon, LinearLayout llAllCheck, TextView tvCheck, RoundTextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckIcon = ivCheckIcon;
        this.llAllCheck = llAllCheck;
        this.tvCheck = tvCheck;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static ActivityBatchSignLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new tree is added to root; when false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityBatchSignLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBatchSignLessonBinding)inflateInternal(inflater, R.layout.activity_batch_sign_lesson, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBatchSignLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityBatchSignLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, so the caller attaches the returned view.
        return (ActivityBatchSignLessonBinding)inflateInternal(inflater, R.layout.activity_batch_sign_lesson, null, false, component);
    }

    public static ActivityBatchSignLessonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBatchSignLessonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from the batch sign-lesson layout.
        return (ActivityBatchSignLessonBinding)bind(component, view, R.layout.activity_batch_sign_lesson);
    }
}
