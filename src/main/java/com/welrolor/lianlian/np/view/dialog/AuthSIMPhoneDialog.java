/*
 * Runs SMS verification for one SIM phone number. The caller passes the number and SIM slot
 * through setSIMPhone, and initUI shows the number and, where it can, a carrier label for that
 * slot. Tapping the countdown view asks the view model for a code. When authCodeLiveData fires,
 * the view is disabled for a 60-second countdown, and a background Timer counts interval down to
 * reveal the unreceived link. Confirm sends the typed code; the result is saved through AppRepo
 * for slot 1 or 2 with status "1" or "0", and success closes the dialog and posts refreshSIMInfo.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.base.BaseDialogFragment;
import com.welrolor.context.manager.SimManager;
import com.welrolor.lianlian.np.component.TimerDownView;
import com.welrolor.lianlian.np.databinding.DialogAuthSimPhoneBinding;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.lianlian.np.viewmodel.AuthSIMPhoneViewModel;
import com.welrolor.utils.CountDownTimerUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ObjectUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AuthSIMPhoneDialog extends BaseDialogFragment<DialogAuthSimPhoneBinding, AuthSIMPhoneViewModel> {

    private static final String TAG = "AuthSIMPhoneDialog";

    private String simPhone;
    /**
     * SIM slot number. Only 1 and 2 pick a phone account on dual-SIM devices and produce a saved
     * auth record; any other value skips both.
     */
    private int simIndex;

    public static AuthSIMPhoneDialog getInstance(){
        return new AuthSIMPhoneDialog();
    }

    /**
     * Must be called before the dialog's UI is built, because initUI reads simPhone and simIndex
     * straight from these fields.
     */
    public AuthSIMPhoneDialog setSIMPhone(String phone,int index){
        simPhone = phone;
        simIndex = index;
        return this;
    }

    /**
     * Seconds left before the unreceived link appears. IntervalTimerDown lowers it once per tick,
     * starting from 55.
     */
    private int interval = 55;
    /**
     * Volatile because the Timer's own thread clears this field while the main thread creates and
     * cancels it.
     */
    private volatile Timer mTimer;
    /**
     * Time of the last accepted code request, used for the 3-second guard in getAuthCode.
     */
    private long lastClickTime = 0;
    /**
     * The text view handed over by the TimerDownView click. It is kept so the countdown can drive
     * it once the send succeeds, and it is null until the first accepted tap.
     */
    private TextView tvTimerDown;

    @Override
    protected void initUI() {
        super.initUI();
        //初始化界面
        binding.timerDownView.setEnable(true);
        binding.tvSIM.setText(simPhone);
        binding.llSim.setOnClickListener(this);
        // The cast picks the TimerDownView listener type, so getAuthCode receives the view's
        // TextView.
        binding.timerDownView.setOnClickListener((TimerDownView.OnClickListener) this::getAuthCode);
        binding.tvUnreceived.setOnClickListener(this);
        binding.llConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);

        Application application = AppContext.getAppContext();

        TelecomManager manager = (TelecomManager) application.getSystemService(Context.TELECOM_SERVICE);
        // Phone-account lookups run only on API 23 and up with READ_PHONE_STATE granted; otherwise
        // the carrier label stays unset.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                List<PhoneAccountHandle> phoneAccountHandleList = manager.getCallCapablePhoneAccounts();
                if(phoneAccountHandleList.size() == 0){
                    return;
                }
                // With one account its label is shown whatever simIndex is. With two, slot 1 reads
                // handle 0 and slot 2 reads handle 1. With three or more, nothing is shown.
                if(phoneAccountHandleList.size() == 1){
                    PhoneAccount phoneAccount1 = manager.getPhoneAccount(phoneAccountHandleList.get(0));
                    binding.tvSim1Service.setText(SimManager.getSIMService(phoneAccount1.getLabel().toString()));
                }else if(phoneAccountHandleList.size() == 2){
                    if (simIndex == 1) {
                        PhoneAccount phoneAccount1 = manager.getPhoneAccount(phoneAccountHandleList.get(0));
                        binding.tvSim1Service.setText(SimManager.getSIMService(phoneAccount1.getLabel().toString()));
                    }else if (simIndex == 2) {
                        PhoneAccount phoneAccount2 = manager.getPhoneAccount(phoneAccountHandleList.get(1));
                        binding.tvSim1Service.setText(SimManager.getSIMService(phoneAccount2.getLabel().toString()));
                    }
                }
            }else {
                XLog.d("callPhone------缺少 READ_PHONE_STATE 权限");
            }
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        //获取短信验证码返回
        vm.authCodeLiveData.observe(this,response -> {
            ToastUtils.showMessage("已发送短信至该手机");
            Log.d(TAG, "bindLiveData: ------>"+response);
            //发送短信成功，显示发送状态，重新开始倒计时
            binding.timerDownView.setEnable(false);
            // Counts 60000 ms in 1000 ms steps on the view captured in getAuthCode.
            new CountDownTimerUtils(tvTimerDown,60*1000L, 1000L).start();
            //收不到短信
            mTimer = new Timer();
            // First tick after one second, then one per second, so the link shows after about 55
            // seconds.
            mTimer.schedule(new IntervalTimerDown(),1000L,1000L);
        });

        //检验验证码返回结果
        vm.checkLiveData.observe(this,responseBody -> {
            // Only an httpStatus of "1" counts as success; every other value takes the failure
            // branch.
            if(StringUtils.equals("1",responseBody.getHttpStatus())){
                //验证成功，记录状态
                if(simIndex == 1){
                    // The record holds timestamp, phone, slot and status, all as strings.
                    Map<String,Object> map = new HashMap<>();
                    map.put("timestamp",""+System.currentTimeMillis());
                    map.put("phone",""+simPhone);
                    map.put("simIndex",""+simIndex);
                    map.put("status","1");

                    AppRepo.setSIM1Auth(map);
                }else if(simIndex == 2){
                    Map<String,Object> map = new HashMap<>();
                    map.put("timestamp",""+System.currentTimeMillis());
                    map.put("phone",""+simPhone);
                    map.put("simIndex",""+simIndex);
                    map.put("status","1");

                    AppRepo.setSIM2Auth(map);
                }
                ToastUtils.showMessage("验证通过");
                // Allowing state loss lets the dismissal go through even after the host has saved
                // its instance state.
                dismissAllowingStateLoss();
                //验证通过之后，刷新SIM卡信息
                LiveDataBus.get().with("refreshSIMInfo", Object.class)
                        .postValue(null);
            }else {
                ToastUtils.showMessage("验证码不正确");
                //验证不通过
                if(simIndex == 1){
                    // A failed check is also stored, with status "0", under the same slot.
                    Map<String,Object> map = new HashMap<>();
                    map.put("timestamp",""+System.currentTimeMillis());
                    map.put("phone",""+simPhone);
                    map.put("simIndex",""+simIndex);
                    map.put("status","0");
                    AppRepo.setSIM1Auth(map);
                }else if(simIndex == 2){
                    Map<String,Object> map = new HashMap<>();
                    map.put("timestamp",""+System.currentTimeMillis());
                    map.put("phone",""+simPhone);
                    map.put("simIndex",""+simIndex);
                    map.put("status","0");
                    AppRepo.setSIM2Auth(map);
                }
            }
        });

        vm.contentLiveData.observe(this,json -> {
            //显示验证码
            Map map = ObjectUtils.getObjValue(json);
            Log.d("map------>1","--------:"+ GsonUtils.toJson(map));

            // The code is read from the "rows" key and cast to String, so any other value type
            // there throws ClassCastException.
            String code = (String) map.get("rows");
            binding.etAuthCode.setText(code);
        });
    }

    private void getAuthCode(TextView textView) {
        // Ignores taps within 3000 ms of the last accepted one. For example, an accepted tap at
        // 1000 ms means a tap at 3500 ms is dropped (2500 ≤ 3000) and one at 4100 ms goes through.
        if(System.currentTimeMillis() - lastClickTime > 3000){
            lastClickTime = System.currentTimeMillis();
            tvTimerDown = textView;
            // Request type 1 comes from the countdown view; the unreceived link sends type 2.
            vm.getAuthCode(simPhone,1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the interval timer so its thread does not keep ticking and touching the binding
        // after the dialog is gone.
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == binding.tvUnreceived.getId()){
            vm.getAuthCode(simPhone,2);
        }else if(v.getId() == binding.llConfirm.getId()){
            // Sent as typed; an empty field is passed on unchanged.
            String code = binding.etAuthCode.getText().toString();
            vm.checkAuthCode(simPhone,code);
        }else if(v.getId() == binding.tvCancel.getId()){
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected boolean hideNavigationBar() {
        return true;
    }

    /**
     * Runs on the Timer's background thread, which is why the visibility change is posted to the
     * UI thread.
     */
    private class IntervalTimerDown extends TimerTask{
        @Override
        public void run() {
            interval -- ;
            // At zero the timer is cancelled and cleared so no further ticks run, then the link is
            // shown.
            if(interval <= 0){
                //显示收不到验证码按钮
                if(mTimer != null){
                    mTimer.cancel();
                    mTimer = null;
                }
                ThreadUtils.runOnUiThread(()->{
                    binding.tvUnreceived.setVisibility(View.VISIBLE);
                });
            }
            Log.d(TAG, "run:interval ----------->"+interval);
        }
    }
}
