/*
 * Stand-in for the pjsua2 JNI bridge (native SIP library, not served), written for this project
 * as plain Java: no native library is loaded. Each "native object" is a Java object kept in a
 * table under the handle the SWIG proxies hold. Settings read back as set; anything that would
 * reach the SIP or API server reports that there is no connection.
 */
package org.pjsip.pjsua2;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class pjsua2JNI {

    private static final String TAG = "pjsua2";
    /** What getVersion reports: this build carries no SIP stack. */
    static final String VERSION = "pjsua2-java-standin";

    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Object> objects = new ConcurrentHashMap<>();

    /** Settings of a PhoneConfig. */
    static final class ConfigState {
        int loglevel;
        String transType;
        int delayBeforeRefreshSec;
        int retryIntervalSec;
        int timeoutSec;
        int udpKaIntervalSec;
        long port;
        int portRange;
        String llApiServer;
        String apiKey;
        String sdkSecret;
        String seatId;
        String seatPwd;
        String appName;
        long logConfig;
        long pe;

        ConfigState copy() {
            ConfigState c = new ConfigState();
            c.loglevel = loglevel;
            c.transType = transType;
            c.delayBeforeRefreshSec = delayBeforeRefreshSec;
            c.retryIntervalSec = retryIntervalSec;
            c.timeoutSec = timeoutSec;
            c.udpKaIntervalSec = udpKaIntervalSec;
            c.port = port;
            c.portRange = portRange;
            c.llApiServer = llApiServer;
            c.apiKey = apiKey;
            c.sdkSecret = sdkSecret;
            c.seatId = seatId;
            c.seatPwd = seatPwd;
            c.appName = appName;
            c.logConfig = logConfig;
            c.pe = pe;
            return c;
        }
    }

    /** A Phone: its settings once init ran, and its (never reached) registration. */
    static final class PhoneState {
        ConfigState config;
        int loginCount;
        boolean registered;
        String threadName;
    }

    /** A PhoneEvent: its call code and the Java object that receives callbacks. */
    static final class EventState {
        String callCode;
        PhoneEvent director;
        boolean javaOwned = true;
    }

    private pjsua2JNI() {
    }

    private static long put(Object state) {
        long handle = nextHandle.getAndIncrement();
        objects.put(handle, state);
        return handle;
    }

    private static <T> T get(long handle, Class<T> type) {
        Object state = objects.get(handle);
        if (!type.isInstance(state)) {
            throw new NullPointerException("no " + type.getSimpleName() + " under handle " + handle);
        }
        return type.cast(state);
    }

    private static ConfigState cfg(long handle) {
        return get(handle, ConfigState.class);
    }

    private static PhoneState phone(long handle) {
        return get(handle, PhoneState.class);
    }

    private static EventState event(long handle) {
        return get(handle, EventState.class);
    }

    // ---- Phone ----

    public static long new_Phone() {
        return put(new PhoneState());
    }

    public static void delete_Phone(long cPtr) {
        objects.remove(cPtr);
    }

    /** Writes one line of the library's log at its level (0 fatal … 5 trace). */
    public static void Phone_logFunc(long cPtr, Phone self, int level, String data, int len) {
        phone(cPtr);
        if (data == null) {
            return;
        }
        String line = len >= 0 && len < data.length() ? data.substring(0, len) : data;
        int priority = level <= 1 ? Log.ERROR : level == 2 ? Log.WARN : level == 3 ? Log.INFO : Log.DEBUG;
        Log.println(priority, TAG, line);
    }

    public static void Phone_utilLogWrite(long cPtr, Phone self, long entryPtr, LogEntry entry) {
        phone(cPtr);
        if (entry != null && entry.getMsg() != null) {
            Log.i(TAG, entry.getMsg());
        }
    }

    /** Takes a copy of the settings, as the native init copies the struct. */
    public static void Phone_init(long cPtr, Phone self, long cfgPtr, PhoneConfig cfg) {
        PhoneState p = phone(cPtr);
        p.config = cfg(cfgPtr).copy();
        p.registered = false;
        p.loginCount = 0;
    }

    /**
     * Registration needs the SIP server, which is not reachable: the phone stays unregistered and,
     * as the native stack does when its REGISTER times out, the event object of the settings gets a
     * "register" event with SIP status 408.
     */
    public static void Phone_login(long cPtr, Phone self) {
        PhoneState p = phone(cPtr);
        p.loginCount++;
        p.registered = false;
        Log.w(TAG, "login: no SIP connection" + (p.config == null ? " (not initialised)" : ""));
        Object pe = p.config == null ? null : objects.get(p.config.pe);
        if (pe instanceof EventState && ((EventState) pe).director != null) {
            EventState e = (EventState) pe;
            e.director.msg("register", "408 Request Timeout", 408, e.callCode);
        }
    }

    public static void Phone_resetLoginCnt(long cPtr, Phone self) {
        phone(cPtr).loginCount = 0;
    }

    public static void Phone_unInit(long cPtr, Phone self) {
        PhoneState p = phone(cPtr);
        p.config = null;
        p.registered = false;
        p.loginCount = 0;
    }

    /** No call is up, so there is nothing to send the digit on. */
    public static void Phone_dialDTMF(long cPtr, Phone self, String digit) {
        phone(cPtr);
    }

    /** Placing a call needs a registered phone; none is, so no call id ("") comes back. */
    public static String Phone_callout__SWIG_0(long cPtr, Phone self, String dst) {
        return noCall(cPtr, dst);
    }

    public static String Phone_callout__SWIG_1(long cPtr, Phone self, String dst, String header) {
        return noCall(cPtr, dst);
    }

    public static String Phone_calloutParm(long cPtr, Phone self, String dst, String header) {
        return noCall(cPtr, dst);
    }

    private static String noCall(long cPtr, String dst) {
        phone(cPtr);
        Log.w(TAG, "callout " + dst + ": not registered, no SIP connection");
        return "";
    }

    public static void Phone_dropCall(long cPtr, Phone self) {
        phone(cPtr);
    }

    public static void Phone_answerCall(long cPtr, Phone self) {
        phone(cPtr);
    }

    /** The API server is not reachable from this build: empty answer. */
    public static String Phone_https_post(long cPtr, Phone self, String seatId, String toCall) {
        phone(cPtr);
        Log.w(TAG, "https_post: no connection to the API server");
        return "";
    }

    public static String Phone_getTime(long cPtr, Phone self) {
        phone(cPtr);
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String Phone_getDate(long cPtr, Phone self) {
        phone(cPtr);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String Phone_getVersion(long cPtr, Phone self) {
        phone(cPtr);
        return VERSION;
    }

    /** No call exists: 0, which the proxy turns into null. */
    public static long Phone_getCall(long cPtr, Phone self) {
        phone(cPtr);
        return 0;
    }

    public static void Phone_libRegisterThread(long cPtr, Phone self, String name) {
        phone(cPtr).threadName = name;
    }

    // ---- PhoneConfig ----

    public static long new_PhoneConfig() {
        return put(new ConfigState());
    }

    public static void delete_PhoneConfig(long cPtr) {
        objects.remove(cPtr);
    }

    public static void PhoneConfig_loglevel_set(long cPtr, PhoneConfig self, int value) {
        cfg(cPtr).loglevel = value;
    }

    public static int PhoneConfig_loglevel_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).loglevel;
    }

    public static void PhoneConfig_transType_set(long cPtr, PhoneConfig self, String value) {
        cfg(cPtr).transType = value;
    }

    public static String PhoneConfig_transType_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).transType;
    }

    public static void PhoneConfig_delayBeforeRefreshSec_set(long cPtr, PhoneConfig self, int value) {
        cfg(cPtr).delayBeforeRefreshSec = value;
    }

    public static int PhoneConfig_delayBeforeRefreshSec_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).delayBeforeRefreshSec;
    }

    public static void PhoneConfig_retryIntervalSec_set(long cPtr, PhoneConfig self, int value) {
        cfg(cPtr).retryIntervalSec = value;
    }

    public static int PhoneConfig_retryIntervalSec_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).retryIntervalSec;
    }

    public static void PhoneConfig_timeoutSec_set(long cPtr, PhoneConfig self, int value) {
        cfg(cPtr).timeoutSec = value;
    }

    public static int PhoneConfig_timeoutSec_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).timeoutSec;
    }

    public static void PhoneConfig_udpKaIntervalSec_set(long cPtr, PhoneConfig self, int value) {
        cfg(cPtr).udpKaIntervalSec = value;
    }

    public static int PhoneConfig_udpKaIntervalSec_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).udpKaIntervalSec;
    }

    public static void PhoneConfig_port_set(long cPtr, PhoneConfig self, long value) {
        cfg(cPtr).port = value;
    }

    public static long PhoneConfig_port_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).port;
    }

    public static void PhoneConfig_portRange_set(long cPtr, PhoneConfig self, int value) {
        cfg(cPtr).portRange = value;
    }

    public static int PhoneConfig_portRange_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).portRange;
    }

    public static void PhoneConfig_ll_api_server_set(long cPtr, PhoneConfig self, String value) {
        cfg(cPtr).llApiServer = value;
    }

    public static String PhoneConfig_ll_api_server_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).llApiServer;
    }

    public static void PhoneConfig_api_key_set(long cPtr, PhoneConfig self, String value) {
        cfg(cPtr).apiKey = value;
    }

    public static String PhoneConfig_api_key_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).apiKey;
    }

    public static void PhoneConfig_sdk_secret_set(long cPtr, PhoneConfig self, String value) {
        cfg(cPtr).sdkSecret = value;
    }

    public static String PhoneConfig_sdk_secret_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).sdkSecret;
    }

    public static void PhoneConfig_seatId_set(long cPtr, PhoneConfig self, String value) {
        cfg(cPtr).seatId = value;
    }

    public static String PhoneConfig_seatId_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).seatId;
    }

    public static void PhoneConfig_seatPwd_set(long cPtr, PhoneConfig self, String value) {
        cfg(cPtr).seatPwd = value;
    }

    public static String PhoneConfig_seatPwd_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).seatPwd;
    }

    public static void PhoneConfig_app_name_set(long cPtr, PhoneConfig self, String value) {
        cfg(cPtr).appName = value;
    }

    public static String PhoneConfig_app_name_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).appName;
    }

    public static void PhoneConfig_logConfig_set(long cPtr, PhoneConfig self, long valuePtr, LogConfig value) {
        cfg(cPtr).logConfig = valuePtr;
    }

    public static long PhoneConfig_logConfig_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).logConfig;
    }

    public static void PhoneConfig_pe_set(long cPtr, PhoneConfig self, long valuePtr, PhoneEvent value) {
        cfg(cPtr).pe = valuePtr;
    }

    public static long PhoneConfig_pe_get(long cPtr, PhoneConfig self) {
        return cfg(cPtr).pe;
    }

    // ---- PhoneEvent ----

    public static long new_PhoneEvent() {
        return put(new EventState());
    }

    public static void delete_PhoneEvent(long cPtr) {
        objects.remove(cPtr);
    }

    /** Links the native event to the Java object that receives its callbacks. */
    public static void PhoneEvent_director_connect(PhoneEvent self, long cPtr, boolean memOwn, boolean weakGlobal) {
        EventState e = event(cPtr);
        e.director = self;
        e.javaOwned = memOwn;
    }

    public static void PhoneEvent_change_ownership(PhoneEvent self, long cPtr, boolean takeOrRelease) {
        event(cPtr).javaOwned = takeOrRelease;
    }

    /** The base class's message handler: does nothing; subclasses override msg. */
    public static void PhoneEvent_msg(long cPtr, PhoneEvent self, String msgType, String msgData, int msgDataLen, String callCode) {
        event(cPtr);
    }

    public static void PhoneEvent_callCode_set(long cPtr, PhoneEvent self, String value) {
        event(cPtr).callCode = value;
    }

    public static String PhoneEvent_callCode_get(long cPtr, PhoneEvent self) {
        return event(cPtr).callCode;
    }
}
