package com.welrolor.phone.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.welrolor.phone.R;
import com.welrolor.phone.component.base.BaseFloatingLayout;
import com.welrolor.phone.iface.ClueCallFloatingViewClickListener;

/**
 * Window shown while a clue is being called: number rows, name line and labels (filled by
 * ClueCallFloatingViewAdapter), a details button and a close button.
 */
public class ClueCallFloatingView extends BaseFloatingLayout {

    private ClueCallFloatingViewClickListener listener;

    public ClueCallFloatingView(Context context) {
        super(context);
    }

    public void setOnClickListener(ClueCallFloatingViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.phone_floating_clue_call, this);
        addOnClickListener(R.id.ll_close, R.id.ll_details);
    }

    /**
     * Close takes the window off screen and tells the listener; details is left to the listener,
     * which closes the window itself.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            dismiss();
            if (listener != null) {
                listener.closeWindow();
            }
        } else if (v.getId() == R.id.ll_details) {
            if (listener != null) {
                listener.showClueDetails();
            } else {
                dismiss();
            }
        }
    }
}
