package com.welrolor.lianlian.np.component.dialog.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the older, layout-id based dialogs (no data binding). A subclass names its layout
 * ({@link #getLayout()}), fills it in {@link #initView()} through {@link #view}, and chooses the
 * window size (a size of 0 means wrap content), gravity and whether a tap outside closes it.
 * <p>
 * {@link #mActivity} is shared by all these dialogs: each subclass's getInstance(activity) sets it
 * and {@link #show()} opens the dialog over that Activity.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private static final String TAG = "BaseDialogFragment";

    /** The Activity the next {@link #show()} uses; set by the subclasses' getInstance. */
    protected static FragmentActivity mActivity;

    /** The inflated layout of {@link #getLayout()}. */
    protected View view;

    /** The layout resource of the dialog's content. */
    protected abstract int getLayout();

    /** Fills {@link #view}; runs once the view is created. */
    protected abstract void initView();

    /** Width and height of the window in px; 0 (or less) for wrap content. */
    protected Pair<Integer, Integer> getDialogSize() {
        return new Pair<>(0, 0);
    }

    /** The window's gravity. */
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    /** true: a tap outside the dialog (and Back) closes it. */
    protected boolean getCancelableClickOutSide() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        boolean cancelable = getCancelableClickOutSide();
        dialog.setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Pair<Integer, Integer> size = getDialogSize();
        int width = size == null || size.first == null || size.first <= 0
                ? WindowManager.LayoutParams.WRAP_CONTENT : size.first;
        int height = size == null || size.second == null || size.second <= 0
                ? WindowManager.LayoutParams.WRAP_CONTENT : size.second;
        if (size != null && size.first != null && size.first == ViewGroup.LayoutParams.MATCH_PARENT) {
            width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (size != null && size.second != null && size.second == ViewGroup.LayoutParams.MATCH_PARENT) {
            height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        window.setLayout(width, height);
        window.setGravity(getDialogGravity());
    }

    /**
     * Shows the dialog over {@link #mActivity}; nothing happens when no Activity was given, it is
     * finishing, or this dialog is already added.
     */
    public void show() {
        FragmentActivity activity = mActivity;
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || isAdded()) {
            Log.w(TAG, "show: no usable activity for " + getClass().getSimpleName());
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        String tag = getClass().getSimpleName();
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }
}
