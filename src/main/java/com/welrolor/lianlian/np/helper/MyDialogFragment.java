package com.welrolor.lianlian.np.helper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A dialog described by a {@link DialogLayoutCallback}: its layout and theme, the window's look,
 * the view set-up, and what happens on cancel and dismiss.
 */
public class MyDialogFragment extends DialogFragment {

    private DialogLayoutCallback callback;

    /** A dialog driven by the callback. */
    public static MyDialogFragment newInstance(DialogLayoutCallback callback) {
        MyDialogFragment dialog = new MyDialogFragment();
        dialog.callback = callback;
        return dialog;
    }

    /** Shows the dialog over the activity; nothing happens when it is finishing. */
    public void show(FragmentActivity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || isAdded()) {
            return;
        }
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // recreated by the system without its callback: nothing to show
            dismissAllowingStateLoss();
            return;
        }
        setStyle(STYLE_NO_TITLE, callback.bindTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (callback == null) {
            return null;
        }
        View view = inflater.inflate(callback.bindLayout(), container, false);
        callback.initView(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (callback != null && window != null) {
            callback.setWindowStyle(window);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss(this);
        }
    }
}
