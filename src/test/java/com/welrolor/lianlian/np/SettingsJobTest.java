package com.welrolor.lianlian.np;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.app.Activity;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.setting.AboutActivity;
import com.welrolor.lianlian.np.view.activity.setting.AccountActivity;
import com.welrolor.lianlian.np.view.activity.setting.EditUserPhoneActivity;
import com.welrolor.lianlian.np.view.activity.setting.FeedBackActivity;
import com.welrolor.lianlian.np.view.activity.setting.HelpActivity;
import com.welrolor.lianlian.np.view.activity.login.RegisterActivity;
import com.welrolor.lianlian.np.view.activity.login.RegisterInfoActivity;
import com.welrolor.lianlian.np.view.activity.login.RegisterSuccessActivity;
import com.welrolor.lianlian.np.view.activity.setting.ThirdPartServiceActivity;
import com.welrolor.lianlian.np.view.activity.setting.SysPermissionActivity;
import com.lanleren.copenaccount.ui.OpenAccountActivity;
import com.welrolor.lianlian.np.view.activity.setting.BlackListActivity;
import com.welrolor.lianlian.np.view.fragment.setting.InterceptRecordFragment;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.view.dialog.AuthSIMPhoneDialog;
import com.welrolor.lianlian.np.repository.AppRepo;
import com.welrolor.lianlian.np.view.activity.setting.LocalNoticeTabActivity;
import com.welrolor.lianlian.np.view.fragment.setting.LocalNoticeFragment;
import com.welrolor.lianlian.np.bean.NoticeList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.welrolor.lianlian.np.view.activity.setting.ModifyPwdActivity;
import com.welrolor.lianlian.np.view.activity.setting.OpenFaceAuthActivity;
import com.welrolor.lianlian.np.view.activity.setting.PhoneSettingActivity;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.stubserver.Data;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;
import com.welrolor.lianlian.np.view.fragment.setting.SettingFragment;


import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Mine tab and the account screens it opens (issue 17): one test per job, then the rules they rest on.
 */
public class SettingsJobTest extends AppTestBase {

    /** Signs in (one company) and opens the Mine tab, the last tab; returns its view once filled. */
    private static View mine(String phone, String password) {
        MainActivity main = signInToMain(phone, password);
        waitFor(() -> AccountRepo.getAppMenu() != null);
        LinearLayout bar = tabBar(main);
        waitFor(() -> bar.getChildCount() > 0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        SettingFragment mine = (SettingFragment) main.getShowViewList().get(bar.getChildCount() - 1).getFragment();
        waitFor(() -> mine.isResumed() && mine.getView() != null);
        return mine.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The n-th view of the Mine layout (binding_n: the binding clears the tags it bound). */
    private static View bound(View root, int n) {
        return ((LinearLayout) ((android.view.ViewGroup) root).getChildAt(0)).getChildAt(n - 1);
    }

    private static String tagText(View root, int n) {
        return ((TextView) bound(root, n)).getText().toString();
    }

    /** Job 1: the Mine header shows the signed-in user, company, phone, seat state and edition; the rows have their words. */
    @Test
    public void mineHeaderShowsTheSignedInUser() {
        View root = mine("13800000001", "abc12345");
        waitFor(() -> "正常".equals(text(root, R.id.tv_status)));
        assertEquals("张伟（示例健身连锁）", tagText(root, 1));
        assertEquals("13800000001", tagText(root, 2));
        assertEquals("2099-12-31 23:59:59", text(root, R.id.tvExpireDate));
        assertEquals("基础版", text(root, R.id.tv_app_version));
        assertEquals(View.GONE, bound(root, 4).getVisibility());
        assertEquals("账户与安全", text(bound(root, 19), R.id.tv_left_text));
    }

    private static MainActivity main() {
        return MainActivity.getInstance();
    }

    /** The first EditText inside a view (the app's LoginEditText / IEditText). */
    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** The message of the app's IDialog showing over the activity. */
    private static String dialogMessage(FragmentActivity activity) {
        IDialog dialog = (IDialog) activity.getSupportFragmentManager().findFragmentByTag(IDialog.class.getName());
        return dialog == null || dialog.getView() == null ? null
                : ((TextView) dialog.getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /** Job 2: the real-name icon's click opens what the edition gives (the basic edition: OpenFaceAuthActivity). */
    @Test
    public void faceAuthStatusOpensTheEditionsScreen() {
        View root = mine("13800000003", "coach888a");
        waitFor(() -> AccountRepo.getUserAuthInfo() != null);
        assertEquals(Integer.valueOf(1), AccountRepo.getUserAuthInfo().getValid());
        root.findViewById(R.id.fl_user_auth).performClick();
        next(main(), OpenFaceAuthActivity.class);
    }

    /** Job 3: switching the outbound line picks a type of the seat, saves it and posts it to the server. */
    @Test
    public void switchOutboundLineSavesAndPostsIt() {
        Data data = server.getData();
        JsonObject seat = data.membership(data.userByPhone("13800000001"), "1001").getAsJsonObject("seat");
        seat.addProperty("callType", "SIM,X,TYC");
        View root = mine("13800000001", "abc12345");
        waitFor(() -> CommonDataRepo.getSeatInfo() != null);
        root.findViewById(R.id.iv_change_call_type).performClick();
        SingleMultiSelectDialog[] dialog = new SingleMultiSelectDialog[1];
        waitFor(() -> (dialog[0] = find(SingleMultiSelectDialog.class)) != null && dialog[0].getView() != null);
        // TYC has two sub-types: they stand for it in the list; tap the second one.
        int index = 1;
        dialog[0].onItemClick(null, null, index);
        waitFor(() -> "TYC".equals(CommonDataRepo.getLocalCallType()));
        assertEquals("回拨线路二", CommonDataRepo.getLocalCallSubType().getName());
        assertEquals("TYC", Data.text(data.membership(data.userByPhone("13800000001"), "1001"), "localCallType"));
        waitFor(() -> "回拨线路二".equals(text(root, R.id.tv_call_type)));
    }

    private static <T extends DialogFragment> T find(Class<T> type) {
        for (androidx.fragment.app.Fragment f : main().getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) return type.cast(c);
            }
        }
        return null;
    }

    /**
     * Job 4: Account & security lists the recent logins with this device marked; change password
     * (old / new / confirm) changes it on the server, and the confirm signs the user out.
     */
    @Test
    public void accountSecurityListsLoginsAndChangesPassword() {
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID, "stand-in-device-a");
        JsonObject earlier = new JsonObject();
        earlier.addProperty("userId", "10001");
        earlier.addProperty("loginTime", "2024-05-18 19:02:45");
        earlier.addProperty("deviceModel", "HUAWEI P40");
        earlier.addProperty("deviceId", "stand-in-device-b");
        server.getData().insert("loginRecords", earlier);
        View root = mine("13800000001", "abc12345");
        bound(root, 19).performClick();
        AccountActivity account = next(main(), AccountActivity.class);
        ViewGroup logins = account.findViewById(R.id.ll_content);
        waitFor(() -> logins.getChildCount() == 2);
        View first = logins.getChildAt(0);
        assertEquals(android.os.Build.MODEL, text(first, R.id.tv_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_type).getVisibility());
        View second = logins.getChildAt(1);
        assertEquals("HUAWEI P40", text(second, R.id.tv_name));
        assertEquals("05-18 19:02", text(second, R.id.tv_time));
        assertEquals("未知", text(second, R.id.tv_location));
        assertEquals(View.GONE, second.findViewById(R.id.tv_type).getVisibility());

        account.findViewById(R.id.ll_modify_pwd).performClick();
        ModifyPwdActivity modify = next(account, ModifyPwdActivity.class);
        edit(modify.findViewById(R.id.old_pwd)).setText("abc12345");
        edit(modify.findViewById(R.id.new_pwd1)).setText("Newpass2024");
        edit(modify.findViewById(R.id.new_pwd2)).setText("Newpass2024");
        modify.findViewById(R.id.titleBar).findViewById(R.id.ll_right).performClick();
        waitFor(() -> "密码修改成功，请重新登录".equals(dialogMessage(modify)));
        assertEquals(Base64.getEncoder().encodeToString("Newpass2024".getBytes(StandardCharsets.UTF_8)),
                Data.text(server.getData().userByPhone("13800000001"), "password"));
    }

    /** Job 6: phone and seat info from /user/getCurrentUser; editing the phones saves them on the server. */
    @Test
    public void phoneSettingShowsSeatAndEditsPhones() {
        View root = mine("13800000001", "abc12345");
        bound(root, 14).performClick();
        PhoneSettingActivity phones = next(main(), PhoneSettingActivity.class);
        waitFor(() -> "8001".equals(text(phones.findViewById(android.R.id.content), R.id.tv_seat_no)));
        assertEquals("13800000001", text(phones.findViewById(android.R.id.content), R.id.tv_phone));
        assertEquals("2099-12-31", text(phones.findViewById(android.R.id.content), R.id.tv_seat_call_date));
        assertEquals("17000000001", ((TextView) ((ViewGroup) phones.findViewById(R.id.ll_xphone_root)).getChildAt(0)).getText().toString());

        phones.findViewById(R.id.mtv_edit).performClick();
        EditUserPhoneActivity edit = next(phones, EditUserPhoneActivity.class);
        assertEquals("13800000001", edit(edit.findViewById(R.id.et_val1)).getText().toString());
        edit(edit.findViewById(R.id.et_val2)).setText("010-62345678");
        edit.findViewById(R.id.titleBar).findViewById(R.id.ll_right).performClick();
        waitFor(edit::isFinishing);
        JsonObject member = server.getData().membership(server.getData().userByPhone("13800000001"), "1001");
        assertEquals("010-62345678", Data.text(member, "urgentTel"));
    }

    /** Job 10: help, then feedback: the day's log is packed and uploaded through OSS to the stand-in's store. */
    @Test
    public void feedbackUploadsTheDaysLogToTheObjectStore() {
        View root = mine("13800000001", "abc12345");
        bound(root, 20).performClick();
        HelpActivity help = next(main(), HelpActivity.class);
        help.findViewById(R.id.btn_feedback).performClick();
        FeedBackActivity feedback = next(help, FeedBackActivity.class);
        edit(feedback.findViewById(R.id.et_value)).setText("外呼后没有录音");
        feedback.findViewById(R.id.btn_login).performClick();
        waitFor(() -> dialogMessage(feedback) != null);
        assertEquals("上传成功，您可以通过咨询连连微号客服，查看问题处理结果", dialogMessage(feedback));
        String name = server.getData().objectNames().iterator().next();
        assertTrue(name, name.startsWith("ipufiles/app_log/") && name.endsWith("-示例健身连锁-zhangwei.zip"));
    }

    /**
     * Job 11: About shows the local and the cloud version (/app/checkVersion); "check update" offers the newer
     * one in the update dialog. The privacy policy and user agreement (linked from the login form) load their URL.
     */
    @Test
    public void aboutShowsVersionsAndOffersTheUpdate() {
        View root = mine("13800000001", "abc12345");
        bound(root, 21).performClick();
        AboutActivity about = next(main(), AboutActivity.class);
        waitFor(() -> text(about.findViewById(android.R.id.content), R.id.tv_version).contains("8.08.00"));
        assertTrue(text(about.findViewById(android.R.id.content), R.id.tv_location_version).contains("8.07.01"));
        about.findViewById(R.id.tv_check_version).performClick();
        com.welrolor.lianlian.np.view.dialog.CheckUpdateDialog[] update = new com.welrolor.lianlian.np.view.dialog.CheckUpdateDialog[1];
        waitFor(() -> (update[0] = (com.welrolor.lianlian.np.view.dialog.CheckUpdateDialog) about.getSupportFragmentManager()
                .findFragmentByTag(com.welrolor.lianlian.np.view.dialog.CheckUpdateDialog.class.getName())) != null && update[0].getView() != null);
        assertTrue(text(update[0].getView(), R.id.tv_new_version).startsWith("新版本：v8.08.00"));

        LoginActivity login = launch(LoginActivity.class);
        String[][] pages = {{"《隐私政策》", "http://www.vendor.example/privacyApp.html"},
                {"《用户协议》", "http://www.agreement-site.example/service.html"}};
        for (String[] page : pages) {
            viewWithText(login.findViewById(android.R.id.content), page[0]).performClick();
            android.content.Intent opened = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
            Class<? extends Activity> screen = opened.getComponent().getClassName().endsWith("PrivacyPolicyActivity")
                    ? com.welrolor.lianlian.np.view.activity.setting.PrivacyPolicyActivity.class
                    : com.welrolor.lianlian.np.view.activity.setting.UserAgreementActivity.class;
            Activity web = org.robolectric.Robolectric.buildActivity(screen, opened).setup().get();
            assertEquals(page[1], org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    /** Job 7: the notice icon opens notifications and notices; the notices tab lists the company's notices, newest first. */
    @Test
    @SuppressWarnings("unchecked")
    public void noticesTabListsTheCompanysNotices() {
        View root = mine("13800000001", "abc12345");
        bound(root, 5).performClick();
        LocalNoticeTabActivity notices = next(main(), LocalNoticeTabActivity.class);
        ((ViewPager) notices.findViewById(R.id.view_page)).setCurrentItem(1);
        LocalNoticeFragment[] tab = new LocalNoticeFragment[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : notices.getSupportFragmentManager().getFragments()) {
                if (f instanceof LocalNoticeFragment && f.getView() != null) tab[0] = (LocalNoticeFragment) f;
            }
            RecyclerView rv = tab[0] == null ? null : find(tab[0].getView(), RecyclerView.class);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2;
        });
        BaseQuickAdapter<NoticeList.NoticeItem, ?> adapter =
                (BaseQuickAdapter<NoticeList.NoticeItem, ?>) find(tab[0].getView(), RecyclerView.class).getAdapter();
        assertEquals("五月外呼活动", adapter.getData().get(0).getContentTitle());
        assertEquals("系统维护通知", adapter.getData().get(1).getContentTitle());
    }

    /**
     * Job 5: feature settings authorise line 1 by an SMS code: a wrong code is refused (the server's
     * message) and the line stays unauthorised; the code the stand-in sent authorises it.
     */
    @Test
    public void featureSettingsAuthoriseLineOneBySmsCode() {
        View root = mine("13800000001", "abc12345");
        bound(root, 17).performClick();
        FeatureSettingActivity features = next(main(), FeatureSettingActivity.class);
        ((TextView) features.findViewById(R.id.et_line1)).setText("13900000011");
        features.findViewById(R.id.auth_1).performClick();
        AuthSIMPhoneDialog[] dialog = new AuthSIMPhoneDialog[1];
        waitFor(() -> (dialog[0] = (AuthSIMPhoneDialog) features.getSupportFragmentManager()
                .findFragmentByTag(AuthSIMPhoneDialog.class.getName())) != null && dialog[0].getView() != null);
        View d = dialog[0].getView();
        d.findViewById(R.id.tv_timer_down).performClick();
        waitFor(() -> server.lastSmsCode("13900000011") != null);
        ((TextView) d.findViewById(R.id.et_auth_code)).setText("000000".equals(server.lastSmsCode("13900000011")) ? "111111" : "000000");
        d.findViewById(R.id.ll_confirm).performClick();
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertEquals(null, AppRepo.getSIM1Auth());
        ((TextView) d.findViewById(R.id.et_auth_code)).setText(server.lastSmsCode("13900000011"));
        d.findViewById(R.id.ll_confirm).performClick();
        waitFor(() -> AppRepo.getSIM1Auth() != null);
        assertEquals("1", AppRepo.getSIM1Auth().get("status"));
        assertEquals("13900000011", AppRepo.getSIM1Auth().get("phone"));
        assertEquals("[\"13900000011\"]", Data.array(server.getData().membership(server.getData().userByPhone("13800000001"), "1001"), "simPhones").toString());
    }

    /** Job 8: the blacklist screen holds the intercept records: count, rate (2 of 7 checked) and the numbers. */
    @Test
    public void blacklistShowsInterceptRecords() {
        View root = mine("13800000001", "abc12345");
        bound(root, 11).performClick();
        BlackListActivity blacklist = next(main(), BlackListActivity.class);
        InterceptRecordFragment records = (InterceptRecordFragment) blacklist.getSupportFragmentManager()
                .findFragmentById(R.id.fl_intercept_record);
        waitFor(() -> records.getView() != null && "2".equals(text(records.getView(), R.id.tv_count)));
        assertEquals("28.5%", text(records.getView(), R.id.tv_rate));
        assertEquals(2, find(records.getView(), RecyclerView.class).getAdapter().getItemCount());
    }

    /** Job 9: each permission row shows its permission's state; the storage row opens the system's all-files screen. */
    @Test
    public void systemPermissionsShowEachRowsState() {
        org.robolectric.Shadows.shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.SEND_SMS, android.Manifest.permission.READ_SMS);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        View root = mine("13800000001", "abc12345");
        bound(root, 16).performClick();
        SysPermissionActivity permissions = next(main(), SysPermissionActivity.class);
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.iv_permission2).getVisibility());
        assertEquals(View.GONE, permissions.findViewById(R.id.tv_permission2).getVisibility());
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.tv_permission1).getVisibility());
        assertEquals(View.GONE, permissions.findViewById(R.id.iv_permission1).getVisibility());
        permissions.findViewById(R.id.tv_permission6).performClick();
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION,
                org.robolectric.Shadows.shadowOf(permissions).getNextStartedActivity().getAction());
    }

    /** Job 13: the third-party service row opens the account-opening module. */
    @Test
    public void thirdPartServiceOpensTheAccountOpeningModule() {
        View root = mine("13800000001", "abc12345");
        bound(root, 15).performClick();
        ThirdPartServiceActivity third = next(main(), ThirdPartServiceActivity.class);
        third.findViewById(R.id.ll_uyou).performClick();
        assertEquals(OpenAccountActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    /** The seat state of the header: under 5 days left is "about to expire"; a member without a seat has "no seat". */
    @Test
    public void mineHeaderSeatStates() {
        Data data = server.getData();
        JsonObject member = data.membership(data.userByPhone("13800000001"), "1001");
        String inTwoDays = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 2 * 86_400_000L));
        member.addProperty("effectiveEnd", inTwoDays);
        View root = mine("13800000001", "abc12345");
        waitFor(() -> "即将到期".equals(text(root, R.id.tv_status)));
        assertEquals(inTwoDays + " 23:59:59", text(root, R.id.tvExpireDate));

        member.remove("seat");
        View again = mine("13800000001", "abc12345");
        waitFor(() -> "无坐席状态".equals(text(again, R.id.tv_status)));
        assertEquals("-", text(again, R.id.tvExpireDate));
    }

    /** Change password refuses a mismatch, a password without digits and a wrong old password; the stored one stays. */
    @Test
    public void changePasswordRules() {
        mine("13800000001", "abc12345");
        ModifyPwdActivity modify = launch(ModifyPwdActivity.class);
        String[][] cases = {
                {"abc12345", "Newpass2024", "Newpass2025", "两次密码不一致"},
                {"abc12345", "Newpassword", "Newpassword", "密码须包含数字和字母"},
                {"wrong1234", "Newpass2024", "Newpass2024", "原密码错误"},
        };
        for (String[] c : cases) {
            edit(modify.findViewById(R.id.old_pwd)).setText(c[0]);
            edit(modify.findViewById(R.id.new_pwd1)).setText(c[1]);
            edit(modify.findViewById(R.id.new_pwd2)).setText(c[2]);
            modify.findViewById(R.id.titleBar).findViewById(R.id.ll_right).performClick();
            waitFor(() -> c[3].equals(lastToast()));
        }
        assertEquals("YWJjMTIzNDU=", Data.text(server.getData().userByPhone("13800000001"), "password"));
    }

    /** Editing the phones refuses a number that is neither a mobile nor a landline; nothing is saved. */
    @Test
    public void editPhoneRefusesABadNumber() {
        mine("13800000001", "abc12345");
        EditUserPhoneActivity edit = launch(EditUserPhoneActivity.class);
        edit(edit.findViewById(R.id.et_val1)).setText("12345");
        edit.findViewById(R.id.titleBar).findViewById(R.id.ll_right).performClick();
        waitFor(() -> "员工手机1格式错误".equals(lastToast()));
        assertEquals("", Data.text(server.getData().membership(server.getData().userByPhone("13800000001"), "1001"), "telephone"));
    }

    /**
     * Job 12: joining a company (nothing in this version opens RegisterActivity; started here directly):
     * invite code + SMS code, then name and password; the new member then signs in with them.
     */
    @Test
    public void joinACompanyThenSignIn() {
        RegisterActivity register = launch(RegisterActivity.class);
        edit(register.findViewById(R.id.let_phone)).setText("13800000009");
        edit(register.findViewById(R.id.let_invitation_code)).setText("JOIN1001");
        register.findViewById(R.id.tv_timer_down).performClick();
        waitFor(() -> "验证码发送成功".equals(lastToast()));
        ((TextView) register.findViewById(R.id.et_auth_code)).setText(server.lastSmsCode("13800000009"));
        register.findViewById(R.id.titleBar).findViewById(R.id.ll_right).performClick();
        RegisterInfoActivity info = next(register, RegisterInfoActivity.class);
        edit(info.findViewById(R.id.let_name)).setText("刘洋");
        edit(info.findViewById(R.id.let_pwd)).setText("Join2024a");
        edit(info.findViewById(R.id.let_confirm_pwd)).setText("Join2024a");
        info.findViewById(R.id.titleBar).findViewById(R.id.ll_right).performClick();
        next(info, RegisterSuccessActivity.class);
        assertEquals("1001", Data.text(Data.array(server.getData().userByPhone("13800000009"), "companies").get(0).getAsJsonObject(), "cid"));
        mine("13800000009", "Join2024a");
    }
}
