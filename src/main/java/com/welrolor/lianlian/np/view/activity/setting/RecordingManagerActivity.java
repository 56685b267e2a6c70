/*
 * Recording storage screen. On data setup it asks RecordingManagerViewModel for the size of the
 * app's audio directory and the system-side size. Its two clear methods each show a confirm
 * dialog, and only on confirm does the view model clear the app cache or the system recordings.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.view.View;

import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.databinding.ActivityRecordingManagerBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.RecordingManagerViewModel;
import com.welrolor.utils.FileUtilsKt;

public class RecordingManagerActivity extends BaseObserverActivity<ActivityRecordingManagerBinding, RecordingManagerViewModel> {
    private static final String TAG = "RecordingManagerActivit";

    @Override
    protected void initData() {
        super.initData();
        String dir = FileUtilsKt.getAudioPath(this);
        vm.getAppDirSize(dir);
        vm.getSysDirSize();

    }

    public void clearAppCache(View view) {
        // The dialog asks whether to clear the app's recording cache. Nothing is removed unless
        // the user confirms.
        IDialog.getInstance().setOnConfirmClickListener(() -> vm.clearAppCache())
                .setMsg("是否清理微号录音缓存数据").setConfirmText("清理").show();
    }

    public void clearSysCache(View view) {
        // The dialog warns that deleted local recordings can't be recovered and asks the user to
        // make sure all of them are uploaded first.
        IDialog.getInstance().setOnConfirmClickListener(() -> vm.clearSysCache())
                .setMsg("本地录音删除之后无法恢复，请确认所有通话录音已上传微号系统，避免影响正常使用").setConfirmText("删除").show();
    }
}
