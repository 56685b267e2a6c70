package com.lanleren.copenaccount.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

/**
 * Signs that the app runs in an emulator rather than on a phone. The opening order reports to the
 * server whether any of them holds; the server decides what follows.
 */
public class AppUtils {

    /** Files of the emulator's pipes to its host. */
    private static final String[] QEMU_PIPES = {"/dev/socket/qemud", "/dev/qemu_pipe"};

    private AppUtils() {
    }

    /** True when the mobile network is the emulator's simulated one (operator name "Android"). */
    public static boolean isAdopt(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager != null && "android".equalsIgnoreCase(manager.getNetworkOperatorName());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** True when the device has no Bluetooth, which phones have. */
    @SuppressWarnings("deprecation")
    public static boolean notHasBlueTooth() {
        try {
            return BluetoothAdapter.getDefaultAdapter() == null;
        } catch (RuntimeException e) {
            return true;
        }
    }

    /** True when the device has no light sensor, which phones have. */
    public static boolean notHasLightSensorManager(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return manager == null || manager.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
    }

    /** True when the build properties are those of an emulator image. */
    public static boolean isFeatures() {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || fingerprint.contains("vbox")
                || model.contains("google_sdk")
                || model.contains("emulator")
                || model.contains("android sdk built for")
                || lower(Build.MANUFACTURER).contains("genymotion")
                || (lower(Build.BRAND).startsWith("generic") && lower(Build.DEVICE).startsWith("generic"))
                || "google_sdk".equals(lower(Build.PRODUCT))
                || lower(Build.HARDWARE).contains("goldfish")
                || lower(Build.HARDWARE).contains("ranchu");
    }

    /** True when the processor is a PC one (Intel or AMD), as in x86 emulators. */
    public static boolean checkIsNotRealPhone() {
        File cpuInfo = new File("/proc/cpuinfo");
        if (!cpuInfo.canRead()) {
            return false;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(cpuInfo))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String text = line.toLowerCase(Locale.US);
                if (text.contains("intel") || text.contains("amd")) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /** True when the emulator's host pipes exist. */
    public static boolean checkPipes() {
        for (String pipe : QEMU_PIPES) {
            if (new File(pipe).exists()) {
                return true;
            }
        }
        return false;
    }

    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase(Locale.US);
    }
}
