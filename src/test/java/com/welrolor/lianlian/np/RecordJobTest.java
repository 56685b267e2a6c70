package com.welrolor.lianlian.np;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.mmkv.AccountMMKV;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.lianlian.np.service.PlayAudioService;
import com.welrolor.lianlian.np.view.activity.AIAssistantActivity;
import com.welrolor.lianlian.np.view.activity.PlayerActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;
import com.welrolor.lianlian.np.view.fragment.record.RecordFragment;
import com.welrolor.lianlian.np.view.fragment.record.SubCallFragment;
import com.welrolor.lianlian.np.view.fragment.record.SubSmsFragment;
import com.dueeeke.videoplayer.player.VideoView;
import com.welrolor.phone.service.PlayAudioFloatingService;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
 * playing a recording and the AI assistant's transcript.
 */
public class RecordJobTest extends AppTestBase {

    private MainActivity main;

    /** The config set below stays in the account's store: take it away for the next test. */
    @After
    public void forgetCustomerConfig() {
        AccountMMKV.set("customer_config", "");
    }

    /** Signs in as 13800000001 and opens the records tab; returns it. */
    private RecordFragment openRecords() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.btn_login);
        next(login, MainActivity.class);
        main = MainActivity.getInstance();
        waitFor(() -> AccountRepo.getAppMenu() != null && main.getShowViewList().size() == 4);
        RecordFragment records = (RecordFragment) main.getShowViewList().get(1).getFragment();
        MagicIndicator indicator = main.findViewById(R.id.magic_indicator);
        ((CommonNavigator) indicator.getChildAt(0)).getTitleContainer().getChildAt(1).performClick();
        // The customer config the customer tab caches (area 11's dictionary); the rows read its number display.
        CustomerConfigRepo.setCustomerConfig(new CustomerConfig());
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

    /** The texts of one view id in the list's laid-out rows. */
    private static List<String> column(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * The call list shows the user's 9 records newest first; "answered" leaves 7, "longer than
     * 2 minutes" 3; a long press copies the number; the name of a record without a customer
     * opens "create customer" with its number. The SMS tab lists the user's 3 messages.
     */
    @Test
    public void recordsTabListsFiltersCopiesAndCreatesCustomers() {
        RecordFragment records = openRecords();
        SubCallFragment calls = child(records, SubCallFragment.class);
        RecyclerView rows = list(calls);
        waitFor(() -> count(rows) == 9);
        assertEquals("13912340004", column(rows, R.id.tv_name).get(0));
        assertEquals("王芳", column(rows, R.id.tv_name).get(3));

        calls.onConnectStatus("1", 0);
        waitFor(() -> count(rows) == 7);
        calls.onDuration(120, 1);
        waitFor(() -> count(rows) == 3);
        assertEquals("陈静", column(rows, R.id.tv_name).get(0));

        calls.onConnectStatus("0", 0);
        calls.onDuration(0, 1);
        waitFor(() -> count(rows) == 9);
        column(rows, R.id.tv_name);
        row(rows, 2).performLongClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13912340002", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("号码已复制", lastToast());

        row(rows, 2).findViewById(R.id.tv_name).performClick();
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateCustomerActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("callItem", create.getStringExtra("updateType"));
        assertEquals("13912340002", ((Customer) create.getSerializableExtra("customer")).getPhone());
        assertEquals("5002", create.getStringExtra("updateId"));

        records.switchFragment(1);
        RecyclerView sms = list(child(records, SubSmsFragment.class));
        waitFor(() -> count(sms) == 3);
        assertEquals("王老师您好，明天上午的试听课已为您预约。", column(sms, R.id.tv_content).get(0));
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
        row(rows, 0).findViewById(R.id.ll_play).performClick();
        assertEquals("播放异常，录音不存在", lastToast());

        ShadowSettings.setCanDrawOverlays(true);
        row(rows, 3).findViewById(R.id.ll_play).performClick();
        Intent play = shadowOf(main).getNextStartedService();
        assertEquals(PlayAudioService.class.getName(), play.getComponent().getClassName());
        String url = server.getUrl() + "recordings/rec-5001.wav";
        assertTrue(play.getStringExtra("play_params"), play.getStringExtra("play_params").contains(url));
        waitFor(() -> {
            Intent i = shadowOf(main).peekNextStartedService();
            return i != null && PlayAudioFloatingService.class.getName().equals(i.getComponent().getClassName());
        });
        assertEquals("王芳", shadowOf(main).getNextStartedService().getStringExtra("audio_title"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        Robolectric.buildService(PlayAudioService.class, play).create().startCommand(0, 1);
        waitFor(() -> Integer.valueOf(500).equals(LiveDataBus.get().with("audio_duration").getValue()));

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
        row(rows, 3).findViewById(R.id.ll_ai_conversation).performClick();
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
}
