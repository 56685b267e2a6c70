/*
 * Final registration screen with no code of its own; its behaviour comes from BaseObserverActivity
 * with the success binding and view model types.
 */
package com.welrolor.lianlian.np.view.activity.login;

import com.welrolor.lianlian.np.databinding.ActivityRegisterSuccessBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.RegisterSuccessViewModel;

public class RegisterSuccessActivity extends BaseObserverActivity<ActivityRegisterSuccessBinding, RegisterSuccessViewModel> {
}
