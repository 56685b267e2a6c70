package com.lanleren.copenaccount.xpopup.core;

import android.content.Context;
import android.widget.TextView;

import com.lanleren.copenaccount.R;

/**
 * A small popup with a spinning indicator and a line of text.
 */
public class LoadingDialog extends BasePopupView {

    private String title;
    private TextView titleView;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.copen_popup_loading;
    }

    @Override
    protected void onCreate() {
        titleView = findViewById(R.id.copen_loading_title);
        showTitle();
    }

    /** The text to show; set before the popup is shown. */
    public LoadingDialog setTitle(String title) {
        this.title = title;
        showTitle();
        return this;
    }

    /** Changes the text of the shown popup. */
    public void resetTitle(String title) {
        setTitle(title);
    }

    private void showTitle() {
        if (titleView != null) {
            titleView.setText(title == null ? "" : title);
            titleView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
        }
    }
}
