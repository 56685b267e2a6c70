// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), written for this project.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Asks for Android runtime permissions and reports the answer as an rxjava3 Observable.
 * {@link #request(String...)} emits one value, true only when every permission is granted, then
 * completes. Permissions already granted are not asked for again; the others go through Android's
 * permission dialog via a headless fragment that receives the result.
 */
public class RxPermissions {
    static final String FRAGMENT_TAG = "RxPermissionsStandIn";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.<Boolean>create(emitter -> ask(emitter, permissions))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    private FragmentManager fragmentManager() {
        return activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
    }

    private void ask(ObservableEmitter<Boolean> emitter, String[] permissions) {
        Context context = context();
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
        }
        if (missing.isEmpty()) {
            emitter.onNext(true);
            emitter.onComplete();
            return;
        }
        FragmentManager fm = fragmentManager();
        if (fm.isStateSaved() || fm.isDestroyed()) {
            // the dialog cannot be shown now: report the permissions as not granted
            emitter.onNext(false);
            emitter.onComplete();
            return;
        }
        PermissionsFragment host = (PermissionsFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (host == null) {
            host = new PermissionsFragment();
            fm.beginTransaction().add(host, FRAGMENT_TAG).commitNow();
        }
        host.ask(missing.toArray(new String[0]), emitter);
    }

    /** Headless fragment that runs the permission dialog and hands each answer back. */
    public static class PermissionsFragment extends Fragment {
        private final android.util.SparseArray<ObservableEmitter<Boolean>> waiting = new android.util.SparseArray<>();
        private int nextCode = 1;

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        @SuppressWarnings("deprecation")
        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int code = nextCode;
            nextCode = nextCode % 0xff + 1;
            waiting.put(code, emitter);
            requestPermissions(permissions, code);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            ObservableEmitter<Boolean> emitter = waiting.get(requestCode);
            if (emitter == null) return;
            waiting.remove(requestCode);
            // an empty result means the request was interrupted: nothing was granted
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                    break;
                }
            }
            if (!emitter.isDisposed()) {
                emitter.onNext(all);
                emitter.onComplete();
            }
        }
    }
}
