/*
 * Shared base for recording-upload list screens that adds playback of a SysRecording row.
 * getAdapter builds an UploadRecordingAdapter on the item_upload_recording row layout and keeps it
 * in a field for subclasses. onItemChildClick reacts only to the mtv_play child view. It starts
 * the player service with the recording's file path and a floating audio service labelled with the
 * caller.
 */
package com.welrolor.lianlian.np.view.activity.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.iplayer.bean.IPlayBean;
import com.welrolor.iplayer.manager.PlayerIntentManager;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.UploadRecordingAdapter;
import com.welrolor.lianlian.np.databinding.ActivityUploadRecordingBinding;
import com.welrolor.lianlian.np.viewmodel.setting.UploadRecordingViewModel;
import com.welrolor.phone.manager.ServiceIntentManager;
import com.welrolor.utils.StringUtils;

/**
 * @描述 上传录音列表页面公共内容，包含录音播放
 */

public abstract class BaseUploadActivity<VB extends ActivityUploadRecordingBinding, VM extends UploadRecordingViewModel>
        extends BaseListActivity<SysRecording, VB, VM> {

    private static final String TAG = "BaseUploadFragment";
    /**
     * Null until getAdapter is called, and each call replaces it with a new adapter.
     */
    protected UploadRecordingAdapter adapter;

    @Override
    protected UploadRecordingAdapter getAdapter() {
        adapter = new UploadRecordingAdapter(R.layout.item_upload_recording);
        return adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on other child views fall through with no action.
        if (view.getId() == R.id.mtv_play){
            //播放
            SysRecording record = (SysRecording) adapter.getItem(position);
            String absolutePath = record.getAbsolutePath();
            if(StringUtils.isNotEmpty(absolutePath)){
                //不为空时启动播放
                String phoneNo = record.getPhoneNumber();
                // With name "A" and number "123" the label is "A(123)". With an empty name it is
                // just "123".
                String showName = StringUtils.isNotEmpty(record.getPhoneName()) ? record.getPhoneName()+"("+phoneNo+")" : phoneNo;
                // Playback and the floating window start together, and the floating service
                // receives only the display label, not the path.
                PlayerIntentManager.startPlayerService(BaseUploadActivity.this, new IPlayBean(absolutePath));
                ServiceIntentManager.startAudioFloatingService(BaseUploadActivity.this,showName);
            }else{
                // Shown when the recording has no file path, so neither service is started.
                ToastUtils.showMessage("播放异常，录音不存在");
            }
        }
    }
}
