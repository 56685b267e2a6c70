// Stand-in for FingerprintCompat (com.codersun.fingerprintcompat), written for this project.
package com.codersun.fingerprintcompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.lang.reflect.Method;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Fingerprint check through Android's FingerprintManager. {@link #startListener(Activity)} shows a
 * prompt and succeeds only when the sensor reports a matching finger; a wrong finger asks again,
 * the cancel button cancels, sensor errors are reported. When the enrolled fingerprints changed
 * since they were last accepted, the change callback is called and no check is made.
 * <p>
 * Changes are seen through a key in the Android keystore that enrolment invalidates; where that
 * keystore is absent, through the list of enrolled fingerprints kept in the app's preferences.
 */
public class FingerManager {
    /** What the device offers. */
    public enum SupportResult {
        DEVICE_UNSUPPORTED, SUPPORT_WITHOUT_DATA, SUPPORT
    }

    private static final String KEY_NAME = "fingerprintcompat.key";
    private static final String PREFS = "fingerprintcompat";
    private static final String PREF_ENROLLED = "enrolled";

    private final FingerManagerBuilder config;
    private CancellationSignal cancellationSignal;
    private AlertDialog dialog;
    private boolean userCancelled;

    FingerManager(FingerManagerBuilder config) {
        this.config = config;
    }

    public static FingerManagerBuilder build() {
        return new FingerManagerBuilder();
    }

    public static SupportResult checkSupport(Context context) {
        FingerprintManager fm = manager(context);
        if (fm == null || !fm.isHardwareDetected()) return SupportResult.DEVICE_UNSUPPORTED;
        if (!fm.hasEnrolledFingerprints()) return SupportResult.SUPPORT_WITHOUT_DATA;
        return SupportResult.SUPPORT;
    }

    /** Accepts the fingerprints enrolled now: later checks compare against them. */
    public static void updateFingerData(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (keystoreAvailable()) {
            try {
                KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                ks.load(null);
                ks.deleteEntry(KEY_NAME);
                createKey();
            } catch (Exception ignored) {
                // keystore refused: the enrolled-list record below still changes
            }
        }
        String snapshot = enrolledSnapshot(manager(app));
        prefs(app).edit().putString(PREF_ENROLLED, snapshot).apply();
    }

    /** Runs the check in the activity. */
    public void startListener(Activity activity) {
        SimpleFingerCheckCallback callback = config.checkCallback;
        Context context = config.application != null ? config.application : activity.getApplicationContext();
        FingerprintManager fm = manager(context);
        SupportResult support = checkSupport(context);
        if (support != SupportResult.SUPPORT) {
            if (callback != null) {
                callback.onError(support == SupportResult.DEVICE_UNSUPPORTED ? "设备不支持指纹识别" : "设备未录入指纹");
            }
            return;
        }
        FingerprintManager.CryptoObject crypto = null;
        boolean changed;
        if (keystoreAvailable()) {
            Cipher cipher = null;
            boolean invalidated = false;
            try {
                cipher = initCipher();
            } catch (KeyPermanentlyInvalidatedException e) {
                invalidated = true;
            } catch (Exception e) {
                cipher = null;
            }
            if (cipher != null) {
                crypto = new FingerprintManager.CryptoObject(cipher);
                changed = false;
            } else {
                // no usable key: an invalidated key means new fingerprints, otherwise fall back to
                // the enrolled-list record
                changed = invalidated || enrolledChanged(context, fm);
            }
        } else {
            changed = enrolledChanged(context, fm);
        }
        if (changed) {
            if (config.changeCallback != null) config.changeCallback.onFingerDataChange();
            else if (callback != null) callback.onError("指纹数据发生了变化");
            return;
        }
        showPrompt(activity);
        cancellationSignal = new CancellationSignal();
        userCancelled = false;
        final Context ctx = context;
        fm.authenticate(crypto, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                closePrompt();
                SharedPreferences p = prefs(ctx);
                if (!p.contains(PREF_ENROLLED)) {
                    p.edit().putString(PREF_ENROLLED, enrolledSnapshot(manager(ctx))).apply();
                }
                if (callback != null) callback.onSucceed();
            }

            @Override
            public void onAuthenticationFailed() {
                if (dialog != null) dialog.setMessage("指纹不匹配，请重试");
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                if (dialog != null && helpString != null) dialog.setMessage(helpString);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                closePrompt();
                if (userCancelled) return; // onCancel was already reported
                if (callback != null) callback.onError(errString == null ? String.valueOf(errorCode) : errString.toString());
            }
        }, null);
    }

    private void showPrompt(Activity activity) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity)
                .setTitle(config.title)
                .setMessage(config.des)
                .setCancelable(false)
                .setNegativeButton(config.negativeText == null ? "取消" : config.negativeText, (d, which) -> {
                    userCancelled = true;
                    if (cancellationSignal != null) cancellationSignal.cancel();
                    closePrompt();
                    if (config.checkCallback != null) config.checkCallback.onCancel();
                });
        dialog = b.show();
    }

    private void closePrompt() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
    }

    private static FingerprintManager manager(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null;
        return context.getSystemService(FingerprintManager.class);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static boolean keystoreAvailable() {
        try {
            KeyStore.getInstance("AndroidKeyStore");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static SecretKey createKey() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        KeyGenParameterSpec.Builder spec = new KeyGenParameterSpec.Builder(KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) spec.setInvalidatedByBiometricEnrollment(true);
        generator.init(spec.build());
        return generator.generateKey();
    }

    /** The cipher for the check; throws KeyPermanentlyInvalidatedException after an enrolment. */
    private static Cipher initCipher() throws Exception {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        SecretKey key = (SecretKey) ks.getKey(KEY_NAME, null);
        if (key == null) key = createKey();
        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher;
    }

    private static boolean enrolledChanged(Context context, FingerprintManager fm) {
        SharedPreferences p = prefs(context);
        if (!p.contains(PREF_ENROLLED)) return false; // nothing accepted yet
        return !enrolledSnapshot(fm).equals(p.getString(PREF_ENROLLED, ""));
    }

    /** The ids of the enrolled fingerprints, sorted, as text ("" when they cannot be read). */
    private static String enrolledSnapshot(FingerprintManager fm) {
        if (fm == null) return "";
        try {
            Method list = FingerprintManager.class.getMethod("getEnrolledFingerprints");
            List<?> prints = (List<?>) list.invoke(fm);
            List<String> ids = new ArrayList<>();
            if (prints != null) {
                for (Object print : prints) ids.add(String.valueOf(idOf(print)));
            }
            Collections.sort(ids);
            return String.join(",", ids);
        } catch (Exception e) {
            return fm.hasEnrolledFingerprints() ? "enrolled" : "";
        }
    }

    private static Object idOf(Object print) throws Exception {
        for (String name : new String[]{"getBiometricId", "getFingerId"}) {
            try {
                return print.getClass().getMethod(name).invoke(print);
            } catch (NoSuchMethodException ignored) {
                // try the next accessor
            }
        }
        return print.toString();
    }
}
