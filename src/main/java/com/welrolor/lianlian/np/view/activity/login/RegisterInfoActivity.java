/*
 * Second registration step: rebuilds the RegisterBean from the "param" JSON extra, and on the
 * title bar's right button sends it with name, password and confirmation to the view model. Once
 * registerBeanLiveData posts, RegisterSuccessActivity is opened after 600 ms.
 */
package com.welrolor.lianlian.np.view.activity.login;

import android.content.Intent;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.RegisterBean;
import com.welrolor.lianlian.np.databinding.ActivityRegisterInfoBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.RegisterInfoViewModel;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

public class RegisterInfoActivity extends BaseObserverActivity<ActivityRegisterInfoBinding, RegisterInfoViewModel> {

    private static final String TAG = "RegisterInfoActivity";
    private RegisterBean registerBean;

    @Override
    protected void initData() {
        String param = getIntent().getStringExtra("param");
        // With a missing or empty extra, registerBean stays null and is handed to vm.onFinish as
        // null.
        if (StringUtils.isNotEmpty(param)){
            registerBean = GsonUtils.fromJson(param, RegisterBean.class);
        }
    }

    @Override
    protected void initUI() {
        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(v -> onFinish());
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Navigation waits 600 ms; this activity is not finished, so it stays on the back stack
        // below the success screen.
        vm.registerBeanLiveData.observe(this, data -> ThreadUtils.runOnUiThreadDelayed(() -> startActivity(new Intent(this, RegisterSuccessActivity.class)), 600));
    }

    private void onFinish() {
        String name = binding.letName.getEtValue();
        String pwd = binding.letPwd.getEtValue();
        String confirmPwd = binding.letConfirmPwd.getEtValue();
        vm.onFinish(registerBean, name, pwd, confirmPwd);
    }
}
