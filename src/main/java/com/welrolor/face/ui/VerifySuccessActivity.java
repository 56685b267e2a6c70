/*
 * Shows the result page after a face-versus-ID-card check, then submits that result. onCreate
 * reads the token, id, name and type extras, shows the id and name masked, and calls updateData
 * once. updateData takes the result map shared through MyContext and clears it. It sends the
 * decoded face image to a face-set endpoint, saves and uploads the ID-card and face images under
 * keys that share one timestamp, then sends a faceAuth request with both URLs. onStart may offer
 * fingerprint login 800 ms after the page is shown.
 */
package com.welrolor.face.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.codersun.fingerprintcompat.AonFingerChangeCallback;
import com.codersun.fingerprintcompat.FingerManager;
import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.face.LivenessVsIdcardResult;
import com.welrolor.face.MyContext;
import com.welrolor.face.UserInfo;
import com.welrolor.face.model.BaiduAPIService;
import com.welrolor.face_realname_auth.R;
import com.welrolor.http.RequestMap;
import com.welrolor.http.manager.RetrofitManager;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.oss.AliYunUploadManager;
import com.welrolor.utils.FileIOUtils;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.utils.FingerUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifySuccessActivity extends BaiduBaseActivity {

    private final static String TAG = VerifySuccessActivity.class.getSimpleName();

    /**
     * One client shared by every instance, built once with the FaceServerConfig interceptor; only
     * the face-set request in updateData uses it.
     */
    static final OkHttpClient HTTP_CLIENT = new OkHttpClient().newBuilder().addInterceptor(com.welrolor.face.FaceServerConfig.INTERCEPTOR).build();

    /**
     * Sent as the access_token query parameter of the face-set request.
     */
    private String token;
    private String idCardNumber;
    /**
     * Defaults to 0 when the extra is missing; only type 0 can get the fingerprint offer in
     * onStart.
     */
    private int type = 0;

    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_success);
        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        idCardNumber = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        type = intent.getIntExtra("type", 0);
        TextView cardId = findViewById(R.id.tv_card_id);
        TextView tv_name = findViewById(R.id.tv_name);
        // The regex needs at least 9 characters (4 + 1 + 4), so shorter ids are shown unchanged;
        // e.g. "110101199001011234" becomes "1101*****1234" because the greedy \d+ gives back
        // exactly four characters to (\w{4}), and a trailing X is matched too.
        if(StringUtils.isNotEmpty(idCardNumber)) {
            // only the displayed id is masked, the full id is still sent with the auth request
            cardId.setText(idCardNumber.replaceAll("(\\d{4})\\d+(\\w{4})","$1*****$2"));
        }
        String maskedName = name;
        // Names of length 2 keep the first character plus one star, and longer names get exactly
        // two stars whatever their length ("Alice" -> "A**"); a one-character name is shown as is.
        if(StringUtils.isNotEmpty(name)) {
            if(name.length() == 2){
                maskedName = name.charAt(0) + "*";
            }else if(name.length() >= 3){
                maskedName = name.charAt(0) + "**";
            }
        }
        tv_name.setText(maskedName);
        // Because updateData clears the shared result map, a recreated activity finds it null and
        // returns early instead of submitting again.
        updateData();

        Button button = findViewById(R.id.btn_return_home);
        button.setOnClickListener(view -> {
            // Hands the launching intent back unchanged with result code 1024.
            setResult(1024, getIntent());
            finish();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked again on every onStart, so the offer reappears each time the page comes to the
        // foreground until fingerprint auth has been enabled.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (!CommonDataRepo.getFingerprintAuth()
                    && type == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && FingerUtils.getInstance(VerifySuccessActivity.this).isHardFinger()
                    && FingerUtils.getInstance(VerifySuccessActivity.this).isWindowSafe()
                    && FingerUtils.getInstance(VerifySuccessActivity.this).isHaveHandler()) {

                IDialog
                        .getInstance()
                        .setShowCancelBtn(true)
                        .setMsg("是否开启指纹认证登陆")
                        .setOnConfirmClickListener(() -> {
                            // Only the SUPPORT result starts listening; any other result closes
                            // the dialog with no further action.
                            switch (FingerManager.checkSupport(this)) {
                                case SUPPORT:
                                    FingerManager.build()
                                            .setApplication(getApplication())
                                            .setTitle("指纹验证")
                                            .setDes("请按下指纹")
                                            .setNegativeText("取消")
                                            .setFingerCheckCallback(new SimpleFingerCheckCallback() {
                                                @Override
                                                public void onSucceed() {
                                                    ToastUtils.showMessage("指纹认证开启成功");
                                                    // This flag is the first condition checked in
                                                    // onStart, so it stops the offer on later visits;
                                                    // failure and cancel leave it false.
                                                    CommonDataRepo.setFingerprintAuth(true);
                                                }

                                                @Override
                                                public void onError(String codeStr) {
                                                    ToastUtils.showMessage("验证失败");
                                                }

                                                @Override
                                                public void onCancel() {
                                                    ToastUtils.showMessage("取消验证");
                                                }
                                            })
                                            .setFingerChangeCallback(new AonFingerChangeCallback() {
                                                @Override
                                                protected void onFingerDataChange() {
                                                    Log.d("TAG", "onFingerDataChange: --------->12");
                                                }
                                            })
                                            .create()
                                            .startListener(VerifySuccessActivity.this);
                                    break;
                            }
                        })
                        .show(this);
            }
        }, 800);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns silently at the first missing piece: result map, result, ID-card bitmap, stored user
     * info, or parsed user. Past those checks it dispatches the network calls and the uploads,
     * then records the re-auth time and posts the refresh event.
     */
    private void updateData(){
        Map<String, Object> resultMap = MyContext.getResultMap();
        if(resultMap == null){
            return;
        }
        LivenessVsIdcardResult result = (LivenessVsIdcardResult) resultMap.get("result");
        if(result == null){
            return;
        }
        Bitmap mIDCardBitmap = (Bitmap) resultMap.get("idCardBitmap");
        if(mIDCardBitmap == null){
            return;
        }
        // Cleared only once both the result and the bitmap are present; if either is missing, the
        // map is left for a later caller.
        MyContext.setResultMap(null);
        String userInfoStr = CommonDataRepo.getUserInfo();
        if(StringUtils.isEmpty(userInfoStr)){
            return;
        }
        UserInfo userInfo = GsonUtils.fromJson(userInfoStr, UserInfo.class);
        Log.d(TAG, "handleResult: -------->"+GsonUtils.toJson(userInfo));
        if(userInfo == null){
            return;
        }
        String dec_image;
        try {
            // A missing "dec_image" key or malformed JSON throws JSONException, and the method
            // carries on with an empty image string.
            JSONObject json = new JSONObject(result.getJsonRes());
            dec_image = (String) json.get("dec_image");
        } catch (JSONException e) {
            e.printStackTrace();
            dec_image = "";
        }
        Log.d(TAG, "handleResult: -------->"+dec_image);
        Map<String, Object> map = new HashMap<>();
        map.put("companyCode", userInfo.getCompanyCode());
        map.put("userId", userInfo.getUserId());
        map.put("userName", userInfo.getUserName());
        Map<String, Object> rqMap = new HashMap<>();
        rqMap.put("group_id", "ll_group");
        rqMap.put("image", dec_image);
        rqMap.put("image_type", "BASE64");
        rqMap.put("user_id", userInfo.getUserId());
        // user_info is a JSON string nested inside the JSON body, holding the company code, user
        // id and user name.
        rqMap.put("user_info", GsonUtils.toJson(map));
        rqMap.put("quality_control", "LOW");
        rqMap.put("liveness_control", "LOW");
        rqMap.put("action_type", "REPLACE");
        rqMap.put("face_sort_type", "0");

        // execute() blocks, and Android forbids network calls on the main thread, so the call runs
        // on its own thread. The response is only logged, and nothing after this waits for it.
        new Thread(() -> {
            MediaType mediaType = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(mediaType, GsonUtils.toJson(rqMap));
            Request request = new Request.Builder()
                    .url("https://aip.baidubce.com/rest/2.0/face/v3/faceset/user/add?" +
                            "access_token=" + token)
                    .method("POST", body)
                    .addHeader("Content-Type", "application/json")
                    .build();
            try {
                Response response = HTTP_CLIENT.newCall(request).execute();
                Log.d(TAG, "getAccessToken: ---------->: -0---->" + GsonUtils.toJson(response.body()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        // One timestamp is shared by both object keys and both URLs, so the card and face uploads
        // from one check share a suffix, e.g. "C1/bob_1700000000000_idcard.jpg".
        long time = System.currentTimeMillis();

        String companyCode = userInfo.getCompanyCode();
        String userName = userInfo.getUserName();

        // The local file name has no timestamp, so each check by the same company and user
        // overwrites the previous file.
        File idCardImgFile = new File(
                FileUtilsKt.getImagePath(AppContext.getAppContext())
                        + "/" + companyCode + "_" + userName + "_idcard.jpg");
        FileIOUtils.writeFileFromBitmap(
                mIDCardBitmap,
                idCardImgFile
        );


        String cardPath = userInfo.getCompanyCode() + "/" + userInfo.getUserName() + "_" + time + "_idcard.jpg";
        // Built from the same company code, user name and time as cardPath, so the URL names the
        // same object key in the "userauth" bucket.
        String cardUrl = "https://userauth.oss-cn-beijing.aliyuncs.com/"  +companyCode + "/" + userName + "_" + time + "_idcard.jpg";
        AliYunUploadManager.uploadFile("userauth",
                cardPath,
                idCardImgFile.getAbsolutePath(),
                new AliYunUploadManager.OnUploadProgressListener() {
                    // Progress, success and failure are all ignored, so the upload result has no
                    // effect on the faceAuth request below.
                    @Override
                    public void onProgress(long currentSize, long totalSize) { }
                    @Override
                    public void onSuccess() {}
                    @Override
                    public void onFailure() {}
                }
        );


        File faceImgFile = new File(
                FileUtilsKt.getImagePath(AppContext.getAppContext())
                        + "/" + userInfo.getCompanyCode()+"_"+userInfo.getUserName()+"_face.jpg");
        FileIOUtils.writeFileFromImageBase64(
                dec_image,
                faceImgFile
        );

        // Same scheme as the card key, with the "_face.jpg" suffix.
        String facePath = userInfo.getCompanyCode() + "/" + userInfo.getUserName() + "_" + time + "_face.jpg";
        String faceUrl = "https://userauth.oss-cn-beijing.aliyuncs.com/"  +companyCode + "/" + userName + "_" + time + "_face.jpg";
        AliYunUploadManager.uploadFile("userauth",
                facePath,
                faceImgFile.getAbsolutePath(),
                new AliYunUploadManager.OnUploadProgressListener() {
                    @Override
                    public void onProgress(long currentSize, long totalSize) { }
                    @Override
                    public void onSuccess() {}
                    @Override
                    public void onFailure() {}
                }
        );

        // Starts from the map RequestMap supplies and adds the full card id, the name and both
        // image URLs.
        Map<String, Object> authMap = RequestMap.getRequestMap();
        authMap.put("cardId", idCardNumber);
        authMap.put("name", name);
        authMap.put("faceUrl", faceUrl);
        authMap.put("cardUrl", cardUrl);

        // The call runs on the io scheduler and its callback on the main thread. onNext ignores
        // the response.
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(BaiduAPIService.class)
                .faceAuth(authMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IObserver<HttpResponse>() {
                    @Override
                    public void onNext(HttpResponse responseBean) {

                    }
                });
        // Runs right after the requests are dispatched, without waiting for any of them to finish.
        CommonDataRepo.setReAuth2Login(System.currentTimeMillis());
        LiveDataBus.get().with("refresh_face_auth_status", Object.class).postValue(null);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onClose(View view){

    }
}
