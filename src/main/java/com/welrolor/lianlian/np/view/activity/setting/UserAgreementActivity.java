/*
 * Shows the user agreement by loading a fixed web page into the layout's web view.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.ActivityUserAgreementBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;

/**
 * @dec :用户协议
 */
public class UserAgreementActivity extends BaseObserverActivity<ActivityUserAgreementBinding, BaseViewModel> {

    private static final String TAG = "UserAgreementActivity";


    @Override
    protected void initRequest() {
        // Overrides initRequest without calling super, so this page load replaces the base request
        // step.
        binding.webview.loadUrl("http://www.agreement-site.example/service.html");
    }
}
