/*
 * Shows the recording files for one call-log entry and, on a tap, uploads the chosen file together
 * with the call data. initData takes the SysCallLog from the intent, initRequest prepares
 * AliYunManager before the base request runs, and initRequestMap sends the entry's beginTime as
 * the only list parameter. A tap builds a SysRecording pointing at a copy of the file in the app's
 * audio directory and starts that copy in the background. It then uploads the original to object
 * storage unless the computed key already exists, and sends the record with that key through
 * UploadService; closing the screen follows the storage branch, not the server response.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SystemRecordingAdapter;
import com.welrolor.lianlian.np.databinding.ActivityCommListBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.setting.SystemRecordingViewModel;
import com.welrolor.localcall.UploadFileObserve;
import com.welrolor.localcall.bean.SysCallLog;
import com.welrolor.localcall.bean.UploadResponse;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.localcall.module.UploadService;
import com.welrolor.localcall.repository.FileRepository;
import com.welrolor.oss.AliYunManager;
import com.welrolor.oss.AliYunUploadManager;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.EncodeUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * @dec :系统录音文件列表
 */
public class SystemRecordingActivity extends BaseListActivity<File, ActivityCommListBinding, SystemRecordingViewModel> {

    private static final String TAG = "SystemRecordingActivity";



    /**
     * Set only from the intent in initData; initRequestMap and onItemClick read it without a null
     * check, so this screen needs the "sysCallLog" extra.
     */
    private SysCallLog callLog;
    /**
     * Object-storage manager, created and initialised in initRequest and used in onItemClick to
     * test whether a key already exists.
     */
    private AliYunManager instance;


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            callLog = (SysCallLog) intent.getSerializableExtra("sysCallLog");
            XLog.d(TAG+"------>callLog==" + GsonUtils.toJson(callLog));
        } else {
            XLog.d(TAG+"------>callLog==null");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.titleBar.setTitle("系统录音");
        // Both refresh and load-more are off, so the list comes from the single initial request.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initRequest() {
        // Initialised before super.initRequest so the storage client is ready before the list
        // request starts.
        instance = AliYunManager.getInstance();
        instance.initAliOSS();
        super.initRequest();
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("beginTime", callLog.getBeginTime());
        return requestMap;
    }

    @Override
    protected BaseQuickAdapter<File, BaseViewHolder> getAdapter() {
        return new SystemRecordingAdapter(R.layout.item_system_recording);
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        XLog.d(TAG+"---->onItemClick");
        File item = (File) adapter.getItem(position);
        XLog.d(TAG+"---->"+item.getAbsolutePath());

        //录音文件
        SysRecording recording = new SysRecording();
        // Same field mapping as in SystemCallLogActivity except that the caller number is not set;
        // a callId of 0 is again replaced by the current time in milliseconds.
        recording.setDuration(callLog.getDuration());
        recording.setCallTime(callLog.getBeginTime());
        recording.setPhoneName(callLog.getName());
        recording.setPhoneNumber(callLog.getPhoneNumber());
        recording.setCallType(callLog.getCallType());
        recording.setCallResult(callLog.getCallResult());
        recording.setCallTimeServer(callLog.getCallTime());
        if(callLog.getCallId() !=0) {
            recording.setCallId(callLog.getCallId());
        }else {
            recording.setCallId(System.currentTimeMillis());
        }

        //待上传
        recording.setUploadStatus(UploadStatus.WAIT_UPLOAD.getStatus());

        //转存路径
        File fileToPath = new File(FileUtilsKt.getAudioPath(AppContext.getAppContext()) + "/" + item.getName());
        // The record points at the destination copy, while the name, time, size and MD5 below are
        // read from the original file.
        recording.setAbsolutePath(fileToPath.getAbsolutePath());

        recording.setFileName(item.getName());
        recording.setFileGenerateTime(item.lastModified());
        recording.setFileSize(item.length());
        recording.setFileMD5(FileUtilsKt.getFileMD5ToString(item));

        //转存录音文件到自定义录音文件目录
        Map<File, File> fileMap = new HashMap<>();
        fileMap.put(item, fileToPath);
        // The copy runs asynchronously and is not awaited; both uploads below work from the
        // original file or its record.
        FileRepository.copyFileAsync(fileMap);

        //上传录音文件到阿里云服务器
        String dateTime = DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat3());
        // The digest of the time string is cut to its first five characters when it has at least
        // six; a shorter or empty digest is used whole.
        String md5ofStr = EncodeUtils.getMD5ofStr(dateTime);
        if(StringUtils.isNotEmpty(md5ofStr)&&md5ofStr.length()>=6) {
            md5ofStr = md5ofStr.substring(0, 5);
        }
        // Key shape: sim_recording/<dateTime>/<5 chars>/<trimmed name>. Because dateTime is taken
        // at tap time, checkFileExist only finds an earlier upload made under the same dateTime
        // value.
        String object = "sim_recording/" + dateTime + "/" + md5ofStr + "/" + StringUtils.trim(item.getName());
        XLog.d(TAG+"----object--->"+object);
        boolean fileExist = instance.checkFileExist(object);
        XLog.d(TAG+"----fileExist--->"+fileExist);
        // On a miss the file is uploaded with a loading indicator shown; on a hit nothing is
        // uploaded, success is shown and the screen closes after 1200 ms.
        if(!fileExist) {
            ToastUtils.showLoading();
            AliYunUploadManager.uploadFile(object, item.getAbsolutePath(), new AliYunUploadManager.OnUploadProgressListener() {
                @Override
                public void onSuccess() {
                    // The screen closes 1.2 s after the cloud upload succeeds. A failure leaves it
                    // open, closes the loading indicator and says so.
                    ThreadUtils.runOnUiThreadDelayed(() -> SystemRecordingActivity.this.finish(),1200L);
                }

                @Override
                public void onFailure() {
                    ToastUtils.dismiss();
                    ToastUtils.showMessage("上传失败");
                }

                @Override
                public void onProgress(long currentSize, long allSize) {
                }
            });
        }else {
            ToastUtils.showMessage("上传成功");
            ThreadUtils.runOnUiThreadDelayed(this::finish,1200L);
        }






        //配置上传结果回调
        UploadFileObserve<UploadResponse> callback = new UploadFileObserve<UploadResponse>() {
            // Only type "1" gives a visible message; other responses and failures are just logged,
            // because closing is left to the storage branch above.
            @Override
            public void onUploadSuccess(UploadResponse response) {
                XLog.d(TAG + "onUploadSuccess：话单：" + GsonUtils.toJson(recording) + "\n返回结果：" + GsonUtils.toJson(response));
                if (StringUtils.equals("1", response.getType())) {
                    ToastUtils.showMessage(response.getMsg());
                }
            }

            @Override
            public void onUploadFail(Throwable e) {
                XLog.e(TAG + "onUploadFail：" + GsonUtils.toJson(recording) + "\n错误原因：" + ExceptionUtils.getErrorInfo(e));
            }

            @Override
            public void onProgress(int process) {
            }
        };

        //上传录音及话单到服务器
        XLog.d(TAG+"----手动上传话单--->" + GsonUtils.toJson(recording));
        // Sent right after the storage branch starts, without waiting for its result, carrying the
        // object key that ties the record to the stored file.
        UploadService.Companion.uploadRecordingFile(recording, callback, object);

    }
}
