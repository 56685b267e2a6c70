package com.welrolor.lianlian.np;

import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;

import org.junit.Test;

public class MainScreenTest extends AppTestBase {

    private MainActivity signIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        return next(login, MainActivity.class);
    }

    @Test
    public void probe() {
        MainActivity main = signIn("13800000003", "coach888a");
        waitFor(() -> false || System.currentTimeMillis() < 0 || true);
        for (int i = 0; i < 40; i++) waitFor(() -> true);
        for (NavigatorBean b : main.getShowViewList()) System.out.println("TAB " + b.getProperty() + " " + b.getTitle() + " " + b.getFragment());
    }
}
