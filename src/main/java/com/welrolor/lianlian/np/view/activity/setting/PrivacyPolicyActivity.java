/*
 * Shows the privacy policy by loading a fixed web page into the layout's WebView when the base
 * class reaches its request step.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.ActivityPrivacyPolicyBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;

public class PrivacyPolicyActivity extends BaseObserverActivity<ActivityPrivacyPolicyBinding, BaseViewModel> {
    private static final String TAG = "PrivacyPolicyActivity";

    @Override
    protected void initRequest() {
        binding.webview.loadUrl("http://www.vendor.example/privacyApp.html");
    }
}
