package com.welrolor.lianlian.np;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.welrolor.lianlian.np.b.fragment.BCustomerFragment;
import com.welrolor.lianlian.np.b.fragment.BHomePageFragment;
import com.welrolor.lianlian.np.b.fragment.record.BRecordFragment;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.setting.LocalNoticeTabActivity;
import com.welrolor.lianlian.np.view.dialog.NoticeBaseInfoDialog;
import com.welrolor.lianlian.np.view.dialog.SeatExpiredDialog;
import com.welrolor.lianlian.np.view.fragment.DialFragment;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerFragment;
import com.welrolor.lianlian.np.view.fragment.record.RecordFragment;
import com.welrolor.lianlian.np.view.fragment.setting.SettingFragment;
import com.welrolor.stubserver.Data;


import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The main screen after sign-in: its tabs from the server menu of the user's role, the seat-expired
 * dialog, and the company notice from the token check.
 */
public class MainScreenTest extends AppTestBase {

    /** The titles the bottom navigator shows. */
    private static List<String> tabTitles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        LinearLayout bar = tabBar(main);
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(read(bar.getChildAt(i), R.id.title));
        }
        return titles;
    }

    /** Taps each tab and checks the page shown is the tab's fragment, of the class its menu key maps to. */
    private static void tapEachTab(MainActivity main, Class<?>... fragments) {
        List<NavigatorBean> tabs = main.getShowViewList();
        assertEquals(fragments.length, tabs.size());
        for (int i = 0; i < fragments.length; i++) {
            tap(tabBar(main).getChildAt(i));
            Fragment page = tabs.get(i).getFragment();
            assertEquals(fragments[i], page.getClass());
            waitFor(() -> page.isResumed() && page.getView() != null && page.getView().isShown());
        }
    }

    private static <T extends DialogFragment> T dialog(MainActivity main, Class<T> type) {
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    private static boolean showing(DialogFragment dialog) {
        Dialog d = dialog == null ? null : dialog.getDialog();
        return d != null && d.isShowing();
    }

    /**
     * The tabs are the role's server menu: the admin's customer/record/dial/mine pages, then a coach
     * (the other menu set, ids 111-115) signing in on the same device gets the home page and the B
     * record and customer pages, the screen rebuilding from the cached tabs once the menu arrives.
     */
    @Test
    public void mainScreenShowsTheTabsOfTheUsersMenu() {
        MainActivity admin = signInToMain("13800000001", "abc12345");
        waitFor(() -> AccountRepo.getAppMenu() != null && AccountRepo.getUserInfo() != null);
        assertEquals(Arrays.asList("客户", "记录", "拨号", "我的"), tabTitles(admin));
        tapEachTab(admin, CustomerFragment.class, RecordFragment.class, DialFragment.class, SettingFragment.class);
        assertNull(dialog(admin, SeatExpiredDialog.class));

        signInToMain("13800000003", "coach888a");
        List<String> coachTabs = Arrays.asList("首页", "记录", "客户", "拨号", "我的");
        waitFor(() -> MainActivity.getInstance() != null && coachTabs.equals(tabTitles(MainActivity.getInstance())));
        tapEachTab(MainActivity.getInstance(), BHomePageFragment.class, BRecordFragment.class, BCustomerFragment.class,
                DialFragment.class, SettingFragment.class);
    }

    /**
     * A seat whose end date has passed gets the seat-expired dialog, which the user cannot dismiss;
     * refreshing while the seat is still expired keeps it, and only a refresh after the seat was
     * renewed on the server closes it.
     */
    @Test
    public void expiredSeatKeepsTheSeatExpiredDialogUntilRenewed() {
        MainActivity main = signInToMain("13800000004", "expired01");
        waitFor(() -> showing(dialog(main, SeatExpiredDialog.class)));
        SeatExpiredDialog expired = dialog(main, SeatExpiredDialog.class);
        assertFalse(expired.isCancelable());
        View root = expired.getView();
        assertEquals("2020-12-31", read(root, R.id.tv_date));

        // Still expired: the refreshed user info arrives (the title changed on the server) and the dialog stays.
        Data data = server.getData();
        JsonObject membership = data.membership(data.userByPhone("13800000004"), "1001");
        membership.addProperty("title", "销售主管");
        tap(root, R.id.tv_refresh);
        waitFor(() -> AccountRepo.getUserInfo() != null && "销售主管".equals(AccountRepo.getUserInfo().getTitle()));
        assertTrue(showing(expired));
        assertTrue(expired.isAdded());

        membership.addProperty("effectiveEnd", "2099-12-31");
        tap(root, R.id.tv_refresh);
        waitFor(() -> !expired.isAdded());
    }

    /**
     * The token check brings the company's notice, shown in the notice dialog: its link opens the notices tab of
     * the notices screen, and its cross closes it.
     */
    @Test
    public void tokenCheckShowsTheCompanyNotice() {
        MainActivity main = signInToMain("13800000001", "abc12345");
        waitFor(() -> showing(dialog(main, NoticeBaseInfoDialog.class)));
        NoticeBaseInfoDialog notice = dialog(main, NoticeBaseInfoDialog.class);
        View root = notice.getView();
        assertEquals("系统通知", read(root, R.id.tv_title));
        assertEquals("2024-05-01 09:00:00", read(root, R.id.tv_pubtime));
        assertEquals("本周六 22:00-23:00 系统维护，期间暂停外呼。",
                read(root, R.id.tv_content));
        tap(root, "查看全部公告");
        assertEquals(1, next(main, LocalNoticeTabActivity.class).getIntent().getIntExtra("index", 0));
        tap(root, R.id.iv_cancel);
        waitFor(() -> !notice.isAdded());
    }
}
