package com.lanleren.copenaccount.ui.pic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.ui.pic.view.CameraProgressDialog;
import com.lanleren.copenaccount.utils.AppConfigs;
import com.lanleren.copenaccount.utils.DeviceUtils;
import com.lanleren.copenaccount.view.crop.CropImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops a picture file (extra "path") to the shape of the card photos (9:16): the user moves
 * and sizes the frame and confirms. Answers RESULT_OK with the cropped JPEG's path under "path",
 * or RESULT_CANCELED when closed.
 */
public class CropActivity extends Activity {

    @BindView(R.id.com_view_crop_view)
    CropImageView viewCropView;
    @BindView(R.id.com_image_crop)
    ImageView btnCrop;

    private Unbinder mUnBinder;
    private CameraProgressDialog mLoadingDialog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.com_activity_crop);
        mUnBinder = ButterKnife.bind(this);
        viewCropView.setHandleSizeInDp(7);
        viewCropView.setTouchPaddingInDp(16);
        viewCropView.setCropMode(CropImageView.CropMode.RATIO_9_16);

        String path = getIntent().getStringExtra("path");
        if (path == null || !new File(path).exists()) {
            AppConfigs.showToast(this, "图片不存在");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        showProgressDialog();
        int maxSide = Math.max(DeviceUtils.getScreenWidth(this), DeviceUtils.getScreenHeidth(this));
        new Thread(() -> {
            Bitmap bitmap = decode(path, maxSide);
            mainHandler.post(() -> {
                dismissProgressDialog();
                if (isFinishing()) {
                    return;
                }
                if (bitmap == null) {
                    AppConfigs.showToast(this, "图片获取失败");
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    viewCropView.setImageBitmap(bitmap);
                }
            });
        }).start();
    }

    /** The picture scaled down (by powers of two) to about twice the screen's longer side. */
    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (maxSide > 0 && longer / (sample * 2) >= maxSide * 2) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @OnClick(R.id.com_image_crop)
    void cropPic() {
        if (btnCrop != null) {
            btnCrop.setEnabled(false);
        }
        showProgressDialog();
        new Thread(() -> {
            String result = null;
            Bitmap bitmap = viewCropView == null ? null : viewCropView.getCroppedBitmap();
            if (bitmap != null) {
                File dir = new File(getCacheDir(), "cachePic");
                if (dir.exists() || dir.mkdirs()) {
                    File out = new File(dir, System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream stream = new FileOutputStream(out)) {
                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)) {
                            result = out.getAbsolutePath();
                        }
                    } catch (Exception ignored) {
                        // reported below
                    }
                }
            }
            final String path = result;
            mainHandler.post(() -> {
                dismissProgressDialog();
                if (btnCrop != null) {
                    btnCrop.setEnabled(true);
                }
                if (path == null) {
                    AppConfigs.showToast(this, "图片压缩失败, 请稍后重试");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("path", path);
                setResult(RESULT_OK, intent);
                finish();
            });
        }).start();
    }

    @OnClick(R.id.com_image_close_crop)
    void closeCrop() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void showProgressDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new CameraProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.text("处理中..");
        }
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        mLoadingDialog = null;
        super.onDestroy();
        if (mUnBinder != null && mUnBinder != Unbinder.EMPTY) {
            mUnBinder.unbind();
        }
        mUnBinder = null;
    }
}
