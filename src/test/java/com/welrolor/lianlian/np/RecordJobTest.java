package com.welrolor.lianlian.np;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;
import android.provider.CallLog;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.databinding.ActivityUploadRecordingBinding;
import com.welrolor.lianlian.np.databinding.FragmentSettingBinding;
import com.welrolor.lianlian.np.view.activity.setting.LocalRecordActivity;
import com.welrolor.lianlian.np.view.activity.setting.SystemCallLogActivity;
import com.welrolor.lianlian.np.view.activity.setting.SystemRecordingActivity;
import com.welrolor.lianlian.np.view.fragment.setting.UploadRecordFragment;
import com.welrolor.stubserver.Data;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.db.AppDBManager;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.lianlian.np.ifaceimpl.OnPhoneStateChangedListenerImpl2;
import com.welrolor.localcall.constant.UploadStatus;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolor.context.LiveDataBus;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.service.PlayAudioService;
import com.welrolor.lianlian.np.view.activity.AIAssistantActivity;
import com.welrolor.lianlian.np.view.activity.PlayerActivity;
import com.welrolor.lianlian.np.view.fragment.record.RecordFragment;
import com.welrolor.lianlian.np.view.fragment.record.SubCallFragment;
import com.welrolor.lianlian.np.view.fragment.record.SubSmsFragment;
import com.dueeeke.videoplayer.player.VideoView;
import com.welrolor.phone.service.PlayAudioFloatingService;
import com.welrolor.lianlian.np.view.activity.customer.CustomerInfoActivity;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welrolor.sip.SipCacheApp;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The records tab: call and SMS records from the stand-in, their filters, copy, create customer,
 * playing a recording and the AI assistant's transcript; the video player; the uploads of SIM
 * calls (manual, after a call ends, retry of a failed one) from Mine > local calls.
 */
public class RecordJobTest extends AppTestBase {

    private MainActivity main;

    /** Signs in as 13800000001 and opens the records tab; returns it. */
    private RecordFragment openRecords() {
        main = signInToMain("13800000001", "abc12345");
        waitFor(() -> AccountRepo.getAppMenu() != null && main.getShowViewList().size() == 4);
        RecordFragment records = (RecordFragment) main.getShowViewList().get(1).getFragment();
        tap(tabBar(main).getChildAt(1));
        waitFor(() -> records.isResumed() && records.getChildFragmentManager().getFragments().size() > 0);
        return records;
    }

    private static <T extends Fragment> T child(RecordFragment records, Class<T> type) {
        for (Fragment f : records.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment f) {
        List<View> found = new ArrayList<>();
        collect(f.getView(), found, RecyclerView.class);
        return (RecyclerView) found.get(0);
    }

    private static void collect(View v, List<View> out, Class<?> type) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, type);
        }
    }

    /** The texts of one view id in the list's rows, each scrolled to as the user reads down the list. */
    private static List<String> column(RecyclerView list, int id) {
        laidOutRows(list, list.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(read(row(list, i), id));
        }
        return texts;
    }


    private static String smsTabTitle(RecordFragment records) {
        List<View> bars = new ArrayList<>();
        collect(records.getView(), bars, MagicIndicator.class);
        List<View> texts = new ArrayList<>();
        collect(((CommonNavigator) ((MagicIndicator) bars.get(0)).getChildAt(0)).getTitleContainer().getChildAt(1),
                texts, TextView.class);
        return read(texts.get(0));
    }

    /** The outbound line the user picks on the Mine tab (切换外呼方式), then back to the records tab. */
    private void useLine(String label) {
        tap(tabBar(main).getChildAt(3));
        Fragment mine = tab(main, 3);
        tap(mine.getView(), R.id.iv_change_call_type);
        View choices = fragment(mine.getChildFragmentManager(), SingleMultiSelectDialog.class).getView();
        RecyclerView lines = find(choices, RecyclerView.class);
        laidOutRows(lines, lines.getAdapter().getItemCount());
        tap(choices, label);
        waitFor(() -> label.equals(read(mine.getView(), R.id.tv_call_type)) && !choices.isAttachedToWindow());
        tap(tabBar(main).getChildAt(1));
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * The call list shows the user's 9 records newest first; a long press copies the number; the name of a
     * record without a customer opens "create customer" with its number (saved, the record is the new customer's),
     * the name of a customer's record opens that customer, and calling it back on the SIP line hands the customer to the SIP manager. The
     * SMS tab lists the user's 3 messages, a customer's with the info glyph, a number's with the add glyph.
     */
    @Test
    public void recordsTabListsCopiesAndOpensOrCreatesCustomers() {
        RecordFragment records = openRecords();
        SubCallFragment calls = child(records, SubCallFragment.class);
        RecyclerView rows = list(calls);
        waitFor(() -> count(rows) == 9);
        assertEquals("13912340004", column(rows, R.id.tv_name).get(0));
        assertEquals("刘洋", column(rows, R.id.tv_name).get(3));
        seen(row(rows, 2)).performLongClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13912340002", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("号码已复制", lastToast());

        tap(row(rows, 2), R.id.tv_name);
        CustomerJobTest.createFromRecord(main, server.getData(), "13912340002", "赵敏");
        assertEquals(java.time.LocalDate.now() + " 10:30:00", Data.text(server.getData().find("customers", "phone", "13912340002"), "lastCallTime"));
        waitFor(() -> "赵敏".equals(read(row(rows, 2), R.id.tv_name)));   // the list, refreshed by the save, shows the record as hers

        // Calling back on the SIM line (the user's choice on the Mine tab) needs the line's number: without one
        // the screen asks for it and nothing is dialled.
        useLine("SIM");
        tap(row(rows, 2));
        View ask = fragment(main.getSupportFragmentManager(), IDialog.class).getView();
        assertEquals("请设置SIM卡号码，并使用设置的号码外呼", read(ask, R.id.tv_msg));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        tap(ask, R.id.tv_confirm);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(FeatureSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(row(rows, 3), R.id.tv_name);
        CustomerInfoActivity customer = next(main, CustomerInfoActivity.class);
        View decor = customer.getWindow().getDecorView();
        waitFor(() -> viewWithText(decor, "13900000002") != null);
        seen(viewWithText(decor, "13900000002"));

        useLine("SIP");
        ShadowSettings.setCanDrawOverlays(true);
        tap(row(rows, 3));
        waitFor(() -> SipCacheApp.getSIPCallOutBean() != null && "刘洋".equals(SipCacheApp.getSIPCallOutBean().getName()));
        assertEquals("13900000002", SipCacheApp.getSIPCallOutBean().getPhone());

        // A new SMS (the push adds one to the "record" count) puts a badge on the SMS tab; its list read clears it.
        LiveDataHelper.updateUnReadMessageCount("record", 2);
        waitFor(() -> smsTabTitle(records).equals("短信(2)"));
        tap(records.getView(), "短信(2)");
        RecyclerView sms = list(child(records, SubSmsFragment.class));
        waitFor(() -> count(sms) == 3 && smsTabTitle(records).equals("短信"));
        assertEquals("王老师您好，明天上午的试听课已为您预约。", column(sms, R.id.tv_content).get(0));
        assertEquals("✉", read(row(sms, 0), R.id.tv_customer_info));   // 6001, 刘洋's: the info glyph
        assertEquals("✚", read(row(sms, 1), R.id.tv_customer_info));   // the add glyph, which creates the customer
        tap(row(sms, 1), R.id.tv_customer_info);   // 6002, from a number without a customer
        CustomerJobTest.createFromRecord(main, server.getData(), "13912340021", "孙涛");
        assertEquals("孙涛", Data.text(server.getData().find("smsRecords", "id", "6002"), "customerName"));
    }

    /**
     * The play button of a record with a recording starts the player service with the URL the
     * stand-in serves, and the floating audio window; a record without one says so.
     */
    @Test
    public void playButtonPlaysTheRecording() throws Exception {
        RecordFragment records = openRecords();
        RecyclerView rows = list(child(records, SubCallFragment.class));
        waitFor(() -> count(rows) == 9);
        column(rows, R.id.tv_name);
        tap(row(rows, 0), R.id.ll_play);
        assertEquals("播放异常，录音不存在", lastToast());

        ShadowSettings.setCanDrawOverlays(true);
        tap(row(rows, 3), R.id.ll_play);
        Intent play = shadowOf(main).getNextStartedService();
        assertEquals(PlayAudioService.class.getName(), play.getComponent().getClassName());
        String url = server.getUrl() + "recordings/rec-5001.wav";
        assertTrue(play.getStringExtra("play_params"), play.getStringExtra("play_params").contains(url));
        waitFor(() -> {
            Intent i = shadowOf(main).peekNextStartedService();
            return i != null && PlayAudioFloatingService.class.getName().equals(i.getComponent().getClassName());
        });
        assertEquals("刘洋", shadowOf(main).getNextStartedService().getStringExtra("audio_title"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        org.robolectric.android.controller.ServiceController<PlayAudioService> player =
                Robolectric.buildService(PlayAudioService.class, play).create().startCommand(0, 1);
        waitFor(() -> Integer.valueOf(500).equals(LiveDataBus.get().with("audio_duration").getValue()));
        player.destroy();

        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        byte[] wav = c.getInputStream().readAllBytes();
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
    }

    /** The AI button opens the assistant with the recording's transcript, turn by turn. */
    @Test
    public void aiAssistantShowsTheTranscript() {
        RecordFragment records = openRecords();
        RecyclerView rows = list(child(records, SubCallFragment.class));
        waitFor(() -> count(rows) == 9);
        column(rows, R.id.tv_name);
        tap(row(rows, 3), R.id.ll_ai_conversation);
        AIAssistantActivity ai = next(main, AIAssistantActivity.class);
        RecyclerView msgs = ai.findViewById(R.id.msg_list);
        waitFor(() -> count(msgs) == 4);
        assertEquals("坐席", column(msgs, android.R.id.text1).get(0));
        assertEquals("可以，帮我预约吧。", column(msgs, android.R.id.text2).get(3));
    }

    /** The video player opens full screen on the URL it is given and plays it. */
    @Test
    public void videoPlayerPlaysTheUrl() {
        String url = server.getUrl() + "recordings/rec-5001.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("url", url)).setup().get();
        List<View> found = new ArrayList<>();
        collect(player.getWindow().getDecorView(), found, VideoView.class);
        VideoView<?> video = (VideoView<?>) found.get(0);
        waitFor(video::isPlaying);
        assertTrue(video.isFullScreen());
        assertEquals(2000, video.getDuration());
    }

    /** The phone's call log as Android's call-log provider answers it (rows set by the test). */
    public static class CallLogProvider extends ContentProvider {
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE});
            for (Object[] row : ROWS) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Mine > local calls, on its "upload records" tab. */
    private UploadRecordFragment openUploads() {
        tap(tabBar(main).getChildAt(3));
        FragmentSettingBinding setting = DataBindingUtil.getBinding(tab(main, 3).getView());
        tap(setting.btnLocalCall);
        LocalRecordActivity local = next(main, LocalRecordActivity.class);
        tap(((CommonNavigator) ((MagicIndicator) local.findViewById(R.id.magic_indicator)).getChildAt(0)).getTitleContainer().getChildAt(1));
        UploadRecordFragment uploads = null;
        for (Fragment f : local.getSupportFragmentManager().getFragments()) {
            if (f instanceof UploadRecordFragment) uploads = (UploadRecordFragment) f;
        }
        UploadRecordFragment shown = uploads;
        waitFor(shown::isResumed);
        return uploads;
    }

    /**
     * A SIM call the app placed ends: its call-log entry and the recorder's file are queued and
     * uploaded, and the server lists the call. A record whose upload failed earlier waits in the
     * upload list until its retry button sends it.
     */
    @Test
    public void simCallEndUploadsTheRecordingAndAFailedUploadRetries() throws Exception {
        File file = callWithRecording("13912340099");
        failedUpload("13912340098", "网络连接失败，请检查网络");
        RecordFragment records = openRecords();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        PhoneManager.callPhoneBySim("13912340099", String.valueOf(CallLogProvider.ROWS.get(0)[2]));
        assertEquals(Intent.ACTION_CALL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        new OnPhoneStateChangedListenerImpl2().onDisConnectedListener();
        Data data = server.getData();
        waitFor(() -> {
            synchronized (data) {
                return data.find("callRecords", "uploadedFile", file.getName()) != null;
            }
        });
        assertEquals(65, data.find("callRecords", "uploadedFile", file.getName()).get("callDuration").getAsInt());

        // The records tab, pulled down, lists the call; its play button plays the recording the app sent.
        SubCallFragment page = child(records, SubCallFragment.class);
        RecyclerView calls = list(page);
        assertEquals(9, count(calls));
        List<RefreshState> states = pull(list(page));
        assertEquals(java.util.Arrays.asList(RefreshState.PullDownToRefresh, RefreshState.ReleaseToRefresh,
                RefreshState.RefreshReleased, RefreshState.Refreshing), states.subList(0, 4));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6)); // the list asks again 5 s after the pull
        waitFor(() -> count(calls) == 10);
        ShadowSettings.setCanDrawOverlays(true);
        tap(row(calls, column(calls, R.id.tv_name).indexOf("13912340099")), R.id.ll_play);
        Intent[] play = new Intent[1];
        waitFor(() -> (play[0] = shadowOf(main).getNextStartedService()) != null
                && PlayAudioService.class.getName().equals(play[0].getComponent().getClassName()));
        java.util.regex.Matcher url = java.util.regex.Pattern.compile("http://[^\"]+").matcher(play[0].getStringExtra("play_params"));
        assertTrue(play[0].getStringExtra("play_params"), url.find());
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(file.toPath()),
                new java.net.URL(url.group()).openConnection().getInputStream().readAllBytes()));

        UploadRecordFragment uploads = openUploads();
        RecyclerView rows = list(uploads);
        waitFor(() -> count(rows) == 2);
        List<String> tags = column(rows, R.id.tv_tag);
        int retry = tags.indexOf("失败");
        assertEquals("成功", tags.get(1 - retry));
        tap(row(rows, retry), R.id.ll_show_response);
        View reason = fragment(uploads.requireActivity().getSupportFragmentManager(), IDialog.class).getView();
        assertEquals("网络连接失败，请检查网络", read(reason, R.id.tv_msg));
        tap(reason, R.id.tv_confirm);
        tap(row(rows, retry), R.id.ll_btn);
        waitFor(() -> {
            synchronized (data) {
                return data.find("callRecords", "called", "13912340098") != null;
            }
        });
        // Pulled down (again, until the queue has stored the outcome), the list shows both uploaded.
        waitFor(() -> pull(list(uploads)).contains(RefreshState.Refreshing)
                && column(rows, R.id.tv_tag).equals(java.util.Arrays.asList("成功", "成功")));
    }

    /** A call to the number an hour ago whose upload failed once, kept with its reason (as the upload queue keeps it). */
    private static void failedUpload(String phone, String reason) throws InterruptedException {
        SysRecording failed = new SysRecording();
        failed.setPhoneNumber(phone);
        failed.setCallTime(System.currentTimeMillis() - 3_600_000L);
        failed.setCallId(failed.getCallTime());
        failed.setCallType(CallLog.Calls.OUTGOING_TYPE);
        failed.setCallResult(2);
        failed.setUploadStatus(UploadStatus.UPLOAD_FAILED.getStatus());
        failed.setRetryCount(1);
        failed.setLastRetryTime(System.currentTimeMillis());
        failed.setUploadResult(reason);
        Thread insert = new Thread(() -> AppDBManager.getSysRecordingDao().insert(java.util.Collections.singletonList(failed)));
        insert.start();
        insert.join();
    }

    /**
     * 重新上传 while the server can't be reached: the upload fails again, and the row's reason reads the app's
     * wording for an unreachable server (as its requests word it), not the connection error's own text.
     */
    @Test
    public void retryWhileTheServerIsUnreachableGivesTheAppsReason() throws Exception {
        failedUpload("13912340098", "");
        openRecords();
        UploadRecordFragment uploads = openUploads();
        RecyclerView rows = list(uploads);
        waitFor(() -> count(rows) == 1);
        com.welrolor.stubserver.AppServer gone = com.welrolor.stubserver.AppServer.start(0);
        String unreachable = gone.getUrl();
        gone.stop();
        System.setProperty(com.welrolor.stubserver.AppServer.URL_PROPERTY, unreachable);
        tap(row(rows, 0), R.id.ll_btn);
        // the queue has stored the outcome of the retry
        SysRecording[] stored = new SysRecording[1];
        waitFor(() -> {
            Thread read = new Thread(() -> stored[0] = AppDBManager.getSysRecordingDao().queryAll(
                    java.util.Collections.singletonList(UploadStatus.UPLOAD_FAILED.getStatus())).stream().findFirst().orElse(null));
            read.start();
            try {
                read.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return stored[0] != null && !stored[0].getUploadResult().isEmpty();
        });
        waitFor(() -> pull(list(uploads)).contains(RefreshState.Refreshing) && column(rows, R.id.tv_tag).equals(List.of("失败")));
        tap(row(rows, 0), R.id.ll_show_response);
        View reason = fragment(uploads.requireActivity().getSupportFragmentManager(), IDialog.class).getView();
        assertEquals("网络连接失败，请检查网络", read(reason, R.id.tv_msg));
    }

    /** A call of 65 s to the number ten minutes ago in the call log, and the recorder's file of it, the only one there. */
    static File callWithRecording(String phone) throws Exception {
        long begin = System.currentTimeMillis() - 10 * 60_000L;
        CallLogProvider.ROWS.clear();
        CallLogProvider.ROWS.add(new Object[]{phone, "刘洋", begin, 65, CallLog.Calls.OUTGOING_TYPE});
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE);
        // Shared storage in one folder for every test (the app keeps its recorder scanner), and the user allows
        // all-files access to it.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target/test-external").toAbsolutePath());
        ShadowEnvironment.addExternalDir("target/test-external");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        ((android.app.AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(),
                android.app.AppOpsManager.MODE_ALLOWED);
        File file = new File(Environment.getExternalStorageDirectory(), "Sounds/CallRecord/" + phone + "_call.wav");
        file.getParentFile().mkdirs();
        for (File older : file.getParentFile().listFiles()) older.delete();   // an earlier test's call (minute-close) would list too
        Files.copy(Paths.get("stubs/server/recordings/rec-5001.wav"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        file.setLastModified(begin + 66_000L);
        return file;
    }

    private static void confirm(androidx.fragment.app.FragmentActivity activity) {
        tap(fragment(activity.getSupportFragmentManager(), IDialog.class).getView(), R.id.tv_confirm);
    }

    /**
     * Mine > local calls > upload records > manual upload: the call-log entry, then the recorder's
     * file of that call; the file goes to the object store and the call is registered with the
     * server, where the records tab lists it.
     */
    @Test
    public void manualUploadSendsACallLogEntryWithItsRecording() throws Exception {
        File recording = callWithRecording("13912340099");
        tap(row(recordingFiles("13912340099"), 0));

        Data data = server.getData();
        waitFor(() -> {
            synchronized (data) {
                return data.find("callRecords", "fileName", recording.getName()) != null;
            }
        });
        JsonObject row = data.find("callRecords", "fileName", recording.getName());
        assertEquals("13912340099", row.get("called").getAsString());
        assertEquals(65, row.get("callDuration").getAsInt());
        String object = row.get("object").getAsString();
        assertTrue(object, object.startsWith("sim_recording/") && object.endsWith("/13912340099_call.wav"));
        waitFor(() -> {
            synchronized (data) {
                return data.object("ipufiles", object) != null;
            }
        });
        assertEquals(recording.length(), data.object("ipufiles", object).length);
    }

    /** The object store refuses the recording (signed with a key not its own): the spinner closes and the user is told. */
    @Test
    public void manualUploadRefusedByTheStoreSaysSo() throws Exception {
        callWithRecording("13912340098");
        System.setProperty(com.welrolor.oss.AliYunManager.PROPERTY_KEY_SECRET, "not-the-store-key");
        System.setProperty(com.welrolor.oss.AliYunManager.PROPERTY_ENDPOINT, server.getUrl().replaceAll("/$", ""));
        try {
            tap(row(recordingFiles("13912340098"), 0));
            waitFor(() -> "上传失败".equals(lastToast()));
            assertTrue(!loadingShown());
        } finally {
            System.clearProperty(com.welrolor.oss.AliYunManager.PROPERTY_KEY_SECRET);
            System.clearProperty(com.welrolor.oss.AliYunManager.PROPERTY_ENDPOINT);
        }
    }

    /** Whether the app's loading window is up. */
    private static boolean loadingShown() {
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) if (view.findViewById(R.id.loading) != null) return true;
        return false;
    }

    /** Mine > local calls > upload records > manual upload, the call-log entry of the phone: its recordings' list. */
    private RecyclerView recordingFiles(String phone) throws Exception {
        openRecords();
        UploadRecordFragment uploads = openUploads();
        LocalRecordActivity local = (LocalRecordActivity) uploads.requireActivity();
        ActivityUploadRecordingBinding upload = DataBindingUtil.getBinding(uploads.getView());
        assertEquals("手动上传", read(upload.title.getRightButton(), R.id.tv_right));
        tap(upload.title.getRightCustomView());
        confirm(local);
        SystemCallLogActivity callLog = next(local, SystemCallLogActivity.class);
        List<View> found = new ArrayList<>();
        collect(callLog.getWindow().getDecorView(), found, RecyclerView.class);
        RecyclerView logRows = (RecyclerView) found.get(0);
        waitFor(() -> count(logRows) == 1);
        assertTrue(column(logRows, R.id.tv_phone).get(0).contains(phone));
        tap(row(logRows, 0));
        confirm(callLog);
        SystemRecordingActivity files = next(callLog, SystemRecordingActivity.class);
        found.clear();
        collect(files.getWindow().getDecorView(), found, RecyclerView.class);
        RecyclerView fileRows = (RecyclerView) found.get(0);
        waitFor(() -> count(fileRows) == 1);
        column(fileRows, R.id.tv_name);
        return fileRows;
    }
}
