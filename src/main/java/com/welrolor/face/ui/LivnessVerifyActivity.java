/*
 * Runs a face liveness check once the user has ticked the privacy checkbox and an OCR access token
 * has arrived, then opens a success or failure screen depending on the parsed result. onCreate
 * reads the launch "type" extra, wires the views, starts the asynchronous token request and loads
 * the console configuration. A start tap leads to startFaceLiveness, which first pushes quality
 * and liveness-mode settings built from ConsoleConfig into the face SDK, then starts detection
 * with the token and plan id. The detection callback is moved onto the UI thread for
 * handleLivenessResult. The token and tokenFailed fields are written by the OCR callbacks and read
 * by click handling.
 */
package com.welrolor.face.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.idl.face.api.manager.LogicServiceManager;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.elvishew.xlog.XLog;
import com.welrolor.face.Config;
import com.welrolor.face.ConsoleConfig;
import com.welrolor.face.ConsoleConfigManager;
import com.welrolor.face.LivenessVsIdcardResult;
import com.welrolor.face.MyContext;
import com.welrolor.face.PoliceCheckResultParser;
import com.welrolor.face.exception.FaceException;
import com.welrolor.face.utils.ToastUtils;
import com.welrolor.face_realname_auth.R;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class LivnessVerifyActivity extends BaiduBaseActivity implements View.OnClickListener {

    private final static String TAG = "LivnessVerifyActivity";

    private String token;
    /**
     * Set by the OCR error callback, which posts its toast through runOnUiThread, and cleared by a
     * tap that restarts the request; volatile so the UI thread sees the callback's write.
     */
    private volatile boolean tokenFailed;
    private CheckBox isCheckBox;
    /**
     * Launch mode taken from the "type" extra, 0 when the extra is absent; it is forwarded
     * unchanged to CollectionSuccessActivity.
     */
    private int type;
    private ConsoleConfig consoleConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lineness_verify);
        type = getIntent().getIntExtra("type", 0);
        initView();
        initAccessToken();
        init();
        // Must be set before any start tap, because setFaceQualityConfig, setFaceLivenessConfig
        // and startFaceLiveness all read it without a null check.
        consoleConfig = ConsoleConfigManager.getInstance(this).getConfig();
        LogicServiceManager.getInstance().init(this, Config.licenseID, Config.licenseFileName, (resultCode, resultMsg) -> Log.d("init callback", "resultCode:" + resultCode + ",resultMsg:" + resultMsg));
    }

    private void initView() {
        isCheckBox = findViewById(R.id.is_check_box);
        TextView agreementBut = findViewById(R.id.face_agreement);
        agreementBut.setText("《人脸认证用户隐私协议》");
        TextView tvGreetTxt = findViewById(R.id.home_greet_txt);
        TextView tvGreetSdkTxt = findViewById(R.id.home_greet_sdk_txt);
        // Only type 1 replaces the greeting text; any other value keeps the text from the layout.
        if (type == 1) {
            tvGreetSdkTxt.setText("请进行人脸识别登陆");
        }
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
            // Nothing proceeds until the agreement box is ticked, so neither the token retry nor
            // detection can start before consent.
            if (!isCheckBox.isChecked()) {
                ToastUtils.showCustomToast(this, "请先同意《人脸认证用户隐私协议》");
                return;
            }
            // The token is filled in asynchronously by initAccessToken. Until onResult arrives,
            // taps stop here with the initializing toast; after a failed request a tap retries it.
            if (StringUtils.isEmpty(token)) {
                // The flag is cleared before the retry, so further taps while the new request is
                // pending only show the toast instead of issuing more requests.
                if (tokenFailed) {
                    tokenFailed = false;
                    initAccessToken();
                }
                ToastUtils.showCustomToast(this, "正在初始化...");
                return;
            }
            startFaceLiveness();
        }
    }

    /**
     * 初始化接口
     */
    private void init() {
        LogicServiceManager.getInstance().init(this, Config.licenseID, Config.licenseFileName, (resultCode, resultMsg) -> Log.d("11init callback", "resultCode:" + resultCode + ",resultMsg:" + resultMsg));
    }

    /**
     * 异步获取OCR token
     */
    private void initAccessToken() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken res) {
                // From here on a non-empty token lets the start button go straight to
                // startFaceLiveness.
                token = res.getAccessToken();
                Log.d(TAG, "onResult: ------>" + token);
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.d(TAG, "onResult: ------>" + error.getMessage());
                tokenFailed = true;
                runOnUiThread(() -> ToastUtils.showCustomToast(LivnessVerifyActivity.this, "初始化失败，请重试"));
            }
        }, this);
    }


    /**
     * 开始活体检测
     */
    private void startFaceLiveness() {
        // Settings are applied first so the detection started below uses them; if building them
        // throws, the exception is only printed and detection still starts with whatever the SDK
        // already holds.
        setFaceQualityConfig();
        final Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("plan_id", consoleConfig.getPlanId());
        // The handler starts activities and shows toasts, so the callback result is posted to the
        // UI thread rather than handled on the thread that delivers it.
        LogicServiceManager.getInstance().startFaceLiveness(this, params, (resultCode, resultMap) -> runOnUiThread(() -> handleLivenessResult(resultCode, resultMap)));
    }

    /**
     * 人脸设置
     */
    private void setFaceQualityConfig() {
        try {
            FaceLiveConfig config = new FaceLiveConfig();
            config.setShowResultView(false);
            // 模糊度
            config.setBlurnessValue(consoleConfig.getBlur());
            // 最小光照
            config.setBrightnessValue(consoleConfig.getIllumination());
            // 最大光照
            config.setBrightnessMaxValue(consoleConfig.getMaxIllumination());
            // 左眼遮挡
            config.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
            //右眼遮挡
            config.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
            //鼻子遮挡
            config.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
            //嘴巴遮挡
            config.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
            //左侧遮挡
            config.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
            //右侧遮挡
            config.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
            //下巴遮挡
            config.setOcclusionChinValue(consoleConfig.getChinOcclu());
            // 俯仰角
            config.setHeadPitchValue(consoleConfig.getPitch());
            // 偏航角
            config.setHeadYawValue(consoleConfig.getYaw());
            // 翻滚角
            config.setHeadRollValue(consoleConfig.getRoll());
            // 原图开关
            config.setOpenRecord(false);
            // 超时开关
            config.setIsShowTimeoutDialog(true);
            // Hands the partly built config on; setFaceLivenessConfig adds the liveness mode and
            // then installs the whole config in FaceLiveManager.
            setFaceLivenessConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活体处理结果
     *
     * @param resultCode 结果码
     * @param resultMap  请求结果
     */
    private void handleLivenessResult(int resultCode, Map<String, Object> resultMap) {
        // Only result code 0 reaches parsing; any other code shows a toast of the code and the
        // map's "resultMsg", for example "5:" followed by the message.
        if (resultCode == 0) {
            String data = (String) resultMap.get("resultJson");
            try {
                PoliceCheckResultParser parser = new PoliceCheckResultParser();
                LivenessVsIdcardResult result = parser.parse(data);
                // A null parse result ends handling silently, with no screen opened and no toast.
                if (result == null) return;
                XLog.d("LivenessVsIdcardResult---->" + GsonUtils.toJson(result));
                // Risk levels 1 and 2 go to the failure screen before the liveness score is looked
                // at, carrying only risk_level.
                if (result.getRiskLevel() == 1 || result.getRiskLevel() == 2) {
                    Intent intent = new Intent(this, VerifyFailureActivity.class);
                    //验证失败
                    intent.putExtra("risk_level", result.getRiskLevel());
                    startActivity(intent);
                    return;
                }
                // A score of 0.8 or more counts as live: 0.80 opens the success screen, 0.79 the
                // failure screen.
                boolean isLive = result.getFaceliveness() >= 0.8;
                XLog.d("活体认证分数：" + result.getFaceliveness());
                if (isLive) {
                    // The whole SDK result map is kept in MyContext so the next screen can read
                    // it; only the token and type travel in the intent.
                    MyContext.setResultMap(resultMap);
                    Intent intent = new Intent(this, CollectionSuccessActivity.class);
                    intent.putExtra("token", token);
                    intent.putExtra("type", type);
                    //验证成功
                    startActivity(intent);
                } else {
                    //验证失败
                    Intent intent = new Intent(this, VerifyFailureActivity.class);
                    // -1 marks a low liveness score, which separates this case from the error
                    // codes taken from a FaceException below.
                    intent.putExtra("err_code", -1);
                    intent.putExtra("verify_status", result.getVerifyStatus());
                    intent.putExtra("risk_level", result.getRiskLevel());
                    startActivity(intent);
                }
            } catch (FaceException e) {
                // Parsing failures open the failure screen with the exception's own error code
                // instead of a risk level.
                Intent intent = new Intent(this, VerifyFailureActivity.class);
                intent.putExtra("err_code", e.getErrorCode());
                startActivity(intent);
                e.printStackTrace();
            }
        } else {
            ToastUtils.showCustomToast(this, resultCode + ":" + resultMap.get("resultMsg"));
        }
    }

    /**
     * 设置活体检测类型
     */
    private void setFaceLivenessConfig(FaceLiveConfig config) {
        try {
            // For a faceLiveType other than 0, 1 or 2, both stay null and are passed to
            // setFaceLivenessType as null.
            LivenessValueModel liveModel = null;
            FaceLivenessType type = null;
            if (consoleConfig.getFaceLiveType() == 0) {
                // 炫彩活体
                type = FaceLivenessType.COLORLIVENESS;
                liveModel = config.getLivenessValueModel(type);
                // addAll appends the configured actions to the model's existing list.
                liveModel.actionList.addAll(consoleConfig.getActions());
                liveModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 1) {
                // 动作活体
                type = FaceLivenessType.ACTIONLIVENESS;
                liveModel = config.getLivenessValueModel(type);
                liveModel.actionList.addAll(consoleConfig.getActions());
                // The random action count is set only in action mode; the colour and silent modes
                // set only the actions and score, or the score alone.
                liveModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                liveModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 2) {
                // 静默活体
                type = FaceLivenessType.SILENTLIVENESS;
                liveModel = config.getLivenessValueModel(type);
                liveModel.livenessScore = consoleConfig.getLiveScore();
            }
            // 设置活体检测类型
            config.setFaceLivenessType(type, liveModel);
            FaceLiveManager.getInstance().setFaceConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both SDKs started in onCreate when the screen is destroyed.
        LogicServiceManager.release();
        OCR.getInstance(this).release();
    }
}
