/*
 * Hosts the call-task tabs and a title-bar menu that turns a picked file, a gallery image or a
 * camera photo into a phone list for CreateCallTaskActivity2. The two image paths upload JPEG
 * bytes to OSS under a temp/year/month/millis.jpg key and hand the resulting URL to the view
 * model's getOcrResult. The recognized list then comes back through listLiveData, which opens the
 * creation screen. The file path copies the pick into a local .xlsx, uploads it on a pool thread
 * and calls importExcelPhone, which opens the same screen. currentPhotoPath and photoURI carry
 * state from the camera launch to its result and are saved across recreation.
 */
package com.welrolor.lianlian.np.view.activity.dial;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.manager.ThreadPoolManager;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.TopNavigatorAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.databinding.ActivityCallTask2Binding;
import com.welrolor.lianlian.np.iface.OnCallTaskTitleBarAction;
import com.welrolor.lianlian.np.model.AppService;
import com.welrolor.lianlian.np.permission.RxPermissionUtils;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.view.fragment.dial.CallTaskFragment2;
import com.welrolor.lianlian.np.viewmodel.CallTaskActivityViewModel2;
import com.welrolor.ocr.view.OCRCameraActivity;
import com.welrolor.oss.AliYunManager;
import com.welrolor.oss.AliYunUploadManager;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CallTaskActivity2 extends BaseTabActivity<ActivityCallTask2Binding, CallTaskActivityViewModel2> implements OnCallTaskTitleBarAction {
    private static final String TAG = "CallTaskActivity";
    /**
     * Paired with MENU_ICON by index; the popup passes the tapped index to showPopupView's
     * listener, which branches on positions 0, 1 and 2.
     */
    private static final String[] MENU = {"文件导入", "图片扫描", "拍照识别", "帮助"};
    private static final int[] MENU_ICON = {R.mipmap.ic_file_import, R.mipmap.ic_scan2, R.mipmap.ic_pic_scan, R.mipmap.ic_call_task_help};

    /**
     * Set just before the camera launch and read back in onActivityResult for request 1002, so
     * both must survive until the photo result arrives (kept in the saved state when the screen is
     * rebuilt meanwhile).
     */
    String currentPhotoPath;
    /**
     * FileProvider content URI for the same file as currentPhotoPath; the camera writes through
     * it, and rotateImageIfRequired reads the EXIF orientation back through it.
     */
    Uri photoURI;
    /**
     * Built on the first tap and then reused, so later taps only toggle the same instance.
     */
    AttachListPopupView popupView;
    @Override
    protected void initData() {
        super.initData();
        // With keyType 1 the screen jumps straight into OCRCameraActivity using the app image path
        // and the "general" content type. Any other value, including the default 0 when the extra
        // is absent, just shows the tabs.
        int keyType = getIntent().getIntExtra("keyType",0);
        if(1 == keyType){
            Intent intent = new Intent(this, OCRCameraActivity.class);
            intent.putExtra("outputFilePath", FileUtilsKt.getImagePath(getApplicationContext()));
            intent.putExtra("contentType", "general");
            intent.putExtra("keyType", 1);
            startActivity(intent);
        }

    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.cfTitleBar.setOnCallTaskTitleBarAction(this);
        binding.cfTitleBar.getRightView().findViewById(R.id.tv_add).setOnClickListener(v -> {
            showPopupView();
        });

        // Asks for the camera permission as soon as the UI is built but ignores the answer; the
        // camera menu entry checks again before launching.
        RxPermissionUtils.checkPermission(this, new String[]{Manifest.permission.CAMERA}, new IObserver<Boolean>() {
            @Override
            public void onNext(Boolean s) {
                super.onNext(s);
            }
        });
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        // Normal and selected text colors are both white, so a selected tab differs only in
        // whatever the adapter does besides color; the indicator is hidden and the text size is
        // 18.
        BaseNavigatorAdapter adapter = new TopNavigatorAdapter();
        ((TopNavigatorAdapter) adapter).isShowIndicator(false);
        ((TopNavigatorAdapter) adapter).setNormalTextColor(ResourceUtils.getColor(R.color.white));
        ((TopNavigatorAdapter) adapter).setSelectTextColor(ResourceUtils.getColor(R.color.white));
        ((TopNavigatorAdapter) adapter).setTextSize(18);
        return adapter;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Shared by the gallery and camera paths. It dismisses the loading toast they showed in
        // onActivityResult. An empty list only shows a "no valid phone number" message; otherwise
        // the list goes to CreateCallTaskActivity2 as a JSON string under "listData".
        vm.listLiveData.observe(this, ocrResultBeans -> {
            ToastUtils.dismiss();
            if (ArrayUtils.isEmpty(ocrResultBeans)) {
                ToastUtils.showMessage("没有识别到有效的电话号码");
                return;
            }

            Log.d(TAG, "onNext: .-------->" + GsonUtils.toJson(ocrResultBeans));
            Intent intent = new Intent(this, CreateCallTaskActivity2.class);
            intent.putExtra("listData", GsonUtils.toJson(ocrResultBeans));
            startActivity(intent);
        });
    }

    private void showPopupView() {
        if (popupView == null) {
            popupView = new XPopup.Builder(this).hasShadowBg(false)
                    .isClickThrough(false)
                    .atView(binding.cfTitleBar.getRightView().findViewById(R.id.tv_add))
                    .isViewMode(true)
                    .offsetX(-SizeUtils.dp2px(16))
                    .offsetY(SizeUtils.dp2px(8))
                    .asAttachList(MENU, MENU_ICON,
                            (position, text) -> {
                                // Position 0 accepts any MIME type; onActivityResult treats the
                                // result of request 1024 as a spreadsheet and names the local copy
                                // .xlsx.
                                if (position == 0) {
                                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                    i.setType("*/*");
                                    startActivityForResult(i, 1024);
                                } else if (position == 1) {
                                    // Position 1 picks from the external image store; the result
                                    // arrives as request 1001 with the image's content URI in the
                                    // data.
                                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(i, 1001);
                                } else if (position == 2) {
                                    RxPermissionUtils.checkPermission(CallTaskActivity2.this, new String[]{Manifest.permission.CAMERA}, new IObserver<Boolean>() {
                                        @Override
                                        public void onNext(Boolean s) {
                                            super.onNext(s);
                                            // When granted, the camera writes to a fresh temp file
                                            // in the app image directory, exposed through the
                                            // package-name + ".provider" authority. When refused,
                                            // the app's system settings page opens so the
                                            // permission can be granted by hand.
                                            if (s) {
                                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                try {
                                                    File photoFile = File.createTempFile(
                                                            "JPEG_" + System.currentTimeMillis() + "_",
                                                            ".jpg",
                                                            new File(FileUtilsKt.getImagePath(CallTaskActivity2.this))
                                                    );
                                                    // Both fields are set before the launch because the
                                                    // camera stores the photo at EXTRA_OUTPUT, and
                                                    // onActivityResult locates the photo only through
                                                    // these fields.
                                                    currentPhotoPath = photoFile.getAbsolutePath();
                                                    photoURI = FileProvider.getUriForFile(CallTaskActivity2.this,
                                                            AppUtils.getAppPackageName() + ".provider",
                                                            photoFile);
                                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                                    startActivityForResult(takePictureIntent, 1002);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.parse("package:" + AppContext.getAppContext().getPackageName()));
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    // 动态权限申请获取到 CAMERA 权限
                                }
                            }, R.layout.layout_attach_popup_list4, R.layout.item_attach_popup_list4);
        }
        popupView.toggle();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may run long enough for this activity to be destroyed and rebuilt; without
        // these two entries the 1002 result would find null fields.
        outState.putString("currentPhotoPath", currentPhotoPath);
        outState.putParcelable("photoURI", photoURI);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the pair saved in onSaveInstanceState, so the 1002 branch can still find the
        // photo after recreation.
        currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        photoURI = savedInstanceState.getParcelable("photoURI");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                // The loading toast shown here is normally dismissed either by the listLiveData
                // observer or by the upload failure callback.
                ToastUtils.showLoading();
                // 获取返回的uri
                Uri originalUri = data.getData();
                if (originalUri == null) return;

                try {
                    InputStream inputStream = getContentResolver().openInputStream(originalUri);
                    // Reads the whole picked image into memory in 4 KB chunks, because the upload
                    // call takes a byte array.
                    byte[] bytes = toByteArray(inputStream);
                    // 初始化OSS
                    AliYunManager.getInstance().initAliOSS();

                    //文件名称
                    final String objectName = "temp/" + DateTimeUtils.getCurrentYear() + "/" + DateTimeUtils.getCurrentMonth() + "/" + System.currentTimeMillis() + ".jpg";

                    // The callback may run after this method returns. On success, the public URL
                    // is built from the same objectName that was uploaded, and the OCR result
                    // arrives later through listLiveData. Progress reports are ignored.
                    AliYunUploadManager.uploadFile(objectName, bytes, new AliYunUploadManager.OnUploadProgressListener() {
                        @Override
                        public void onProgress(long currentSize, long totalSize) {
                        }

                        @Override
                        public void onSuccess() {
                            String url = "https://oss-bucket.example/" + objectName;
                            vm.getOcrResult(url);
                        }

                        @Override
                        public void onFailure() {
                            ToastUtils.dismiss();
                            ToastUtils.showMessage("上传失败");
                        }
                    });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The result Intent is not read here; the photo was written to currentPhotoPath, so
            // only resultCode matters.
            ToastUtils.showLoading();
            // 按EXIF方向旋转照片并压缩为JPEG
            Log.d(TAG, "onActivityResult: ------_>" + currentPhotoPath);
            // Decodes the full-size photo, without subsampling, from the path recorded before the
            // camera launch.
            Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath);
            // Corrects the EXIF orientation so the uploaded image is upright. When a rotation
            // happens, the decoded bitmap is recycled and only rotatedBitmap may be used
            // afterwards.
            Bitmap rotatedBitmap = rotateImageIfRequired(CallTaskActivity2.this, bitmap, photoURI);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Re-encodes at JPEG quality 100, so the orientation fix costs as little image quality
            // as possible before upload.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            byte[] result = outputStream.toByteArray();
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 初始化OSS
            AliYunManager.getInstance().initAliOSS();

            //文件名称
            final String objectName = "temp/" + DateTimeUtils.getCurrentYear() + "/" + DateTimeUtils.getCurrentMonth() + "/" + System.currentTimeMillis() + ".jpg";

            // Same upload-then-OCR flow as the gallery branch, with the same temp/ key scheme and
            // the same failure message.
            AliYunUploadManager.uploadFile(objectName, result, new AliYunUploadManager.OnUploadProgressListener() {
                @Override
                public void onProgress(long currentSize, long totalSize) {
                }

                @Override
                public void onSuccess() {
                    String url = "https://oss-bucket.example/" + objectName;
                    vm.getOcrResult(url);
                }

                @Override
                public void onFailure() {
                    ToastUtils.dismiss();
                    ToastUtils.showMessage("上传失败");
                }
            });
        } else if (requestCode == 1024 && data != null) {
            // This branch checks only that data is non-null, not resultCode, and copies the picked
            // content to app storage before anything is uploaded.
            try {
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                String path = FileUtilsKt.getFilePath(this);

                String fileTime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
                // The local copy is named after the current time to the second, for example
                // path/<timestamp>.xlsx, whatever the picked file's real type.
                String fileName = path + "/" + fileTime + ".xlsx";
                //创建文件
                File file = new File(fileName);
                file.createNewFile();

                BufferedInputStream inBuff = new BufferedInputStream(inputStream);
                BufferedOutputStream outBuff = new BufferedOutputStream(new FileOutputStream(fileName));

                byte[] b = new byte[1024];
                int len;
                // 按每次读取的1KB块计数
                int rowNumber = 0;

                // rowNumber counts read calls, not spreadsheet rows. Each read returns at most
                // 1024 bytes, so a 100 KB file (102400 bytes) needs at least 100 reads and is
                // rejected, while a 50 KB file typically takes about 50 reads and passes.
                while ((len = inBuff.read(b)) != -1) {
                    outBuff.write(b, 0, len);
                    rowNumber++;
                }

                inBuff.close();
                outBuff.close();

                // An oversized file only gets a dialog; no upload starts, and the local copy stays
                // on disk.
                if (rowNumber > 80) {
                    IDialog.getInstance()
                            .setMsg("数据量过大，请删减后重试")
                            .show();
                } else {
                    ToastUtils.showLoading();
                    // Upload, user lookup and the import request run on a pool thread, off the
                    // main thread; only the callbacks below touch the UI.
                    ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
                        @Override
                        public void run() {

                            // 初始化OSS
                            AliYunManager.getInstance().initAliOSS();
                            // The user id becomes part of the object name, giving a key such as
                            // excel-phone/<date>/<day>/<userId>_<timestamp>.xlsx.
                            UserInfo userInfo = AccountRepo.getUserInfo();

                            //文件名称
                            final String objectName = "excel-phone/" + DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat4()) + "/" + DateTimeUtils.getCurrentTime(DateTimePattern.getDayFormat()) + "/" + userInfo.getUserId() + "_" + DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat3()) + ".xlsx";

                            // Uploads by file path rather than by bytes. objectName is final so
                            // the success callback can build the public URL for the request.
                            AliYunUploadManager.uploadFile(objectName, file.getAbsolutePath(), new AliYunUploadManager.OnUploadProgressListener() {
                                @Override
                                public void onProgress(long currentSize, long totalSize) {

                                }

                                @Override
                                public void onSuccess() {
                                    RequestMap requestMap = RequestMap.getRequestMap();
                                    requestMap.put("excelUrl", "https://oss-bucket.example/" + objectName);
                                    XLog.d("excelUrl-----" + GsonUtils.toJson(requestMap));

                                    AppService.Companion.importExcelPhone(requestMap, new HttpObserver<ListResponse<String>>() {
                                        @Override
                                        public void onNext(ListResponse<String> stringListResponse) {
                                            super.onNext(stringListResponse);
                                            ToastUtils.dismiss();
                                            // Only an httpStatus of "1" opens the creation screen,
                                            // with the server's rows passed as JSON under
                                            // "listData"; any other status just removes the
                                            // loading toast.
                                            if (StringUtils.equals("1", stringListResponse.getHttpStatus())) {
                                                List<String> listData = stringListResponse.getRows();
                                                Log.d("HttpObserver", "onNext: .-------->" + GsonUtils.toJson(listData));
                                                Intent intent = new Intent(CallTaskActivity2.this, CreateCallTaskActivity2.class);
                                                intent.putExtra("listData", GsonUtils.toJson(listData));
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure() {
                                    ToastUtils.dismiss();
                                    ToastUtils.showMessage("上传失败");
                                }
                            });
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the EXIF orientation and maps 90, 180 and 270 to matching clockwise rotations. Every
     * other orientation value, including the mirrored ones, returns img unchanged, and so does any
     * exception while opening or parsing the EXIF.
     */
    public Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) {
        try {
            InputStream input = context.getContentResolver().openInputStream(selectedImage);
            ExifInterface ei;
            // Above API 23 the EXIF is parsed from the content stream. Otherwise it is parsed from
            // selectedImage.getPath(), the path part of the URI string.
            if (Build.VERSION.SDK_INT > 23)
                ei = new ExifInterface(input);
            else
                ei = new ExifInterface(selectedImage.getPath());

            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateImage(img, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateImage(img, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateImage(img, 270);
                default:
                    return img;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return img;
        }

    }

    /**
     * Builds a new bitmap through a rotation matrix with filtering and recycles source, so callers
     * must switch to the returned bitmap. For 90 or 270 degrees the width and height swap: a
     * 4000x3000 image comes back as 3000x4000.
     */
    public static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
        source.recycle();
        return bitmap;
    }

    /**
     * Drains input in 4096-byte chunks into an in-memory stream and returns the collected bytes
     * once read reports -1; input is left open for the caller.
     */
    public byte[] toByteArray(InputStream input) {
        ByteArrayOutputStream output = null;
        byte[] buffer = null;
        try {
            output = new ByteArrayOutputStream();
            buffer = new byte[4096];
            int n = 0;
            while (-1 != (n = input.read(buffer))) {
                output.write(buffer, 0, n);
            }
            return output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != output) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }

    @Override
    public void onSearchTask(String key) {
        // Sends the search key to the fragment on the current page. The cast requires every page
        // from iPageAdapter to be a CallTaskFragment2.
        int position = mViewPager.getCurrentItem();
        CallTaskFragment2 fragment = (CallTaskFragment2) (iPageAdapter.getItem(position));
        fragment.queryCallTaskByInput(key);
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }
}
