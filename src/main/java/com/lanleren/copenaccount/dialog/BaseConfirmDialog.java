package com.lanleren.copenaccount.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.xpopup.core.BasePopupView;

/**
 * A message popup with a title, a text and a confirm and a cancel button. A button whose click
 * was handed to the listener (confirmClick(), cancelClick()) calls it; any button closes the
 * popup when the popup's autoDismiss option is on (the default), after the listener ran.
 */
public class BaseConfirmDialog extends BasePopupView {

    /** Receives the clicks of the buttons handed to it. */
    public interface OnClickListener {
        void onConfirmClick(BasePopupView popupView, View v);

        void onCancelClick(BasePopupView popupView, View v);
    }

    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    private boolean cancelHidden;
    private boolean confirmToListener;
    private boolean cancelToListener;
    private OnClickListener listener;

    public BaseConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.copen_dialog_confirm;
    }

    @Override
    protected int getPopupWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected void onCreate() {
        TextView titleView = findViewById(R.id.copen_dialog_title);
        TextView contentView = findViewById(R.id.copen_dialog_content);
        TextView confirmView = findViewById(R.id.copen_dialog_confirm);
        TextView cancelView = findViewById(R.id.copen_dialog_cancel);
        View divider = findViewById(R.id.copen_dialog_button_divider);

        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        contentView.setText(content);
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        cancelView.setVisibility(cancelHidden ? GONE : VISIBLE);
        divider.setVisibility(cancelHidden ? GONE : VISIBLE);

        confirmView.setOnClickListener(v -> {
            if (confirmToListener && listener != null) {
                listener.onConfirmClick(this, v);
            }
            afterClick();
        });
        cancelView.setOnClickListener(v -> {
            if (cancelToListener && listener != null) {
                listener.onCancelClick(this, v);
            }
            afterClick();
        });
    }

    private void afterClick() {
        if (popupInfo.autoDismiss) {
            dismiss();
        }
    }

    public BaseConfirmDialog title(String title) {
        this.title = title;
        return this;
    }

    public BaseConfirmDialog content(String content) {
        this.content = content;
        return this;
    }

    /** Text of the confirm button ("确定" by default). */
    public BaseConfirmDialog confirm(String text) {
        this.confirmText = text;
        return this;
    }

    /** Text of the cancel button ("取消" by default). */
    public BaseConfirmDialog cancel(String text) {
        this.cancelText = text;
        return this;
    }

    /** Shows the confirm button only. */
    public BaseConfirmDialog hideCancel() {
        this.cancelHidden = true;
        return this;
    }

    /** Same as hideCancel(). */
    public BaseConfirmDialog hideCancelBtn() {
        return hideCancel();
    }

    public BaseConfirmDialog listener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Hands clicks of the confirm button to the listener. */
    public BaseConfirmDialog confirmClick() {
        this.confirmToListener = true;
        return this;
    }

    /** Hands clicks of the cancel button to the listener. */
    public BaseConfirmDialog cancelClick() {
        this.cancelToListener = true;
        return this;
    }
}
