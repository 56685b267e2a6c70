/*
 * A centered 315 dp-wide notice dialog that closes on an outside tap. Its OK button only calls the
 * listener given through setOnOkClickListener.
 */
package com.welrolor.lianlian.np.component.dialog;

import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;

import com.blankj.utilcode.util.SizeUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.dialog.base.BaseDialogFragment;
import com.welrolor.lianlian.np.iface.OnMyClickListener;

public class ExpiredDialog extends BaseDialogFragment {

    private OnMyClickListener listener;

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public ExpiredDialog setOnOkClickListener(OnMyClickListener listener) {
        this.listener = listener;
        return this;
    }

    public static ExpiredDialog newInstance() {

        Bundle args = new Bundle();

        ExpiredDialog fragment = new ExpiredDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Pair<Integer, Integer> getDialogSize() {
        return new Pair<>(SizeUtils.dp2px(315), 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_expired;
    }

    @Override
    protected void initView() {
        // The OK tap doesn't dismiss the dialog, so closing it is left to the listener or to an
        // outside tap.
        view.findViewById(R.id.ll_ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.onMyClick();
            }
        });
    }

    @Override
    public boolean getCancelableClickOutSide() {
        return true;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }
}
