/*
 * Lists system call-log entries and lets the user send one to the server, either on its own or
 * after choosing a recording for it. Tapping an entry opens a dialog whose choices depend on the
 * call duration: a zero-duration call can only be uploaded as is, while a longer one can be
 * uploaded directly or handed to SystemRecordingActivity as a Serializable extra. uploadCallLog
 * copies the entry's fields into a SysRecording with no file attached and sends it through
 * UploadService, and the callback uses the response type to decide whether the screen stays open
 * or closes.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.context.view.dialog.StoragePermissionDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SystemCallLogAdapter;
import com.welrolor.lianlian.np.databinding.ActivityCommListBinding;
import com.welrolor.lianlian.np.permission.RxPermissionUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.setting.SystemCallLogViewModel;
import com.welrolor.localcall.UploadFileObserve;
import com.welrolor.localcall.bean.SysCallLog;
import com.welrolor.localcall.bean.UploadResponse;
import com.welrolor.localcall.module.UploadService;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

/**
 * @dec :系统电话记录
 */
public class SystemCallLogActivity extends BaseListActivity<SysCallLog, ActivityCommListBinding, SystemCallLogViewModel> {

    private static final String TAG = "SystemCallLogActivity";


    @Override
    protected void initUI() {
        super.initUI();
        // Only pull-to-refresh is switched off here; any other list behaviour comes from
        // BaseListActivity.
        mRefreshLayout.setEnableRefresh(false);
        // A missing storage-management permission only shows a dialog; initialisation carries on
        // either way.
        if (!RxPermissionUtils.checkManageStoragePermission()) {
            XLog.d("SystemCallLogActivity->没有存储管理权限");
            StoragePermissionDialog.getInstance().show();
        }
    }

    /**
     * Adds no parameters of its own, so the list request uses the base map unchanged.
     */
    @Override
    protected RequestMap initRequestMap() {
        return super.initRequestMap();
    }

    @Override
    protected BaseQuickAdapter<SysCallLog, BaseViewHolder> getAdapter() {
        return new SystemCallLogAdapter(R.layout.item_system_call_log);
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        try {
            SysCallLog item = (SysCallLog) adapter.getItem(position);
            XLog.d(TAG+"---->"+ GsonUtils.toJson(item));
            // Duration decides the dialog: for 0 the only action is a direct upload after
            // confirmation; for a call of, say, 45, confirming opens the recording list and the
            // cancel button uploads without a recording.
            if (item.getDuration() == 0) {
                IDialog.getInstance()
                        .setMsg("是否确定上传这条电话记录？")
                        .setOnConfirmClickListener(() -> uploadCallLog(item))
                        .show();
            } else {
                IDialog.getInstance()
                        .setMsg("是否继续添加通话录音？")
                        .setShowCancelBtn(true)
                        .setCancelText("直接上传")
                        .setConfirmText("去添加")
                        .setOnConfirmClickListener(() -> {
                            Bundle bundle = new Bundle();
                            // The key "sysCallLog" must match the one SystemRecordingActivity
                            // reads with getSerializableExtra.
                            bundle.putSerializable("sysCallLog", item);
                            Intent intent = new Intent(SystemCallLogActivity.this, SystemRecordingActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        })
                        .setOnCancelClickListener(() -> uploadCallLog(item))
                        .show();
            }


        } catch (Exception e) {
            // Any exception from the cast or the dialog setup is only printed, so a failed tap
            // does nothing visible.
            e.printStackTrace();
        }
    }

    /**
     * 上传电话记录
     */
    private void uploadCallLog(SysCallLog callLog) {
        //录音文件
        SysRecording recording = new SysRecording();
        // Copies the call's fields into a recording record with no file path set, so the server
        // receives the call data alone.
        recording.setDuration(callLog.getDuration());
        recording.setCallTime(callLog.getBeginTime());
        recording.setPhoneName(callLog.getName());
        recording.setPhoneNumber(callLog.getPhoneNumber());
        recording.setCallType(callLog.getCallType());
        recording.setCallResult(callLog.getCallResult());
        recording.setCallTimeServer(callLog.getCallTime());
        recording.setCaller(callLog.getHostNumber());
        // A callId of 0 counts as unset and is replaced by the current epoch milliseconds, so each
        // such upload gets a fresh id.
        if(callLog.getCallId() !=0) {
            recording.setCallId(callLog.getCallId());
        }else {
            recording.setCallId(System.currentTimeMillis());
        }

        XLog.d(TAG+"------->"+GsonUtils.toJson(recording));

        //配置上传结果回调
        UploadFileObserve<UploadResponse> callback = new UploadFileObserve<UploadResponse>() {
            @Override
            public void onUploadSuccess(UploadResponse response) {
                XLog.d(TAG + "onUploadSuccess：" + GsonUtils.toJson(recording) + "\n" + GsonUtils.toJson(response));
                // Type "1" means the server sent a message to show and the screen stays open; any
                // other type counts as success and the activity closes 1200 ms later.
                if (StringUtils.equals("1", response.getType())) {
                    ToastUtils.showMessage(response.getMsg());
                }else {
                    ToastUtils.showMessage("上传成功");
                    ThreadUtils.runOnUiThreadDelayed(() -> SystemCallLogActivity.this.finish(),1200L);
                }
            }

            @Override
            public void onUploadFail(Throwable e) {
                // A failed upload is only logged; the user sees no message.
                XLog.e(TAG + "onUploadFail：" + GsonUtils.toJson(recording) + "\n错误原因：" + ExceptionUtils.getErrorInfo(e));
            }

            @Override
            public void onProgress(int process) {
            }
        };

        //上传话单到服务器
        UploadService.Companion.uploadRecordingFile(recording, callback, "");
    }
}
