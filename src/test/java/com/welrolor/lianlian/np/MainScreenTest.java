package com.welrolor.lianlian.np;

import androidx.fragment.app.Fragment;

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

    private static android.widget.LinearLayout tabs(MainActivity main) {
        net.lucode.hackware.magicindicator.MagicIndicator mi = main.findViewById(R.id.magic_indicator);
        return ((net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator) mi.getChildAt(0)).getTitleContainer();
    }

    private void probeTabs(MainActivity main) {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        for (int i = 0; i < main.getShowViewList().size(); i++) {
            NavigatorBean b = main.getShowViewList().get(i);
            tabs(main).getChildAt(i).performClick();
            long e2 = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > e2);
            Fragment f = b.getFragment();
            System.out.println("TAB " + b.getProperty() + " " + b.getTitle() + " " + f + " added=" + f.isAdded() + " shown=" + (f.getView() != null && f.getView().isShown()));
        }
    }

    @Test
    public void probeAdmin() {
        probeTabs(signIn("13800000001", "abc12345"));
    }

    @Test
    public void probeCoach() {
        probeTabs(signIn("13800000003", "coach888a"));
    }
}
