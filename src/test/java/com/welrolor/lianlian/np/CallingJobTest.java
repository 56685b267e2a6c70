package com.welrolor.lianlian.np;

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
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.service.WHCoreService;
import com.welrolor.lianlian.np.view.activity.SendSmsActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.fragment.DialFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;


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

    /** Signs in, opens the dial tab and returns its fragment (the line is what the app keeps locally). */
    private DialFragment openDialTab(String callType) {
        return openDialTab(callType, 2);
    }

    /** As above, visiting the tab at firstTab before the dial tab. */
    private DialFragment openDialTab(String callType, int firstTab) {
        MainActivity main = signInToMain("13800000005", "Line2024a");
        waitFor(() -> AccountRepo.getAppMenu() != null && CommonDataRepo.getSeatInfo() != null);
        CommonDataRepo.setLocalCallType(callType);
        LinearLayout bar = tabBar(main);
        bar.getChildAt(firstTab).performClick();
        bar.getChildAt(2).performClick();
        Fragment page = main.getShowViewList().get(2).getFragment();
        waitFor(() -> page.isResumed() && page.getView() != null && page.getView().isShown());
        return (DialFragment) page;
    }

    /** Presses the dial pad's keys ("C" = the call key). */
    private static void press(DialFragment dial, String keys) {
        for (char key : keys.toCharArray()) {
            String label = key == 'C' ? app().getString(R.string.font_dial_call) : String.valueOf(key);
            findKey(dial.getView().findViewById(R.id.dial_pad), label).performClick();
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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message of the app's confirm dialog (IDialog) now showing, or null. */
    private static String dialogMessage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IDialog && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return text(f.getView(), R.id.tv_msg);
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
        assertEquals("139 0000", text(root.findViewById(R.id.ll_phone), R.id.tv_phone));
        TextView area = (TextView) ((ViewGroup) root.findViewById(R.id.ll_phone)).getChildAt(1);
        waitFor(() -> "广东 广州".contentEquals(area.getText()));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_add_customer).getVisibility());

        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("phone", "13911112222"));
        dial.onResume();
        waitFor(() -> ((ViewGroup) root.findViewById(R.id.ll_clipboard)).getChildCount() == 1);
        View chip = root.findViewById(R.id.ll_clipboard);
        assertEquals("139 1111 2222", text(chip, R.id.tv_phone));
        chip.findViewById(R.id.linearLayout).performClick();
        assertEquals("139 1111 2222", text(root.findViewById(R.id.ll_phone), R.id.tv_phone));
        waitFor(() -> "浙江 杭州".contentEquals(area.getText()));

        root.findViewById(R.id.tv_send_msg).performClick();
        Intent sms = shadowOf(dial.getActivity()).getNextStartedActivity();
        assertEquals(SendSmsActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("139 1111 2222", sms.getStringExtra("phone"));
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
    private static String firstRowName(RecyclerView list) {
        return list.getChildCount() == 0 ? null : text(list.getChildAt(0), R.id.tv_name);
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
        waitFor(() -> "139 0000 1234".equals(firstRowName(list)));

        pauseBetweenCalls();
        press(dial, "13900001234C");
        IDialog again = waitForDialog(dial.getActivity());
        assertEquals("139 0000 1234 今日已联系过该号码，是否继续拨打？", text(again.getView(), R.id.tv_msg));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        again.getView().findViewById(R.id.tv_confirm).performClick();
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
        assertEquals("您有未认证的号码\n13800000005", text(verify.getView(), R.id.tv_msg));
        verify.dismiss();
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
        DialFragment dial = openDialTab("X");
        grantCallPermissions();
        press(dial, "13900001234C");
        Intent call = nextDeviceIntent();
        assertEquals("tel:17000000005", call.getData().toString());
        JsonObject request = requests().get(0);
        assertEquals("x", request.get("line").getAsString());
        assertEquals("13900001234", request.get("phone").getAsString());
        assertEquals("17000000005", request.get("virtualNumber").getAsString());
        RecyclerView list = dial.getView().findViewById(R.id.rv);
        waitFor(() -> "139 0000 1234".equals(firstRowName(list)));
        list.getChildAt(0).findViewById(R.id.ll_details).performClick();
        Intent create = shadowOf(dial.getActivity()).getNextStartedActivity();
        assertEquals(CreateCustomerActivity.class.getName(), create.getComponent().getClassName());
        assertTrue(create.getBooleanExtra("isCreate", false));
    }

    /** Call-back line: the server is asked to bridge both sides on the chosen line; the app says a call is coming. */
    @Test
    public void callBackLineAsksTheServerToBridge() {
        DialFragment dial = openDialTab("TYC");
        CommonDataRepo.setLocalCallSubType(CommonDataRepo.getSeatInfo().getTycs().get(0));
        press(dial, "13900001234C");
        IDialog coming = waitForDialog(dial.getActivity());
        assertEquals("手机来电，请注意接听", text(coming.getView(), R.id.tv_msg));
        JsonObject request = requests().get(0);
        assertEquals("tyc", request.get("line").getAsString());
        assertEquals("13", request.get("typeId").getAsString());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        waitFor(() -> !coming.isAdded());
    }

    /**
     * SIP line: choosing it registers the seat's SIP account; the SIP server cannot be reached, so
     * the title shows the line offline, and a call on it is refused with the library's reason.
     */
    @Test
    public void sipLineShowsOfflineAndRefusesTheCall() {
        DialFragment dial = openDialTab("SIP", 3);
        grantCallPermissions();
        // What the title bar's line picker hands on once /app/user/status took the choice (area 17);
        // the Mine tab then registers the seat's SIP account.
        LiveDataBus.get().with("refresh_call_type_config", String.class).postValue("SIP");
        TextView state = dial.getView().findViewById(R.id.tv_sip_type);
        waitFor(() -> "SIP离线".contentEquals(state.getText()));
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
        dial.getView().findViewById(R.id.ll_btn_root).findViewById(R.id.tv_send_msg).performClick();
        Intent open = shadowOf(dial.getActivity()).getNextStartedActivity();
        SendSmsActivity sms = Robolectric.buildActivity(SendSmsActivity.class, open).setup().get();
        assertEquals("139 1111 2222", ((TextView) sms.findViewById(R.id.tv_phone)).getText().toString());
        Spinner spinner = sms.findViewById(R.id.spinner);
        waitFor(() -> spinner.getAdapter() != null);
        spinner.setSelection(1);
        waitFor(() -> "您好，本周六门店有体验活动，欢迎到店。".equals(text(sms.getWindow().getDecorView(), R.id.et_content)));
        click(sms, R.id.tv_send);
        waitFor(() -> sms.isFinishing());
        List<JsonObject> sent = server.getData().table("sentSms");
        assertEquals("发送成功", lastToast());
        assertEquals("13911112222", sent.get(0).get("phone").getAsString());
        assertEquals("1", sent.get(0).get("modelId").getAsString());

        SendSmsActivity free = Robolectric.buildActivity(SendSmsActivity.class, open).setup().get();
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
}
