/*
 * Sends the user from the registration success screen to the login screen. The intent flags ask
 * that login not stay in the history and that activities above an existing login instance be
 * cleared.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.content.Intent;
import android.view.View;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;

public class RegisterSuccessViewModel extends BaseViewModel {
    private static final String TAG = "RegisterSuccessViewMode";

    public void startLoginActivity(View view) {
        Intent intent = new Intent(view.getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        navigate(intent);
    }
}
