/*
 * Shows the last confirmation step of an offline account opening. Tapping the confirm button
 * builds a request from the OpenAccountAction passed in the intent and from the current location
 * values, then posts it as JSON to "out_line/open_account" under request type 100015. The three
 * HTTP callbacks act only on that type. onHttpError re-enables the button and reloads the saved
 * order id, and code 997 starts a 30-second resubmit countdown. Other codes, and an is_pay of
 * "-1", show a dialog that returns to the stored action path, while any other is_pay opens
 * PhoneRechargeActivity.
 */
package com.lanleren.copenaccount.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.R2;
import com.lanleren.copenaccount.base.UOpenBaseActivity;
import com.lanleren.copenaccount.dialog.BaseConfirmDialog;
import com.lanleren.copenaccount.model.NavPhoneRechargeModel;
import com.lanleren.copenaccount.model.OpenAccountAction;
import com.lanleren.copenaccount.model.OpenAccountActionModel;
import com.lanleren.copenaccount.response.OpenAccountNewRequest;
import com.lanleren.copenaccount.response.OpenAccountResponse;
import com.lanleren.copenaccount.utils.AppConfigs;
import com.lanleren.copenaccount.utils.AppUtils;
import com.lanleren.copenaccount.utils.COpenAccountSdk;
import com.lanleren.copenaccount.utils.LocationUtils;
import com.lanleren.copenaccount.utils.net.UYouHttpClient;
import com.lanleren.copenaccount.xpopup.XPopup;
import com.lanleren.copenaccount.xpopup.core.BasePopupView;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmAccountOpeningActivity extends UOpenBaseActivity {

    /**
     * Bound to R.id.bus_confirm by ConfirmAccountOpeningActivity_ViewBinding. It is disabled while
     * a submission is pending and is re-enabled only by onHttpError, the 997 countdown or the
     * recharge hand-off.
     */
    @BindView(R2.id.bus_confirm)
    TextView btnNext;
    private OpenAccountAction mAction;
    /**
     * Order id reused on resubmission. It stays null until onHttpError copies the stored value
     * back from shared preferences, so the first attempt always generates a fresh id.
     */
    private String reqOrderId;
    /**
     * Signature upload code from the intent, sent as elec_sign_img.
     */
    private String uploadCode;

    /**
     * Checked and reset by toOpenAccount, and set to false by each callback that touches it.
     */
    private boolean commitSuccess = false;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_confirm_account_opening;
    }

    @Override
    public String getPageTitle() {
        return getStringRes(R.string.bus_title_confirm_account_opening);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImageView ivBack = findViewById(R.id.ucommon_common_title_back);
        // The title-bar back arrow is hidden, and superDispatchKeyEvent blocks the back key as
        // well.
        ivBack.setVisibility(View.GONE);
        //得到启动本页面的intent
        Intent intent = getIntent();
        //调用getSerializableextra方法 返回Serializable
        Serializable serObject = intent.getSerializableExtra("action_data");
        uploadCode = intent.getStringExtra("action_signature_upload_code");
        // mAction stays null when the extra is missing or of another type, and then toOpenAccount
        // posts nothing.
        if (serObject != null && serObject instanceof OpenAccountAction) {
            //强制类型转换
            this.mAction = (OpenAccountAction) serObject;
        }
    }

    @OnClick(R2.id.bus_confirm)
    void confirmHandling() {
        // Disabled before the request so that repeated taps cannot post twice; the binding's
        // listener also debounces clicks.
        btnNext.setEnabled(false);
        showLoading();
        toOpenAccount(uploadCode);
    }

    private void toOpenAccount(String uploadCode) {
        // When the flag is set, this call only clears it and returns without posting, so the
        // following tap sends.
        if (commitSuccess) {
            commitSuccess = false;
            return;
        }
        if ((mAction != null) && (mAction.openAccountModel != null)) {
            OpenAccountActionModel openAccount = mAction.openAccountModel;
            // Location values are read from LocationUtils at submit time, not when the page opens.
            String phoneInProvince = LocationUtils.getProvince(getContext());
            String phoneInCity = LocationUtils.getCity(getContext());
            String phoneInDetail = LocationUtils.getDetail(getContext());
            String district = LocationUtils.getDistrict(getContext());
            String latitude = LocationUtils.getLat(getContext());
            String longitude = LocationUtils.getLng(getContext());
            // 线下开户
            if (!mAction.isOnline) {
                // Only the offline branch builds and posts a request; when isOnline is true,
                // nothing is sent.
                OpenAccountNewRequest request = new OpenAccountNewRequest();
                request.setCustId(openAccount.getCustId());
                request.setPhone_in_province(phoneInProvince);
                request.setPhone_in_city(phoneInCity);
                request.setPhone_in_detail(phoneInDetail);
                request.setDistrict(district);
                request.setLatitude(latitude);
                request.setLongitude(longitude);
                request.setPhone_num(openAccount.getPhone_num());
                request.setUim_code(openAccount.getUim_code());
                request.setProductId(openAccount.getProductId());
                request.setProductName(openAccount.getProductName());
                request.setPackageJson(openAccount.getPackageJson());
                request.setElec_sign_img(uploadCode);
                request.setOpenId(openAccount.getFaceOrderId());
                request.setCard_img(openAccount.getImageCard());
                request.setCard_back_img(openAccount.getImageCardBack());
                request.setCard_sim_img(openAccount.getImageCardAndSim());
                request.setName(openAccount.getName());
                request.setSex(openAccount.getSex());
                request.setNation(openAccount.getNation());
                request.setBirth(openAccount.getBirth());
                request.setAddress(openAccount.getAddress());
                request.setCert_num(openAccount.getCert_num());
                request.setUpload_code(openAccount.getUpload_code());
                // Fixed source tag sent with every offline request.
                request.setReqFrom("B-JINLUN-CUSTOMERS");
                request.setOpen_account_type(openAccount.getOpen_account_type());
                request.setOpen_account_factory(openAccount.getOpen_account_factory());
                request.setDevice_num(openAccount.getDevice_num());
                request.setEncryption(openAccount.getEncryption());
                request.setSecurekey(openAccount.getSecurekey());
                request.setBasePhotoDir(openAccount.getBasePhotoDir());
                request.setBaseVideoDir(openAccount.getBaseVideoDir());
                // If any one of these AppUtils checks returns true, the request is flagged
                // simulator "yes". Only when all of them return false is it "no".
                if (AppUtils.isAdopt(this) ||
                        AppUtils.notHasBlueTooth() ||
                        AppUtils.notHasLightSensorManager(this) ||
                        AppUtils.isFeatures() ||
                        AppUtils.checkIsNotRealPhone() ||
                        AppUtils.checkPipes()) {
                    // 是模拟器
                    request.setSimulator("yes");
                } else {
                    // 不是模拟器
                    request.setSimulator("no");
                }
                // The SIM-card order id from the model is sent separately from reqOrderId below,
                // which identifies this submission.
                request.setSimCardOrderId(openAccount.getReqOrderId());
                // When no id is held, a new one is generated and saved under "reqOrderId". The
                // local variable shadows the field, so the field stays empty until onHttpError
                // reloads the saved value. That lets a retry after a failure reuse the same id.
                if (TextUtils.isEmpty(reqOrderId)) {
                    // 生成订单号
                    String reqOrderId = AppConfigs.getReqOrderId();
                    request.setReqOrderId(reqOrderId);
                    AppConfigs.setStringSF(this, "reqOrderId", reqOrderId);
                } else {
                    request.setReqOrderId(reqOrderId);
                }
                Gson gson = new Gson();
                String json = null;
                try {
                    // Gson serializes the request, and the result is reparsed into a JSONObject
                    // because requestPost takes a JSONObject.
                    json = gson.toJson(request);
                    JSONObject jsonObject = new JSONObject(json);
                    // 100015 is the request type passed back to onHttpError, onHttpCodeError and
                    // onHttpResponseSuccess, and each of them acts only on that value.
                    UYouHttpClient.getInstance().requestPost(
                            getContext(),
                            this,
                            100015,
                            "out_line/open_account",
                            jsonObject,
                            getSDK_VERSION(),
                            this);
                    btnNext.setEnabled(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 开户提示弹框，点击确认跳转到保存的action_path页面
     *
     * @param message 提示内容
     */
    private void showOpenSuccessDialog(String message) {
        // An empty or null message falls back to a fixed text saying the account data was
        // submitted.
        if (TextUtils.isEmpty(message)) {
            message = "开户资料提交成功";
        }
        // Cancel is hidden, and neither the back key nor an outside touch dismisses the dialog, so
        // confirm is the only way to close it.
        XPopup.get(this)
                .asCustom(new BaseConfirmDialog(this)
                        .title(getStringRes(R.string.bus_upload_open_suc_dialog_title))
                        .content(message)
                        .hideCancel()
                        .confirm(getStringRes(R.string.common_confirm))
                        .listener(new BaseConfirmDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick(BasePopupView basePopupView, View view) {
                                basePopupView.dismiss();
                                // Activity class name saved earlier under
                                // COpenAccountSdk.KEY_ACTION_PATH; it is resolved inside this
                                // app's own package.
                                String actionPath = AppConfigs.getStringSF(ConfirmAccountOpeningActivity.this, COpenAccountSdk.KEY_ACTION_PATH);
                                Intent intent = new Intent();
                                //  清空任务栈后以新任务启动
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.setClassName(getPackageName(), actionPath);
                                startActivity(intent);
                                // This page is finished after the target starts, in addition to
                                // the task being cleared.
                                finish();
                            }

                            @Override
                            public void onCancelClick(BasePopupView basePopupView, View view) {
                            }
                        })
                        .confirmClick())
                .autoDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .show();
    }

    /**
     * @param requestType 请求方式
     * @param msg         回调
     */
    @Override
    public void onHttpError(int requestType, String msg) {
        super.onHttpError(requestType, msg);
        if (requestType == 100015) {
            //  开户资料上传
            btnNext.setEnabled(true);
            // Restores the order id saved before the failed post, so the next tap resubmits under
            // the same id.
            reqOrderId = AppConfigs.getStringSF(this, "reqOrderId");
        }
    }

    /**
     * 返回码错误
     *
     * @param requestType 请求方式
     * @param code        返回码
     * @param msg         回调
     */
    @Override
    protected void onHttpCodeError(int requestType, int code, String msg) {
        super.onHttpCodeError(requestType, code, msg);
        if (requestType == 100015) {
            // On code 997 the button, still disabled from the tap, shows a 30-second countdown and
            // is re-enabled when it ends.
            if (997 == code) {
                //  开户资料上传
                new CountDownTimer(30000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Remaining seconds, truncated. For example, 29400 ms gives 29, which is
                        // formatted into bus_resubmit.
                        int intervalTime = (int) (millisUntilFinished / 1000);
                        // The binding's unbind sets btnNext to null, and the timer keeps ticking
                        // after that, so each tick checks for null.
                        if (btnNext != null) {
                            btnNext.setText(String.format(ConfirmAccountOpeningActivity.this.getResources().
                                    getString(R.string.bus_resubmit), intervalTime));
                        }
                    }

                    public void onFinish() {
                        if (btnNext != null) {
                            btnNext.setText(R.string.bus_sign_confirm);
                            btnNext.setEnabled(true);
                        }
                    }
                }.start();
            } else {
                // Any other code ends this order: the saved id is cleared and the server message
                // is shown in the dialog that returns to the action path.
                AppConfigs.setStringSF(this, "reqOrderId", "");
                showOpenSuccessDialog(msg);
            }
        }
    }

    /**
     * @param requestType 请求方式
     * @param json        回调
     * @param bodyInfo    回调
     */
    @Override
    protected void onHttpResponseSuccess(int requestType, JSONObject json, String bodyInfo) {
        Gson gson = new Gson();
        if (requestType == 100015) {
            //  开户资料上传
            AppConfigs.setStringSF(this, "reqOrderId", "");
            OpenAccountResponse openAccountResponse = gson.fromJson(bodyInfo, OpenAccountResponse.class);
            if ((openAccountResponse.getData() != null) && (openAccountResponse.getData().getIs_pay() != null)) {
                String is_pay = openAccountResponse.getData().getIs_pay();
                // An is_pay of "-1" ends in the dialog, but only when the response has a non-empty
                // message.
                if ("-1".equals(is_pay)) {
                    if (!TextUtils.isEmpty(openAccountResponse.getMessage())) {
                        showOpenSuccessDialog(openAccountResponse.getMessage());
                    }
                    commitSuccess = false;
                } else {
                    // Any other is_pay value opens PhoneRechargeActivity 300 ms later, posted on
                    // the button.
                    btnNext.postDelayed(() -> {
                        NavPhoneRechargeModel rechargeModel = new NavPhoneRechargeModel();
                        rechargeModel.setPhoneNum(mAction.mobileNum);
                        rechargeModel.setRequestId(openAccountResponse.getData().getRequest_id());
                        rechargeModel.setIsPay(is_pay);
                        rechargeModel.setOpenId(openAccountResponse.getData().getOpenId());
                        rechargeModel.setPayType("1");
                        rechargeModel.setIsOnLine(mAction.isOnline);
                        // ICCID is first taken from uim_code when noIsOnline is false. It is then
                        // overwritten by the response ICCID when isNotPreRecordCard is true.
                        if (!mAction.noIsOnline) {
                            rechargeModel.setICCID(mAction.openAccountModel.getUim_code());
                        }
                        // 是否是未预录卡手机
                        if (mAction.isNotPreRecordCard) {
                            rechargeModel.setICCID(openAccountResponse.getData().getICCID());
                            rechargeModel.setNotPreRecordCard(true);
                        }
                        btnNext.setEnabled(true);
                        commitSuccess = false;
                        Intent intent = new Intent(ConfirmAccountOpeningActivity.this, PhoneRechargeActivity.class);
                        intent.putExtra("action_data", rechargeModel);
                        startActivity(intent);
                    }, 300);
                }
            } else {
                if (!TextUtils.isEmpty(openAccountResponse.getMessage())) {
                    showOpenSuccessDialog(openAccountResponse.getMessage());
                }
                commitSuccess = false;
            }
        }
    }

    /**
     * 禁用返回键
     */
    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        // The back key is consumed by returning true, and every other key goes to
        // super.dispatchKeyEvent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //屏蔽Back键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
