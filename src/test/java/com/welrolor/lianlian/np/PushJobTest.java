package com.welrolor.lianlian.np;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.welrolor.context.db.AppDBManager;
import com.welrolor.lianlian.np.repository.AppDialRecordingRepo;
import com.welrolor.database.bean.LocalDialRecord;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.ipush.receiver.IPushReceiver;
import com.welrolor.phone.service.UnknownCallFloatingService;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.service.PushCoreService;
import com.welrolor.lianlian.np.service.WHCoreService;
import com.welrolor.lianlian.np.view.activity.setting.AboutActivity;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.view.fragment.setting.SettingFragment;
import com.welrolor.lianlian.np.view.dialog.CheckUpdateDialog;
import com.welrolor.lianlian.np.view.fragment.DialFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.sip.manager.SipManager;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push events delivered as JPush delivers them, SIP registration, the background services and
 * receivers, and the WeCom share.
 */
public class PushJobTest extends AppTestBase {

    private Application app;

    @Before
    public void grant() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE",
                "android.permission.SEND_SMS", "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG", "android.permission.POST_NOTIFICATIONS");
    }

    /** A notification as JPush hands it to the manifest's receiver: extras JSON whose body is the event JSON. */
    private void push(JsonObject body) {
        JsonObject extras = new JsonObject();
        extras.addProperty("body", body.toString());
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .setComponent(new ComponentName(app, IPushReceiver.class))
                .putExtra(JPushInterface.EXTRA_EXTRA, extras.toString());
        app.sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static JsonObject event(String pushType) {
        JsonObject data = new JsonObject();
        data.addProperty("pushType", pushType);
        JsonObject body = new JsonObject();
        body.addProperty("pushType", pushType);
        body.add("data", data);
        return body;
    }

    /**
     * Pushed notices count on the message tab's badge until the tab is opened; a received SMS counts on the record
     * tab and is notified (a user whose cached tabs hold both; his fitness menu leaves them).
     */
    @Test
    public void pushedNoticesCountUnreadAndReceivedSmsIsNotified() {
        MainActivity main = signInWithCachedTabs("13800000012", "coa12345", "message", "record");
        int records = AccountRepo.getOldCount("record");
        push(event("LOG_NOTIFY"));
        push(event("APPROVE_NOTIFY"));
        assertEquals("2", badge(main, "message"));
        tap(tabBar(main).getChildAt(tab(main, "message")));
        // the bar is rebuilt with the new counts
        waitFor(() -> tabBar(main).getChildAt(tab(main, "message")).findViewById(R.id.rl_count).getVisibility() != View.VISIBLE);
        assertEquals(0, AccountRepo.getOldCount("message"));

        JsonObject sms = event("SMS");
        JsonObject data = sms.getAsJsonObject("data");
        data.addProperty("callType", 1);
        data.addProperty("type", 4);
        data.addProperty("dataType", 3);
        data.addProperty("phone", "13912345678");
        data.addProperty("cName", "王先生");
        data.addProperty("content", "明天上午来店");
        push(sms);
        waitFor(() -> AccountRepo.getOldCount("record") == records + 1);
        assertEquals(String.valueOf(records + 1), badge(main, "record"));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("王先生", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("明天上午来店", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("SmsPage", open.getStringExtra("flag"));
    }

    /** The index of the main screen's tab of that key. */
    private static int tab(MainActivity main, String property) {
        int index = 0;
        while (!property.equals(main.getShowViewList().get(index).getProperty())) index++;
        return index;
    }

    /** The unread badge a user sees on the main screen's tab of that key. */
    private static String badge(MainActivity main, String property) {
        int tab = tab(main, property);
        View[] count = new View[1];
        waitFor(() -> (count[0] = tabBar(main).getChildAt(tab).findViewById(R.id.rl_count)).getVisibility() == View.VISIBLE);
        return read(count[0], R.id.tv_count);
    }

    @Test
    public void webLinkedXCallDialsTheVirtualNumberAndSmsPushOpensTheSmsApp() {
        signInToMain("13800000001", "abc12345");
        JsonObject x = event("CALL");
        JsonObject d = x.getAsJsonObject("data");
        d.addProperty("callType", 2);
        d.addProperty("type", 1);
        d.addProperty("dataType", 3);
        d.addProperty("phone", "13912345678");
        d.addProperty("virtualNumber", "17000000001");
        push(x);
        Intent[] call = new Intent[1];
        waitFor(() -> (call[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_CALL.equals(call[0].getAction()));
        assertEquals(Intent.ACTION_CALL, call[0].getAction());
        assertEquals("tel:17000000001", call[0].getDataString());

        JsonObject sms = event("SMS");
        d = sms.getAsJsonObject("data");
        d.addProperty("callType", 1);
        d.addProperty("type", 3);
        d.addProperty("dataType", 3);
        d.addProperty("phone", "13912345678");
        d.addProperty("content", "您好，资料已发送");
        shadowOf(app).denyPermissions("android.permission.SEND_SMS");
        push(sms);
        Intent[] open = new Intent[1];
        waitFor(() -> (open[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_SENDTO.equals(open[0].getAction()));
        assertEquals("smsto:13912345678", open[0].getDataString());
        assertEquals("您好，资料已发送", open[0].getStringExtra("sms_body"));
    }

    @Test
    public void versionPushOffersUpdateAndRiskPhoneQueuesZeroLengthRecord() {
        MainActivity main = signInToMain("13800000001", "abc12345");
        JsonObject other = event("APP_VERSION");
        other.getAsJsonObject("data").addProperty("channel", "other");
        other.getAsJsonObject("data").addProperty("versionCode", 99999999);
        push(other);
        assertFalse(hasUpdateDialog(main));
        JsonObject version = event("APP_VERSION");
        version.getAsJsonObject("data").addProperty("channel", "llwh");
        version.getAsJsonObject("data").addProperty("versionName", "9.9.9");
        version.getAsJsonObject("data").addProperty("versionCode", 99999999);
        push(version);
        waitFor(() -> hasUpdateDialog(main));

        JsonObject risk = event("CALL_RISK_PHONE");
        risk.getAsJsonObject("data").addProperty("phone", "13700001111");
        push(risk);
        SysRecording[] queued = new SysRecording[1];
        waitFor(() -> (queued[0] = firstRecording()) != null);
        assertEquals("13700001111", queued[0].getPhoneNumber());
        assertEquals(0, (long) queued[0].getDuration());
        assertEquals("", queued[0].getAbsolutePath());
    }

    @Test
    public void uploadLogPushPutsTheDaysLogZipInTheObjectStore() throws Exception {
        signInToMain("13800000001", "abc12345");
        File log = new File(com.welrolor.utils.FileUtilsKt.getLogPath(app), "2026-12-14.txt");
        java.nio.file.Files.write(log.toPath(), "10:00 call ended".getBytes("UTF-8"));
        JsonObject upload = event("UPLOAD_LOG");
        upload.getAsJsonObject("data").addProperty("date", "2026-12-14 10:00:00");
        push(upload);
        String[] key = new String[1];
        waitFor(() -> {
            for (String name : server.getData().objectNames()) {
                if (name.contains("/app_log/") && name.endsWith("-示例健身连锁-zhangwei.zip")) key[0] = name;
            }
            return key[0] != null;
        });
        java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(
                server.getData().object(key[0].substring(0, key[0].indexOf('/')), key[0].substring(key[0].indexOf('/') + 1))));
        List<String> entries = new java.util.ArrayList<>();
        for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null; ) entries.add(e.getName());
        assertTrue(entries.toString(), entries.contains("2026-12-14.txt") && entries.contains("2026-12-14_desc.info"));
    }

    private static SysRecording firstRecording() {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> {
                List<SysRecording> rows = AppDBManager.getSysRecordingDao().queryAll(Arrays.asList(0, 1, 2, 3, 4, 5));
                return rows.isEmpty() ? null : rows.get(0);
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean hasUpdateDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CheckUpdateDialog) return true;
        }
        return false;
    }

    @Test
    public void sipRegistrationFromCallSettingsShowsOfflineOnDialTitle() {
        CommonDataRepo.setLocalCallType("SIP");
        MainActivity main = signInToMain("13800000001", "abc12345");
        DialFragment dial = (DialFragment) openTab(main, DialFragment.class);
        TextView status = dial.getView().findViewById(R.id.tv_sip_type);
        assertEquals("SIP在线", read(status));
        SettingFragment mine = (SettingFragment) openTab(main, SettingFragment.class);
        tap(((com.welrolor.lianlian.np.databinding.FragmentSettingBinding) androidx.databinding.DataBindingUtil.getBinding(mine.getView())).btnCallSetting);
        next(main, FeatureSettingActivity.class);
        waitFor(() -> SipManager.getInstance().isRegistered());
        assertEquals("8001", CommonDataRepo.getSeatInfo().getSeatNo());
        waitFor(() -> "SIP离线".contentEquals(status.getText()));
        assertFalse(SipManager.getInstance().isOnline());
    }

    private static Fragment openTab(MainActivity main, Class<?> type) {
        List<NavigatorBean> tabs = main.getShowViewList();
        int index = 0;
        while (!type.isInstance(tabs.get(index).getFragment())) index++;
        LinearLayout bar = tabBar(main);
        tap(bar.getChildAt(index));
        Fragment page = tabs.get(index).getFragment();
        waitFor(() -> page.isResumed() && page.getView() != null);
        return page;
    }

    @Test
    public void callEndStartsServicesThatPruneDialRecordsAndFetchHeldPushes() {
        signInToMain("13800000001", "abc12345");
        LocalDialRecord old = new LocalDialRecord();
        old.setPhone("13600000001");
        old.setCallTime("2020-01-01 10:00:00");
        LocalDialRecord recent = new LocalDialRecord();
        recent.setPhone("13600000002");
        recent.setCallTime("2099-01-01 10:00:00");
        AppDialRecordingRepo.insert(old);
        AppDialRecordingRepo.insert(recent);
        waitFor(() -> dialRecords().size() == 2);

        int messages = AccountRepo.getOldCount("message");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        boolean core = false, push = false;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            String name = started.getComponent().getClassName();
            if (name.equals(WHCoreService.class.getName()) && !core) {
                core = true;
                Robolectric.buildService(WHCoreService.class, started).create().startCommand(0, 1);
            } else if (name.equals(PushCoreService.class.getName()) && !push) {
                push = true;
                Robolectric.buildService(PushCoreService.class, started).create().startCommand(0, 1);
            }
        }
        assertTrue(core && push);
        waitFor(() -> dialRecords().size() == 1);
        assertEquals("13600000002", dialRecords().get(0).getPhone());
        // the event held for this user arrives as a push does; the other user's stays held
        waitFor(() -> AccountRepo.getOldCount("message") == messages + 1);
        List<JsonObject> held = server.getData().table("pushMessages");
        assertTrue(held.get(0).get("delivered").getAsBoolean());
        assertFalse(held.get(1).get("delivered").getAsBoolean());
    }

    private static List<LocalDialRecord> dialRecords() {
        List<List<LocalDialRecord>> got = new java.util.ArrayList<>();
        AppDialRecordingRepo.queryRecordList("136", 10, new com.welrolor.context.base.IObserver<List<LocalDialRecord>>() {
            @Override
            public void onNext(List<LocalDialRecord> rows) {
                got.add(rows);
            }
        });
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void networkLossShowsOnMainScreenAndHomeHidesCallWindow() {
        MainActivity main = signInToMain("13800000001", "abc12345");
        View netInfo = main.findViewById(R.id.llNetInfo);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("网络连接不可用，请检查网络设置", read(((android.view.ViewGroup) seen(netInfo)).getChildAt(0)));

        // Home (the system closes its dialogs) hides a floating call window that is up
        org.robolectric.android.controller.ServiceController<UnknownCallFloatingService> window =
                Robolectric.buildService(UnknownCallFloatingService.class).create();
        List<CustomerCallBean> sent = new java.util.ArrayList<>();
        com.welrolor.context.LiveDataBus.get().with("window_unknown_call", CustomerCallBean.class).observe(main, sent::add);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        waitFor(() -> !sent.isEmpty());
        assertFalse(sent.get(0).isShow());
        window.destroy();
    }

    @Test
    public void weComShareFromAboutSendsNothingWithoutWeCom() {
        signInToMain("13800000001", "abc12345");
        AboutActivity about = launch(AboutActivity.class);
        click(about, R.id.iv_qr_code);
        View sheet = about.getWindow().getDecorView();
        for (String option : new String[]{"复制链接", "QQ", "短信", "微信"}) read(viewWithText(sheet, option));
        tap(sheet, "企业微信");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(new File(com.welrolor.utils.FileUtilsKt.getImagePath(about), "qrCode.jpg").exists());
        assertEquals(null, shadowOf(about).getNextStartedActivity());
        assertEquals(null, about.getWindow().getDecorView().findViewById(R.id.ll_share_ww));
    }
}
