package com.welrolor.localcall.repository;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.localcall.bean.SysCallLog;
import com.welrolor.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The phone's own call log (CallLog.Calls through the ContentResolver), newest first, in pages.
 * Needs READ_CALL_LOG; without it every query gives nothing.
 */
public class CallLogRepo {

    private static final String TAG = "CallLogRepo";

    /** entries per page */
    public static final int PAGE_SIZE = 20;

    /** call results of the app's call records */
    public static final int CALL_RESULT_CONNECTED = 1;
    public static final int CALL_RESULT_NOT_CONNECTED = 2;

    private static final String[] PROJECTION = {
            CallLog.Calls.NUMBER,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.TYPE,
    };

    private CallLogRepo() {
    }

    /** Number of entries in the call log; 0 without permission. */
    public static int queryTotalCount() {
        if (!canRead()) {
            return 0;
        }
        try (Cursor cursor = resolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.DATE}, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        } catch (RuntimeException e) {
            Log.e(TAG, "queryTotalCount: " + e);
            return 0;
        }
    }

    /**
     * One page (0-based, {@link #PAGE_SIZE} entries) of the call log, newest first.
     */
    public static List<SysCallLog> querySysCallLog(int page) {
        List<SysCallLog> list = new ArrayList<>();
        if (!canRead() || page < 0) {
            return list;
        }
        try (Cursor cursor = resolver().query(CallLog.Calls.CONTENT_URI, PROJECTION, null, null,
                CallLog.Calls.DATE + " DESC")) {
            if (cursor == null || !cursor.moveToPosition(page * PAGE_SIZE)) {
                return list;
            }
            do {
                list.add(read(cursor));
            } while (list.size() < PAGE_SIZE && cursor.moveToNext());
        } catch (RuntimeException e) {
            Log.e(TAG, "querySysCallLog: " + e);
        }
        return list;
    }

    /**
     * The call-log entry of a call to the number that started within the window around callTime
     * (epoch ms), the closest one; null when there is none (or no permission).
     */
    public static SysCallLog queryCallLog(String phoneNumber, long callTime, long windowMillis) {
        if (!canRead() || StringUtils.isEmpty(phoneNumber)) {
            return null;
        }
        String selection = CallLog.Calls.DATE + " >= ? AND " + CallLog.Calls.DATE + " <= ?";
        String[] args = {String.valueOf(callTime - windowMillis), String.valueOf(callTime + windowMillis)};
        SysCallLog best = null;
        try (Cursor cursor = resolver().query(CallLog.Calls.CONTENT_URI, PROJECTION, selection, args,
                CallLog.Calls.DATE + " DESC")) {
            if (cursor == null) {
                return null;
            }
            String wanted = digits(phoneNumber);
            while (cursor.moveToNext()) {
                SysCallLog log = read(cursor);
                if (!sameNumber(wanted, digits(log.getPhoneNumber()))) {
                    continue;
                }
                if (best == null || Math.abs(log.getBeginTime() - callTime) < Math.abs(best.getBeginTime() - callTime)) {
                    best = log;
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "queryCallLog: " + e);
        }
        return best;
    }

    /**
     * Copies what the call log knows about the call (duration, result, contact name, direction) into
     * the record.
     */
    public static void fill(SysRecording recording, SysCallLog log) {
        recording.setDuration(log.getDuration());
        recording.setCallResult(log.getCallResult());
        recording.setCallType(log.getCallType());
        if (StringUtils.isEmpty(recording.getPhoneName()) && StringUtils.isNotEmpty(log.getName())) {
            recording.setPhoneName(log.getName());
        }
        recording.setCallTime(log.getBeginTime());
        recording.setReleaseTime(log.getBeginTime() + log.getDuration() * 1000L);
        recording.setCallTimeServer(log.getCallTime());
    }

    private static SysCallLog read(Cursor cursor) {
        SysCallLog log = new SysCallLog();
        log.setPhoneNumber(StringUtils.null2Empty(cursor.getString(0)));
        log.setName(StringUtils.null2Empty(cursor.getString(1)));
        long date = cursor.getLong(2);
        log.setBeginTime(date);
        log.setCallTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(date)));
        int duration = cursor.getInt(3);
        log.setDuration(duration);
        log.setCallType(cursor.getInt(4));
        log.setCallResult(duration > 0 ? CALL_RESULT_CONNECTED : CALL_RESULT_NOT_CONNECTED);
        return log;
    }

    private static boolean sameNumber(String a, String b) {
        if (a.isEmpty() || b.isEmpty()) {
            return false;
        }
        // ignore a country prefix such as +86 / 86
        return a.endsWith(b) || b.endsWith(a);
    }

    private static String digits(String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    private static boolean canRead() {
        return ContextCompat.checkSelfPermission(AppContext.getAppContext(), Manifest.permission.READ_CALL_LOG)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static ContentResolver resolver() {
        return AppContext.getAppContext().getContentResolver();
    }
}
