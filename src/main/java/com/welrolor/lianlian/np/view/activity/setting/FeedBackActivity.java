/*
 * Uploads a feedback message together with log info and reports the outcome in a dialog.
 * initRequest prepares the AliYunManager OSS client. uploadLogInfo shows a loading toast and
 * passes the text and a shared progress listener to the view model. The listener dismisses the
 * loading toast and shows a result dialog. On success the dialog's confirm closes the screen; on
 * failure it only dismisses, so the user can retry.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.util.Log;
import android.view.View;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.databinding.ActivityFeedbackBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.FeedBackViewModel;
import com.welrolor.oss.AliYunManager;
import com.welrolor.oss.AliYunUploadManager;

/**
 * @noinspection rawtypes
 */
public class FeedBackActivity extends BaseObserverActivity<ActivityFeedbackBinding,FeedBackViewModel> {
    private static final String TAG = "FeedBackActivity";

    /**
     * Created in initData, so it must exist before uploadLogInfo passes it on.
     */
    private AliYunUploadManager.OnUploadProgressListener onUploadProgressListener ;

    @Override
    protected void initData() {
        super.initData();
        onUploadProgressListener = new AliYunUploadManager.OnUploadProgressListener() {
            @Override
            public void onSuccess() {
                ToastUtils.dismiss();
                Log.d(TAG, "onSuccess: -------->上传成功，您可以通过咨询连连微号客服，查看问题处理结果");
                IDialog.getInstance()
                        .setMsg("上传成功，您可以通过咨询连连微号客服，查看问题处理结果")
                        .setShowCancelBtn(false)
                        .setConfirmText("我知道了")
                        .setOnConfirmClickListener(()->finish())
                        .show();
            }

            @Override
            public void onFailure() {
                ToastUtils.dismiss();
                IDialog.getInstance()
                        .setMsg("上传失败，请稍后重试或联系连连微号客服")
                        .setShowCancelBtn(false)
                        .setConfirmText("我知道了")
                        .show();
            }

            // Progress is ignored, so the loading toast stays up until onSuccess or onFailure.
            @Override
            public void onProgress(long progress, long total) {

            }
        };
    }

    /**
     * 上传日志信息到远程
     */
    public void uploadLogInfo(View view) {
        IEditText ETValue = binding.etValue;
        // Null text becomes "", and an empty message is still uploaded.
        String content = ETValue.getText() != null ? ETValue.getText().toString() : "";
        ToastUtils.showLoading("正在上传");
        vm.uploadLogInfo(content,onUploadProgressListener);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        AliYunManager.getInstance().initAliOSS();
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

}
