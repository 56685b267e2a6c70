/*
 * Screen listing recordings that are uploading or waiting to upload, with each row's progress
 * updated live. initRequestMap asks the base query for both statuses. bindLiveData subscribes to
 * upload progress events on a shared bus, tied to this activity's lifecycle, and patches the
 * matching item in the loaded list.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.databinding.ActivityUploadRecordingBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseUploadActivity;
import com.welrolor.lianlian.np.viewmodel.setting.UploadRecordingViewModel;
import com.welrolor.localcall.bean.UploadProgress;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.utils.ArrayUtils;

/**
 * 说明：等待上传列表
 */
public class WaitUploadActivity extends BaseUploadActivity<ActivityUploadRecordingBinding, UploadRecordingViewModel> {

    private static final String TAG = "WaitUploadActivity";

    @Override
    protected void initUI() {
        super.initUI();
        binding.title.setTitle("等待上传");
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // Two statuses go in the params list, so in-flight and queued recordings appear together.
        requestMap.put("params", ArrayUtils.createList(UploadStatus.UPLOADING.getStatus(), UploadStatus.WAIT_UPLOAD.getStatus()));
        return requestMap;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        LiveDataBus.get().with("uploadProgress", UploadProgress.class).observe(this, uploadProgress -> {
            // 进度
            if (ArrayUtils.isNotEmpty(list) && uploadProgress.getRecording() != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Matching relies on equals, and only the first match is replaced: the event's
                    // recording object, with its progress set, takes the place of the list entry
                    // before the whole adapter refreshes.
                    if (list.get(i).equals(uploadProgress.getRecording())) {
                        uploadProgress.getRecording().setProgress(uploadProgress.getProgress());
                        list.set(i, uploadProgress.getRecording());
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }
}
