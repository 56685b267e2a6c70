/*
 * Shows the outcome of a failed face verification (live rate, similarity score, error text) and
 * lets the user retry, moving the open-account flow on once a retry passes. Tapping Next may first
 * post the stored failure data (request 100016), then asks the server for face-verification
 * parameters (100012). Those parameters start the face SDK in openFace. A similarity at or above
 * the threshold triggers a picture check (100010), then customer creation (100011), then a jump to
 * the signature screen. All steps share mAction, data and the per-attempt score fields, and each
 * HTTP step is chained from onHttpResponseSuccess by its request code.
 */
package com.lanleren.copenaccount.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.base.UOpenBaseActivity;
import com.lanleren.copenaccount.bean.WebankFaceBean;
import com.lanleren.copenaccount.dialog.BaseConfirmDialog;
import com.lanleren.copenaccount.model.OpenAccountAction;
import com.lanleren.copenaccount.model.OpenAccountActionModel;
import com.lanleren.copenaccount.response.CheckBeBrandedAsResponse;
import com.lanleren.copenaccount.response.CreateCustInfoAndCheckNumResponse;
import com.lanleren.copenaccount.response.FaceVerifyResponse;
import com.lanleren.copenaccount.utils.DeviceIdUtils;
import com.lanleren.copenaccount.utils.StringUtils;
import com.lanleren.copenaccount.utils.WebankUtils;
import com.lanleren.copenaccount.utils.net.UYouHttpClient;
import com.lanleren.copenaccount.xpopup.XPopup;
import com.lanleren.copenaccount.xpopup.core.BasePopupView;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 人脸验证结果页面
 */
public class OpenAccountFaceVerifyResultActivity extends UOpenBaseActivity {

    /**
     * The four view fields are filled by OpenAccountFaceVerifyResultActivity_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(R.id.bus_txt_face_verify_point)
    TextView txtVerifyPoint;
    @BindView(R.id.bus_txt_face_pic_verify_point)
    TextView txtPicVerifyPoint;
    @BindView(R.id.bus_txt_result)
    TextView txtResult;
    /**
     * A click on this button reaches toNext through the binding's debouncing listener.
     */
    @BindView(R.id.bus_btn_next)
    TextView btnNext;

    /**
     * Flow state received as "action_data": this screen writes face ids, photo/video dirs and
     * custId into its model and passes the same object on to the signature screen.
     */
    private OpenAccountAction mAction;
    /**
     * Parsed form of mStrSimilarity, compared against mFaceSimilarityLimitScore in openFace.
     */
    private float mSimilarity;
    private String mStrSimilarity;
    /**
     * Used only in the error-upload request built by toNext.
     */
    private String mOrderNo;
    private String mStrLiveRate;
    // 人脸认证结果成功标准分数
    private int mFaceSimilarityLimitScore = 79;
    // 上传错误标志, 人脸对比返回为"WBFaceErrorDomainCompareServer"时, 需要上传错误
    private boolean needUploadError;

    /**
     * Set by the 100012 response; openFace's callback and checkBeBrandedAs read its openId and
     * orderId, so it must be set before either runs.
     */
    private WebankFaceBean data;

    @Override
    public String getPageTitle() {
        return getStringRes(R.string.bus_title_face_verify_result);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.bus_activity_face_verify_result_fail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Initial scores and message come from the screen that launched this one; the default
        // threshold of 79 is overwritten below, and again by the server value in the 100012
        // response.
        mStrSimilarity = getIntent().getStringExtra("similarity");
        mStrLiveRate = getIntent().getStringExtra("live_rate");
        String message = getIntent().getStringExtra("error_msg");
        StringUtils.setViewText(txtResult, message);
        Serializable actionData = getIntent().getSerializableExtra("action_data");
        if (actionData != null && actionData instanceof OpenAccountAction) {
            mAction = (OpenAccountAction) actionData;
        }
        // No later request can be built without the action, so the screen closes at once.
        if (mAction == null) {
            showToast(getStringRes(R.string.common_err_data));
            finish();
            return;
        }
        // 人脸对比返回为"WBFaceErrorDomainCompareServer"时, 需要上传错误
        needUploadError = mAction.needUploadError;
        // 人脸比对合格分数
        mFaceSimilarityLimitScore = mAction.faceScoreLimit;
        StringUtils.setViewText(txtVerifyPoint, mStrLiveRate);
        // Before any retry, an error upload reports the order id already stored in the model.
        mOrderNo = mAction.openAccountModel.getFaceOrderId();
        // With no "similarity" extra, mSimilarity keeps its default of 0 and the score view is
        // left as the layout has it.
        if (mStrSimilarity != null) {
            mSimilarity = StringUtils.toFloat(mStrSimilarity);
            StringUtils.setViewText(txtPicVerifyPoint, mStrSimilarity);
        }
    }

    /**
     * Loading is shown before either branch; when an upload is needed, its success (request code
     * 100016) calls requestFaceVerify, so verification always follows the upload.
     */
    @OnClick(R.id.bus_btn_next)
    void toNext() {
        showLoading();
        if (needUploadError) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("orderNo", mOrderNo);
                jsonObject.put("liveRate", mStrLiveRate);
                jsonObject.put("similarity", mStrSimilarity);
                jsonObject.put("source", "wz");
                jsonObject.put("from", "1");
                jsonObject.put("phoneCode", DeviceIdUtils.getid(this));
                UYouHttpClient.getInstance().requestPost(getContext(), this, 100016, "out_line/activationSDK_fail", jsonObject, getSDK_VERSION(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            requestFaceVerify();
        }
    }

    /**
     * The cartType value depends on two flags. Offline gives "4" when isNotPreRecordCard and "1"
     * otherwise. Online gives "3" when isReserved and "2" otherwise, so an online, non-reserved
     * action sends "2".
     */
    private void requestFaceVerify() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", mAction.openAccountModel.getName());
            jsonObject.put("openId", mAction.openAccountModel.getFaceOpenId());
            jsonObject.put("cardID", mAction.openAccountModel.getCert_num());
            jsonObject.put("from", "99");
            if (!mAction.isOnline) {
                // 线下开户
                if (mAction.isNotPreRecordCard){
                    jsonObject.put("cartType", "4");
                }else {
                    jsonObject.put("cartType", "1");
                }
            } else {
                if (mAction.isReserved) {
                    jsonObject.put("cartType", "3");
                } else {
                    jsonObject.put("cartType", "2");
                }
            }
            // The 100012 response stores data, replaces the threshold and calls openFace.
            UYouHttpClient.getInstance().requestPost(getContext(), this, 100012, "out_line/activationSDK", jsonObject, getSDK_VERSION(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes the SDK with the server's bean and, only if that succeeds, starts verification.
     * The callback clears every per-attempt field first, so no value from an earlier attempt is
     * left over.
     */
    private void openFace(WebankFaceBean data) {
        WebankUtils.initWebank(this, data, new WebankUtils.OnWeBankInitListener() {
            @Override
            public void onSuccess() {
                //开始人脸验证
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(getContext(), result -> {
                    hideLoading();
                    String errMsg = null;
                    // 清空上次结果
                    mStrLiveRate = null;
                    mStrSimilarity = null;
                    mSimilarity = 0;
                    needUploadError = false;
                    mOrderNo = null;
                    if (result != null) {
                        // On success only the two scores are kept; needUploadError and mOrderNo
                        // stay cleared.
                        if (result.isSuccess()) {
                            mStrSimilarity = result.getSimilarity();
                            mStrLiveRate = result.getLiveRate();
                        } else {
                            WbFaceError error = result.getError();
                            if (error != null) {
                                // Only a compare-server error keeps the scores and order number
                                // and sets needUploadError, so the next Next tap uploads before
                                // retrying.
                                if ("WBFaceErrorDomainCompareServer".equals(error.getDomain())) {
                                    // 拿到相关的数据, 上传错误信息
                                    mStrSimilarity = result.getSimilarity();
                                    mStrLiveRate = result.getLiveRate();
                                    needUploadError = true;
                                    mOrderNo = result.getOrderNo();
                                }
                                // This check is independent of the one above: a compare-server
                                // error still gets the generic toast with desc, code and reason.
                                if ("WBFaceErrorDomainCompareNetwork".equals(error.getDomain())) {
                                    showToast("网络异常, 请稍后重试, code:" + error.getCode());
                                } else {
                                    showToast(error.getDesc() + ", code:" + error.getCode() + ", reason:" + error.getReason());
                                }
                                errMsg = error.getDesc();
                            } else {
                                errMsg = "活体检测失败！sdk返回error为空";
                                showToast("活体检测失败！sdk返回error为空");
                            }
                        }
                    } else {
                        errMsg = "返回结果为空";
                        showToast("返回结果为空");
                    }
                    // The SDK is released after every attempt as well as in onDestroy.
                    WebankUtils.release();
                    // The error text and live rate are captured now, but mStrSimilarity is read
                    // from the field when the delayed runnable runs.
                    final String errorMessage = errMsg;
                    final String liveRate = mStrLiveRate;
                    // The view update runs 300 ms later on a Handler bound to the current thread's
                    // looper.
                    new Handler().postDelayed(() -> {
                        if (errorMessage == null) {
                            StringUtils.setViewText(txtResult, "");
                        } else {
                            StringUtils.setViewText(txtResult, errorMessage);
                        }
                        if (TextUtils.isEmpty(liveRate)) {
                            StringUtils.setViewText(txtVerifyPoint, "0");
                        } else {
                            StringUtils.setViewText(txtVerifyPoint, liveRate);
                        }
                        if (TextUtils.isEmpty(mStrSimilarity)) {
                            StringUtils.setViewText(txtPicVerifyPoint, "0");
                        } else {
                            mSimilarity = StringUtils.toFloat(mStrSimilarity);
                            StringUtils.setViewText(txtPicVerifyPoint, mStrSimilarity);
                            // For example, "85.3" parses to 85.3 and 85.3 >= 79, so the bean's ids
                            // go into the model and the picture check starts. "70" only shows the
                            // score and leaves the user on this screen to tap Next again.
                            if (mSimilarity >= mFaceSimilarityLimitScore) {
                                mAction.openAccountModel.setFaceOpenId(data.getOpenId());
                                mAction.openAccountModel.setFaceOrderId(data.getOrderId());
                                checkBeBrandedAs();
                            }
                        }
                    }, 300);
                });
            }

            // SDK initialization failed, so only the loading state is cleared and the message is
            // shown.
            @Override
            public void onFail(String errMsg) {
                hideLoading();
                showToast(errMsg);
            }
        });
    }

    /**
     * The order number comes from data, so this must run after a 100012 response. Online always
     * sends "BAN-CHENG-CARD" whatever isNotPreRecordCard is; offline sends "NO-CHENG-CARD" or
     * "CHENG-CARD".
     */
    private void checkBeBrandedAs() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", data.getOrderId());
            jsonObject.put("from", "99");
            jsonObject.put("phoneNum", mAction.openAccountModel.getPhone_num());
            jsonObject.put("reqType", mAction.isOnline ? "BAN-CHENG-CARD" : (mAction.isNotPreRecordCard ? "NO-CHENG-CARD" : "CHENG-CARD"));
            UYouHttpClient.getInstance().requestPost(getContext(), this, 100010, "out_line/checkPicHat", jsonObject, getSDK_VERSION(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type is always "2". reqType is "3" when online; offline it is "2" when isNotPreRecordCard
     * and "1" otherwise. The result comes back as request code 100011.
     */
    private void createCustInfo() {
        try {
            OpenAccountActionModel accountModel = mAction.openAccountModel;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", accountModel.getName());
            jsonObject.put("address", accountModel.getAddress());
            jsonObject.put("cardId", accountModel.getCert_num());
            jsonObject.put("productId", accountModel.getProductId());
            jsonObject.put("type", "2");
            jsonObject.put("phoneNum", accountModel.getPhone_num());
            if (mAction.isOnline) {
                jsonObject.put("reqType", "3");
            } else {
                if (mAction.isNotPreRecordCard){
                    jsonObject.put("reqType", "2");
                }else {
                    jsonObject.put("reqType", "1");
                }

            }
            UYouHttpClient.getInstance().requestPost(getContext(), this, 100011, "out_line/createCustInfoAndCheckNum", jsonObject, getSDK_VERSION(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches each successful response by the request code given when it was posted; unknown
     * codes are ignored.
     */
    @Override
    protected void onHttpResponseSuccess(int requestCode, JSONObject jsonObject, String result) {
        Gson gson = new Gson();
        switch (requestCode) {
            case 100012: {
                FaceVerifyResponse response = gson.fromJson(result, FaceVerifyResponse.class);
                data = response.getData();
                // The server's valve replaces the threshold taken from the action, so it is the
                // value openFace compares against.
                mFaceSimilarityLimitScore = data.getValve();
                new Handler().postDelayed(() ->
                    openFace(data)
                    , 100);
            }
            break;
            case 100010: {
                CheckBeBrandedAsResponse response = gson.fromJson(result, CheckBeBrandedAsResponse.class);
                // Both branches below use the photo and video dirs, which are stored in the model
                // before the branch is chosen.
                String clues = response.getData().getClues();
                //校验接口返回的路径
                String basePhotoDir = response.getData().getBasePhotoDir();
                String baseVideoDir = response.getData().getBaseVideoDir();

                //将校验接口返回的路径保存在开户模型中
                mAction.openAccountModel.setBasePhotoDir(basePhotoDir);
                mAction.openAccountModel.setBaseVideoDir(baseVideoDir);
                // Any clues value other than the empty string, null included, shows the blocking
                // dialog instead of creating the customer.
                if (!"".equals(clues)) {
                    XPopup.get(getContext()).asCustom(new BaseConfirmDialog(getContext())
                            .title(getStringRes(R.string.common_dialog_important_title))
                            .content(clues)
                            .confirm(getStringRes(R.string.common_retry))
                            .hideCancel()
                            .listener(new BaseConfirmDialog.OnClickListener() {
                                @Override
                                public void onConfirmClick(BasePopupView popupView, View v) {
                                    // 关闭弹窗
                                    XPopup.get(OpenAccountFaceVerifyResultActivity.this).dismiss();
                                    // Retry calls requestFaceVerify directly, skipping toNext, so
                                    // no error upload is sent from here.
                                    requestFaceVerify();
                                }

                                @Override
                                public void onCancelClick(BasePopupView popupView, View v) {

                                }
                            })
                            .confirmClick().cancelClick())
                            .autoDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .show();
                } else {
                    createCustInfo();
                }
            }
            break;
            case 100011: {
                CreateCustInfoAndCheckNumResponse response = gson.fromJson(result, CreateCustInfoAndCheckNumResponse.class);
                // custId must be in the model before the action is forwarded; finish removes this
                // screen from the back stack.
                mAction.openAccountModel.setCustId(response.getData().getCustId());
                //跳转到电子签名页面
                Intent intent = new Intent(this, OpenAccountSignatureActivity.class);
                intent.putExtra("action_data", mAction);
                startActivity(intent);
                finish();
            }
            break;
            case 100016: {
                // The upload's own result is not inspected; any success moves straight on to
                // verification.
                requestFaceVerify();
            }
            break;
            default:
                break;
        }
    }

    /**
     * mAction is refilled only if initData left it empty. Only the similarity is restored, and the
     * text views are not updated from it.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != savedInstanceState) {
            if (mAction == null) {
                Serializable action = savedInstanceState.getSerializable("action_data");
                if (action instanceof OpenAccountAction){
                    mAction = (OpenAccountAction) action;
                }
            }
            mStrSimilarity = savedInstanceState.getString("similarity");
            mSimilarity = StringUtils.toFloat(mStrSimilarity);
        }
    }

    /**
     * Only the action and the similarity string are saved; live rate, order number and data are
     * not.
     */
    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        if (mAction != null) {
            outstate.putSerializable("action_data", mAction);
        }
        if (mStrSimilarity != null) {
            outstate.putString("similarity", mStrSimilarity);
        }
    }

    /**
     * This overload re-enables Next, checking first that the view is bound.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        if (btnNext != null) {
            btnNext.setEnabled(true);
        }
    }

    /**
     * Releases the SDK before the base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        WebankUtils.release();
        super.onDestroy();
    }
}
