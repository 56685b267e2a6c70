/*
 * Drives a three-photo identity upload screen and the server checks, face verification and
 * customer creation that follow it. Each image tile opens the picture selector for a result,
 * uploads the returned file, and stores the server's upload code in one of three fields; the
 * SIM-photo upload also posts a SIM check whose reply enables the commit button. Committing posts
 * all three codes for an OCR check, whose face configuration starts the face SDK; a high enough
 * score leads to a photo check, which either loops back through a new face configuration request
 * or creates the customer and opens the signature screen. Request codes 21, 22 and 24 tie each
 * tile to its upload, while 100008 to 100012 route each JSON post reply in the three-argument
 * success callback. The upload codes and the action object survive instance-state saves.
 */
package com.lanleren.copenaccount.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.R2;
import com.lanleren.copenaccount.base.UOpenBaseActivity;
import com.lanleren.copenaccount.bean.WebankFaceBean;
import com.lanleren.copenaccount.dialog.BaseConfirmDialog;
import com.lanleren.copenaccount.model.OpenAccountAction;
import com.lanleren.copenaccount.model.OpenAccountActionModel;
import com.lanleren.copenaccount.model.PictureRequestModel;
import com.lanleren.copenaccount.model.PictureResultModel;
import com.lanleren.copenaccount.model.UploadImageModel;
import com.lanleren.copenaccount.progress.ProgressInfo;
import com.lanleren.copenaccount.progress.ProgressListener;
import com.lanleren.copenaccount.progress.ProgressManager;
import com.lanleren.copenaccount.response.CheckBeBrandedAsResponse;
import com.lanleren.copenaccount.response.CheckPicResponse;
import com.lanleren.copenaccount.response.CheckSimCardResponse;
import com.lanleren.copenaccount.response.CreateCustInfoAndCheckNumResponse;
import com.lanleren.copenaccount.response.FaceVerifyResponse;
import com.lanleren.copenaccount.response.UploadImageServiceResponse;
import com.lanleren.copenaccount.ui.pic.PictureSelectorActivity;
import com.lanleren.copenaccount.utils.AccountUtils;
import com.lanleren.copenaccount.utils.PhoneUtils;
import com.lanleren.copenaccount.utils.StringUtils;
import com.lanleren.copenaccount.utils.WebankUtils;
import com.lanleren.copenaccount.utils.net.UYouHttpClient;
import com.lanleren.copenaccount.xpopup.XPopup;
import com.lanleren.copenaccount.xpopup.animator.EmptyAnimator;
import com.lanleren.copenaccount.xpopup.core.BasePopupView;
import com.lanleren.copenaccount.xpopup.core.LoadingDialog;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

/**
 * The three upload-code fields gate every later step: the back and SIM-photo tiles and the commit
 * button test them with TextUtils.isEmpty, so both null and the empty string count as not
 * uploaded.
 */
public class UploadOpenAccountPicActivity extends UOpenBaseActivity {

    /**
     * Bundle keys for the three upload codes, written in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    private static final String ACTION_CODE_CARD = "action_code_card";
    private static final String ACTION_CODE_CARD_BACK = "action_code_card_back";
    private static final String ACTION_CODE_CARD_SIM = "action_code_card_sim";

    @BindView(R2.id.image_card)
    AppCompatImageView imageCard;
    @BindView(R2.id.image_card_back)
    AppCompatImageView imageCardBack;
    @BindView(R2.id.image_card_and_sim)
    AppCompatImageView imageCardAndSim;

    @BindView(R2.id.btn_commit)
    AppCompatTextView btnCommit;

    /**
     * Copied from the action's discern value; when it equals "1", navCamera sets request type 1 on
     * every picture request.
     */
    private String mDiscern;
    /**
     * Carried in from the launching intent or restored state; most network steps read
     * openAccountModel from it without a null check, so they assume initData or state restore has
     * already filled it.
     */
    private OpenAccountAction mAction;

    /**
     * Server upload codes for the card front, card back and card-with-SIM photo, set only by the
     * four-argument success callback; the SIM-photo code is cleared again when the SIM check fails
     * at the HTTP level.
     */
    private String mCodeCard, mCodeCardBack, mCodeIDCardAndMobilePhoneCard;
    /**
     * Latest face configuration, set by the OCR reply (100009) or the face configuration reply
     * (100012); checkBeBrandedAs reads its order id, so it must be filled before that call.
     */
    private WebankFaceBean data;

    @Override
    public String getPageTitle() {
        return getStringRes(R.string.bus_title_upload_open_account);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.bus_activity_upload_open_account_pic;
    }

    /**
     * Reads the action from the "action_data" extra; if it is missing or of another type, mAction
     * and mDiscern stay null, and dealPictureResult then uploads nothing.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("action_data");
        if (serializable != null && serializable instanceof OpenAccountAction){
            mAction = (OpenAccountAction) serializable;
            mDiscern = mAction.discern;
        }
    }

    /**
     * The front tile needs no prior upload, so it opens the camera at once.
     */
    @OnClick(R2.id.image_card)
    void toSelectCard(){
        navCamera(1, 21);
    }

    /**
     * Level 1 only demands the front code, so the back cannot be taken before the front.
     */
    @OnClick(R2.id.image_card_back)
    void toSelectBack(){
        if (checkUploadState(1)){
            navCamera(2, 22);
        }
    }

    /**
     * Level 2 demands both the front and the back codes; level 3 is never requested here, so the
     * SIM-photo code itself is not checked before retaking it.
     */
    @OnClick(R2.id.image_card_and_sim)
    void toSelectCardAndSim(){
        if (checkUploadState(2)){
            navCamera(5, 24);
        }
    }

    /**
     * Builds a custom-camera picture request and starts the selector for a result, with no
     * transition animation. Step 1 is remapped to 4, so the three tiles actually send custom steps
     * 4, 2 and 5 with request codes 21, 22 and 24.
     */
    private void navCamera(int customStep, int requestCode){
        PictureRequestModel model = new PictureRequestModel();
        if ("1".equals(mDiscern)){
            model.setRequestType(1);
        }
        model.setUseCustomCamera(true);

        if (customStep == 1){
            customStep = 4;
        }
        model.setCustomStep(customStep);

        Intent intent = new Intent(UploadOpenAccountPicActivity.this, PictureSelectorActivity.class);
        intent.putExtra("action_data", model);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(0,0);
    }

    /**
     * Only RESULT_OK replies are handled, so a cancelled selector changes nothing. A null intent
     * leaves the object null, which dealPictureResult reports as a missing file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            Object o = null;
            if (data != null){
                o = data.getSerializableExtra("action_data");
            }
            // Each request code selects the picture code sent to the server: 21 uploads as "0006",
            // 22 as "0007" and 24 as "0013"; any other code is ignored.
            switch (requestCode) {
                case 21:
                    dealPictureResult(requestCode, "0006", o);
                    break;
                case 22:
                    dealPictureResult(requestCode, "0007", o);
                    break;
                case 24:
                    dealPictureResult(requestCode, "0013", o);
                    break;
            }
        }
    }

    /**
     * 上传图片
     *  @param requestCode  请求code
     * @param pictureCode  要上传的类型code
     */
    private void dealPictureResult(int requestCode, String pictureCode, Object object) {
        // Anything that is not a PictureResultModel, including a null result, ends in the
        // missing-file toast; with a valid result but no action or account model, nothing happens
        // at all.
        if (object instanceof PictureResultModel){
            String path = ((PictureResultModel) object).getPath();
            String loginNum = AccountUtils.getUserName(getContext());
            if (mAction != null&& mAction.openAccountModel != null){
                try {
                    File file = new File(path);
                    // A missing file is reported and stops the upload before any request or
                    // progress listener is set up.
                    if (!file.exists()){
                        showMessage(getString(R.string.common_err_file_not_exists));
                        return;
                    }
                    UploadImageModel model = new UploadImageModel();

                    // The URL comes from the progress manager so that upload progress drives the
                    // loading dialog; each upload registers a new listener.
                    model.setUrl(rebuildUploadUrl());

                    model.setFile(file);
                    model.setLoginNum(loginNum);
                    model.setCode(pictureCode);
                    // Channel is chosen by priority: online gives "4" whatever isNotPreRecordCard
                    // is; offline with isNotPreRecordCard gives "5"; otherwise "1". For example,
                    // offline with isNotPreRecordCard false sends "1".
                    model.setChannel(mAction.isOnline ? "4" : mAction.isNotPreRecordCard ? "5" : "1" );
                    model.setPhone_num(mAction.openAccountModel.getPhone_num());
                    model.setOpen_id(mAction.openAccountModel.getOpen_id());
                    // The request code is passed through so that the success callback knows which
                    // tile and code field the reply belongs to.
                    UYouHttpClient.getInstance().uploadImage(model, requestCode, this);
                }catch (Exception e){
                    // Any exception while building or sending the upload ends in this toast, and
                    // the code field stays as it was.
                    showToast("图片转换错误, 请重试");
                }
            }
        }else {
            showToast(getStringRes(R.string.common_err_file_not_exists));
        }
    }

    /**
     * 监听上传进度
     */
    private String rebuildUploadUrl(){
        // Every upload goes through this one base address; the URL the progress manager returns,
        // not this base, becomes the upload URL.
        String url = "https://app.example/notice/imgUpload";
        ProgressManager progressManager = ProgressManager.getInstance();
        ProgressListener uploadListener = new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // Each progress event updates the shared loading dialog; the first event creates
                // it, and later ones replace its title with the percentage.
                showProgressLoading(progressInfo.getPercent());
            }

            @Override
            public void onError(long id, Exception e) {

            }
        };
        return progressManager.addDiffRequestListenerOnSameUrl(url, uploadListener);
    }

    @Override
    protected void onHttpCodeError(int requestCode, int code, String msg) {
        super.onHttpCodeError(requestCode, code, msg);
        // A failed SIM check (100008) drops the SIM-photo code and disables commit, so the user
        // has to upload that photo again before committing.
        if (requestCode == 100008) {
            removeSimCardCode();
        }
    }

    @Override
    protected void onHttpResponseSuccess(int requestCode, JSONObject json, String response, String imageUrl) {
        // The response is parsed without null checks, so a body without a data object would throw
        // here before any field is set.
        UploadImageServiceResponse responseBean = new Gson().fromJson(response, UploadImageServiceResponse.class);
        String upload_code = responseBean.getData().getUpload_code();
        // The request code given at upload time picks which upload-code field and which preview
        // image receive the result.
        switch (requestCode) {
            case 21:
                mCodeCard = upload_code;
                showToast(getStringRes(R.string.bus_suc_upload_card));
                dealUploadSuccess(imageUrl, imageCard);
                break;
            case 22:
                mCodeCardBack = upload_code;
                showToast(getStringRes(R.string.bus_suc_upload_card_back));
                dealUploadSuccess(imageUrl, imageCardBack);
                break;
            case 24:
                mCodeIDCardAndMobilePhoneCard = upload_code;
                showToast(getStringRes(R.string.bus_suc_upload_id_card_and_board));
                // 上传图片成功请求业务接口
                OpenAccountActionModel model = mAction.openAccountModel;
                dealUploadSuccess(imageUrl, imageCardAndSim);
                try {
                    JSONObject object = new JSONObject();
                    object.put("phoneNum", model.getPhone_num());
                    object.put("simCardPicName", mCodeIDCardAndMobilePhoneCard);
                    // The front-card code is sent with the SIM photo; checkUploadState made sure
                    // it was uploaded before this tile could be used.
                    object.put("portraitPicName", mCodeCard);
                    object.put("portraitNum", model.getCert_num());
                    object.put("portraitName", model.getName());
                    // Only online actions send the SIM serial from the account model.
                    if (mAction.isOnline) {
                        object.put("iccid", mAction.openAccountModel.getUim_code());
                    }

                    // The request type follows the same split as the upload channel: online gives
                    // "BAN-CHENG-CARD"; offline gives "NO-CHENG-CARD" when isNotPreRecordCard is
                    // set and "CHENG-CARD" otherwise.
                    if (!mAction.isOnline) {
                        if (mAction.isNotPreRecordCard) {
                            object.put("reqType", "NO-CHENG-CARD");
                        } else {
                            object.put("reqType", "CHENG-CARD");
                        }
                    } else {
                        object.put("reqType", "BAN-CHENG-CARD");
                    }
                    // The reply arrives as 100008 in the three-argument callback, which decides
                    // whether commit becomes enabled.
                    UYouHttpClient.getInstance().requestPost(getContext(), this, 100008, "out_line/checkSimCard", object, getSDK_VERSION(), this);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shows the uploaded image with 10 dp rounded corners. The time-based signature gives each
     * load a new Glide cache key, so a retaken photo at the same address is not served from cache.
     */
    private void dealUploadSuccess(String body, ImageView imageView){
        if (imageView != null){
            RequestOptions options = RequestOptions.bitmapTransform
                    (new RoundedCorners(PhoneUtils.dip2px(getContext(),10)));
            Glide.with(this).
                    load(body)
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .apply(options).into(imageView);
        }
    }

    /**
     * Levels are cumulative: level 1 needs the front code, level 2 adds the back code, level 3
     * adds the SIM-photo code. The first missing code gives its own toast and false, so level 2
     * with no front reports the front.
     */
    private boolean checkUploadState(int requestCode){
        if (requestCode >= 1){
            if (TextUtils.isEmpty(mCodeCard)){
                showToast(getStringRes(R.string.bus_toast_need_upload_card));
                return false;
            }
        }

        if (requestCode >= 2){
            if (TextUtils.isEmpty(mCodeCardBack)){
                showToast(getStringRes(R.string.bus_toast_need_upload_card_back));
                return false;
            }
        }

        if (requestCode >= 3){
            if (TextUtils.isEmpty(mCodeIDCardAndMobilePhoneCard)){
                showToast(getStringRes(R.string.bus_toast_need_upload_card_and_sim));
                return false;
            }
        }

        return true;
    }

    @OnClick(R2.id.btn_commit)
    void toCommit(){
        // The three codes are checked in upload order, and each missing one has its own message;
        // the SIM-photo code is also cleared when the SIM check fails.
        if (TextUtils.isEmpty(mCodeCard)){
            showToast(getStringRes(R.string.bus_toast_positive_upload_full));
            return;
        }

        if (TextUtils.isEmpty(mCodeCardBack)){
            showToast(getStringRes(R.string.bus_toast_obverse_upload_full));
            return;
        }

        if (TextUtils.isEmpty(mCodeIDCardAndMobilePhoneCard)){
            showToast(getStringRes(R.string.bus_toast_id_card_and_sim_upload_full));
            return;
        }

        // With no action or account model, commit quietly does nothing.
        if (mAction != null && mAction.openAccountModel != null){
            OpenAccountActionModel model = mAction.openAccountModel;
            try {
                JSONObject object = new JSONObject();
                object.put("phoneNum", model.getPhone_num());
                object.put("name", model.getName());
                object.put("address", model.getAddress());
                object.put("cardID", model.getCert_num());
                object.put("card_img", mCodeCard);
                object.put("card_back_img", mCodeCardBack);
                object.put("card_sim_img", mCodeIDCardAndMobilePhoneCard);
                object.put("openId", model.getOpen_id());
                object.put("from", "99");

                // Card type mapping: offline with isNotPreRecordCard gives "4", offline otherwise
                // "1", online and reserved "3", online and not reserved "2". requestFaceVerify
                // sends the same mapping.
                if (!mAction.isOnline) {
                    if (mAction.isNotPreRecordCard) {
                        object.put("cartType", "4");
                    } else {
                        object.put("cartType", "1");
                    }
                }else{
                    if (mAction.isReserved) {
                        object.put("cartType", "3");
                    } else {
                        object.put("cartType", "2");
                    }
                }

                // The reply arrives as 100009 and carries the face configuration that starts face
                // verification.
                UYouHttpClient.getInstance().requestPost(getContext(), this, 100009, "out_line/pictureCheckOCR", object, getSDK_VERSION(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onHttpResponseSuccess(int requestCode, JSONObject json, String response) {
        Gson gson = new Gson();
        switch (requestCode) {
            // An empty clues string means the SIM check passed and enables commit. Any other text
            // is shown as a toast, and 2000 ms later as a dialog where retry keeps commit disabled
            // and continue commits anyway.
            case 100008:
                if (!TextUtils.isEmpty(response)) {
                    CheckSimCardResponse responseBean = gson.fromJson(response, CheckSimCardResponse.class);
                    if (responseBean != null) {
                        String clues = responseBean.getData().clues;
                        // A null clues value is not equal to "", so it goes down the dialog path
                        // as well.
                        if ("".equals(clues)){
                            btnCommit.setEnabled(true);
                        } else {
                            showToast(responseBean.getMessage());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    XPopup.get(getContext()).asCustom(new BaseConfirmDialog(getContext())
                                            .title(getStringRes(R.string.common_dialog_sim_card_title))
                                            .content(clues)
                                            .confirm(getStringRes(R.string.common_retry))
                                            .cancel(getStringRes(R.string.common_continue))
                                            .listener(new BaseConfirmDialog.OnClickListener() {
                                                @Override
                                                public void onConfirmClick(BasePopupView popupView, View v) {
                                                    XPopup.get(UploadOpenAccountPicActivity.this).dismiss();
                                                    // Retry only disables commit; the user has to upload
                                                    // the SIM photo again, which starts a new SIM check.
                                                    btnCommit.setEnabled(false);
                                                }

                                                @Override
                                                public void onCancelClick(BasePopupView popupView, View v) {
                                                    XPopup.get(UploadOpenAccountPicActivity.this).dismiss();
                                                    // Continue skips the SIM check result; toCommit
                                                    // still needs all three upload codes.
                                                    toCommit();
                                                }
                                            }).confirmClick().cancelClick())
                                            .autoDismiss(true).dismissOnBackPressed(false)
                                            .dismissOnTouchOutside(false).show();
                                }
                            }, 2000);
                        }
                    }
                }
                break;
            case 100009:
                if (TextUtils.isEmpty(response)){
                    showToast("数据异常, 请重试");
                }else{
                    CheckPicResponse bean = gson.fromJson(response, CheckPicResponse.class);
                    // The bean is kept in the data field because checkBeBrandedAs later reads its
                    // order id.
                    data = bean.getData();
                    if (data == null){
                        showToast(getStringRes(R.string.common_err_data));
                        return;
                    }
                    String hint = data.getHint();
                    // A non-empty hint is shown in this dialog before face verification starts. An
                    // empty hint starts face verification directly.
                    if (!"".equals(hint)) {
                        XPopup.get(getContext()).asCustom(new BaseConfirmDialog(getContext())
                                .title(getStringRes(R.string.common_dialog_important_title))
                                .content(hint)
                                .confirm(getStringRes(R.string.common_i_know))
                                .hideCancelBtn()
                                .listener(new BaseConfirmDialog.OnClickListener() {
                                    @Override
                                    public void onConfirmClick(BasePopupView popupView, View v) {
                                        XPopup.get(UploadOpenAccountPicActivity.this).dismiss();
                                        // The delayed run reads the data field when it fires, 100
                                        // ms after the dialog is dismissed.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                openLive(data);
                                            }
                                        }, 100); }

                                    @Override
                                    public void onCancelClick(BasePopupView popupView, View v) {

                                    }
                                }).confirmClick())
                                .autoDismiss(true).dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false).show();
                    } else {
                        openLive(data);
                    }
                }
                break;
            case 100010:
                if (TextUtils.isEmpty(response)){
                    showToast("数据异常, 请重试");
                }else{
                    CheckBeBrandedAsResponse bean = gson.fromJson(response, CheckBeBrandedAsResponse.class);
                    // The photo and video directories are saved on the account model before the
                    // clues decide the next step, so they are stored either way.
                    String clues = bean.getData().getClues();
                    String basePhotoDir = bean.getData().getBasePhotoDir();
                    String baseVideoDir = bean.getData().getBaseVideoDir();
                    mAction.openAccountModel.setBasePhotoDir(basePhotoDir);
                    mAction.openAccountModel.setBaseVideoDir(baseVideoDir);
                    // Non-empty clues offer only a retry, which asks for a new face configuration
                    // (100012) and repeats face verification; empty clues go on to customer
                    // creation.
                    if (!"".equals(clues)) {
                        XPopup.get(getContext()).asCustom(new BaseConfirmDialog(getContext())
                                .title(getStringRes(R.string.common_dialog_important_title))
                                .content(clues)
                                .confirm(getStringRes(R.string.common_retry))
                                .hideCancel()
                                .listener(new BaseConfirmDialog.OnClickListener() {
                                    @Override
                                    public void onConfirmClick(BasePopupView popupView, View v) {
                                        XPopup.get(UploadOpenAccountPicActivity.this).dismiss();
                                        requestFaceVerify();
                                    }

                                    @Override
                                    public void onCancelClick(BasePopupView popupView, View v) {

                                    }
                                }).confirmClick().cancelClick())
                                .autoDismiss(true).dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false).show();
                    } else {
                        createCustInfo();
                    }
                }
                break;
            case 100011:
                if (TextUtils.isEmpty(response)){
                    showToast("数据异常, 请重试");
                }else{
                    CreateCustInfoAndCheckNumResponse bean = gson.fromJson(response, CreateCustInfoAndCheckNumResponse.class);
                    // Ends the loading that checkBeBrandedAs started, then stores the customer id
                    // on the action before handing it to the signature screen.
                    hideLoading();
                    mAction.openAccountModel.setCustId(bean.getData().getCustId());
                    Intent intent = new Intent(UploadOpenAccountPicActivity.this, OpenAccountSignatureActivity.class);
                    intent.putExtra("action_data", mAction);
                    startActivity(intent);
                }
                break;
            case 100012:
                if (TextUtils.isEmpty(response)){
                    showToast("数据异常, 请重试");
                }else{
                    FaceVerifyResponse bean = gson.fromJson(response, FaceVerifyResponse.class);
                    // A new face configuration replaces the old one, so the next checkBeBrandedAs
                    // sends the new order id; a null bean leaves the flow waiting for user action.
                    data = bean.getData();
                    if (data != null){ openLive(data); }
                }
                break;
        }
    }

    /**
     * Clearing the code makes toCommit and level-3 checks fail until a new SIM photo is uploaded.
     */
    public void removeSimCardCode(){
        mCodeIDCardAndMobilePhoneCard = null;
        btnCommit.setEnabled(false);
    }

    /**
     * 检查成卡，通过后创建客户信息
     */
    private void checkBeBrandedAs() {
        // The loading shown here stays up until createCustInfo's reply hides it; on the clues path
        // it stays until openLive calls hideLoading.
        showLoading();
        try {
            JSONObject object = new JSONObject();
            // Needs data from an earlier face configuration; this runs only after openLive, so it
            // is filled.
            object.put("orderNo", data.getOrderId());
            object.put("from", "99");
            object.put("phoneNum", mAction.openAccountModel.getPhone_num());
            // Same request-type split as the SIM check: online "BAN-CHENG-CARD", offline
            // "NO-CHENG-CARD" or "CHENG-CARD".
            if (mAction.isOnline) {
                object.put("reqType", "BAN-CHENG-CARD");
            } else {
                if (mAction.isNotPreRecordCard) {
                    object.put("reqType", "NO-CHENG-CARD");
                } else {
                    object.put("reqType", "CHENG-CARD");
                }
            }
            UYouHttpClient.getInstance().requestPost(getContext(), this, 100010, "out_line/checkPicHat", object, getSDK_VERSION(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建客户信息
     */
    private void createCustInfo() {
        try {
            OpenAccountActionModel model = mAction.openAccountModel;
            JSONObject object = new JSONObject();
            object.put("name", model.getName());
            object.put("address", model.getAddress());
            object.put("cardId", model.getCert_num());
            object.put("productId", model.getProductId());
            // The request type here is numeric: online gives "3", offline with isNotPreRecordCard
            // "2", and other offline cases "1".
            object.put("type", "2");
            object.put("phoneNum", model.getPhone_num());
            if (mAction.isOnline) {
                object.put("reqType", "3");
            } else {
                if (mAction.isNotPreRecordCard) {
                    object.put("reqType", "2");
                } else {
                    object.put("reqType", "1");
                }
            }
            // The reply arrives as 100011, which opens the signature screen.
            UYouHttpClient.getInstance().requestPost(getContext(), this, 100011, "out_line/createCustInfoAndCheckNum", object, getSDK_VERSION(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拉起人脸认证
     */
    private void openLive(WebankFaceBean faceBean) {
        // Starts the face SDK once initialization succeeds; init failure hides loading and shows
        // its message. The result callback records the outcome on the action and then decides
        // between the result screen and the photo check.
        hideLoading();
        WebankUtils.initWebank(this, faceBean, new WebankUtils.OnWeBankInitListener() {
            @Override
            public void onSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(getContext(), (WbFaceVerifyResult result) -> {
                        String error = null;
                        String similarity = null;
                        String liveRate = null;
                        boolean isNeedUploadError = false;
                        if (result != null) {
                            if (!result.isSuccess()) {
                                WbFaceError wbFaceError = result.getError();
                                if (wbFaceError != null) {
                                    // A compare-server error only sets the upload-error flag; it
                                    // still falls through to the generic toast below, because the
                                    // network test is a separate check.
                                    if ("WBFaceErrorDomainCompareServer".equals(wbFaceError.getDomain())) {
                                        isNeedUploadError = true;
                                    }
                                    if ("WBFaceErrorDomainCompareNetwork".equals(wbFaceError.getDomain())) {
                                        showToast("网络异常, 请稍后重试, code:" + wbFaceError.getCode());
                                    } else {
                                        showToast(wbFaceError.getDesc() + ", code:" + wbFaceError.getCode() + ", reason:" + wbFaceError.getReason());
                                    }
                                    error = wbFaceError.getDesc();
                                } else {
                                    error = "活体检测失败！sdk返回error为空";
                                    showToast(error);
                                }
                            }
                            // Similarity and live rate are read even after a failure, so a failed
                            // result with a score still gets compared below.
                            similarity = result.getSimilarity();
                            liveRate = result.getLiveRate();
                        } else {
                            error = "返回结果为空";
                            showToast(error);
                        }
                        // The SDK is released before the action is updated; onDestroy releases it
                        // as well.
                        WebankUtils.release();
        
                        // Missing scores become "0". For example, a null result gives similarity
                        // "0", which is below any positive threshold and leads to the result
                        // screen.
                        String finalSimilarity = TextUtils.isEmpty(similarity) ? "0" : similarity;
                        String finalLiveRate = TextUtils.isEmpty(liveRate) ? "0" : liveRate;
                        String finalError = error;
                        // Face ids, the three upload codes, the threshold and notes are copied
                        // onto the action, because both follow-up screens and later requests take
                        // them from it.
                        mAction.openAccountModel.setOpen_id(faceBean.getOrderId());
                        mAction.openAccountModel.setFaceOpenId(faceBean.getOpenId());
                        mAction.openAccountModel.setFaceOrderId(faceBean.getOrderId());
                        mAction.openAccountModel.setImageCard(mCodeCard);
                        mAction.openAccountModel.setImageCardBack(mCodeCardBack);
                        mAction.openAccountModel.setImageCardAndSim(mCodeIDCardAndMobilePhoneCard);
                        mAction.openAccountModel.setReqOrderId(faceBean.getReqOrderId());
                        mAction.faceScoreLimit = faceBean.getValve();
                        mAction.faceTip = faceBean.getNotes();
                        mAction.needUploadError = isNeedUploadError;
        
                        // After 300 ms the similarity is compared with the threshold: below it
                        // opens the face result screen with the scores and error, otherwise it
                        // starts the photo check. For example, a similarity of "85" against a
                        // threshold of 80 goes on to checkBeBrandedAs.
                        new Handler().postDelayed(() -> {
                            float faceScore = StringUtils.toFloat(finalSimilarity);
                            if (faceScore < faceBean.getValve()) {
                                Intent intent = new Intent(UploadOpenAccountPicActivity.this, OpenAccountFaceVerifyResultActivity.class);
                                intent.putExtra("live_rate", finalLiveRate);
                                intent.putExtra("similarity", finalSimilarity);
                                intent.putExtra("error_msg", finalError);
                                intent.putExtra("action_data", mAction);
                                startActivity(intent);
                            } else {
                                checkBeBrandedAs();
                            }
                        }, 300);
                });
            }
        
            @Override
            public void onFail(String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * 获取人脸认证配置信息
     */
    private void requestFaceVerify() {
        // Sends the face open id that openLive stored on the account model; this is only reached
        // from the photo-check dialog, after openLive has run.
        try {
            JSONObject object = new JSONObject();
            object.put("name", mAction.openAccountModel.getName());
            object.put("openId", mAction.openAccountModel.getFaceOpenId());
            object.put("cardID", mAction.openAccountModel.getCert_num());
            object.put("from", "99");
            // The card-type mapping matches toCommit: offline "4" or "1" by isNotPreRecordCard,
            // online "3" or "2" by isReserved.
            if (!mAction.isOnline) {
                if (mAction.isNotPreRecordCard) {
                    object.put("cartType", "4");
                } else {
                    object.put("cartType", "1");
                }
            } else {
                if (mAction.isReserved) {
                    object.put("cartType", "3");
                } else {
                    object.put("cartType", "2");
                }
            }
            // The reply arrives as 100012 and starts openLive again with the new configuration.
            UYouHttpClient.getInstance().requestPost(getContext(), this, 100012, "out_line/activationSDK", object, getSDK_VERSION(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call finds no loading popup and creates one titled "上传中.." without a percentage;
     * later calls only change the title, for example 40 becomes "40%".
     */
    public void showProgressLoading(int percent) {
        BasePopupView dialog = XPopup.getShowTagPop(TAG_LOADING);
        if (dialog == null){
            XPopup.get(getContext()).asCustom(new LoadingDialog(getContext()).setTitle("上传中..")).hasShadowBg(false)
                    .dismissOnTouchOutside(false).dismissOnBackPressed(canBack)
                    .customAnimator(new EmptyAnimator()).show(TAG_LOADING);
        }else{
            // A popup under the loading tag of another type is left unchanged.
            if ((dialog instanceof LoadingDialog)){
                ((LoadingDialog) dialog).resetTitle(percent + "%");
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        if (outState != null){
            // The action is only taken from saved state when initData did not get one from the
            // intent.
            if (mAction == null){
                Serializable o = outState.getSerializable("action_data");
                if (o != null && o instanceof OpenAccountAction){
                    mAction = (OpenAccountAction) o;
                    mDiscern = mAction.discern;
                }
            }
            // Codes missing from the bundle come back as the empty string, which the isEmpty
            // checks treat the same as not uploaded.
            mCodeCard = outState.getString(ACTION_CODE_CARD, "");
            mCodeCardBack = outState.getString(ACTION_CODE_CARD_BACK, "");
            mCodeIDCardAndMobilePhoneCard = outState.getString(ACTION_CODE_CARD_SIM, "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null codes are not written, so a restore gives them the empty default.
        if (mAction != null){
            outState.putSerializable("action_data", mAction);
        }
        if (mCodeCard != null){
            outState.putString(ACTION_CODE_CARD, mCodeCard);
        }
        if (mCodeCardBack != null){
            outState.putString(ACTION_CODE_CARD_BACK, mCodeCardBack);
        }
        if (mCodeIDCardAndMobilePhoneCard != null){
            outState.putString(ACTION_CODE_CARD_SIM, mCodeIDCardAndMobilePhoneCard);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Only calls the superclass; the codes are restored in the single-bundle overload.
        super.onRestoreInstanceState(savedInstanceState, persistentState);

    }

    @Override
    protected void onDestroy() {
        // Releases the face SDK before the superclass teardown, in case verification was still in
        // progress.
        WebankUtils.release();
        super.onDestroy();
    }
}
