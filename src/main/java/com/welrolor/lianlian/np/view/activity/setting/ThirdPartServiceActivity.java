/*
 * Shows a third-party service screen whose only behaviour is set up in initUI: tapping the llUyou
 * view starts COpenAccountSdk, passing this activity and a fixed activity class-name string.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import com.welrolor.lianlian.np.databinding.ActivityThirdPartServiceBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.ThirdPartServiceViewModel;
import com.lanleren.copenaccount.utils.COpenAccountSdk;

/**
 * @dec :第三方服务
 */
public class ThirdPartServiceActivity extends BaseObserverActivity<ActivityThirdPartServiceBinding, ThirdPartServiceViewModel> {




    @Override
    protected void initUI() {
        super.initUI();

        binding.llUyou.setOnClickListener(v -> COpenAccountSdk.getInstance().start(ThirdPartServiceActivity.this, " com.cio.project.SuccessfulActivity"));
    }
}
