/*
 * Offers two import choices and reports the one tapped as an index: 0 for the image row and 1 for
 * the pic row. The dialog closes first. A listener must be set through setOnClickListener before
 * any tap, because it is called without a null check.
 */
package com.welrolor.lianlian.np.view.dialog;

import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import android.view.View;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.DialogSelectImportFileTypeBinding;

public class SelectImportFileTypeDialog extends BaseDialogFragment<DialogSelectImportFileTypeBinding, BaseViewModel> {


    public interface OnSelectImageTypeListener {
        void onSelected(int which);
    }

    private OnSelectImageTypeListener listener;

    public static SelectImportFileTypeDialog getInstance() {
        return new SelectImportFileTypeDialog();
    }

    public SelectImportFileTypeDialog setOnClickListener(OnSelectImageTypeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void initUI() {
        super.initUI();

        binding.llImage.setOnClickListener(view -> {
            dismissAllowingStateLoss();
            listener.onSelected(0);
        });

        binding.llPic.setOnClickListener(view -> {
            dismissAllowingStateLoss();
            listener.onSelected(1);
        });

    }

    @Override
    protected boolean hideNavigationBar() {
        return true;
    }
}
