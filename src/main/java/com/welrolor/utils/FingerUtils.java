package com.welrolor.utils;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Whether fingerprint sign-in can be used on this phone, asked of Android's FingerprintManager
 * and KeyguardManager. Each check is read from the system at the time of the call.
 * Needs android.permission.USE_FINGERPRINT; below API 23 every check is false.
 */
public class FingerUtils {

    private final Context context;

    private FingerUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FingerUtils getInstance(Context context) {
        return new FingerUtils(context);
    }

    /**
     * True when the phone has fingerprint hardware.
     */
    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    public boolean isHardFinger() {
        FingerprintManager manager = fingerprintManager();
        try {
            return manager != null && manager.isHardwareDetected();
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True when the lock screen is secured (PIN, pattern or password), which Android requires
     * before fingerprints can be used.
     */
    public boolean isWindowSafe() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardSecure();
    }

    /**
     * True when at least one fingerprint is enrolled.
     */
    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    public boolean isHaveHandler() {
        FingerprintManager manager = fingerprintManager();
        try {
            return manager != null && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    private FingerprintManager fingerprintManager() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null;
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }
}
