/*
 * Requires a fingerprint check before the user re-enters the app. Tapping the start button or the
 * fingerprint icon builds a FingerManager prompt on API 23 and above and starts listening. On
 * success the code records the re-auth time, routes to the main screen by its ARouter path and
 * finishes the activities on the lifecycle stack. If the enrolled fingerprints have changed, the
 * user is sent to liveness verification instead. Error and cancel only show a toast and leave this
 * screen open for another try.
 */
package com.welrolor.lianlian.np.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.codersun.fingerprintcompat.AonFingerChangeCallback;
import com.codersun.fingerprintcompat.FingerManager;
import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;
import com.welrolor.context.IActivityLifecycle;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.face.ui.LivnessVerifyActivity;
import com.welrolor.face.utils.StatusBarUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityFingerprintAuthBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.List;

public class FingerprintAuthActivity extends BaseObserverActivity<ActivityFingerprintAuthBinding, BaseViewModel> implements View.OnClickListener {


    @Override
    protected void initUI() {
        super.initUI();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.background);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
        binding.butStartGather.setOnClickListener(this);
        binding.ivFingerprint.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Both the button and the icon start the same check.
        if (view.getId() == binding.butStartGather.getId() || view.getId() == binding.ivFingerprint.getId()) {
            // Below API 23 (M) a click does nothing, since the platform fingerprint API starts at
            // M.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerManager.build()
                        .setApplication(getApplication())
                        .setTitle("指纹验证")
                        .setDes("请按下指纹")
                        .setNegativeText("取消")
                        .setFingerCheckCallback(new SimpleFingerCheckCallback() {
                            @Override
                            public void onSucceed() {
                                //指纹识别成功
                                CommonDataRepo.setReAuth2Login(System.currentTimeMillis());
                                // Navigation is requested first, and then each activity in
                                // IActivityLifecycle's stack at that moment is finished.
                                ARouter.getInstance().build("/app/MainActivity").navigation();
                                List<Activity> activityStock = IActivityLifecycle.getActivityStack();
                                if (ArrayUtils.isNotEmpty(activityStock)) {
                                    for (Activity activity : activityStock) {
                                        activity.finish();
                                    }
                                }
                            }

                            @Override
                            public void onError(String error) {
                                //验证失败
                                ToastUtils.showMessage("验证失败");
                            }

                            @Override
                            public void onCancel() {
                                //取消验证
                                ToastUtils.showMessage("取消验证");
                            }
                        }).setFingerChangeCallback(new AonFingerChangeCallback() {

                    @Override
                    protected void onFingerDataChange() {
                        //指纹信息发生了变化
                        ToastUtils.showMessage("指纹数据发生了变化");
                        // The switch to LivnessVerifyActivity and this screen's finish run 800 ms
                        // later on the UI thread. updateFingerData below runs at once, before that
                        // switch.
                        ThreadUtils.runOnUiThreadDelayed(() -> {
                            startActivity(new Intent(FingerprintAuthActivity.this, LivnessVerifyActivity.class));
                            finish();
                        }, 800);
                        FingerManager.updateFingerData(FingerprintAuthActivity.this);
                    }
                }).create().startListener(this);
            }
        }
    }
}
