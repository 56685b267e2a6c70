package com.lanleren.copenaccount.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.utils.COpenAccountSdk;
import com.lanleren.copenaccount.utils.net.HttpRequest;
import com.lanleren.copenaccount.utils.net.UYouHttpClient;
import com.lanleren.copenaccount.xpopup.XPopup;
import com.lanleren.copenaccount.xpopup.animator.EmptyAnimator;
import com.lanleren.copenaccount.xpopup.core.BasePopupView;
import com.lanleren.copenaccount.xpopup.core.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the module's screens: a title bar with a back arrow above the layout of initLayout()
 * (views bound by ButterKnife), toasts and a loading popup, and the listener of the module's
 * HTTP requests. An answer whose code is BaseResponse.CODE_SUCCESS goes to
 * onHttpResponseSuccess, any other code to onHttpCodeError (which shows the server's message),
 * a failed request to onHttpError (which shows why).
 */
public abstract class UOpenBaseActivity extends AppCompatActivity implements HttpRequest {

    /** Tag of the loading popup (shared with the upload progress popup). */
    protected static final String TAG_LOADING = "loading_dialog";

    /** False while the screen may not be left with the back key or arrow. */
    protected boolean canBack = true;

    private Unbinder mUnbinder;
    private ImageView mTitleBack;
    private TextView mTitleText;
    private boolean mDispatchingKey;

    /** The layout of the screen's content. */
    protected abstract int initLayout(Bundle savedInstanceState);

    /** Reads the screen's data; the views are bound by then. */
    protected abstract void initData(Bundle savedInstanceState);

    /** The text of the title bar. */
    protected abstract String getPageTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        COpenAccountSdk.getInstance().init(this);
        setContentView(R.layout.copen_activity_base);
        ViewGroup content = findViewById(R.id.copen_base_content);
        LayoutInflater.from(this).inflate(initLayout(savedInstanceState), content, true);
        mTitleBack = findViewById(R.id.ucommon_common_title_back);
        mTitleText = findViewById(R.id.copen_base_title);
        mTitleBack.setOnClickListener(v -> onBackPressed());
        mUnbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        mTitleText.setText(getPageTitle());
    }

    @Override
    protected void onDestroy() {
        UYouHttpClient.getInstance().cancel(this);
        hideLoading();
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    public Context getContext() {
        return this;
    }

    /** The SDK version sent with each request. */
    public String getSDK_VERSION() {
        return COpenAccountSdk.SDK_VERSION;
    }

    public String getStringRes(int resId) {
        return getString(resId);
    }

    public String getStringRes(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** A message that stays longer than a toast. */
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }

    /** Shows the loading popup (once; a second call keeps the shown one). */
    public void showLoading() {
        if (isFinishing() || loadingOfThisScreen() != null) {
            return;
        }
        XPopup.get(this).asCustom(new LoadingDialog(this).setTitle("加载中..")).hasShadowBg(false)
                .dismissOnTouchOutside(false).dismissOnBackPressed(canBack)
                .customAnimator(new EmptyAnimator()).show(TAG_LOADING);
    }

    public void hideLoading() {
        BasePopupView loading = loadingOfThisScreen();
        if (loading != null) {
            loading.dismiss();
        }
    }

    private BasePopupView loadingOfThisScreen() {
        BasePopupView loading = XPopup.getShowTagPop(TAG_LOADING);
        return loading != null && loading.getContext() == this ? loading : null;
    }

    /** Hides the back arrow and ignores the back key from now on. */
    public void hideBackAndCantBack() {
        canBack = false;
        if (mTitleBack != null) {
            mTitleBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (canBack) {
            super.onBackPressed();
        }
    }

    /**
     * Every key event of the screen passes here first, so a screen can take keys (such as back)
     * before normal dispatch; the default dispatches normally.
     */
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mDispatchingKey) {
            // a screen's superDispatchKeyEvent handing the event on with super.dispatchKeyEvent
            return super.dispatchKeyEvent(event);
        }
        mDispatchingKey = true;
        try {
            return superDispatchKeyEvent(event);
        } finally {
            mDispatchingKey = false;
        }
    }

    // ---- HTTP listener ----

    @Override
    public void onHttpStart(int threadId) {
    }

    @Override
    public void onHttpFinished(int threadId) {
        hideLoading();
    }

    @Override
    public void onHttpResponse(int threadId, String json) {
        JSONObject object = checkResponse(threadId, json);
        if (object != null) {
            onHttpResponseSuccess(threadId, object, json);
        }
    }

    @Override
    public void onHttpResponse(int threadId, String json, String fileUrl) {
        JSONObject object = checkResponse(threadId, json);
        if (object != null) {
            onHttpResponseSuccess(threadId, object, json, fileUrl);
        }
    }

    @Override
    public void onHttpError(int threadId, String msg) {
        showToast(msg);
    }

    /** The answer to request requestCode was handled by the server; response is its body. */
    protected void onHttpResponseSuccess(int requestCode, JSONObject json, String response) {
    }

    /** The answer to upload requestCode was handled; imageUrl is the path of the uploaded file. */
    protected void onHttpResponseSuccess(int requestCode, JSONObject json, String response, String imageUrl) {
    }

    /** The server refused request requestCode with code and message msg, which is shown. */
    protected void onHttpCodeError(int requestCode, int code, String msg) {
        showToast(TextUtils.isEmpty(msg) ? "请求失败(" + code + ")" : msg);
    }

    /** The body as JSON when its code is the success code; otherwise reports the error and gives null. */
    private JSONObject checkResponse(int threadId, String json) {
        if (isFinishing()) {
            return null;
        }
        BaseResponse base;
        JSONObject object;
        try {
            base = new Gson().fromJson(json, BaseResponse.class);
            object = new JSONObject(json);
        } catch (JsonParseException | JSONException | NullPointerException e) {
            onHttpError(threadId, "数据解析失败");
            return null;
        }
        if (base == null) {
            onHttpError(threadId, "数据解析失败");
            return null;
        }
        if (!base.isSuccess()) {
            onHttpCodeError(threadId, base.getCode(), base.getMessage());
            return null;
        }
        return object;
    }
}
