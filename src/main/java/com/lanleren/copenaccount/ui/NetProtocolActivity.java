/*
 * Shows a protocol page in a WebView loaded from the "action_data" extra, with the page title
 * taken from the "title" extra. initData hides back navigation and starts a five-second countdown
 * that rewrites the confirm button text each second and enables it when the timer finishes.
 * Clicking the button closes the activity, and the back key is swallowed.
 */
package com.lanleren.copenaccount.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;

import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.base.UOpenBaseActivity;

public class NetProtocolActivity extends UOpenBaseActivity {

    @BindView(R.id.web_protocol)
    WebView webProtocol;
    @BindView(R.id.bus_btn_confirm)
    Button btn_confirm;

    private String title;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.bus_activity_protocol;
    }

    @Override
    protected String getPageTitle() {
        return title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String url = intent.getStringExtra("action_data");
        title = intent.getStringExtra("title");
        // This local copy of the confirm button shadows the bound field and is the one the timer
        // and click listener capture.
        Button btn_confirm = findViewById(R.id.bus_btn_confirm);

        this.hideBackAndCantBack();
        // With no URL extra, nothing is loaded and the WebView stays empty.
        if (!TextUtils.isEmpty(url)) {
            webProtocol.loadUrl(url);
        }


        // Ticks every 1000 ms over 5000 ms; the first tick arrives near 5000 ms remaining, giving
        // 5 after integer division, and later ticks count down.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4990 ms remaining shows as 4.
                int second = (int) (millisUntilFinished / 1000);
                String agree = getResources().getString(R.string.bus_open_form_agree);
                btn_confirm.setText(String.format(agree, second));
            }

            @Override
            public void onFinish() {
                // Returns without enabling if the button lookup gave null.
                if (btn_confirm == null) {
                    return;
                }
                btn_confirm.setEnabled(true);

            }
        }.start();
        btn_confirm.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        // Returning true marks the back key as handled, so it never reaches the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
