/*
 * Tab screen for call tasks with a title-bar menu offering file import and image scanning. A
 * picked file is copied to a local .xlsx file and checked for size. If it is small enough, it is
 * uploaded to OSS on a pool thread, and the server is then asked to import the uploaded file. On
 * success, the returned phone rows open CreateCallTaskActivity2 as a JSON extra. Launching this
 * screen with keyType 1 skips the menu and opens the OCR camera at once.
 */
package com.welrolor.lianlian.np.view.activity.dial;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.manager.ThreadPoolManager;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.TopNavigatorAdapter3;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.databinding.ActivityCallTaskBinding;
import com.welrolor.lianlian.np.model.AppService;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.viewmodel.CallTaskActivityViewModel;
import com.welrolor.ocr.view.OCRCameraActivity;
import com.welrolor.oss.AliYunManager;
import com.welrolor.oss.AliYunUploadManager;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CallTaskActivity extends BaseTabActivity<ActivityCallTaskBinding, CallTaskActivityViewModel> {
    private static final String TAG = "CallTaskActivity";
    /**
     * Built lazily on the first menu tap and reused afterwards.
     */
    AttachListPopupView popupView;

    /**
     * MENU and MENU_ICON are parallel arrays; the position passed to the popup callback indexes
     * both, so 0 is file import and 1 is image scan.
     */
    private static final String[] MENU = new String[]{"文件导入", "图片扫描", "帮助"};

    private static final int[] MENU_ICON = new int[]{R.mipmap.ic_file_import, R.mipmap.ic_pic_scan, R.mipmap.ic_call_task_help};

    @Override
    protected void initData() {
        super.initData();
        // Any value other than 1, including a missing extra, just shows the tabs.
        int keyType = getIntent().getIntExtra("keyType", 0);
        if (keyType == 1) {
            // These extras match the ones used by the menu's image-scan entry.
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
        View titleBar = binding.titleBar;
        ImageView ivMenu = titleBar.findViewById(R.id.iv_menu);
        ivMenu.setOnClickListener(v -> showPopupView());


    }

    private void showPopupView() {
        // Creating the popup only once keeps a single instance, so toggle can close the same popup
        // it opened.
        if (null == popupView) {
            popupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .isClickThrough(false)
                    .atView(binding.titleBar.findViewById(R.id.iv_menu))
                    .isViewMode(true)
                    .offsetX(-SizeUtils.dp2px(16))
                    .offsetY(SizeUtils.dp2px(8))
                    .asAttachList(MENU, MENU_ICON
                            , (pos, text) -> {
                                // Position 0 opens the system picker for any file type; the result
                                // comes back through onActivityResult under request code 1024.
                                if (pos == 0) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*");
                                    startActivityForResult(intent, 1024);
                                } else if (pos == 1) {
                                    Intent intent = new Intent(this, OCRCameraActivity.class);
                                    intent.putExtra("outputFilePath", FileUtilsKt.getImagePath(getApplicationContext()));
                                    intent.putExtra("contentType", "general");
                                    intent.putExtra("keyType", 1);
                                    startActivity(intent);
                                }
                            }
                            , R.layout.layout_attach_popup_list4
                            , R.layout.item_attach_popup_list4);
        }
        // toggle shows a hidden popup and hides a visible one, so tapping the icon again closes
        // the menu.
        popupView.toggle();
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        return new TopNavigatorAdapter3();
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a 1024 result with a non-null intent is handled; data.getData() is the picked
        // file's content URI.
        if (requestCode == 1024 && data != null) {
            try {
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                // The local name is the current time to the second, always with an .xlsx
                // extension, whatever type was picked.
                String localUrl = FileUtilsKt.getFilePath(this) + "/" + DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat()) + ".xlsx";
                File file = new File(localUrl);
                // If the file already exists, createNewFile just returns false; FileOutputStream
                // then truncates and overwrites it.
                file.createNewFile();

                BufferedInputStream inputRead = new BufferedInputStream(inputStream);
                BufferedOutputStream outputWrite = new BufferedOutputStream(new FileOutputStream(localUrl));

                byte[] buf = new byte[1024];
                // count counts read calls, not bytes. Each call returns at most 1024 bytes, so
                // count is at least the file size divided by 1024, rounded up.
                int count = 0;
                int len = 0;
                while ((len = inputRead.read(buf)) != -1) {
                    outputWrite.write(buf, 0, len);
                    count++;
                }
                inputRead.close();
                outputWrite.close();
                // For example, a 102400-byte file needs at least 100 reads, so count goes past 80
                // and the file is rejected. A file of 81920 bytes or less can pass if each read
                // fills the buffer.
                if (count > 80) {
                    IDialog.getInstance()
                            .setMsg("数据量过大，请删减后重试")
                            .show();
                } else {
                    // The loading indicator is dismissed later by onNext or onFailure.
                    ToastUtils.showLoading();
                    // The upload runs on a pool thread, not on the UI thread.
                    ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
                        @Override
                        public void run() {
                            // The OSS client is set up before each upload, inside the worker task.
                            AliYunManager.getInstance().initAliOSS();
                            UserInfo userInfo = AccountRepo.getUserInfo();
                            // This timestamp is taken again, so the object key can differ from the
                            // local file name by a second.
                            String excelPath = "excel-phone/" + userInfo.getCpyName() + "_" + userInfo.getUserName() + "_" + DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat()) + ".xlsx";
                            AliYunUploadManager.uploadFile(excelPath, file.getAbsolutePath(), new AliYunUploadManager.OnUploadProgressListener() {
                                @Override
                                public void onSuccess() {
                                    RequestMap requestMap = RequestMap.getRequestMap();
                                    // The server receives the public URL of the same object key
                                    // that was just uploaded.
                                    requestMap.put("excelUrl", "https://files.oss.example/" + excelPath);
                                    AppService.Companion.importExcelPhone(requestMap, new HttpObserver<ListResponse<String>>() {
                                        @Override
                                        public void onNext(ListResponse<String> response) {
                                            super.onNext(response);
                                            ToastUtils.dismiss();
                                            // Only status "1" opens the next screen; any other
                                            // status just dismisses the loading indicator.
                                            if (StringUtils.equals("1", response.getHttpStatus())) {
                                                List<String> rows = response.getRows();
                                                Log.d("HttpObserver", "onNext: .-------->" + GsonUtils.toJson(rows));
                                                Intent intent = new Intent(CallTaskActivity.this, CreateCallTaskActivity2.class);
                                                // The rows are sent as one JSON string, since the
                                                // list is not put into the intent directly.
                                                intent.putExtra("listData", GsonUtils.toJson(rows));
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(long currentSize, long maxSize) {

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
                // A failed copy is only logged; no dialog or upload follows.
                e.printStackTrace();
            }
        }
    }
}
