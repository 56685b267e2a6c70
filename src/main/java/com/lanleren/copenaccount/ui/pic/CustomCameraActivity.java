/*
 * Takes a photo with a CameraPreview, lets the user crop it, and returns the saved JPEG's path to
 * the caller. onCreate sizes the preview to a portrait 9:16 box at screen width, picks an overlay
 * and crop ratio from the "action_data" extra, and wires the accelerometer so sudden movement
 * triggers a refocus. The capture callback decodes, downsamples and EXIF-rotates the bytes on a
 * worker thread, and a crop tap writes the cropped bitmap on another. Both threads report only
 * through mDealHandler, using what codes 1 to 4, and the handler updates the crop view, shows a
 * toast, or sets the result and finishes. The screen switches between the capture and crop
 * layouts, and the progress dialog stays up for each background job.
 */
package com.lanleren.copenaccount.ui.pic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.idl.face.api.R;
import com.lanleren.copenaccount.ui.pic.view.CameraPreview;
import com.lanleren.copenaccount.ui.pic.view.CameraProgressDialog;
import com.lanleren.copenaccount.ui.pic.view.FocusView;
import com.lanleren.copenaccount.utils.AppConfigs;
import com.lanleren.copenaccount.utils.BitmapUtils;
import com.lanleren.copenaccount.utils.DeviceUtils;
import com.lanleren.copenaccount.view.crop.CropImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 自定义照相界面
 *
 */
public class CustomCameraActivity extends Activity implements SensorEventListener, CameraPreview.OnCameraStatusListener {
    @BindView(com.welrolor.lianlian.np.R.layout.activity_reset_pwd)                     ImageView imageFrontHorizontal;
    @BindView(com.welrolor.lianlian.np.R.layout.b_home_page_title_bar_center)           ImageView imageObverseHorizontal;
    @BindView(com.welrolor.lianlian.np.R.layout.activity_distribute_coach)              ImageView imageSim;
    @BindView(com.welrolor.lianlian.np.R.layout.activity_customer_statistics)           ImageView imageCardAndPerson;
    @BindView(R.layout.activity_face_silence_v3100)                                         LinearLayout imageCardAndSim;
    @BindView(com.welrolor.lianlian.np.R.layout.activity_face_home_agreement)           ViewGroup layoutCamera;
    @BindView(com.baidu.ocr.ui.R.layout.activity_idcard_confirm)                       FocusView viewFocusView;

    @BindView(com.welrolor.lianlian.np.R.layout.activity_fingerprint_auth)              LinearLayout layoutCrop;
    @BindView(com.welrolor.lianlian.np.R.layout.activity_idcard)                        CropImageView viewCropView;
    @BindView(com.welrolor.lianlian.np.R.layout.activity_group_lesson_info)             TextView imageRatio169;
    @BindView(com.welrolor.lianlian.np.R.layout.activity_help)                          TextView imageRatio916;
    @BindView(R.layout.activity_face_action_v3100)                                          View btnCrop;

    @BindView(com.welrolor.lianlian.np.R.layout.activity_forget_pwd)                    LinearLayout layoutTakePhoto;

    private Unbinder mUnBinder;
    private CameraPreview viewCameraPreview;

    //传感器管理器
    private SensorManager mSensorManager;
    //加速度传感器
    private Sensor mAccel;

    /**
     * Built with the looper of the thread that constructs the activity, the main thread, so
     * handleMessage may touch views. The worker threads never touch views themselves and only post
     * here. Each case closes the progress dialog first.
     */
    private Handler mDealHandler = new Handler(){
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if(message == null){
                return;
            }
            switch (message.what){
                //图片获取成功
                case 1:
                    dismissProgressDialog();
                    Object object = message.obj;
                    // If decoding returned null, obj fails the instanceof check and the crop view
                    // keeps whatever image it had.
                    if(object instanceof Bitmap && viewCropView != null){
                        Bitmap bitmap = (Bitmap) (object);
                        viewCropView.setImageBitmap(bitmap);
                    }
                    break;
                //图片获取失败
                case 2:
                    dismissProgressDialog();
                    AppConfigs.showToast(getContext(),"图片获取失败");
                    break;
                //裁剪成功
                case 3:
                    dismissProgressDialog();
                    // A missing path still gives an empty string in the result extra, never null.
                    String imagePath = "";
                    if(message.obj != null){
                        imagePath = (String) message.obj;
                    }
                    // The launching intent is reused as the result, so its original extras go back
                    // to the caller together with "path".
                    Intent intent = getIntent();
                    intent.putExtra("path", imagePath);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                //图片保存失败
                case 4:
                    dismissProgressDialog();
                    AppConfigs.showToast(getContext(),"图片压缩失败, 请稍后重试");
                    // Goes back to the capture layout and restarts the preview so the user can
                    // take the photo again.
                    closeCrop();
                    break;
            }
        }
    };

    //加速传感器参数
    private float mLastX = 0.0f;
    private float mLastY = 0.0f;
    private float mLastZ = 0.0f;
    // 判断是第一次加速移动
    private boolean mInitialized = false;
    //等待框
    private CameraProgressDialog mLoadingDialog;
    /**
     * Holds the "action_data" extra read in onCreate, which picks the overlay shown and the
     * starting crop mode.
     */
    private int mType;

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(com.lanleren.copenaccount.R.layout.com_activity_custom_camera);
        mUnBinder = ButterKnife.bind(this);
        viewCameraPreview = new CameraPreview(getContext());
        int width = DeviceUtils.getScreenWidth(getContext());
        // Integer math keeps a portrait 9:16 box, for example a width of 1080 gives a height of
        // 1920.
        int previewHeight = width * 16 / 9;
        android.view.ViewGroup.LayoutParams params = layoutCamera.getLayoutParams();
        params.height = previewHeight;
        params.width = width;
        layoutCamera.setLayoutParams(params);
        android.widget.FrameLayout.LayoutParams cameraViewParams = new FrameLayout.LayoutParams(width, previewHeight);
        cameraViewParams.gravity = Gravity.CENTER;
        viewCameraPreview.setLayoutParams(cameraViewParams);
        viewCameraPreview.setViewWidthAndHeight(width, previewHeight);
        // Index 0 draws the preview first, beneath any child already in the container.
        layoutCamera.addView(viewCameraPreview, 0);

        viewCropView.setHandleSizeInDp(7);
        viewCropView.setTouchPaddingInDp(16);
        viewCropView.setMinFrameSizeInPx(380);

        final Intent intent = getIntent();
        mType = intent.getIntExtra("action_data", 0);
        // Types 1 to 5 each show one overlay and start in 9:16 crop mode. Any other value,
        // including 0 when the extra is absent, hides both ratio buttons and uses a square crop.
        switch (mType){
            case 1:
            case 4:
                imageFrontHorizontal.setVisibility(View.VISIBLE);
                viewCropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;

            case 2:
                imageObverseHorizontal.setVisibility(View.VISIBLE);
                viewCropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;

            case 3:
                imageCardAndPerson.setVisibility(View.VISIBLE);
                viewCropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;

            case 5:
                imageCardAndSim.setVisibility(View.VISIBLE);
                viewCropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;

            default:
                imageRatio169.setVisibility(View.GONE);
                imageRatio916.setVisibility(View.GONE);
                viewCropView.setCropMode(CropImageView.CropMode.SQUARE);
                break;
        }

        // The preview draws its focus feedback in viewFocusView and delivers the captured bytes to
        // onCameraStopped.
        viewCameraPreview.setFocusView(viewFocusView);
        viewCameraPreview.setOnCameraStatusListener(this);
        // 获取传感器管理器
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 创建一个加速度传感器对象
        mAccel = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @OnClick(com.lanleren.copenaccount.R.id.com_image_take_photo)
    void takePhoto() {
        // The dialog stays up until mDealHandler handles the result of this capture.
        showProgressDialog();
        if(viewCameraPreview != null) {
            viewCameraPreview.takePicture();
        }
    }

    /**
     * Receives the captured bytes from the preview. Null data posts code 2 and still switches to
     * the crop layout, which keeps whatever image the crop view already holds.
     */
    @Override
    public void onCameraStopped(final byte[] data) {
        if(data == null){
            Message message = new Message();
            message.what = 2;
            mDealHandler.sendMessage(message);
            showCropperLayout();
            return;
        }
        //按屏幕尺寸压缩拍照图片
        Thread thread = new Thread(() -> {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass reads only the image dimensions and allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;
                int screenWidth = DeviceUtils.getScreenWidth(getContext());
                int screenHeight = DeviceUtils.getScreenHeidth(getContext());
                // Sets the target size. Small screens are enlarged 1.2x, and the compound
                // assignment truncates to int, so 720x1280 becomes 864x1536. Very wide screens
                // shrink by 0.8 per step until the width is 2400 or less, so 2560 becomes 2048
                // after one step.
                if(screenWidth <= 800){
                    screenWidth *= 1.2f;
                    screenHeight *= 1.2f;
                }else if(screenWidth > 2400){
                    int zoomCotr = 0;
                    while (screenWidth > 2400){
                        screenWidth *= 0.8f;
                        screenHeight *= 0.8f;
                        zoomCotr++;
                        // After more than ten shrink steps, the width is fixed at 1760 and the
                        // height is scaled to keep the same aspect.
                        if(zoomCotr > 10){
                            // 多次缩小后仍过大时固定宽度为1760
                            screenHeight = screenHeight * 1760 / screenWidth;
                            screenWidth = 1760;
                            break;
                        }
                    }
                }

                int rate = 1;
                // If the image already fits the target, rate stays 1 and the image decodes at full
                // size. Otherwise rate is the smaller of the two rounded ratios. Example:
                // 3000x4000 against 864x1536 gives round(3.47)=3 and round(2.60)=3, so rate is 3.
                if (imageWidth > screenWidth || imageHeight > screenHeight) {
                    int widthRate = Math.round((float) imageWidth
                            / (float) screenWidth);
                    int heightRate = Math.round((float) imageHeight
                            / (float) screenHeight);
                    rate = widthRate < heightRate ? widthRate : heightRate;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = rate;

                Bitmap scaledBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                try {
                    // Orientation comes from the EXIF data inside the same JPEG bytes. When the
                    // tag is missing, the default 1 means normal orientation and no rotation.
                    ExifInterface exifInterface = new ExifInterface(new ByteArrayInputStream(data));
                    int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                    int rotate = 0;
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotate = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotate = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotate = 270;
                            break;
                        default:
                            break;
                    }
                    if (rotate != 0) {
                        scaledBitmap = BitmapUtils.rotateBitmap(scaledBitmap, rotate);
                    }
                } catch (Exception e) {
                }
                Message message = new Message();
                message.what = 1;
                message.obj = scaledBitmap;
                mDealHandler.sendMessage(message);
            }catch (Exception e){
                // Any other exception during decoding reports code 2.
                Message message = new Message();
                message.what = 2;
                mDealHandler.sendMessage(message);
            }
        });
        thread.start();
        showCropperLayout();
    }

    @OnClick(com.lanleren.copenaccount.R.id.com_txt_ratio_16_9)
    void ratio169() {
        viewCropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
    }

    @OnClick(com.lanleren.copenaccount.R.id.com_txt_rotate)
    void rotate() {
        viewCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }

    @OnClick(com.lanleren.copenaccount.R.id.com_txt_ratio_9_16)
    void ratio916() {
        viewCropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
    }

    @OnClick(com.lanleren.copenaccount.R.id.com_image_crop)
    void cropPic(){
        if(btnCrop != null){
            // The button is disabled so a second crop cannot start while the first is writing.
            // showCropperLayout enables it again on the next capture.
            btnCrop.setEnabled(false);
        }
        showProgressDialog();
        Thread thread = new Thread(() -> {
            // The crop view is read on this worker thread. The result is written as a JPEG at
            // quality 95 to cacheDir/cachePic/<millis>.jpg.
            Bitmap bitmap = viewCropView.getCroppedBitmap();
            String imageName = System.currentTimeMillis() + ".jpg";
            String previewPath = getCacheDir() + File.separator + "cachePic";
            File previewDir = new File(previewPath);
            // The mkdirs result is not checked. If the directory is missing, opening the stream
            // fails and the catch reports code 4.
            if(!previewDir.exists()){
                previewDir.mkdirs();
            }
            File outputImage = new File(previewDir, imageName);
            try {
                // try-with-resources closes the stream before the path is posted.
                try (FileOutputStream outputStream = new FileOutputStream(outputImage)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
                }
                // The bitmap is recycled once written, since only the file path goes back to the
                // caller.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                Message message = new Message();
                message.what = 3;
                message.obj = outputImage.getAbsolutePath();
                mDealHandler.sendMessage(message);
            } catch (Exception e) {
                // Compress or write errors report code 4, which returns the user to the camera.
                Message message = new Message();
                message.what = 4;
                mDealHandler.sendMessage(message);
            }
        });
        thread.start();
    }

    /**
     * Returns to the capture stage: swaps the two layouts and restarts the camera preview.
     */
    private void showTakePhotoLayout(){
        layoutTakePhoto.setVisibility(View.VISIBLE);
        layoutCrop.setVisibility(View.GONE);
        if(viewCameraPreview != null) {
            viewCameraPreview.start();
        }
    }

    private void showCropperLayout(){
        // The changes are posted to the UI thread, so this method works from whatever thread
        // onCameraStopped runs on. It also re-enables the crop button that cropPic disabled.
        runOnUiThread(() -> {
            if(btnCrop != null){
                btnCrop.setEnabled(true);
            }
            layoutTakePhoto.setVisibility(View.GONE);
            layoutCrop.setVisibility(View.VISIBLE);
        });
    }

    private void showProgressDialog() {
        // The dialog is created once and reused for every job. It is not shown while the activity
        // is finishing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new CameraProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.text("处理中..");
        }
        if(!isFinishing()){
            mLoadingDialog.show();
        }
    }

    private void dismissProgressDialog(){
        // Covers the cases where the dialog was never created or is already hidden.
        if(mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @OnClick(com.lanleren.copenaccount.R.id.com_image_close_crop)
    void closeCrop(){
        showTakePhotoLayout();
    }

    @OnClick(com.lanleren.copenaccount.R.id.com_image_close_camera)
    void close(){
        finish();
    }

    /**
     * 识别物体快速移动
     *
     * @param event
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // On the first event the stored values equal the current ones, so all deltas are 0 and no
        // refocus fires.
        if (!mInitialized) {
            mLastX = x;
            mLastY = y;
            mLastZ = z;
            mInitialized = true;
        }
        float deltaX = Math.abs(mLastX - x);
        float deltaY = Math.abs(mLastY - y);
        float deltaZ = Math.abs(mLastZ - z);
        // A change above 0.8 m/s² on any axis since the previous event counts as movement and asks
        // the preview to refocus. For example, x moving from 0.1 to 1.0 gives a delta of 0.9.
        if (deltaX > (0.8) || deltaY > (0.8) || deltaZ > (0.8)) {
            viewCameraPreview.setFocus();
        }
        mLastX = x;
        mLastY = y;
        mLastZ = z;

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered only while resumed and unregistered in onPause, so no sensor
        // events arrive while the activity is in the background.
        mSensorManager.registerListener(this, mAccel, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        // The preview's own teardown runs before the views are unbound.
        if(viewCameraPreview != null){
            viewCameraPreview.onDestroy();
        }
        mLoadingDialog = null;
        super.onDestroy();
        // Unbinder.EMPTY is skipped. unbind clears the bound view fields and their click
        // listeners.
        if(mUnBinder != null && mUnBinder != Unbinder.EMPTY){
            mUnBinder.unbind();
        }
        mUnBinder = null;
        System.gc();
    }

    /**
     * Returns the activity itself, used wherever a Context is needed.
     */
    private Context getContext(){
        return this;
    }

}
