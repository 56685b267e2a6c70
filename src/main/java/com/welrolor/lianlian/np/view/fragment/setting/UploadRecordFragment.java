/*
 * List screen for recordings and their upload state. The base list fragment fetches with the
 * request map built here, which asks for the six upload statuses listed, and renders rows with the
 * adapter returned by getAdapter. Row buttons play a recording, show why its upload failed, or
 * queue it again with UploadManager. The title bar's right button leads to manual upload from the
 * system call log.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.UploadRecordingAdapter;
import com.welrolor.lianlian.np.bean.IPlayBean;
import com.welrolor.lianlian.np.databinding.ActivityUploadRecordingBinding;
import com.welrolor.lianlian.np.manager.PlayerIntentManager;
import com.welrolor.lianlian.np.view.activity.setting.SystemCallLogActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.viewmodel.setting.UploadRecordingViewModel;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.localcall.manager.UploadManager;
import com.welrolor.phone.manager.ServiceIntentManager;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class UploadRecordFragment extends BaseListFragment<SysRecording, ActivityUploadRecordingBinding, UploadRecordingViewModel> {

    private static final String TAG = "UploadingFragment";
    /**
     * Set each time getAdapter builds a new adapter; onItemChildClick uses the adapter passed to
     * it, which shadows this field.
     */
    protected UploadRecordingAdapter adapter;

    @Override
    protected void initUI() {
        super.initUI();
        // The tip row is hidden, though its text (records kept three days, then cleared) is still
        // set.
        binding.llTip.setVisibility(View.GONE);
        binding.tvTip.setText("上传记录只保留三天，超过三天自动清除");

        binding.title.getLeftCustomView().setOnClickListener(v -> requireActivity().finish());
        // The right button asks for confirmation first; confirming opens the system call log
        // screen for manual upload.
        binding.title.getRightCustomView().setOnClickListener(v ->
                IDialog.getInstance()
                        .setMsg("如果遇到【话单】或者【录音】没有被记录的问题，您可以选择手动上传")
                        .setOnConfirmClickListener(() -> startActivity(new Intent(getActivity(), SystemCallLogActivity.class)))
                        .show());
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // The six statuses listed, from none through ignored, are all sent under "params", so rows
        // in any of these states are requested.
        List<Integer> statusList = ArrayUtils.createList(new Integer[]{
                UploadStatus.NONE_STATUS.getStatus(),
                UploadStatus.WAIT_UPLOAD.getStatus(),
                UploadStatus.UPLOADING.getStatus(),
                UploadStatus.UPLOAD_SUCCEED.getStatus(),
                UploadStatus.UPLOAD_FAILED.getStatus(),
                UploadStatus.UPLOAD_IGNORE.getStatus()
        });
        requestMap.put("params", statusList);
        return requestMap;
    }

    @Override
    protected UploadRecordingAdapter getAdapter() {
        adapter = new UploadRecordingAdapter(R.layout.item_upload_recording);
        return adapter;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SysRecording item = (SysRecording) adapter.getItem(position);
        if (view.getId() == R.id.mtv_play) {//播放录音
            // An empty path means the recording is missing, and only a toast is shown.
            String recordPath = item.getAbsolutePath();
            if (StringUtils.isNotEmpty(recordPath)) {
                // The floating player's title is the number, or "name(number)" when a name exists;
                // e.g. name N and number 123 give "N(123)".
                String title = item.getPhoneNumber();
                if (StringUtils.isNotEmpty(item.getPhoneName())) {
                    title = item.getPhoneName() + "(" + item.getPhoneNumber() + ")";
                }
                // Playback starts in the player service, then the floating audio window opens with
                // that title.
                PlayerIntentManager.startPlayerService(getActivity(), new IPlayBean(recordPath));
                ServiceIntentManager.startAudioFloatingService(getActivity(), title);
            } else {
                ToastUtils.showMessage("播放异常，录音不存在");
            }
        } else if (view.getId() == R.id.ll_show_response) {//查看失败原因
            item.getUploadStatus();
            XLog.d(new StringBuilder().append("UploadFailedActivity").append("：查看失败原因：").append(GsonUtils.toJson(item)).toString());
            // The stored upload result text is shown in a dialog with no cancel button.
            IDialog.getInstance().setMsg(item.getUploadResult()).setShowCancelBtn(false).show();
        } else if (view.getId() == R.id.ll_btn) {//重新上传或者添加
            XLog.d(new StringBuilder().append("UploadFailedActivity").append("：重新上传：").append(GsonUtils.toJson(adapter.getItem(position))).toString());
            // The row's recording is logged as JSON and handed to UploadManager's task queue for
            // another upload.
            UploadManager.getInstance().addRecording2Task((SysRecording) adapter.getItem(position));
        }
    }
}
