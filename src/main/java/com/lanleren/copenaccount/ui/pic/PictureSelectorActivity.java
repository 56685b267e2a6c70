package com.lanleren.copenaccount.ui.pic;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanleren.copenaccount.model.PictureRequestModel;
import com.lanleren.copenaccount.model.PictureResultModel;
import com.lanleren.copenaccount.model.TException;
import com.lanleren.copenaccount.model.TExceptionType;
import com.lanleren.copenaccount.utils.AppConfigs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Gets one picture for the caller, without a screen of its own: with the module's camera screen
 * (CustomCameraActivity, asking for the camera permission first) or from the gallery followed by
 * the crop screen. Asked with a PictureRequestModel under "action_data"; answers RESULT_OK with a
 * PictureResultModel (the JPEG's path) under "action_data", or RESULT_CANCELED.
 */
public class PictureSelectorActivity extends Activity {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CROP = 3;
    private static final int REQUEST_PERMISSION = 4;
    private static final String STATE_STARTED = "picture_selector_started";

    private PictureRequestModel mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable data = getIntent().getSerializableExtra("action_data");
        if (!(data instanceof PictureRequestModel)) {
            finishWith(null);
            return;
        }
        mRequest = (PictureRequestModel) data;
        // after a re-creation the camera or gallery is already open and answers here
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_STARTED)) {
            return;
        }
        if (mRequest.isUseCustomCamera()) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            }
        } else {
            openGallery();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_STARTED, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            fail(new TException(TExceptionType.TYPE_NO_CAMERA));
        }
    }

    private void openCamera() {
        Intent intent = new Intent(this, CustomCameraActivity.class);
        intent.putExtra("action_data", mRequest.getCustomStep());
        startActivityForResult(intent, REQUEST_CAMERA);
        overridePendingTransition(0, 0);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            fail(new TException(TExceptionType.TYPE_URI_NULL));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishWith(null);
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
            case REQUEST_CROP:
                String path = data == null ? null : data.getStringExtra("path");
                if (TextUtils.isEmpty(path)) {
                    fail(new TException(TExceptionType.TYPE_WRITE_FAIL));
                } else {
                    finishWith(path);
                }
                break;
            case REQUEST_GALLERY:
                try {
                    File copy = copyPicked(data == null ? null : data.getData());
                    Intent crop = new Intent(this, CropActivity.class);
                    crop.putExtra("path", copy.getAbsolutePath());
                    startActivityForResult(crop, REQUEST_CROP);
                } catch (TException e) {
                    fail(e);
                }
                break;
            default:
                finishWith(null);
                break;
        }
    }

    /** Copies the picked picture into the cache, so the crop screen can read it as a file. */
    private File copyPicked(Uri uri) throws TException {
        if (uri == null) {
            throw new TException(TExceptionType.TYPE_URI_NULL);
        }
        String type = getContentResolver().getType(uri);
        if (type != null && !type.startsWith("image/")) {
            throw new TException(TExceptionType.TYPE_NOT_IMAGE);
        }
        File dir = new File(getCacheDir(), "cachePic");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new TException(TExceptionType.TYPE_WRITE_FAIL);
        }
        File target = new File(dir, "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new TException(TExceptionType.TYPE_URI_NULL);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (TException e) {
            throw e;
        } catch (Exception e) {
            throw new TException(TExceptionType.TYPE_WRITE_FAIL);
        }
        return target;
    }

    private void fail(TException e) {
        AppConfigs.showToast(this, e.getDetailMessage());
        finishWith(null);
    }

    private void finishWith(String path) {
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra("action_data", new PictureResultModel(path));
            setResult(RESULT_OK, result);
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
