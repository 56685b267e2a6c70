package com.welrolor.permission;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.welrolor.context.AppContext;
import com.welrolor.context.base.IObserver;

import io.reactivex.rxjava3.core.Observer;

/**
 * Permission checks and requests of the app: run-time permissions (through RxPermissions), the
 * "display over other apps" permission the call windows need, all-files access for call
 * recordings, and the phone makers' own "record calls automatically" switches.
 */
public class RxPermissionUtils {

    private static final String TAG = "RxPermissionUtils";

    /** Result of {@link #requestOverLayPermission}: the app may draw over other apps. */
    public static final int OVERLAY_GRANTED = 0;
    /** Result of {@link #requestOverLayPermission}: it may not (the settings page was opened). */
    public static final int OVERLAY_DENIED = 1;

    /** Vendor switch result: the switch could not be read (other maker, or no such setting). */
    public static final int RECORD_UNKNOWN = -1;
    /** Vendor switch result: automatic call recording is off. */
    public static final int RECORD_OFF = 0;
    /** Vendor switch result: automatic call recording is on. */
    public static final int RECORD_ON = 1;

    protected RxPermissionUtils() {
    }

    /** Gets the result of {@link #requestOverLayPermission}. */
    public interface OnOverLayPermissionListener {
        void onResult(int code);
    }

    // ------------------------------------------------------------------ run-time permissions

    /**
     * Asks for the permissions (a dialog for those not granted yet); the observer gets true when
     * all are granted. Without an activity the observer gets whether they are granted already.
     */
    public static void checkPermission(FragmentActivity activity, String[] permissions, Observer<Boolean> observer) {
        if (activity == null || activity.isFinishing()) {
            observer.onNext(hasPermissions(AppContext.getAppContext(), permissions));
            observer.onComplete();
            return;
        }
        new RxPermissions(activity).request(permissions).subscribe(observer);
    }

    /** Whether all the permissions are granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * What a call needs: the phone and call-log permissions (asked for when missing) and the
     * overlay permission (the call window). The observer gets true when both are there.
     */
    public static void judgeHaveCallPermission(FragmentActivity activity, IObserver<Boolean> observer) {
        String[] permissions = {
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG
        };
        Context context = activity != null ? activity : AppContext.getAppContext();
        checkPermission(activity, permissions, new IObserver<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                observer.onNext(Boolean.TRUE.equals(granted) && hasOverLayPermission(context));
            }

            @Override
            public void onError(Throwable e) {
                Log.w(TAG, "judgeHaveCallPermission: " + e);
                observer.onNext(false);
            }
        });
    }

    // ------------------------------------------------------------------ overlay

    /** Whether the app may draw over other apps. */
    public static boolean hasOverLayPermission(Context context) {
        Context c = context != null ? context : AppContext.getAppContext();
        return c != null && Settings.canDrawOverlays(c);
    }

    /**
     * Reports {@link #OVERLAY_GRANTED} when the app may draw over other apps; otherwise opens the
     * system page where the user allows it and reports {@link #OVERLAY_DENIED}.
     */
    public static void requestOverLayPermission(FragmentActivity activity, OnOverLayPermissionListener listener) {
        if (hasOverLayPermission(activity)) {
            listener.onResult(OVERLAY_GRANTED);
            return;
        }
        Context context = activity != null ? activity : AppContext.getAppContext();
        if (context != null) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "requestOverLayPermission: " + e);
            }
        }
        listener.onResult(OVERLAY_DENIED);
    }

    // ------------------------------------------------------------------ storage

    /**
     * Whether the app may read the phone's files (call recordings): all-files access from
     * Android 11, the storage permission before.
     */
    public static boolean checkManageStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return hasPermissions(AppContext.getAppContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ------------------------------------------------------------------ vendor call recording

    /** Huawei / Honor: "record calls automatically". */
    public static int checkHuaweiRecord2() {
        return readSwitch(Scope.SECURE, "enable_record_auto_key");
    }

    /** Xiaomi (MIUI): "record calls automatically". */
    public static int checkXiaomiRecord2() {
        return readSwitch(Scope.SYSTEM, "button_auto_record_call");
    }

    /** OPPO (ColorOS): "record all calls". */
    public static int checkOppoRecord2() {
        return readSwitch(Scope.GLOBAL, "oppo_all_call_audio_record");
    }

    /** vivo (Funtouch/Origin OS): "record calls automatically". */
    public static int checkViVoRecord2() {
        return readSwitch(Scope.GLOBAL, "call_record_state_global");
    }

    private enum Scope { SYSTEM, SECURE, GLOBAL }

    /** 1 when the setting is on, 0 when off, -1 when it cannot be read. */
    private static int readSwitch(Scope scope, String name) {
        Context context = AppContext.getAppContext();
        if (context == null) {
            return RECORD_UNKNOWN;
        }
        ContentResolver resolver = context.getContentResolver();
        try {
            int value;
            switch (scope) {
                case SECURE:
                    value = Settings.Secure.getInt(resolver, name);
                    break;
                case GLOBAL:
                    value = Settings.Global.getInt(resolver, name);
                    break;
                default:
                    value = Settings.System.getInt(resolver, name);
                    break;
            }
            return value == 1 ? RECORD_ON : RECORD_OFF;
        } catch (Settings.SettingNotFoundException | SecurityException e) {
            return RECORD_UNKNOWN;
        }
    }
}
