package com.welrolor.lianlian.np;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.service.WHCoreService;
import com.welrolor.lianlian.np.view.activity.SendSmsActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.fragment.DialFragment;
import com.welrolor.lianlian.np.view.fragment.record.SubCallFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.stubserver.Data;


import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Area 13: the dial tab, the four calling lines (SIM, X, call-back, SIP) and sending SMS, as the
 * seed user 13800000005 (seat lines sim, sip, x, tyc) does them.
 */
public class CallingJobTest extends AppTestBase {

    /** The application of the running test (a new one for each test). */
    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Signs in, opens the dial tab and picks the line (its entry in the title bar's picker). */
    private DialFragment openDialTab(String line) {
        return openDialTab(line, 2);
    }

    /** As above, visiting the tab at firstTab before the dial tab. */
    private DialFragment openDialTab(String line, int firstTab) {
        MainActivity main = signInToMain("13800000005", "Line2024a");
        waitFor(() -> AccountRepo.getAppMenu() != null && CommonDataRepo.getSeatInfo() != null);
        LinearLayout bar = tabBar(main);
        tap(bar.getChildAt(firstTab));
        tap(bar.getChildAt(2));
        DialFragment dial = (DialFragment) tab(main, 2);
        pickLine(main, dial, line);
        return dial;
    }

    /** Picks the line in the dial tab's title-bar picker; the title shows it once the server took it. */
    static void pickLine(FragmentActivity main, Fragment dial, String line) {
        View type = ((com.welrolor.lianlian.np.component.titlebar.CommonTitleBar) dial.getView().findViewById(R.id.df_titleBar)).getRightCustomView();
        tap(type);
        com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog[] picker = new com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog && f.getView() != null) {
                    picker[0] = (com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog) f;
                }
            }
            return picker[0] != null;
        });
        tap(picker[0].getView(), line);
        reads(type.findViewById(R.id.tv_type), line);
    }

    /** Presses the dial pad's keys ("C" = the call key). */
    private static void press(DialFragment dial, String keys) {
        for (char key : keys.toCharArray()) {
            String label = key == 'C' ? app().getString(R.string.font_dial_call) : String.valueOf(key);
            tap(findKey(dial.getView().findViewById(R.id.dial_pad), label));
        }
    }

    private static View findKey(View view, String label) {
        if (view.getId() == R.id.ll_btn
                && label.contentEquals(((TextView) view.findViewById(R.id.tv_text)).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findKey(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The message of the app's confirm dialog (IDialog) now showing, or null. */
    private static String dialogMessage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IDialog && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return read(f.getView(), R.id.tv_msg);
            }
        }
        return null;
    }

    private List<JsonObject> requests() {
        return server.getData().table("callRequests");
    }

    /**
     * Dial tab: typing 7 digits shows the number's area; the clipboard number is offered as a chip
     * and tapping it takes the number; SMS opens the send screen with it.
     */
    @Test
    public void dialTabShowsAreaClipboardChipAndOpensScreens() {
        DialFragment dial = openDialTab("SIM");
        View root = dial.getView().findViewById(R.id.ll_input_root);
        press(dial, "1390000");
        assertEquals("139 0000", read(root.findViewById(R.id.ll_phone), R.id.tv_phone));
        TextView area = (TextView) ((ViewGroup) root.findViewById(R.id.ll_phone)).getChildAt(1);
        reads(area, "广东 广州");
        seen(root.findViewById(R.id.tv_add_customer));

        // The number copied elsewhere: back on the dial tab it is offered as a chip.
        copyElsewhereAndReturn(dial, "13911112222");
        tap(root.findViewById(R.id.ll_clipboard), "139 1111 2222");
        assertEquals("139 1111 2222", read(root.findViewById(R.id.ll_phone), R.id.tv_phone));
        reads(area, "浙江 杭州");

        tap(root, R.id.tv_send_msg);
        Intent sms = shadowOf(dial.getActivity()).getNextStartedActivity();
        assertEquals(SendSmsActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("139 1111 2222", sms.getStringExtra("phone"));
    }

    /**
     * Picks the spinner's entry as a user does: a tap opens its list, a tap on the entry's row picks it once the
     * list has laid out its rows (not while they are rebuilt), and the spinner then shows the entry.
     */
    static void choose(Spinner spinner, String entry) {
        tap(spinner);
        android.widget.ListView[] list = new android.widget.ListView[1];
        View[] row = new View[1];
        waitFor(() -> {
            org.robolectric.shadows.ShadowWindowManagerImpl wm = org.robolectric.shadow.api.Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
            for (View root : wm.getViews()) {
                list[0] = find(root, android.widget.ListView.class);
                for (int i = 0; list[0] != null && list[0].isShown() && !list[0].isLayoutRequested() && i < list[0].getChildCount(); i++) {
                    if (viewWithText(list[0].getChildAt(i), entry) != null) row[0] = list[0].getChildAt(i);
                }
                if (row[0] != null) return true;
            }
            return false;
        });
        seen(row[0]);
        int position = list[0].getPositionForView(row[0]);
        list[0].performItemClick(row[0], position, list[0].getItemIdAtPosition(position));
        waitFor(() -> shownWithText(spinner, entry) != null);
    }

    /** Waits for the dialog the app shows (IDialog) and returns its message. */
    private static IDialog waitForDialog(FragmentActivity activity) {
        IDialog[] found = new IDialog[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof IDialog && ((IDialog) f).getDialog() != null && ((IDialog) f).getDialog().isShowing()) {
                    found[0] = (IDialog) f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The next activity the app started on the device (call intent, SMS app). */
    private static Intent nextDeviceIntent() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The name (or number) the first dial-history row shows. */
    private static void firstRowReads(RecyclerView list, String name) {
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_name) != null); // a row, not the empty view
        reads(list.getChildAt(0).findViewById(R.id.tv_name), name);
    }

    /**
     * Waits for the text view to show the words (the wait holds the stand-in's lock, so it reads the field as it is),
     * then reads them as a user does.
     */
    static void reads(View view, String words) {
        waitFor(() -> words.contentEquals(((TextView) view).getText()));
        assertEquals(words, read(view));
    }

    /** Whether the app showed a toast with this text (other screens' toasts may come after it). */
    private static boolean toastShown(String text) {
        for (Toast toast : shadowOf(app()).getShownToasts()) {
            TextView msg = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_msg);
            if (msg != null && text.contentEquals(msg.getText())) {
                return true;
            }
        }
        return false;
    }

    /** The dial pad's 3-second guard against double dialling. */
    private static void pauseBetweenCalls() {
        try {
            Thread.sleep(3100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * SIM line: with the line number set and authorised and the permissions granted, the call key
     * passes the server's risk check, starts the call intent and writes a local dial record that
     * the history list shows; calling the number again the same day asks to confirm first; when
     * the call ends (phone back to idle) the core service is started again.
     */
    @Test
    public void simLineCallsAfterItsChecks() {
        DialFragment dial = openDialTab("SIM");
        grantCallPermissions();
        setSimLine("13800000005", "1");
        press(dial, "13900001234C");
        Intent call = nextDeviceIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:139 0000 1234", call.getData().toString());
        assertEquals("sim", requests().get(0).get("line").getAsString());
        assertEquals("13900001234", requests().get(0).get("phone").getAsString());
        RecyclerView list = dial.getView().findViewById(R.id.rv);
        firstRowReads(list, "139 0000 1234");

        pauseBetweenCalls();
        press(dial, "13900001234C");
        IDialog again = waitForDialog(dial.getActivity());
        assertEquals("139 0000 1234 今日已联系过该号码，是否继续拨打？", read(again.getView(), R.id.tv_msg));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        tap(again.getView(), R.id.tv_confirm);
        assertEquals(Intent.ACTION_CALL, nextDeviceIntent().getAction());

        // The call ends: the phone back to idle restarts the core service.
        TelephonyManager phone = app().getSystemService(TelephonyManager.class);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        List<String> services = new java.util.ArrayList<>();
        waitFor(() -> {
            Intent service = shadowOf(app()).getNextStartedService();
            if (service != null) {
                services.add(service.getComponent().getClassName());
            }
            return services.contains(WHCoreService.class.getName());
        });
    }

    /**
     * A seat of two lines (13800000002's in company 1001: SIM and X): the title bar's picker offers both; SIM picked,
     * the server holds the choice and the call goes out on the SIM line.
     */
    @Test
    public void twoLineSeatPicksItsLineAndCalls() {
        com.welrolor.lianlian.np.view.activity.login.LoginActivity login = launch(com.welrolor.lianlian.np.view.activity.login.LoginActivity.class);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_pwd, "Sales2024");
        click(login, R.id.btn_login);
        Activity company = next(login, com.welrolor.lianlian.np.view.activity.login.SelectCompanyLoginActivity.class);
        tap(company.getWindow().getDecorView(), "示例健身连锁");
        Activity store = next(company, com.welrolor.lianlian.np.view.activity.fitness.SelectStoreForLoginActivity.class);
        tap(store.getWindow().getDecorView(), "示例健身·东区店");
        next(store, MainActivity.class);
        MainActivity main = MainActivity.getInstance();
        waitFor(() -> AccountRepo.getAppMenu() != null && CommonDataRepo.getSeatInfo() != null);
        tap(tabBar(main).getChildAt(2));
        DialFragment dial = (DialFragment) tab(main, 2);
        pickLine(main, dial, "SIM");
        assertEquals("SIM", Data.text(server.getData().membership(server.getData().userById("10002"), "1001"), "localCallType"));
        grantCallPermissions();
        setSimLine("13800000002", "1");
        press(dial, "13900001234C");
        assertEquals(Intent.ACTION_CALL, nextDeviceIntent().getAction());
        assertEquals("sim", requests().get(0).get("line").getAsString());
        RecyclerView list = dial.getView().findViewById(R.id.rv);
        firstRowReads(list, "139 0000 1234");
    }

    /** Signs in a seat of one line and opens its dial tab (拨号, where the user's menu puts it) without picking a line. */
    private static DialFragment dialTabOf(String phone, String password) {
        signInToMain(phone, password);
        waitFor(() -> AccountRepo.getAppMenu() != null && CommonDataRepo.getSeatInfo() != null);
        // the main screen is rebuilt once the menu has come: 拨号 on the one shown now
        MainActivity[] shown = new MainActivity[1];
        waitFor(() -> (shown[0] = MainActivity.getInstance()) != null
                && shownWithText(shown[0].findViewById(R.id.magic_indicator), "拨号") != null);
        tap(shown[0].findViewById(R.id.magic_indicator), "拨号");
        int index = 0;
        while (!(shown[0].getShowViewList().get(index).getFragment() instanceof DialFragment)) index++;
        return (DialFragment) tab(shown[0], index);
    }

    /** The dial tab's title bar (the line on its right, the SIP state on its left). */
    private static com.welrolor.lianlian.np.component.titlebar.CommonTitleBar title(DialFragment dial) {
        return dial.getView().findViewById(R.id.df_titleBar);
    }

    /**
     * A seat of one line, SIP (13800000003): that line is the user's without picking it and its SIP account logs in;
     * the title shows the line, offline (the SIP stand-in can't connect), and a number dialled goes to the SIP
     * module, whose call fails there (no device call, nothing asked of the server).
     */
    @Test
    public void oneLineSipSeatCallsWithoutPickingTheLine() {
        grantCallPermissions();
        DialFragment dial = dialTabOf("13800000003", "coach888a");
        reads(title(dial).getRightCustomView().findViewById(R.id.tv_type), "SIP");
        reads(title(dial).getLeftCustomView().findViewById(R.id.tv_sip_type), "SIP离线");
        press(dial, "13900001234C");
        waitFor(() -> toastShown("SIP呼叫失败，请重试"));
        assertEquals("139 0000 1234", com.welrolor.sip.SipCacheApp.getSIPCallOutBean().getPhone());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertTrue(requests().isEmpty());
    }

    /** A seat of one line, X (13800000004, its seat renewed on the server): the call goes out on the bound virtual number. */
    @Test
    public void oneLineXSeatCallsWithoutPickingTheLine() {
        Data data = server.getData();
        data.membership(data.userByPhone("13800000004"), "1001").addProperty("effectiveEnd", "2099-12-31");
        grantCallPermissions();
        DialFragment dial = dialTabOf("13800000004", "expired01");
        reads(title(dial).getRightCustomView().findViewById(R.id.tv_type), "小号");
        press(dial, "13900001234C");
        assertEquals("tel:17000000004", nextDeviceIntent().getData().toString());
        assertEquals("x", requests().get(0).get("line").getAsString());
    }

    /**
     * The line rule: a seat of several lines stores none (a call asks for a line); the line the user picked stays
     * when the seat, read again at the next sign-in, offers only one other.
     */
    @Test
    public void severalLinesStoreNoneAndThePickedLineStays() {
        MainActivity main = signInToMain("13800000005", "Line2024a");
        waitFor(() -> AccountRepo.getAppMenu() != null && CommonDataRepo.getSeatInfo() != null);
        tap(tabBar(main).getChildAt(2));
        DialFragment dial = (DialFragment) tab(main, 2);
        press(dial, "13900001234C");
        waitFor(() -> toastShown("请选择正确的外呼方式"));
        pickLine(main, dial, "SIM");
        Data data = server.getData();
        data.membership(data.userByPhone("13800000005"), "1001").getAsJsonObject("seat").addProperty("callType", "X");
        signInToMain("13800000005", "Line2024a");
        waitFor(() -> "X".equals(CommonDataRepo.getSeatInfo().getCallType()));
        assertEquals("SIM", CommonDataRepo.getLocalCallType());
    }

    /**
     * SIM checks refuse: a line number that is not authorised gets the verify dialog and nothing
     * reaches the server; a number the server holds as risky is refused with the server's reason
     * and no call is started.
     */
    @Test
    public void simLineRefusesUnauthorisedLineAndRiskyNumber() {
        DialFragment dial = openDialTab("SIM");
        grantCallPermissions();
        setSimLine("13800000005", "0");
        press(dial, "13900001234C");
        IDialog verify = waitForDialog(dial.getActivity());
        assertEquals("您有未认证的号码\n13800000005", read(verify.getView(), R.id.tv_msg));
        tap(verify.getView(), R.id.tv_cancel);
        assertTrue(requests().isEmpty());

        setSimLine("13800000005", "1");
        pauseBetweenCalls();
        press(dial, "13966666666C");
        waitFor(() -> dialogMessage(dial.getActivity()) != null);
        assertEquals("该号码存在风险，禁止外呼", dialogMessage(dial.getActivity()));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertTrue(requests().isEmpty());
    }

    /**
     * X line: the server binds the seat's virtual number, which the phone then dials; the dial
     * history shows the number, and its row (no customer yet) opens the create-customer screen.
     */
    @Test
    public void xLineDialsTheBoundVirtualNumber() {
        DialFragment dial = openDialTab("小号");
        grantCallPermissions();
        press(dial, "13900001234C");
        Intent call = nextDeviceIntent();
        assertEquals("tel:17000000005", call.getData().toString());
        JsonObject request = requests().get(0);
        assertEquals("x", request.get("line").getAsString());
        assertEquals("13900001234", request.get("phone").getAsString());
        assertEquals("17000000005", request.get("virtualNumber").getAsString());
        RecyclerView list = dial.getView().findViewById(R.id.rv);
        firstRowReads(list, "139 0000 1234");
        tap(list.getChildAt(0), R.id.ll_details);
        Intent create = shadowOf(dial.getActivity()).getNextStartedActivity();
        assertEquals(CreateCustomerActivity.class.getName(), create.getComponent().getClassName());
        assertTrue(create.getBooleanExtra("isCreate", false));
    }

    /** Call-back line: the server is asked to bridge both sides on the chosen line; the app says a call is coming. */
    @Test
    public void callBackLineAsksTheServerToBridge() {
        DialFragment dial = openDialTab("回拨线路三");
        press(dial, "13900001234C");
        IDialog coming = waitForDialog(dial.getActivity());
        assertEquals("手机来电，请注意接听", read(coming.getView(), R.id.tv_msg));
        JsonObject request = requests().get(0);
        assertEquals("tyc", request.get("line").getAsString());
        assertEquals("13", request.get("typeId").getAsString());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        waitFor(() -> !coming.isAdded());
    }

    /**
     * Call-back line from the records tab (a seat given the line): calling back the call of a number with no customer
     * keeps that record (callItem, its recorder id) on the call's customer, which the hung-up window's save sends.
     */
    @Test
    public void callBackFromARecordKeepsTheRecordForTheSave() {
        Data data = server.getData();
        data.membership(data.userByPhone("13800000001"), "1001").getAsJsonObject("seat").addProperty("callType", "SIM,SIP,X,TYC");
        MainActivity main = signInToMain("13800000001", "abc12345");
        waitFor(() -> AccountRepo.getAppMenu() != null && CommonDataRepo.getSeatInfo() != null && main.getShowViewList().size() == 4);
        tap(tabBar(main).getChildAt(2));
        pickLine(main, tab(main, 2), "回拨线路一");
        tap(tabBar(main).getChildAt(1));
        RecyclerView records = find(page(tab(main, 1), SubCallFragment.class).getView(), RecyclerView.class);
        tap(row(laidOutRows(records, 9), 2));   // 13912340002's call, no customer yet
        IDialog coming = waitForDialog(main);
        assertEquals("手机来电，请注意接听", read(coming.getView(), R.id.tv_msg));
        assertEquals("13912340002", requests().get(0).get("phone").getAsString());
        assertEquals("callItem", WindowCacheApp.getCustomerCallBean().getNRecordType());
        assertEquals("R5002", WindowCacheApp.getCustomerCallBean().getRecordId());
        waitFor(() -> !coming.isAdded());
    }

    /**
     * SIP line: choosing it registers the seat's SIP account; the SIP server cannot be reached, so
     * the title shows the line offline, and a call on it is refused with the library's reason.
     */
    @Test
    public void sipLineShowsOfflineAndRefusesTheCall() {
        grantCallPermissions();
        // Once /app/user/status took the choice, the Mine tab (visited first) registers the seat's SIP account.
        DialFragment dial = openDialTab("SIP", 3);
        TextView state = dial.getView().findViewById(R.id.tv_sip_type);
        reads(state, "SIP离线");
        press(dial, "13900001234C");
        waitFor(() -> toastShown("SIP呼叫失败，请重试"));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertTrue(requests().isEmpty());
    }

    /**
     * Send SMS from the dial tab: a template is sent by the server (kept in sentSms); free text is
     * sent by the phone itself once the server took it; an empty free text is refused.
     */
    @Test
    public void sendSmsByTemplateAndByFreeText() {
        DialFragment dial = openDialTab("SIM");
        grantCallPermissions();
        press(dial, "13911112222");
        tap(dial.getView().findViewById(R.id.ll_btn_root), R.id.tv_send_msg);
        SendSmsActivity sms = next(dial.getActivity(), SendSmsActivity.class);
        assertEquals("139 1111 2222", read(sms, R.id.tv_phone));
        choose(sms.findViewById(R.id.spinner), "到店邀约");
        reads(sms.findViewById(R.id.et_content), "您好，本周六门店有体验活动，欢迎到店。");
        click(sms, R.id.tv_send);
        waitFor(() -> sms.isFinishing());
        List<JsonObject> sent = server.getData().table("sentSms");
        assertEquals("发送成功", lastToast());
        assertEquals("13911112222", sent.get(0).get("phone").getAsString());
        assertEquals("1", sent.get(0).get("modelId").getAsString());

        tap(dial.getView().findViewById(R.id.ll_btn_root), R.id.tv_send_msg);
        SendSmsActivity free = next(dial.getActivity(), SendSmsActivity.class);
        click(free, R.id.radiobutton1);
        click(free, R.id.tv_send);
        assertFalse(free.isFinishing());
        assertEquals(1, server.getData().table("sentSms").size());
        type(free, R.id.et_content, "明天上午十点见");
        click(free, R.id.tv_send);
        waitFor(() -> free.isFinishing());
        assertEquals(2, server.getData().table("sentSms").size());
        // The phone sends the text itself; where the platform's SMS service can't split the text
        // (Robolectric's), the app hands it to the SMS app with the text filled in.
        Intent device = nextDeviceIntent();
        assertEquals(Intent.ACTION_SENDTO, device.getAction());
        assertEquals("smsto:139 1111 2222", device.getData().toString());
        assertEquals("明天上午十点见", device.getStringExtra("sms_body"));
    }

    /** Copies the number, then leaves the dial tab and comes back. */
    private static void copyElsewhereAndReturn(DialFragment dial, String number) {
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("phone", number));
        leaveAndReturn(dial);
    }

    /** Leaves the dial tab and comes back: the tab reads the clipboard as it shows and again a second after it resumes (a new chip each time). */
    private static void leaveAndReturn(DialFragment dial) {
        LinearLayout bar = tabBar((MainActivity) dial.getActivity());
        tap(bar.getChildAt(3));
        tap(bar.getChildAt(2));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /**
     * Dial tab: a clipboard number is offered once; the number the user types instead stays when
     * they leave the tab and come back (the chip is not offered again).
     */
    @Test
    public void dialTabKeepsTypedNumberOverAnOfferedClipboardNumber() {
        DialFragment dial = openDialTab("SIM");
        View root = dial.getView().findViewById(R.id.ll_input_root);
        copyElsewhereAndReturn(dial, "13922223333");
        seen(root.findViewById(R.id.ll_clipboard));
        press(dial, "1390000");
        assertEquals("139 0000", read(root.findViewById(R.id.ll_phone), R.id.tv_phone));

        leaveAndReturn(dial);
        assertEquals("139 0000", read(root.findViewById(R.id.ll_phone), R.id.tv_phone));
    }
}
