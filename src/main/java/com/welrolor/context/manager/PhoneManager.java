package com.welrolor.context.manager;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.cache.AppCacheContext;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.mmkv.datastore.CommonDataRepo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Places calls and sends SMS with the phone's own telephony.
 * <ul>
 * <li>SIM calls go out on the SIM line the dual-SIM setting picks (SimCallMode: 0 line 1, 1 line 2,
 * 2 switch line after SimCallTime calls on one line, 3 a random line); the call's time becomes the
 * current SIM call id ({@link AppCacheContext#getSIMCallOutCallId()}) the hang-up window reports
 * against.</li>
 * <li>X (virtual number) calls dial the bound virtual number.</li>
 * <li>SMS with a text are sent straight from the phone when it may send SMS; otherwise, and always
 * without a text, the SMS app opens with the number and text filled in.</li>
 * </ul>
 */
public class PhoneManager {
    private static final String TAG = "PhoneManager";

    /**
     * TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE: the SIM account a call goes out on.
     */
    private static final String EXTRA_PHONE_ACCOUNT_HANDLE = "android.telecom.extra.PHONE_ACCOUNT_HANDLE";

    private static final int MODE_LINE_1 = 0;
    private static final int MODE_LINE_2 = 1;
    private static final int MODE_SWITCH_BY_COUNT = 2;
    private static final int MODE_RANDOM = 3;

    private static final Random RANDOM = new Random();

    private PhoneManager() {
    }

    /**
     * Calls the number on the configured SIM line; the call's id is the present time.
     */
    public static void callPhoneBySim(String phone) {
        callPhoneBySim(phone, null);
    }

    /**
     * Calls the number on the configured SIM line. callTime ("yyyy-MM-dd HH:mm:ss", or ms) is the
     * time the server gave the call and becomes its id; the present time when it is missing.
     */
    public static void callPhoneBySim(String phone, String callTime) {
        Context context = AppContext.getAppContext();
        if (!canCall(context, phone)) {
            return;
        }
        Intent intent = callIntent(phone);
        int sim = pickSimLine();
        List<PhoneAccountHandle> accounts = callCapableAccounts(context);
        if (sim < accounts.size()) {
            intent.putExtra(EXTRA_PHONE_ACCOUNT_HANDLE, accounts.get(sim));
        }
        AppCacheContext.setSIMCallOutCallId(callId(callTime));
        XLog.d(TAG + "->callPhoneBySim: line " + (sim + 1) + " of " + accounts.size() + " accounts");
        start(context, intent);
    }

    /**
     * Dials the virtual number an X call is bound to.
     */
    public static void callPhoneByX(String phoneX) {
        Context context = AppContext.getAppContext();
        if (!canCall(context, phoneX)) {
            return;
        }
        XLog.d(TAG + "->callPhoneByX");
        start(context, callIntent(phoneX));
    }

    /**
     * Opens the SMS app addressed to the number (no number: choose in the app).
     */
    public static void sendSms(String phone) {
        sendSms(phone, null);
    }

    /**
     * Sends the text to the number from the phone. Without the SMS permission, a number or a text,
     * the SMS app opens with what is given filled in.
     */
    public static void sendSms(String phone, String text) {
        Context context = AppContext.getAppContext();
        if (context == null) {
            return;
        }
        boolean hasPhone = phone != null && !phone.trim().isEmpty();
        boolean hasText = text != null && !text.isEmpty();
        if (hasPhone && hasText && granted(context, Manifest.permission.SEND_SMS)) {
            try {
                SmsManager smsManager = SmsManager.getDefault();
                ArrayList<String> parts = smsManager.divideMessage(text);
                if (parts.size() > 1) {
                    smsManager.sendMultipartTextMessage(phone.trim(), null, parts, null, null);
                } else {
                    smsManager.sendTextMessage(phone.trim(), null, text, null, null);
                }
                ToastUtils.showMessage("短信已发送");
                return;
            } catch (RuntimeException e) {
                XLog.e(TAG + "->sendSms failed, opening the SMS app: " + e);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (hasPhone ? phone.trim() : "")));
        if (hasText) {
            intent.putExtra("sms_body", text);
        }
        start(context, intent);
    }

    private static boolean canCall(Context context, String phone) {
        if (context == null) {
            return false;
        }
        if (phone == null || phone.trim().isEmpty()) {
            ToastUtils.showMessage("号码不能为空");
            return false;
        }
        if (!granted(context, Manifest.permission.CALL_PHONE)) {
            ToastUtils.showMessage("请开启拨打电话权限");
            return false;
        }
        return true;
    }

    private static Intent callIntent(String phone) {
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone.trim()));
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            XLog.e(TAG + "->start " + intent.getAction() + " failed: " + e);
            ToastUtils.showMessage("无法打开拨号或短信应用");
        }
    }

    /**
     * The SIM line (0 or 1) for the next call, from the dual-SIM setting; remembers the line and
     * how many calls in a row it has made.
     */
    private static int pickSimLine() {
        int mode = CommonDataRepo.getSimCallMode();
        int last = CommonDataRepo.getLastCallSim();
        int used = CommonDataRepo.getSimUseTime();
        int sim;
        switch (mode) {
            case MODE_LINE_2:
                sim = 1;
                break;
            case MODE_SWITCH_BY_COUNT:
                int limit = Math.max(1, CommonDataRepo.getSimCallTime());
                sim = used >= limit ? 1 - clampLine(last) : clampLine(last);
                break;
            case MODE_RANDOM:
                sim = RANDOM.nextInt(2);
                break;
            case MODE_LINE_1:
            default:
                sim = 0;
                break;
        }
        CommonDataRepo.setSimUseTime(sim == last ? used + 1 : 1);
        CommonDataRepo.setLastCallSim(sim);
        return sim;
    }

    private static int clampLine(int line) {
        return line == 1 ? 1 : 0;
    }

    private static List<PhoneAccountHandle> callCapableAccounts(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || !granted(context, Manifest.permission.READ_PHONE_STATE)) {
            return new ArrayList<>();
        }
        TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        try {
            List<PhoneAccountHandle> accounts = tm == null ? null : tm.getCallCapablePhoneAccounts();
            return accounts == null ? new ArrayList<>() : accounts;
        } catch (SecurityException e) {
            return new ArrayList<>();
        }
    }

    private static long callId(String callTime) {
        if (callTime != null && !callTime.trim().isEmpty()) {
            String value = callTime.trim();
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
                // not ms: a date-time
            }
            try {
                SimpleDateFormat format = new SimpleDateFormat(DateTimePattern.getDateTimeWithSecondFormat(), Locale.getDefault());
                return format.parse(value).getTime();
            } catch (ParseException | RuntimeException e) {
                XLog.e(TAG + "->callTime not understood: " + value);
            }
        }
        return System.currentTimeMillis();
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
