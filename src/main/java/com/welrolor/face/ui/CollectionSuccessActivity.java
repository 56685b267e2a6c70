/*
 * Shows the outcome of a liveness capture and, in the background, turns it into either a re-login
 * check or a login by face. onCreate reads the token and type extras, then takes the result map
 * that MyContext holds from the capture step and clears it. handleLivenessResult decodes the
 * returned face image, builds a face search request and posts it on a new thread through the
 * shared HTTP_CLIENT. For type 0 a match goes straight to the main screen. Other types pass the
 * candidates to queryUserByFace, which logs in with the backend, and each failure path restores
 * the recollect button with an error image.
 */
package com.welrolor.face.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.api.utils.StatusBarUtils;
import com.baidu.idl.face.platform.ui.BaseUIActivity;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.ui.utils.ViewUtils;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;
import com.elvishew.xlog.XLog;
import com.welrolor.context.IActivityLifecycle;
import com.welrolor.context.LianLianApp;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.IAuthInfo;
import com.welrolor.face.LivenessVsIdcardResult;
import com.welrolor.face.MyContext;
import com.welrolor.face.PoliceCheckResultParser;
import com.welrolor.face.UserInfo;
import com.welrolor.face.bean.LivenessVerifyResult;
import com.welrolor.face.bean.Login;
import com.welrolor.face.exception.FaceException;
import com.welrolor.face.model.BaiduAPIService;
import com.welrolor.face.utils.ToastUtils;
import com.welrolor.face_realname_auth.R;
import com.welrolor.http.manager.RetrofitManager;
import com.welrolor.map.LocationManager;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DeviceUtils;
import com.welrolor.utils.FileIOUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成功界面
 */
public class CollectionSuccessActivity extends BaseUIActivity {
    private static final String TAG = "CollectionSuccessActivity";

    private TextView mTvSuccess;
    private ImageView ivSuccess2;
    private ImageView ivAvatar;
    // 返回结果
    private LivenessResult mLivenessResult;
    private AVLoadingIndicatorView avi;
    private Button btnRecollect;
    private int type;//0.登录校验 1.核查
    /**
     * Appended unencoded to the search URL as access_token; it stays null if the launching intent
     * carried no "token" extra.
     */
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.changeTheme(this);
        setContentView(com.welrolor.face_realname_auth.R.layout.activity_collect_success);
        StatusBarUtils.setWindowStatusBarColor(this, com.welrolor.face_realname_auth.R.color.background);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
        // Must run before handleLivenessResult, which writes into ivAvatar, avi and the other
        // views found here.
        initView();
        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        // A missing extra falls back to 0, so the screen then behaves as the login check and
        // requires a stored user record.
        type = intent.getIntExtra("type", 0);
        //根据返回结果,确定是否一致
        Map<String, Object> map = MyContext.getResultMap();
        if (map != null) handleLivenessResult(map);
        // Clearing the shared map means a recreated activity finds null and skips the search
        // instead of sending it a second time.
        MyContext.setResultMap(null);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the liveness result, which onReturnHome would otherwise hand to
        // the callback.
        if (mLivenessResult != null) {
            mLivenessResult = null;
        }

    }

    private void initView() {
        ivSuccess2 = findViewById(R.id.iv_success2);
        ivAvatar = findViewById(R.id.iv_avatar);
        avi = findViewById(R.id.avi);
        btnRecollect = findViewById(R.id.btn_recollect);
        mTvSuccess = findViewById(R.id.text_success2);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The result comes from the IntentUtils singleton rather than from intent extras; the
            // intent check only guards the call.
            mLivenessResult = IntentUtils.getInstance().getLivenessResult();
        }
    }

    private void handleLivenessResult(Map<String, Object> result) {
        String resultJson = (String) result.get("resultJson");
        PoliceCheckResultParser parser = new PoliceCheckResultParser();
        try {
            LivenessVsIdcardResult parse = parser.parse(resultJson);
            // A null parse ends the method here with no UI update and no request sent.
            if (parse == null) return;
            String jsonRes = parse.getJsonRes();
            JSONObject jsonObject = new JSONObject(jsonRes);
            // JSONObject.get throws JSONException when "dec_image" is absent, which lands in the
            // catch below and opens the failure screen.
            String imgBase64 = (String) jsonObject.get("dec_image");
            Bitmap bitmap = FileIOUtils.base64ToBitmap(imgBase64);
            ivAvatar.setImageBitmap(bitmap);
            String userInfoStr = CommonDataRepo.getUserInfo();
            // Only the login check needs a stored user record; for other types an empty store is
            // allowed and the search runs without a user filter.
            if (StringUtils.isEmpty(userInfoStr) && type == 0) {
                runOnUiThread(() -> {
                    ToastUtils.showCustomToast(this, "内部错误，请稍后重试");
                    avi.hide();
                    btnRecollect.setVisibility(View.VISIBLE);
                    ivSuccess2.setVisibility(View.VISIBLE);
                    mTvSuccess.setText("身份信息校验失败");
                    ivSuccess2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_error2));
                });
                return;
            }
            UserInfo userInfo = null;
            if (StringUtils.isNotEmpty(userInfoStr) && type == 0) userInfo = GsonUtils.fromJson(userInfoStr, UserInfo.class);
            // Covers stored text that parses to null; both this and the empty case show the same
            // internal-error state.
            if (userInfo == null && type == 0) {
                runOnUiThread(() -> {
                    ToastUtils.showCustomToast(this, "内部错误，请稍后重试");
                    avi.hide();
                    btnRecollect.setVisibility(View.VISIBLE);
                    ivSuccess2.setVisibility(View.VISIBLE);
                    mTvSuccess.setText("身份信息校验失败");
                    ivSuccess2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_error2));
                });
                return;
            }
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("group_id_list", "ll_group");
            paramMap.put("image", imgBase64);
            // For type 0, max_user_num 1 and user_id limit the search to the stored user. For type
            // 1, userInfo stays null, so up to 5 candidates come back with no user_id.
            if (userInfo != null && type == 0) {
                paramMap.put("max_user_num", 1);
                paramMap.put("user_id", userInfo.getUserId());
            } else paramMap.put("max_user_num", 5);
            paramMap.put("image_type", "BASE64");
            paramMap.put("quality_control", "NORMAL");
            paramMap.put("liveness_control", "NORMAL");
            // The blocking OkHttp execute call must not run on the main thread, so the request
            // runs here and every view change is posted back with runOnUiThread.
            Thread t = new Thread(() -> {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(paramMap));
                Request request = new Request.Builder()
                        .url("https://aip.baidubce.com/rest/2.0/face/v3/search?access_token=" + token)
                        .method("POST", body)
                        .addHeader("Content-Type", "application/json")
                        .build();
                com.welrolor.face.bean.LivenessVerifyResult livenessVerifyResult = null;
                try {
                    // An IOException is only logged; livenessVerifyResult stays null and the outer
                    // else shows the internal-error state.
                    Response response = HTTP_CLIENT.newCall(request).execute();
                    String res = response.body().string();
                    livenessVerifyResult = GsonUtils.fromJson(res, com.welrolor.face.bean.LivenessVerifyResult.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    XLog.d("handleLivenessResult: ----->" + e.getMessage());
                }
                if (livenessVerifyResult != null) {
                    // Error code 0 is the only one treated as a successful search; the branch then
                    // splits on type.
                    if (livenessVerifyResult.getError_code() == 0) {
                        if (type == 0) {
                            runOnUiThread(() -> {
                                avi.hide();
                                ivSuccess2.setVisibility(View.VISIBLE);
                                // After a 200 ms delay it stores the re-auth time, opens the main
                                // screen and finishes every activity on the tracked stack, this
                                // one included.
                                ThreadUtils.runOnUiThreadDelayed(() -> {
                                    CommonDataRepo.setReAuth2Login(System.currentTimeMillis());
                                    ARouter.getInstance().build("/app/MainActivity").navigation();
                                    List<Activity> stackList = IActivityLifecycle.getActivityStack();
                                    if (ArrayUtils.isNotEmpty(stackList)) for (Activity a : stackList) a.finish();
                                }, 200);

                            });
                        } else {
                            // Only the view updates go to the UI thread; queryUserByFace keeps
                            // running on this worker thread.
                            ThreadUtils.runOnUiThread(() -> {
                                avi.hide();
                                ivSuccess2.setVisibility(View.VISIBLE);
                            });
                            com.welrolor.face.bean.LivenessVerifyResult.ResultBean result1 = livenessVerifyResult.getResult();
                            if (result1 != null) {
                                List<com.welrolor.face.bean.LivenessVerifyResult.ResultBean.UserListBean> list = result1.getUser_list();
                                queryUserByFace(list);
                            }
                        }

                    } else if (livenessVerifyResult.getError_code() == 222207) {
                        runOnUiThread(() -> {
                            ToastUtils.showCustomToast(this, "人脸不匹配");
                            avi.hide();
                            btnRecollect.setVisibility(View.VISIBLE);
                            ivSuccess2.setVisibility(View.VISIBLE);
                            mTvSuccess.setText("身份信息校验失败");
                            ivSuccess2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_error2));
                        });
                    } else {
                        runOnUiThread(() -> {
                            ToastUtils.showCustomToast(this, "识别出错，请稍后重试");
                            avi.hide();
                            btnRecollect.setVisibility(View.VISIBLE);
                            ivSuccess2.setVisibility(View.VISIBLE);
                            mTvSuccess.setText("身份信息校验失败");
                            ivSuccess2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_error2));
                        });
                    }
                } else {
                    runOnUiThread(() -> {
                        ToastUtils.showCustomToast(this, "内部错误，请稍后重试");
                        avi.hide();
                        btnRecollect.setVisibility(View.VISIBLE);
                        ivSuccess2.setVisibility(View.VISIBLE);
                        mTvSuccess.setText("身份信息校验失败");
                        ivSuccess2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_error2));
                    });
                }
            });
            t.start();
        } catch (FaceException | JSONException e) {
            Intent intent = new Intent(CollectionSuccessActivity.this, com.welrolor.face.ui.VerifyFailureActivity.class);
            intent.putExtra("err_code", "500");
            startActivity(intent);
            e.printStackTrace();
        }
    }

    /**
     * Built once when the class loads and shared by every search, so FaceServerConfig.INTERCEPTOR
     * is applied to each request.
     */
    final static OkHttpClient HTTP_CLIENT = new OkHttpClient().newBuilder().addInterceptor(com.welrolor.face.FaceServerConfig.INTERCEPTOR).build();

    private void queryUserByFace(List<com.welrolor.face.bean.LivenessVerifyResult.ResultBean.UserListBean> list) {
        // The re-auth timestamp is written before any check, so it is set even when the list is
        // empty and the method returns at once.
        CommonDataRepo.setReAuth2Login(System.currentTimeMillis());
        if (!ArrayUtils.isNotEmpty(list)) return;
        List<String> userIds = new ArrayList<>();
        Log.d(TAG, "queryUserByFace: ------size---?" + list.size());
        // The threshold is strict. Scores of 92.3, 80.0 and 45 keep only the first user id, since
        // 80.0 is not above 80.
        for (com.welrolor.face.bean.LivenessVerifyResult.ResultBean.UserListBean bean : list) if (bean.getScore() > 80.0F) userIds.add(bean.getUser_id());
        // With no candidate above the threshold it shows a toast. After 1200 ms it opens the login
        // screen and finishes the whole tracked stack.
        if (ArrayUtils.isEmpty(userIds)) {
            ThreadUtils.runOnUiThread(() -> com.welrolor.context.component.ToastUtils.showMessage("请先完成实名认证"));
            ThreadUtils.runOnUiThreadDelayed(() -> {
                ARouter.getInstance().build("/app/LoginActivity").navigation();
                List<Activity> stackList = IActivityLifecycle.getActivityStack();
                if (ArrayUtils.isNotEmpty(stackList)) for (Activity a : stackList) a.finish();
            }, 1200);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Matching ids are sent as one comma-joined string, for example "u1,u2".
        map.put("userIds", StringUtils.join(userIds, ","));
        map.put("device", "app");
        String systemModel = DeviceUtils.getSystemModel();
        String androidId = DeviceUtils.getSerialNumber();
        map.put("deviceModel", systemModel);
        map.put("deviceId", androidId);
        map.put("type", "2");
        map.put("location", LocationManager.getCity());
        // The login call runs on the io scheduler and its result arrives on the main thread, so
        // the navigation below needs no extra thread switch.
        RetrofitManager.getInstance().getRetrofit()
                .create(BaiduAPIService.class)
                .loginByFace(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IObserver<Login>() {
                    @Override
                    public void onNext(Login login) {
                        super.onNext(login);
                        String status = login.getHttpStatus();
                        // On httpStatus "1", the login record and auth info are stored before
                        // navigating, so the next screens can read them.
                        if (StringUtils.equals("1", status)) {
                            setLoginInfo(login);
                            setIAuthInfo(login.getToken(), login.getUserId());
                            // Flag "1" routes to company selection with the token, a company JSON
                            // and fixed type and lType values; this branch leaves the activity
                            // stack open.
                            if (StringUtils.equals("1", login.getFlag()))
                                ARouter.getInstance().build("/app/SelectCompanyLoginActivity")
                                        .withString("token", login.getToken()).withString("type", "1")
                                        .withString("lType", "2").withString("company", GsonUtils.toJson(login.getCompany())).navigation();
                            else {
                                CommonDataRepo.setReAuth2Login(System.currentTimeMillis());
                                ARouter.getInstance().build("/app/MainActivity").navigation();
                                List<Activity> stackList = IActivityLifecycle.getActivityStack();
                                if (ArrayUtils.isNotEmpty(stackList))
                                    for (Activity activity : stackList) {
                                        activity.finish();
                                    }
                            }
                        } else if (StringUtils.equals("0", status)) {
                            ThreadUtils.runOnUiThread(() -> com.welrolor.context.component.ToastUtils.showMessage("请先完成实名认证"));
                            ThreadUtils.runOnUiThreadDelayed(() -> {
                                ARouter.getInstance().build("/app/LoginActivity").navigation();
                                List<Activity> stackList = IActivityLifecycle.getActivityStack();
                                if (ArrayUtils.isNotEmpty(stackList)) for (Activity a : stackList) a.finish();
                            }, 1200);
                        }

                    }
                });
    }

    private void setLoginInfo(Login loginResult) {
        // The whole Login response is stored as JSON, not only the token.
        CommonDataRepo.setLoginInfo(GsonUtils.toJson(loginResult));
    }

    /**
     * 设置鉴权信息
     */
    private void setIAuthInfo(String token, String userId) {
        IAuthInfo iAuthInfo = new IAuthInfo(token, userId);
        // Replaces the app-wide auth info, so later requests use this token and user id.
        LianLianApp.setIAuthInfo(iAuthInfo);
    }

    /**
     * 设置返回
     *
     * @param view
     */
    public void onReturnHome(View view) {
        // The activity finishes first. The stored liveness result, possibly null, then goes to the
        // registered callback, which must be set, and the callback is cleared so it fires once.
        IntentUtils.destroyActivity();
        finish();
        FaceCallbackManager.getInstance().mLivenessCallback.onLivenessResult(mLivenessResult);
        FaceCallbackManager.getInstance().mLivenessCallback = null;
    }

    /**
     * 重新采集
     *
     * @param view
     */
    public void onRecollect(View view) {
        // Finishing this screen returns to whichever activity is below it on the stack; recapture
        // relies on that screen.
        finish();
    }

    /**
     * 关闭
     *
     * @param view
     */
    public void onBack(View view) {
        // Behaves the same as onRecollect; neither one delivers the liveness result to the
        // callback.
        finish();
    }
}
