package com.welrolor.lianlian.np;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.app.Activity;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;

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
import com.welrolor.lianlian.np.view.fragment.setting.LocalNotificationFragment;
import com.welrolor.context.bean.LocalMessage;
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
import com.welrolor.lianlian.np.view.activity.setting.LocalRecordActivity;
import com.welrolor.lianlian.np.view.fragment.setting.LocalDialRecordFragment;
import com.welrolor.lianlian.np.databinding.FragmentLocalDialRecordBinding;
import com.welrolor.lianlian.np.databinding.FragmentSettingBinding;
import androidx.databinding.DataBindingUtil;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Mine tab and the account screens it opens: one test per job, then the rules they rest on.
 * Every tap and read goes through the checked helpers, from the Mine tab as a user starts.
 */
public class SettingsJobTest extends AppTestBase {

    /** Signs in (one company) and taps the Mine tab, the last tab; returns the page once it has its view. */
    static SettingFragment mine(String phone, String password) {
        signInToMain(phone, password);
        waitFor(() -> AccountRepo.getAppMenu() != null);
        // the main screen is rebuilt once the menu has come (a new one where the tabs change): 我的 on the one shown now
        MainActivity[] shown = new MainActivity[1];
        waitFor(() -> (shown[0] = MainActivity.getInstance()) != null
                && shownWithText(shown[0].findViewById(R.id.magic_indicator), "我的") != null);
        MainActivity main = shown[0];
        tap(main.findViewById(R.id.magic_indicator), "我的");
        SettingFragment mine = (SettingFragment) main.getShowViewList().get(main.getShowViewList().size() - 1).getFragment();
        waitFor(() -> mine.isResumed() && mine.getView() != null);
        return mine;
    }

    /** A view of the Mine page its binding holds (the header icons have no id: the binding cleared their tags). */
    private static View bound(SettingFragment mine, String field) {
        try {
            java.lang.reflect.Field b = com.welrolor.lianlian.np.view.fragment.base.BaseFragment.class.getDeclaredField("binding");
            b.setAccessible(true);
            Object binding = b.get(mine);
            for (Class<?> c = binding.getClass(); c != null; c = c.getSuperclass()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (f.getName().equals(field)) {
                        f.setAccessible(true);
                        return (View) f.get(binding);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no field " + field);
    }

    /** What the user reads in the shown view with that text under root (waits for it). */
    private static String shows(View root, String text) {
        View[] v = new View[1];
        waitFor(() -> (v[0] = viewWithText(root, text)) != null && v[0].isShown());
        return read(v[0]);
    }

    /** What the user reads in the view once it reads that text. */
    private static String reads(View view, String text) {
        waitFor(() -> text.contentEquals(((TextView) view).getText()));
        return read(view);
    }

    /** Whether any toast shown so far read the text (a later toast may cover it). */
    private static boolean toastShown(String text) {
        for (android.widget.Toast t : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView tv = t.getView() == null ? null : t.getView().findViewById(R.id.tv_msg);
            if (tv != null && text.contentEquals(tv.getText())) return true;
        }
        return ShadowToast.showedToast(text);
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

    /** The message of the app's IDialog showing over the activity, as the user reads it. */
    private static String dialogMessage(FragmentActivity activity) {
        return read(fragment(activity.getSupportFragmentManager(), IDialog.class).getView(), R.id.tv_msg);
    }

    /** The right-hand button of a screen's title bar (save, next). */
    private static void tapTitleRight(Activity activity) {
        tap(activity.findViewById(R.id.titleBar), R.id.ll_right);
    }

    /** The Mine header shows the signed-in user, company, phone, seat state and edition; its icons show. */
    @Test
    public void mineHeaderShowsTheSignedInUser() {
        SettingFragment mine = mine("13800000001", "abc12345");
        View root = mine.getView();
        assertEquals("正常", reads(root.findViewById(R.id.tv_status), "正常"));
        shows(root, "张伟（示例健身连锁）");
        shows(root, "13800000001");
        assertEquals("2099-12-31 23:59:59", read(root, R.id.tvExpireDate));
        assertEquals("基础版", read(root, R.id.tv_app_version));
        seen(root.findViewById(R.id.iv_auth_status));
        seen(bound(mine, "mboundView3"));
        seen(bound(mine, "mboundView7"));
        assertEquals(View.GONE, bound(mine, "mboundView4").getVisibility());
    }

    /** The real-name icon opens what the edition gives (the basic edition: the face page, with its words). */
    @Test
    public void faceAuthStatusOpensTheEditionsScreen() {
        View root = mine("13800000003", "coach888a").getView();
        waitFor(() -> AccountRepo.getUserAuthInfo() != null);
        assertEquals(Integer.valueOf(1), AccountRepo.getUserAuthInfo().getValid());
        tap(root, R.id.fl_user_auth);
        OpenFaceAuthActivity face = next(main(), OpenFaceAuthActivity.class);
        shows(face.findViewById(android.R.id.content), face.getString(R.string.open_face_auth_msg));
    }

    /** Switching the outbound line picks a type of the seat in the app's dialog, saves it and posts it. */
    @Test
    public void switchOutboundLineSavesAndPostsIt() {
        Data data = server.getData();
        JsonObject seat = data.membership(data.userByPhone("13800000001"), "1001").getAsJsonObject("seat");
        seat.addProperty("callType", "SIM,X,TYC");
        SettingFragment mine = mine("13800000001", "abc12345");
        waitFor(() -> CommonDataRepo.getSeatInfo() != null);
        tap(mine.getView(), R.id.iv_change_call_type);
        // TYC has two sub-types: they stand for it in the list
        tap(fragment(mine.getChildFragmentManager(), SingleMultiSelectDialog.class).getView(), "回拨线路二");
        waitFor(() -> "TYC".equals(CommonDataRepo.getLocalCallType()));
        assertEquals("回拨线路二", CommonDataRepo.getLocalCallSubType().getName());
        assertEquals("TYC", Data.text(data.membership(data.userByPhone("13800000001"), "1001"), "localCallType"));
        assertEquals("回拨线路二", reads(mine.getView().findViewById(R.id.tv_call_type), "回拨线路二"));
    }

    /** The line picked on the dial tab before Mine was first opened is the one Mine's 当前外呼方式 reads. */
    @Test
    public void mineShowsTheLinePickedBeforeItOpened() {
        MainActivity main = signInToMain("13800000001", "abc12345");
        waitFor(() -> AccountRepo.getAppMenu() != null && CommonDataRepo.getSeatInfo() != null && main.getShowViewList().size() == 4);
        tap(tabBar(main).getChildAt(2));
        CallingJobTest.pickLine(main, tab(main, 2), "SIP");
        waitFor(() -> "SIP".equals(CommonDataRepo.getLocalCallType()));
        tap(tabBar(main).getChildAt(3));
        SettingFragment mine = (SettingFragment) tab(main, 3);
        waitFor(() -> mine.isResumed() && mine.getView() != null);
        assertEquals("SIP", reads(mine.getView().findViewById(R.id.tv_call_type), "SIP"));
    }

    /**
     * Account & security lists the recent logins with this device marked, and explains fingerprint
     * login; change password (old / new / confirm) changes it on the server, and the confirm signs the user out.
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
        tap(mine("13800000001", "abc12345").getView(), "账户与安全");
        AccountActivity account = next(main(), AccountActivity.class);
        assertEquals("13800000001", reads(account.findViewById(R.id.tv_login_phone), "13800000001"));
        ViewGroup logins = account.findViewById(R.id.ll_content);
        waitFor(() -> logins.getChildCount() == 2);
        View first = logins.getChildAt(0);
        assertEquals(android.os.Build.MODEL, read(first, R.id.tv_name));
        assertEquals("本机", read(first, R.id.tv_type));
        View second = logins.getChildAt(1);
        assertEquals("HUAWEI P40", read(second, R.id.tv_name));
        assertEquals("05-18 19:02", read(second, R.id.tv_time));
        assertEquals("未知", read(second, R.id.tv_location));
        assertEquals(View.GONE, second.findViewById(R.id.tv_type).getVisibility());
        click(account, R.id.iv_fingerprint_help);
        View help = fragment(account.getSupportFragmentManager(), com.welrolor.lianlian.np.view.dialog.OpenFingerprintHelpDialog.class).getView();
        seen(help.findViewById(R.id.iv_1));
        tap(help, R.id.tv_confirm);

        click(account, R.id.ll_modify_pwd);
        ModifyPwdActivity modify = next(account, ModifyPwdActivity.class);
        type(edit(modify.findViewById(R.id.old_pwd)), "abc12345");
        type(edit(modify.findViewById(R.id.new_pwd1)), "Newpass2024");
        type(edit(modify.findViewById(R.id.new_pwd2)), "Newpass2024");
        tapTitleRight(modify);
        assertEquals("密码修改成功，请重新登录", dialogMessage(modify));
        assertEquals(Base64.getEncoder().encodeToString("Newpass2024".getBytes(StandardCharsets.UTF_8)),
                Data.text(server.getData().userByPhone("13800000001"), "password"));
    }

    /** Phone and seat info from /user/getCurrentUser; editing the phones saves them on the server. */
    @Test
    public void phoneSettingShowsSeatAndEditsPhones() {
        tap(mine("13800000001", "abc12345").getView(), "号码设置");
        PhoneSettingActivity phones = next(main(), PhoneSettingActivity.class);
        assertEquals("8001", reads(phones.findViewById(R.id.tv_seat_no), "8001"));
        assertEquals("13800000001", read(phones, R.id.tv_phone));
        assertEquals("2099-12-31", read(phones, R.id.tv_seat_call_date));
        assertEquals("17000000001", read(((ViewGroup) phones.findViewById(R.id.ll_xphone_root)).getChildAt(0)));

        click(phones, R.id.mtv_edit);
        EditUserPhoneActivity edit = next(phones, EditUserPhoneActivity.class);
        assertEquals("13800000001", read(edit, R.id.et_val1));
        type(edit, R.id.et_val2, "010-62345678");
        tapTitleRight(edit);
        waitFor(edit::isFinishing);
        JsonObject member = server.getData().membership(server.getData().userByPhone("13800000001"), "1001");
        assertEquals("010-62345678", Data.text(member, "urgentTel"));
    }

    /** Help, then feedback: the day's log is packed and uploaded through OSS to the stand-in's store. */
    @Test
    public void feedbackUploadsTheDaysLogToTheObjectStore() {
        tap(mine("13800000001", "abc12345").getView(), "帮助与反馈");
        HelpActivity help = next(main(), HelpActivity.class);
        click(help, R.id.btn_feedback);
        FeedBackActivity feedback = next(help, FeedBackActivity.class);
        sees(feedback.findViewById(android.R.id.content), "问题反馈");
        assertEquals("请描述您遇到的问题", ((android.widget.TextView) seen(feedback.findViewById(R.id.et_value))).getHint().toString());
        type(feedback, R.id.et_value, "外呼后没有录音");
        click(feedback, R.id.btn_login);
        assertEquals("上传成功，您可以通过咨询连连微号客服，查看问题处理结果", dialogMessage(feedback));
        String name = server.getData().objectNames().iterator().next();
        assertTrue(name, name.startsWith("ipufiles/app_log/") && name.endsWith("-示例健身连锁-zhangwei.zip"));
    }

    /**
     * About shows the local and the cloud version (/app/checkVersion); "check update" offers the newer
     * one in the update dialog. The privacy policy and user agreement (linked from the login form) load their URL.
     */
    @Test
    public void aboutShowsVersionsAndOffersTheUpdate() {
        tap(mine("13800000001", "abc12345").getView(), "关于");
        AboutActivity about = next(main(), AboutActivity.class);
        waitFor(() -> ((TextView) about.findViewById(R.id.tv_version)).getText().toString().contains("8.08.00"));
        assertTrue(read(about, R.id.tv_version).contains("8.08.00"));
        assertTrue(read(about, R.id.tv_location_version).contains("8.07.01"));
        click(about, R.id.tv_check_version);
        com.welrolor.lianlian.np.view.dialog.CheckUpdateDialog offer = fragment(about.getSupportFragmentManager(), com.welrolor.lianlian.np.view.dialog.CheckUpdateDialog.class);
        View update = offer.getView();
        assertTrue(read(update, R.id.tv_new_version).startsWith("新版本：v8.08.00"));
        tap(update, "立即更新");
        assertEquals("http://127.0.0.1/stand-in/app-8.08.00.apk", org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        waitFor(() -> !offer.isAdded());

        LoginActivity login = launch(LoginActivity.class);
        String[][] pages = {{"《隐私政策》", "http://www.vendor.example/privacyApp.html"},
                {"《用户协议》", "http://www.agreement-site.example/service.html"}};
        for (String[] page : pages) {
            tap(login.findViewById(android.R.id.content), page[0]);
            android.content.Intent opened = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
            Class<? extends Activity> screen = opened.getComponent().getClassName().endsWith("PrivacyPolicyActivity")
                    ? com.welrolor.lianlian.np.view.activity.setting.PrivacyPolicyActivity.class
                    : com.welrolor.lianlian.np.view.activity.setting.UserAgreementActivity.class;
            Activity web = org.robolectric.Robolectric.buildActivity(screen, opened).setup().get();
            assertEquals(page[1], org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    /** 本地通话 opens 拨号记录 (拨打历史 tab); its title bar's back arrow closes the screen. */
    @Test
    public void dialRecordsBackArrowClosesTheScreen() {
        tap(DataBindingUtil.<FragmentSettingBinding>getBinding(mine("13800000001", "abc12345").getView()).btnLocalCall);
        LocalRecordActivity local = next(main(), LocalRecordActivity.class);
        LocalDialRecordFragment tab = fragment(local.getSupportFragmentManager(), LocalDialRecordFragment.class);
        waitFor(tab::isResumed);
        FragmentLocalDialRecordBinding records = DataBindingUtil.getBinding(tab.getView());
        sees(records.title, "拨号记录");
        tap(records.title.getLeftCustomView());
        assertTrue(local.isFinishing());
    }

    /** The bell opens notifications and notices; the notices tab lists the company's notices, newest first. */
    @Test
    public void noticesTabListsTheCompanysNotices() {
        tap(bound(mine("13800000001", "abc12345"), "mboundView5"));
        LocalNoticeTabActivity notices = next(main(), LocalNoticeTabActivity.class);
        tap(notices.findViewById(android.R.id.content), "公告");
        LocalNoticeFragment[] tab = new LocalNoticeFragment[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : notices.getSupportFragmentManager().getFragments()) {
                if (f instanceof LocalNoticeFragment && f.isResumed() && f.getView() != null) tab[0] = (LocalNoticeFragment) f;
            }
            return tab[0] != null;
        });
        RecyclerView rows = laidOutRows(find(tab[0].getView(), RecyclerView.class), 2);
        assertEquals("五月外呼活动", read(rows.getChildAt(0), R.id.tv_title));
        assertEquals("系统维护通知", read(rows.getChildAt(1), R.id.tv_title));
    }

    /** The notifications tab tags an unread reminder as new; marked read, it shows no tag the next time. */
    @Test
    public void notificationsTabTagsUnreadRemindersOnly() {
        SettingFragment mine = mine("13800000001", "abc12345");
        LocalMessage reminder = new LocalMessage();   // what a connected call without its recording leaves
        reminder.setId("no_recording_1");
        reminder.setType(1);
        reminder.setTimestamp("2026-01-05 10:00:00");
        CommonDataRepo.addNotificationMessage(reminder);
        tap(bound(mine, "mboundView5"));
        View row = fragment(next(main(), LocalNoticeTabActivity.class).getSupportFragmentManager(), LocalNotificationFragment.class).getView();
        seen(row.findViewById(R.id.iv_new_tag));
        seen(row.findViewById(R.id.ll_item)).performLongClick();
        tap(row, R.id.tv_readed);
        tap(bound(mine, "mboundView5"));
        row = fragment(next(main(), LocalNoticeTabActivity.class).getSupportFragmentManager(), LocalNotificationFragment.class).getView();
        sees(row, "01-05 10:00");
        assertFalse(row.findViewById(R.id.iv_new_tag).isShown());
    }

    /**
     * Feature settings authorise line 1 by an SMS code: a wrong code is refused (the server's message)
     * and the line stays unauthorised; "not received" has the stand-in send the code again and fills it in, and
     * that code authorises the line.
     */
    @Test
    public void featureSettingsAuthoriseLineOneBySmsCode() throws Exception {
        tap(mine("13800000001", "abc12345").getView(), "呼叫功能");
        FeatureSettingActivity features = next(main(), FeatureSettingActivity.class);
        type(features, R.id.et_line1, "13900000011");
        click(features, R.id.auth_1);
        AuthSIMPhoneDialog dialog = fragment(features.getSupportFragmentManager(), AuthSIMPhoneDialog.class);
        View d = dialog.getView();
        assertEquals("13900000011", read(d, R.id.tv_SIM));
        // the "not received" link shows 55 s (real time, a java.util.Timer) after the code is sent: start it at 1 s
        java.lang.reflect.Field interval = AuthSIMPhoneDialog.class.getDeclaredField("interval");
        interval.setAccessible(true);
        interval.setInt(dialog, 1);
        tap(d, R.id.tv_timer_down);
        waitFor(() -> toastShown("已发送短信至该手机"));
        String sent = server.lastSmsCode("13900000011");
        type(d.findViewById(R.id.et_auth_code), "000000".equals(sent) ? "111111" : "000000");
        tap(d, R.id.tv_confirm);
        waitFor(() -> toastShown("验证码错误"));
        assertEquals(null, AppRepo.getSIM1Auth());
        tap(d, R.id.tv_unreceived);
        waitFor(() -> !sent.equals(server.lastSmsCode("13900000011"))
                && server.lastSmsCode("13900000011").contentEquals(((TextView) d.findViewById(R.id.et_auth_code)).getText()));
        assertEquals(server.lastSmsCode("13900000011"), read(d, R.id.et_auth_code));
        tap(d, R.id.tv_confirm);
        waitFor(() -> AppRepo.getSIM1Auth() != null);
        assertEquals("1", AppRepo.getSIM1Auth().get("status"));
        assertEquals("13900000011", AppRepo.getSIM1Auth().get("phone"));
        assertEquals("[\"13900000011\"]", Data.array(server.getData().membership(server.getData().userByPhone("13800000001"), "1001"), "simPhones").toString());
    }

    /** The blacklist screen holds the intercept records: count, rate (2 of 7 checked) and the numbers. */
    @Test
    public void blacklistShowsInterceptRecords() {
        tap(mine("13800000001", "abc12345").getView(), "屏蔽号码");
        BlackListActivity blacklist = next(main(), BlackListActivity.class);
        InterceptRecordFragment records = (InterceptRecordFragment) blacklist.getSupportFragmentManager()
                .findFragmentById(R.id.fl_intercept_record);
        waitFor(() -> records.getView() != null);
        assertEquals("2", reads(records.getView().findViewById(R.id.tv_count), "2"));
        assertEquals("28.5%", read(records.getView(), R.id.tv_rate));
        assertEquals(2, laidOutRows(find(records.getView(), RecyclerView.class), 2).getChildCount());
    }

    /** Each permission row shows its permission's state; the storage row (allowed) opens the system's all-files screen. */
    @Test
    public void systemPermissionsShowEachRowsState() {
        org.robolectric.Shadows.shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.SEND_SMS, android.Manifest.permission.READ_SMS);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        tap(mine("13800000001", "abc12345").getView(), "系统权限");
        SysPermissionActivity permissions = next(main(), SysPermissionActivity.class);
        seen(permissions.findViewById(R.id.iv_permission2));
        assertEquals(View.GONE, permissions.findViewById(R.id.tv_permission2).getVisibility());
        assertEquals("去开启", read(permissions, R.id.tv_permission1));
        assertEquals(View.GONE, permissions.findViewById(R.id.iv_permission1).getVisibility());
        click(permissions, R.id.iv_permission6);
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION,
                org.robolectric.Shadows.shadowOf(permissions).getNextStartedActivity().getAction());
    }

    /** The seat state of the header: under 5 days left is "about to expire"; a member without a seat has "no seat". */
    @Test
    public void mineHeaderSeatStates() {
        Data data = server.getData();
        JsonObject member = data.membership(data.userByPhone("13800000001"), "1001");
        String inTwoDays = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 2 * 86_400_000L));
        member.addProperty("effectiveEnd", inTwoDays);
        View root = mine("13800000001", "abc12345").getView();
        assertEquals("即将到期", reads(root.findViewById(R.id.tv_status), "即将到期"));
        assertEquals(inTwoDays + " 23:59:59", read(root, R.id.tvExpireDate));

        member.remove("seat");
        View again = mine("13800000001", "abc12345").getView();
        assertEquals("无坐席状态", reads(again.findViewById(R.id.tv_status), "无坐席状态"));
        assertEquals("-", read(again, R.id.tvExpireDate));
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
            type(edit(modify.findViewById(R.id.old_pwd)), c[0]);
            type(edit(modify.findViewById(R.id.new_pwd1)), c[1]);
            type(edit(modify.findViewById(R.id.new_pwd2)), c[2]);
            tapTitleRight(modify);
            waitFor(() -> c[3].equals(lastToast()));
        }
        assertEquals("YWJjMTIzNDU=", Data.text(server.getData().userByPhone("13800000001"), "password"));
    }

    /** Editing the phones refuses a number that is neither a mobile nor a landline; nothing is saved. */
    @Test
    public void editPhoneRefusesABadNumber() {
        mine("13800000001", "abc12345");
        EditUserPhoneActivity edit = launch(EditUserPhoneActivity.class);
        type(edit, R.id.et_val1, "12345");
        tapTitleRight(edit);
        waitFor(() -> "员工手机1格式错误".equals(lastToast()));
        assertEquals("", Data.text(server.getData().membership(server.getData().userByPhone("13800000001"), "1001"), "telephone"));
    }

    /**
     * Joining a company (nothing in this version opens RegisterActivity; started here directly):
     * invite code + SMS code, then name and password; the new member then signs in with them.
     */
    @Test
    public void joinACompanyThenSignIn() {
        RegisterActivity register = launch(RegisterActivity.class);
        type(edit(register.findViewById(R.id.let_phone)), "13800000009");
        type(edit(register.findViewById(R.id.let_invitation_code)), "JOIN1001");
        click(register, R.id.tv_timer_down);
        waitFor(() -> "验证码发送成功".equals(lastToast()));
        type(register, R.id.et_auth_code, server.lastSmsCode("13800000009"));
        tapTitleRight(register);
        RegisterInfoActivity info = next(register, RegisterInfoActivity.class);
        type(edit(info.findViewById(R.id.let_name)), "刘洋");
        type(edit(info.findViewById(R.id.let_pwd)), "Join2024a");
        type(edit(info.findViewById(R.id.let_confirm_pwd)), "Join2024a");
        tapTitleRight(info);
        next(info, RegisterSuccessActivity.class);
        assertEquals("1001", Data.text(Data.array(server.getData().userByPhone("13800000009"), "companies").get(0).getAsJsonObject(), "cid"));
        mine("13800000009", "Join2024a");
    }

    /** Feature settings: the display-number picker takes a seat number that is not 11 digits long (a 10-digit one) whole. */
    @Test
    public void featureSettingsPickATenDigitDisplayNumber() {
        Data data = server.getData();
        data.membership(data.userByPhone("13800000001"), "1001").getAsJsonObject("seat")
                .add("xphones", com.google.gson.JsonParser.parseString("[{\"xphone\": \"4008001234\", \"phoneArea\": \"北京\"}]"));
        tap(mine("13800000001", "abc12345").getView(), "呼叫功能");
        FeatureSettingActivity features = next(main(), FeatureSettingActivity.class);
        click(features, R.id.ll_select_model);
        View dialog = fragment(features.getSupportFragmentManager(), com.welrolor.lianlian.np.view.dialog.SelectShowPhoneNumberDialog.class).getView();
        tap(dialog, "4008001234 北京");
        tap(dialog, R.id.tv_confirm);
        assertEquals("4008001234", CommonDataRepo.getXPhoneNumber());
    }
}
