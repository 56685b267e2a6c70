/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Device helpers of the reader SDK and the texts of its result codes. */
public final class DeviceUtil {

    public static final DeviceUtil INSTANCE = new DeviceUtil();

    /** The decode server could not be reached. */
    public static final int ERR_DECODE_SERVER_UNREACHABLE = -10002;
    /** The reader SDK's authorisation service could not be reached. */
    public static final int ERR_AUTH_UNAVAILABLE = -10003;

    private static final Map<Integer, String> ERRORS;

    static {
        Map<Integer, String> m = new HashMap<>();
        m.put(-1, "蓝牙不可用");
        m.put(-2, "连接阅读器异常");
        m.put(-3, "连接阅读器失败，未找到设备");
        m.put(-4, "未知的蓝牙设备类型");
        m.put(-6, "读身份证失败");
        m.put(-99, "读卡超时或异常");
        m.put(ERR_DECODE_SERVER_UNREACHABLE, "无法连接解码服务器");
        m.put(ERR_AUTH_UNAVAILABLE, "阅读器授权服务不可用");
        m.put(-10010, "没有可用的解码服务器");
        m.put(-10012, "解码服务器无响应");
        m.put(-10101, "阅读器未连接");
        m.put(-10104, "打开身份证失败：阅读器无响应");
        m.put(-10106, "打开身份证失败：阅读器拒绝");
        m.put(-10113, "阅读器读卡出错");
        m.put(-10115, "阅读器读卡出错");
        m.put(-10119, "阅读器通讯出错");
        m.put(-10121, "阅读器通讯出错");
        m.put(-10317, "解码服务器处理失败");
        m.put(-10331, "识别失败：SAM处理失败");
        ERRORS = Collections.unmodifiableMap(m);
    }

    private static String deviceId;

    private DeviceUtil() {
    }

    /** Result code to its text. */
    public static Map<Integer, String> getErrorMap() {
        return ERRORS;
    }

    /** The device's Android id (cached until release); "" when there is none. */
    public static synchronized String getDeviceId(Context context) {
        if (deviceId == null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId = id == null ? "" : id;
        }
        return deviceId;
    }

    /** Lower-case hex SHA-256 of the UTF-8 text. */
    public static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(d.length * 2);
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Battery voltage from an unsigned 16-bit little-endian millivolt reading at offset. */
    public static double readVoltage(byte[] data, int offset) {
        int mv = (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
        return mv / 1000d;
    }

    /** Time stamp of a read, yyyyMMddHHmmss. */
    public String getTimeTag() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /** Forgets what was cached for the context. */
    public void release(Context context) {
        synchronized (DeviceUtil.class) {
            deviceId = null;
        }
    }
}
