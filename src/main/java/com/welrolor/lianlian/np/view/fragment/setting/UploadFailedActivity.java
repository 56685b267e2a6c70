/*
 * Screen listing recordings whose upload failed, built on the shared upload-list base activity.
 * initRequestMap supplies the failed status as the query filter, and the base class delivers the
 * results to observeListData. That method shows a bottom bar for retrying everything, while each
 * row's own button re-queues that single recording with the upload manager.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityUploadRecordingBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseUploadActivity;
import com.welrolor.lianlian.np.viewmodel.setting.UploadRecordingViewModel;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.localcall.manager.UploadManager;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;

import java.util.List;

/**
 * 说明：上传失败列表
 */
public class UploadFailedActivity extends BaseUploadActivity<ActivityUploadRecordingBinding, UploadRecordingViewModel> {

    private static final String TAG = "UploadFailedActivity";

    @Override
    protected void initUI() {
        super.initUI();
        binding.title.setTitle("上传失败");
    }

    @Override
    public void observeListData(List<SysRecording> list, int total) {
        super.observeListData(list, total);
        // When records are present, only the first bottom button is shown, as a retry-all action,
        // together with the tip about automatic retries; an empty or null result hides both the
        // bar and the tip.
        if (ArrayUtils.isNotEmpty(list)) {
            binding.llBottomBtn.setVisibility(View.VISIBLE);
            binding.llBtn2.setVisibility(View.GONE);
            binding.tvBtn1.setText("全部重新上传");
            // The listener is replaced on each delivery, so the lambda always captures the list
            // from the most recent result rather than an earlier one.
            binding.llBtn1.setOnClickListener(v -> {
                UploadManager.getInstance().addRecordingList2Task(list);
            });
            binding.llTip.setVisibility(View.VISIBLE);
            binding.tvTip.setText("失败记录会重复上传三次，三次之后需要您手动操作");
        } else {
            binding.llBottomBtn.setVisibility(View.GONE);
            binding.llTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // Wraps the single failed status in a list under the params key, so the base query returns
        // only failed records.
        requestMap.put("params", ArrayUtils.createList(UploadStatus.UPLOAD_FAILED.getStatus()));
        return requestMap;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Only the row's own button triggers a retry; the recording is logged as JSON before it is
        // queued.
        if (view.getId() == R.id.ll_btn) {
            XLog.d("UploadFailedActivity：重新上传：" + GsonUtils.toJson(adapter.getItem(position)));
            UploadManager.getInstance().addRecording2Task((SysRecording) adapter.getItem(position));
        }
    }
}
