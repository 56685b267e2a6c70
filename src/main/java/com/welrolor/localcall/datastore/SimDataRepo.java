package com.welrolor.localcall.datastore;

import com.google.gson.reflect.TypeToken;
import com.welrolor.mmkv.AccountMMKV;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What the SIM-call upload has sent: the keys ("number_callTime") of the phone call-log entries
 * already uploaded, so the call-log screen can tell them apart.
 */
public class SimDataRepo {

    private static final String UPLOAD_SYS_CALL_LOG = "upload_sys_call_log";
    /** only the latest entries are kept */
    private static final int MAX_KEPT = 500;

    private SimDataRepo() {
    }

    /** Keys of the uploaded call-log entries, oldest first; empty when none. */
    public static List<String> getUploadSysCallLog() {
        String json = AccountMMKV.getString(UPLOAD_SYS_CALL_LOG);
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<String> list = GsonUtils.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** Remembers that the call-log entry of the number at callTime (epoch ms) was uploaded. */
    public static void addUploadSysCallLog(String phoneNumber, long callTime) {
        String key = StringUtils.null2Empty(phoneNumber) + "_" + callTime;
        List<String> list = getUploadSysCallLog();
        if (list.contains(key)) {
            return;
        }
        list.add(key);
        while (list.size() > MAX_KEPT) {
            list.remove(0);
        }
        AccountMMKV.set(UPLOAD_SYS_CALL_LOG, GsonUtils.toJson(list));
    }
}
