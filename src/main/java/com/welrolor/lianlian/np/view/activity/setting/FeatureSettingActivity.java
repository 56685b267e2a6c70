/*
 * Edits the call settings: the phone numbers of two lines with their verification icons, the
 * dual-SIM dialing mode and its switch duration, the call task interval and mode, and the
 * display-number choice. initData and initUI load the values from CommonDataRepo and AppRepo.
 * Radio and dialog choices are stored at once, while the interval, line numbers and duration are
 * written only in onDestroy. A line's icon shows the verified image only when its stored auth map
 * has status "1" and a phone equal to the field text. refreshUI reapplies this on the
 * "refreshSIMInfo" bus event, and onDestroy clears an auth map whenever its line number changed or
 * became invalid.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.WelroLorSDK;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.SeatInfo;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.manager.SimManager;
import com.welrolor.http.QuerySeatInfoHttp;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityCallSettingBinding;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.dialog.AuthSIMPhoneDialog;
import com.welrolor.lianlian.np.view.dialog.SelectCallTaskModelDialog;
import com.welrolor.lianlian.np.view.dialog.SelectShowPhoneNumberDialog;
import com.welrolor.lianlian.np.viewmodel.setting.CallSettingViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能设置：
 * 线路手机号及认证；
 * 双卡外呼方式；
 * 任务设置：间隔时间，呼出方式，显示号码
 */
public class FeatureSettingActivity extends BaseObserverActivity<ActivityCallSettingBinding, CallSettingViewModel> implements
        View.OnClickListener {
    private static final String TAG = "CallSettingActivity";

    /**
     * Stays 1 below API 23 or without READ_PHONE_STATE, so the single-SIM branch below also runs
     * in those cases.
     */
    private int accountSize = 1;// sim卡数

    @Override
    protected void initData() {
        super.initData();
        // The seat info result is only cached here; the display-number click reads the cached copy
        // later.
        QuerySeatInfoHttp.querySeatInfo((seatInfo, msg) -> CommonDataRepo.setSeatInfo(seatInfo));
        Application appContext = AppContext.getAppContext();
        TelecomManager systemService = (TelecomManager) appContext.getSystemService(Context.TELECOM_SERVICE);
        List<PhoneAccountHandle> phoneAccounts ;

        if (Build.VERSION.SDK_INT >= 23) {
            int state = ActivityCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE);
            // 0 is PackageManager.PERMISSION_GRANTED; getCallCapablePhoneAccounts needs this
            // permission.
            if (state == 0) {
                phoneAccounts = systemService.getCallCapablePhoneAccounts();
                accountSize = phoneAccounts.size();
            } else {
                XLog.d("callPhone------缺少 READ_PHONE_STATE 权限");
            }
        }
        Log.d(TAG, "accountSize: --------------->" + SimManager.getSim1Number());
        String line1Number = CommonDataRepo.getLine1Number();
        String line2Number = CommonDataRepo.getLine2Number();
        // SimCallModel 0为一号线路拨打，1为二号线路拨打
        if(accountSize == 1) {
            if ("".equals(CommonDataRepo.getLine2Number())) {
                // 如果只有一张sim卡
                CommonDataRepo.setSimCallMode(0);
                binding.rb1.setChecked(true);
                binding.rb2.setEnabled(false);
                binding.rb3.setEnabled(false);
                binding.rb4.setEnabled(false);
            } else {
                CommonDataRepo.setSimCallMode(1);
                binding.rb1.setEnabled(false);
                binding.rb2.setChecked(true);
                binding.rb3.setEnabled(false);
                binding.rb4.setEnabled(false);
            }
        }
        // On load, a non-empty number is enough to show its icon, while the watchers below also
        // require isMobile.
        binding.etLine1.setText(line1Number);
        binding.etLine2.setText(line2Number);
        if (StringUtils.isNotEmpty(line1Number)) {
            binding.auth1.setVisibility(View.VISIBLE);
        } else {
            binding.auth1.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(line2Number)) {
            binding.auth2.setVisibility(View.VISIBLE);
        } else {
            binding.auth2.setVisibility(View.GONE);
        }
        // Only afterTextChanged acts. The icon appears once the text is a valid mobile number, so
        // a partly typed number hides it.
        binding.etLine1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotEmpty(s) && PhoneNumberUtils.isMobile(s.toString())) {
                    binding.auth1.setVisibility(View.VISIBLE);
                } else {
                    binding.auth1.setVisibility(View.GONE);
                }
            }
        });
        binding.etLine2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotEmpty(s) && PhoneNumberUtils.isMobile(s.toString())) {
                    binding.auth2.setVisibility(View.VISIBLE);
                } else {
                    binding.auth2.setVisibility(View.GONE);
                }
            }
        });

        // Restores the radio from the stored mode (0 to 3). The duration row is hidden first and
        // shown only for mode 2, the switch-by-duration mode.
        int simCallModel = CommonDataRepo.getSimCallMode();
        binding.llTime.setVisibility(View.GONE);
        if (simCallModel == 0) {
            binding.rb1.setChecked(true);
        }
        if (simCallModel == 1) {
            binding.rb2.setChecked(true);
        }
        if (simCallModel == 2) {
            binding.rb3.setChecked(true);
            binding.llTime.setVisibility(View.VISIBLE);
        }
        if (simCallModel == 3) {
            binding.rb4.setChecked(true);
        }
        int simCallTime = CommonDataRepo.getSimCallTime();
        // A stored 0 means unset and is shown as 1, the same floor onDestroy applies.
        if (simCallTime == 0) {
            simCallTime = 1;
        }
        binding.etTime.setText(String.valueOf(simCallTime));

        // 隐藏显示号码设置信息
        String callType = CommonDataRepo.getLocalCallType();
        // The display-number row is hidden for the SIM and SIP call types.
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), callType) || StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
            binding.llSelectXphone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // The result comes back through callTypeLiveData, observed in bindLiveData.
        vm.getLocalCallType();
    }

    @Override
    protected void initUI() {
        super.initUI();
        // refreshUI reads the line fields as they stand now, so the icons reflect whatever numbers
        // they hold at this call.
        refreshUI();
        binding.auth1.setOnClickListener(this);
        binding.auth2.setOnClickListener(this);

        // 设置任务设置信息
        int interval = CommonDataRepo.getCallTaskInterval();
        // An interval of 0 counts as unset, and the default of 5 is written back at once.
        if (interval == 0) {
            binding.etInterval.setText("5");
            CommonDataRepo.setCallTaskInterval(5);
        } else {
            binding.etInterval.setText("" + interval);
        }
        int model = CommonDataRepo.getCallTaskModel();
        // Model 1 reads as smart dialing and any other value as manual; the remind flag adds the
        // "don't ask again" suffix.
        String remind = CommonDataRepo.getCallTaskModelRemind() ? "（不再询问）" : "";
        binding.tvModel.setText(model == 1 ? "智能外呼" : "手动外呼");
        binding.tvRemind.setText(remind);

        // Returning false lets the touch continue after the interval field loses focus and the
        // keyboard hides.
        binding.llRoot.setOnTouchListener((v, event) -> {
            binding.etInterval.clearFocus();
            KeyBoardUtils.hideSoftInput(binding.etInterval);
            return false;
        });
        // On confirm, model and remind are re-read from the repo, so the labels show whatever the
        // dialog stored.
        binding.llModel.setOnClickListener(v -> SelectCallTaskModelDialog.getInstance().setOnConfirmClickListener(() -> {
            int model1 = CommonDataRepo.getCallTaskModel();
            String remind1 = CommonDataRepo.getCallTaskModelRemind() ? "（不再询问）" : "";
            binding.tvModel.setText(model1 == 1 ? "智能外呼" : "手动外呼");
            binding.tvRemind.setText(remind1);
        }).show());

        // 选择双卡外呼方式
        binding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            /**
             * rb_1 双卡第1卡外呼
             * rb_2 双卡第2卡外呼
             * rb_3 双卡按时长切换
             * rb_4 双卡随机外呼
             */
            binding.llTime.setVisibility(View.GONE);
            // Each radio maps to a mode and is stored at once: rb1→0, rb2→1, rb3→2 (which also
            // shows the duration row), rb4→3.
            if(binding.rb1.getId() == checkedId) {
                CommonDataRepo.setSimCallMode(0);
            } else if(binding.rb2.getId() == checkedId) {
                CommonDataRepo.setSimCallMode(1);
            } else if(binding.rb3.getId() == checkedId) {
                CommonDataRepo.setSimCallMode(2);
                binding.llTime.setVisibility(View.VISIBLE);
            } else if(binding.rb4.getId() == checkedId) {
                CommonDataRepo.setSimCallMode(3);
            }
        });

        // 选择显示号码
        binding.llSelectModel.setOnClickListener(v -> {
            // Uses the seat info cached by the query in initData. The dialog opens if either pools
            // or xphones is non-empty; otherwise a toast asks the user to configure one.
            SeatInfo seatInfo = CommonDataRepo.getSeatInfo();
            List<SeatInfo.Pool> pools = seatInfo.getPools();
            List<SeatInfo.XPhone> xphones = seatInfo.getXphones();
            if(ArrayUtils.isNotEmpty(pools) || ArrayUtils.isNotEmpty(xphones)) {
                SelectShowPhoneNumberDialog.getInstance().show();
            } else {
                ToastUtils.showMessage("请先配置个人号码或号码组");
            }
        });
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.callTypeLiveData.observe(this, mode -> {
            // Only the SIP type triggers a fresh seat query plus SIP registration.
            if(StringUtils.equals(mode, CallTypeConfig.SIP.getType())) {
                WelroLorSDK.querySeatInfoAndRegisterSIP();
            }
        });
        // Reruns refreshUI whenever anything posts on the "refreshSIMInfo" channel.
        LiveDataBus.get().with("refreshSIMInfo", Object.class).observe(this, s -> refreshUI());
    }

    private void refreshUI() {
        // Example: the field holds 13800000000 but the map has phone 13900000000 with status "1",
        // so the unverified icon is shown.
        Map<String, Object> sim1Auth = AppRepo.getSIM1Auth();
        Map<String, Object> sim2Auth = AppRepo.getSIM2Auth();
        //第一张SIM卡认证信息
        String phone1 = binding.etLine1.getText().toString();
        if (StringUtils.isNotEmpty(phone1)) {
            binding.auth1.setVisibility(View.VISIBLE);
            if (sim1Auth != null && sim1Auth.size() != 0) {
                // 判断手机号是否相同，认证是否成功
                if (MapUtils.isNotEmpty(sim1Auth) && StringUtils.equals("1", (String) sim1Auth.get("status")) && StringUtils.equals(phone1, (String) sim1Auth.get("phone"))) {
                    binding.auth1.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_auth));
                } else {
                    binding.auth1.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_unauth));
                }
            } else {
                binding.auth1.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_unauth));
            }
        } else {
            // An empty field hides the icon whatever the auth map holds.
            binding.auth1.setVisibility(View.GONE);
        }

        //第二张SIM卡认证信息
        String phone2 = binding.etLine2.getText().toString();
        if (StringUtils.isNotEmpty(phone2)) {
            binding.auth2.setVisibility(View.VISIBLE);
            if (sim2Auth != null && sim2Auth.size() != 0) {
                if (StringUtils.isNotEmpty(phone2) &&
                        MapUtils.isNotEmpty(sim2Auth) &&
                        StringUtils.equals("1", (String) sim2Auth.get("status")) &&
                        StringUtils.equals(phone2, (String) sim2Auth.get("phone"))) {
                    binding.auth2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_auth));
                } else {
                    binding.auth2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_unauth));
                }
            } else {
                binding.auth2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_unauth));
            }
        } else {
            binding.auth2.setVisibility(View.GONE);
        }
    }

    /**
     * 页面退出时缓存配置信息
     * 时长
     * 二卡切换的时间范围
     * 手机号
     */
    @Override
    protected void onDestroy() {
        // Fields are still read through binding after super.onDestroy, which this method relies
        // on.
        super.onDestroy();
        //外呼任务间隔
        Editable editableValue = binding.etInterval.getText();
        // An empty field leaves the stored interval unchanged. Non-numeric or overflowing text
        // shows a toast and also keeps the old value. A typed 0 is stored, and initUI then turns
        // it back into 5.
        if (editableValue != null) {
            String valueStr = editableValue.toString();
            if (StringUtils.isNotEmpty(valueStr)) {
                try {
                    Log.d(TAG, "onDestroy: .-------------->" + valueStr);
                    int value = Integer.parseInt(valueStr);
                    CommonDataRepo.setCallTaskInterval(value);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showMessage("请输入正确的数字");
                }
            }
        }
        //手机号
        String phone1 = binding.etLine1.getText().toString();
        String phone2 = binding.etLine2.getText().toString();

        // An invalid number triggers a warning and is saved as empty, so the repo ends up holding
        // either "" or a number that passes isMobile.
        if (StringUtils.isNotEmpty(phone1)) {
            if (!PhoneNumberUtils.isMobile(phone1)) {
                ToastUtils.showMessage("手机号码1格式错误");
                phone1 = "";
            }
        }
        if (StringUtils.isNotEmpty(phone2)) {
            if (!PhoneNumberUtils.isMobile(phone2)) {
                ToastUtils.showMessage("手机号码2格式错误");
                phone2 = "";
            }
        }
        CommonDataRepo.setLine1Number(phone1);
        CommonDataRepo.setLine2Number(phone2);
        //判断手机号是否相同，认证是否成功
        Map<String, Object> sim1Auth = AppRepo.getSIM1Auth();
        Map<String, Object> sim2Auth = AppRepo.getSIM2Auth();
        // Example: the map was verified for 13800000000 and the field now holds 13800000001. The
        // numbers differ, so the map is reset to an empty HashMap and the next refreshUI shows the
        // unverified icon.
        String oldPhone1 = MapUtils.isNotEmpty(sim1Auth)?(String) sim1Auth.get("phone"):"";
        if (StringUtils.isEmpty(phone1) || !PhoneNumberUtils.isMobile(phone1) || !StringUtils.equals(phone1, oldPhone1)) {
            //清除SIM卡认证信息
            AppRepo.setSIM1Auth(new HashMap<>());
        }

        String oldPhone2 = MapUtils.isNotEmpty(sim2Auth)?(String) sim2Auth.get("phone"):"";
        if (StringUtils.isEmpty(phone2) || !PhoneNumberUtils.isMobile(phone2) || !StringUtils.equals(phone2,oldPhone2)) {
            //清除SIM卡认证信息
            AppRepo.setSIM2Auth(new HashMap<>());
        }

        // 时长
        try {
            // A duration of 0 is raised to 1. A parse failure is only logged, leaving the previous
            // stored value in place.
            String time = binding.etTime.getText().toString();
            if(StringUtils.isNotEmpty(time)) {
                int value = Integer.parseInt(time);
                // 时长最小为1
                if(value == 0) {
                    value = 1;
                }
                CommonDataRepo.setSimCallTime(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each icon opens the verification dialog for its own line index (1 or 2), but only after
        // the field passes the emptiness and isMobile checks.
        if(v.getId() == binding.auth1.getId()) {
            String phone1 = binding.etLine1.getText().toString();
            if (StringUtils.isEmpty(phone1) || !PhoneNumberUtils.isMobile(phone1)) {
                ToastUtils.showMessage("手机号不正确");
            } else {
                AuthSIMPhoneDialog auth1 = new AuthSIMPhoneDialog();
                auth1.setSIMPhone(phone1, 1).show();
            }
        } else if(v.getId() == binding.auth2.getId()) {
            String phone2 = binding.etLine2.getText().toString();
            if (StringUtils.isEmpty(phone2) || !PhoneNumberUtils.isMobile(phone2)) {
                ToastUtils.showMessage("手机号不正确");
            } else {
                AuthSIMPhoneDialog auth2 = new AuthSIMPhoneDialog();
                auth2.setSIMPhone(phone2,2).show();
            }
        }
    }
}
