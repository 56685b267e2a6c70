package com.lanleren.copenaccount.ui.pic.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.lanleren.copenaccount.R;

/**
 * The camera screen's wait indicator with a line of text.
 */
public class CameraProgressDialog extends Dialog {

    private String text;
    private TextView textView;

    public CameraProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copen_popup_loading);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        textView = findViewById(R.id.copen_loading_title);
        showText();
    }

    /** The text under the indicator. */
    public CameraProgressDialog text(String text) {
        this.text = text;
        showText();
        return this;
    }

    private void showText() {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }
}
