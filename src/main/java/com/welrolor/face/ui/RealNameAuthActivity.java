/*
 * Entry screen for real-name authentication. On creation it clears the mainland_enable preference,
 * starts OCR token and face SDK initialisation whose results are only logged, and asks the server
 * for the user's existing authentication record. If the server reports a valid record, the screen
 * opens VerifySuccessActivity with the stored name and id, posts a refresh event and closes
 * itself. Otherwise, once the privacy box is ticked, the start button opens BaiduInputActivity for
 * a result, and result code 1024 from it also closes this screen.
 */
package com.welrolor.face.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.idl.face.api.manager.LogicServiceManager;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.face.Config;
import com.welrolor.face.SharedPreferencesRealNameAuthUtil;
import com.welrolor.face.bean.UserAuth;
import com.welrolor.face.model.BaiduAPIService;
import com.welrolor.face.utils.ToastUtils;
import com.welrolor.face_realname_auth.R;
import com.welrolor.http.RequestMap;
import com.welrolor.http.manager.RetrofitManager;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RealNameAuthActivity extends BaiduBaseActivity implements View.OnClickListener {
    private CheckBox isCheckBox;

    /**
     * Preference key; onCreate writes false under it each time this screen is created.
     */
    public static final String MAINLAND_ENABLE = "mainland_enable";

    private static final String TAG = "RealNameAuthActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth);
        initView();
        init();
        initData();
        SharedPreferencesRealNameAuthUtil.saveData(this, MAINLAND_ENABLE, false);

        // The token received here is not kept; success and failure are only logged, and the
        // application context is passed instead of the activity.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                if (!TextUtils.isEmpty(token)) {
                    Log.d("ocr callback", "ocr init success!");
                }
            }

            @Override
            public void onError(OCRError error) {
                Log.d("ocr callback", "resultCode:" + error.getErrorCode() + ",resultMsg:" + error.getMessage());
            }
        }, getApplicationContext());
        LogicServiceManager.getInstance().init(this, Config.licenseID, Config.licenseFileName, (resultCode, resultMsg) -> Log.d("init callback", "resultCode:" + resultCode + ",resultMsg:" + resultMsg));

    }


    /**
     * 查询用户认证信息
     */
    private void initData() {
        RetrofitManager.getInstance().getRetrofit().create(BaiduAPIService.class)
                .queryUserAuth(RequestMap.getRequestMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IObserver<IResponse<UserAuth>>() {
                    @Override
                    public void onNext(IResponse<UserAuth> iResponse) {
                        super.onNext(iResponse);
                        UserAuth data = iResponse.getData();
                        // An authenticated jump needs both httpStatus "1" and non-null data; any
                        // other response leaves the user on this screen for the manual flow.
                        if (StringUtils.equals("1", iResponse.getHttpStatus()) && data != null) {
                            // 已经认证
                            if (data.getValid() != null && data.getValid() == 1) {
                                Intent intent = new Intent(RealNameAuthActivity.this, VerifySuccessActivity.class);
                                intent.putExtra("name", data.getCardName());
                                intent.putExtra("id", data.getCardId());
                                startActivity(intent);
                                // Posts null on "refresh_face_auth_status" so observers reload the
                                // auth state, then finishes so Back does not return to this
                                // screen.
                                LiveDataBus.get().with("refresh_face_auth_status", Object.class).postValue(null);
                                finish();
                            }
                        }
                    }
                });

    }

    private void initView() {
        isCheckBox = findViewById(R.id.is_check_box);
        TextView agreementBut = findViewById(R.id.face_agreement);
        agreementBut.setOnClickListener(this);
        Button butStartGather = findViewById(R.id.but_start_gather);
        butStartGather.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.face_agreement) {
            Intent intent = new Intent(this, FaceHomeAgreementActivity.class);
            intent.putExtra("url", "file:///android_asset/web/index.html");
            startActivity(intent);
        }

        if (v.getId() == R.id.but_start_gather) {
            if (!isCheckBox.isChecked()) {
                ToastUtils.showCustomToast(this, "请先同意《实名认证用户隐私协议》");
                return;
            }
            // 实名认证
            Intent intent = new Intent(this, BaiduInputActivity.class);
            // Request code 1023 is not checked in onActivityResult; only the returned result code
            // matters.
            startActivityForResult(intent, 1023);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 closes this screen; a cancelled or any other result leaves it
        // open.
        if (resultCode == 1024) {
            finish();
        }
    }


    /**
     * 初始化接口
     */
    private void init() {
        LogicServiceManager.getInstance().init(this, Config.licenseID, Config.licenseFileName, (resultCode, resultMsg) -> Log.d("11init callback", "resultCode:" + resultCode + ",resultMsg:" + resultMsg));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the face and OCR SDKs initialised in onCreate.
        LogicServiceManager.release();
        OCR.getInstance(this).release();
    }
}
