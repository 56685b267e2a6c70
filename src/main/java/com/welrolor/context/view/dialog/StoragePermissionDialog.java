package com.welrolor.context.view.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.welrolor.context.component.base.BaseDialogFragment;
import com.welrolor.context.databinding.ContextLayoutStoragePermissionDialogBinding;
import com.welrolor.context.viewmodel.BaseViewModel;

/**
 * Explains that call recordings need access to all files and opens the system page where the user
 * grants it ("所有文件访问权限", Android 11+; the app's settings page before that). The listener
 * hears back once, with whether access is now granted: after the user returns from the settings
 * page, or when the user declines.
 */
public class StoragePermissionDialog extends BaseDialogFragment<ContextLayoutStoragePermissionDialogBinding, BaseViewModel> {

    private static final String TAG = "StoragePermissionDialog";

    private OnStoragePermissionListener onStoragePermissionListener;
    private ActivityResultLauncher<Intent> settingsLauncher;
    private boolean reported = false;

    public static StoragePermissionDialog getInstance() {
        return new StoragePermissionDialog();
    }

    public StoragePermissionDialog setOnStoragePermissionListener(OnStoragePermissionListener listener) {
        this.onStoragePermissionListener = listener;
        return this;
    }

    @Override
    protected void createIntent() {
        super.createIntent();
        // back from the settings page: report what the user chose there
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    report();
                    dismissAllowingStateLoss();
                });
    }

    @Override
    protected void initUI() {
        super.initUI();
        setCancelable(false);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == binding.tvConfirm.getId()) {
            try {
                settingsLauncher.launch(settingsIntent(false));
            } catch (RuntimeException e) {
                // no page for the per-app action on this device: the general list instead
                Log.e(TAG, "settings: " + e);
                try {
                    settingsLauncher.launch(settingsIntent(true));
                } catch (RuntimeException e2) {
                    Log.e(TAG, "settings: " + e2);
                    report();
                    dismissAllowingStateLoss();
                }
            }
        } else if (v.getId() == binding.tvCancel.getId()) {
            report();
            dismissAllowingStateLoss();
        }
    }

    private Intent settingsIntent(boolean general) {
        Context context = requireContext();
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return general
                    ? new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                    : new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return general
                ? new Intent(Settings.ACTION_SETTINGS)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    /** Tells the listener, once, whether the app may now manage the files. */
    private void report() {
        if (reported) {
            return;
        }
        reported = true;
        if (onStoragePermissionListener != null) {
            onStoragePermissionListener.onStoragePermission(isGranted());
        }
    }

    private boolean isGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                return Environment.isExternalStorageManager();
            } catch (RuntimeException e) {
                // no primary storage volume to ask about
                Log.e(TAG, "isExternalStorageManager: " + e);
                return false;
            }
        }
        Context context = getContext();
        return context != null && ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public interface OnStoragePermissionListener {
        void onStoragePermission(boolean granted);
    }
}
