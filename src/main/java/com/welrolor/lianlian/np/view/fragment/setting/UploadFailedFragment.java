/*
 * Lists recordings whose upload status is UPLOAD_FAILED and retries one when a child view of its
 * row is clicked: the record is marked UPLOADING, saved, handed to the thread pool as an
 * UploadRecordingWorker, and the list is requested again from 0. Plain row clicks do nothing.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.lianlian.np.bean.SysRecording;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.lianlian.np.manager.DBManager;
import com.welrolor.context.manager.ThreadPoolManager;
import com.welrolor.lianlian.np.threadpool.UploadRecordingWorker;
import com.welrolor.lianlian.np.view.fragment.setting.base.BaseUploadFragment;

public class UploadFailedFragment extends BaseUploadFragment {

    private static final String TAG = "UploadingFragment";

    @Override
    protected int[] getRequestParams() {
        return new int[]{UploadStatus.UPLOAD_FAILED.getStatus()};
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SysRecording sysRecording = (SysRecording) adapter.getItem(position);
        // Saving the new status before queueing the worker and reloading means the reload reads
        // UPLOADING for this record instead of UPLOAD_FAILED.
        sysRecording.setUploadStatus(UploadStatus.UPLOADING.getStatus());
        DBManager.getSysRecordingDao().updateStatus(sysRecording);
        ThreadPoolManager.newInstance().addExecuteTask(new UploadRecordingWorker(sysRecording));
        requestListData(0);
    }
}
