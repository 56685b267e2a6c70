/*
 * Wraps RxPermissions for runtime and overlay permission checks. A call chain runs with, then
 * requestPermission, then observe: with binds a new RxPermissions to the given activity or
 * fragment in a static field, requestPermission stores the names on the shared singleton, and
 * observe fires the request and hands the result to the observer. Because both the binding and the
 * permission list are shared static state, a later with call rebinds every holder of the
 * singleton.
 */
package com.welrolor.lianlian.np.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welrolor.lianlian.np.base.MyObserve3;
import com.welrolor.lianlian.np.component.dialog.OverLayPermissionDialog;
import com.welrolor.lianlian.np.iface.MyEventListener;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class RxPermissionUtils {

    private static RxPermissionUtils instance = null;
    private String[] permissions;
    private static RxPermissions rxPermissions;

    private static RxPermissionUtils getInstance() {
        if (instance == null)
            synchronized (RxPermissionUtils.class) {
                if (instance == null) {
                    instance = new RxPermissionUtils();
                }
            }
        return instance;
    }

    public static RxPermissionUtils with(FragmentActivity fragmentActivity) {
        rxPermissions = new RxPermissions(fragmentActivity);
        return getInstance();
    }

    public static RxPermissionUtils with(Fragment fragment) {
        rxPermissions = new RxPermissions(fragment);
        return getInstance();
    }

    public RxPermissionUtils requestPermission(String... permissions) {
        this.permissions = permissions;
        return getInstance();
    }

    /**
     * Needs with and requestPermission first; RxPermissions.request emits true only if every
     * listed permission is granted.
     */
    public void observe(MyObserve3<Boolean> observer) {
        rxPermissions.request(permissions).subscribe(observer);
    }

    /**
     * Uses the bound RxPermissions but ignores any list stored by requestPermission.
     */
    public void requestCallPermission(MyObserve3<Boolean> observer) {
        rxPermissions.request(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG
        ).subscribe(observer);
    }

    /**
     * Only checks, never requests: true on API 23 and above when the app may draw overlays, false
     * on anything older.
     */
    public static boolean requestOverLayPermission(Activity context) {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context);
    }

    public static void requestAppPermission(FragmentActivity context) {
        RxPermissionUtils.with(context).
                requestPermission(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).
                observe(new MyObserve3<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                    }
                });
    }

    /**
     * Shows the overlay permission dialog with the listener when drawing overlays is not yet
     * allowed; otherwise reports true to the listener at once.
     */
    public static void requestOverLayPermission(FragmentActivity context, MyEventListener<Boolean> listener) {
        if (!requestOverLayPermission(context)) {
            OverLayPermissionDialog.getInstance(context).setOnOverLayPermissionListener(listener).show();
        } else {
            listener.dataCallback(true);
        }
    }
}
