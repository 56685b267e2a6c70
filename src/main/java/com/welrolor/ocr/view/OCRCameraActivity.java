package com.welrolor.ocr.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.welrolor.context.base.IObserver;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.permission.RxPermissionUtils;
import com.welrolor.utils.StringUtils;

import java.io.File;

/**
 * Takes a picture of a document for text recognition with the phone's camera.
 * <p>
 * Extras: outputFilePath (folder the picture is written to), contentType (what is photographed,
 * e.g. "general"), keyType: 2 returns the picture to the caller (RESULT_OK with extra "picPath");
 * 1 opens the call-task creation screen with the picture ("picPath"). Without a picture the screen
 * closes with RESULT_CANCELED.
 */
public class OCRCameraActivity extends AppCompatActivity {

    private static final String TAG = "OCRCameraActivity";

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_TYPE = "keyType";
    public static final String KEY_PIC_PATH = "picPath";
    /** keyType: go on to the call-task creation screen */
    public static final int TYPE_CREATE_CALL_TASK = 1;
    /** keyType: give the picture back to the caller */
    public static final int TYPE_RETURN_PICTURE = 2;

    private static final int REQUEST_CAPTURE = 0x101;
    private static final String CREATE_CALL_TASK_ACTIVITY =
            "com.welrolor.lianlian.np.view.activity.dial.CreateCallTaskActivity";
    private static final String STATE_PHOTO = "photo_path";

    private String photoPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(STATE_PHOTO);
            return;
        }
        RxPermissionUtils.checkPermission(this, new String[]{Manifest.permission.CAMERA}, new IObserver<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (Boolean.TRUE.equals(granted)) {
                    takePicture();
                } else {
                    ToastUtils.showMessage("请打开相机权限");
                    cancel();
                }
            }

            @Override
            public void onError(Throwable e) {
                cancel();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO, photoPath);
    }

    private void takePicture() {
        String folder = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        File dir = StringUtils.isEmpty(folder) ? getCacheDir() : new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            dir = getCacheDir();
        }
        File photo = new File(dir, "OCR_" + System.currentTimeMillis() + ".jpg");
        photoPath = photo.getAbsolutePath();
        try {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photo);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (RuntimeException e) {
            // no camera app, or no file provider for the folder
            Log.e(TAG, "takePicture: " + e);
            ToastUtils.showMessage("无法打开相机");
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK || photoPath == null || !new File(photoPath).isFile()) {
            cancel();
            return;
        }
        int keyType = getIntent().getIntExtra(KEY_TYPE, TYPE_RETURN_PICTURE);
        if (keyType == TYPE_CREATE_CALL_TASK) {
            Intent next = new Intent();
            next.setClassName(this, CREATE_CALL_TASK_ACTIVITY);
            next.putExtra(KEY_PIC_PATH, photoPath);
            next.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
            startActivity(next);
        } else {
            Intent result = new Intent();
            result.putExtra(KEY_PIC_PATH, photoPath);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
