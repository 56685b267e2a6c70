/*
 * Form for editing the user's two phone numbers. onCreate reads the current numbers from the
 * launching intent, prefills the two fields, and wires the title bar's right button to savePhone.
 * savePhone validates the input and sends an update request. On success it returns a result,
 * closes the screen and posts a refresh event.
 */
package com.welrolor.lianlian.np.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.EventMessage;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.databinding.ActivityEditUserPhoneBinding;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.AppUtils;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.PhoneNumberUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseActivity;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * @path com.welrolor.lianlian.np.view.activity.EditUserPhoneActivity
 */
public class EditUserPhoneActivity extends BaseActivity {

    private ActivityEditUserPhoneBinding binding;

    /**
     * Values passed in by the caller and used only for prefilling. savePhone reads the fields'
     * current text into same-named locals that shadow these.
     */
    private String phone;
    private String urgentPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user_phone);
        // initData must run before initView, because initView copies these fields into the inputs.
        initData();
        initView();

        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(view -> {
            savePhone();
        });

    }

    private void savePhone() {
        RequestMap requestMap = RequestMap.getRequestMap();
        String phone = binding.itemNormalPhone.getEtVal();
        String urgentPhone = binding.itemUrgentPhone.getEtVal();
        // The first number is required and must pass isMobile or isPhone. The second may be empty,
        // but if given it must pass the same check. Each failure shows a toast and sends nothing.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showMessage("请输入员工手机1");
            return;
        }

        if (!PhoneNumberUtils.isMobile(phone) && !PhoneNumberUtils.isPhone(phone)) {
            ToastUtils.showMessage("员工手机1格式错误");
            return;
        }

        if (StringUtils.isNotEmpty(urgentPhone)) {
            if (!PhoneNumberUtils.isMobile(urgentPhone) && !PhoneNumberUtils.isPhone(urgentPhone)) {
                ToastUtils.showMessage("员工手机2格式错误");
                return;
            }
        }

        requestMap.put("telephone",phone);
        requestMap.put("urgentTel",urgentPhone);
        // The record to update is identified by the locally stored user id.
        requestMap.put("id", LocalStorageUtils.getUid());
        ToastUtils.showLoading();
        UserService.Companion.updateUserPhone(requestMap, new MyHttpObserve<BaseHttpResponse>() {
            @Override
            public void onNext(BaseHttpResponse response) {
                ToastUtils.dismiss();
                String status = response.getStatus();
                // Status "1" takes the success path: result code 1000 is set before finish so the
                // caller's result callback receives it, and the "refresh_my_info" event lets other
                // subscribers reload. Status "2" is handed to AppUtils.sessionExpired. Any other
                // status shows the server's message.
                if ("1".equals(status)) {
                    ToastUtils.showMessage("修改成功");
                    setResult(1000,new Intent());
                    finish();
                    EventBus.getDefault().post(new EventMessage<>("refresh_my_info",""));
                } else if ("2".equals(status)) {
                    AppUtils.sessionExpired(EditUserPhoneActivity.this);
                } else {
                    ToastUtils.showMessage(response.getMsg());
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        urgentPhone = intent.getStringExtra("urgentPhone");
    }
    private void initView() {
        binding.itemNormalPhone.setEtVal(phone);
        binding.itemUrgentPhone.setEtVal(urgentPhone);
    }
}
