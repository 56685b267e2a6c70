/*
 * Screen that shows the user's login phone line and opens the password change screen. onCreate
 * inflates the bound layout, wires the click, then queries the user type once. The response
 * callback writes the combined numbers into tvLoginPhone.
 */
package com.welrolor.lianlian.np.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.UserType;
import com.welrolor.lianlian.np.databinding.ActivityAccountBinding;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.view.activity.base.BaseActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * @path com.welrolor.lianlian.np.view.activity.AccountActivity
 */
public class AccountActivity extends BaseActivity {

    private ActivityAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        binding.setLifecycleOwner(this);
        initView();
        queryLoginPhone();
    }

    /**
     * Builds the displayed text from the two numbers. With telephone "A" and urgentTel "B" it
     * shows "A/B", and with an empty telephone it shows "B". With urgentTel null or empty it shows
     * telephone unchanged, which may itself be null or empty.
     */
    private void queryLoginPhone() {
        UserService.Companion.queryUserType(RequestMap.getRequestMap(), new MyHttpObserve<UserType>() {
            @Override
            public void onNext(UserType userType) {
                String phone = userType.getTelephone();
                String mobile = userType.getUrgentTel();
                if (StringUtils.isNotEmpty(mobile)) {
                    if (StringUtils.isNotEmpty(phone)) {
                        phone += "/" + mobile;
                    } else {
                        phone = mobile;
                    }
                }
                binding.tvLoginPhone.setText(phone);
            }
        });
    }

    private void initView() {
        binding.llModifyPwd.setOnClickListener(v -> {
            startActivity(new Intent(this, ModifyPwdActivity.class));
        });
    }

}
