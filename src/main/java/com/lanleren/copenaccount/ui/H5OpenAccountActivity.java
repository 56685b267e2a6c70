package com.lanleren.copenaccount.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.base.UOpenBaseActivity;

/**
 * Shows a payment page (WeChat H5 or Alipay) given under "action_data". Links of the payment
 * apps (weixin://, alipays://, ...) are handed to the installed app; web links stay in the page.
 */
public class H5OpenAccountActivity extends UOpenBaseActivity {

    @BindView(R.id.open_webview)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.bus_activity_h5_open_account;
    }

    @Override
    public String getPageTitle() {
        return "支付";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("action_data");
        if (TextUtils.isEmpty(url)) {
            showToast(getStringRes(R.string.common_toast_param_error));
            finish();
            return;
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl());
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar == null) {
                    return;
                }
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.loadUrl(url);
    }

    /** True when the link was handled outside the page (a payment app's link). */
    private boolean handleUrl(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            showToast(scheme.startsWith("weixin") ? "请先安装微信" : scheme.startsWith("alipay") ? "请先安装支付宝" : "无法打开支付应用");
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
