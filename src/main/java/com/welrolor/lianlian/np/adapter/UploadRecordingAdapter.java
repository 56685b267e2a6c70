/*
 * Lists recordings with their time, length and size. Each row shows either an action area or a
 * status area, chosen from the upload status. Taps on ll_btn reach the item-child click listener.
 */
package com.welrolor.lianlian.np.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.SysRecording;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.lianlian.np.utils.DateTimeUtils;
import com.welrolor.utils.FileUtilsKt;

import org.apache.commons.lang3.StringUtils;

public class UploadRecordingAdapter extends BaseQuickAdapter<SysRecording, BaseViewHolder> {

    private static final String TAG = "UploadRecordingAdapter";

    public UploadRecordingAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.ll_btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysRecording item) {
        // Joins the formatted time, duration and file size with single spaces into one details
        // line.
        String details = DateTimeUtils.formatDateTime1(item.getFileGenerateTime()) +
                " " + DateTimeUtils.formatDuration(item.getDuration()) + " " +
                FileUtilsKt.formatFileSize(item.getFileSize());
        String phoneNumber = item.getPhoneNumber();
        // With a contact name the label reads name(number), so name A with number 123 gives
        // "A(123)". Without one, the label is just the number.
        String phone = StringUtils.isNotEmpty(item.getPhoneName()) ?
                item.getPhoneName() + "(" + phoneNumber +")" : phoneNumber;
        helper.setText(R.id.tv_fileName, phone)
                .setText(R.id.tv_details, details);
        int status = item.getUploadStatus();
        // Uploading or waiting rows show the status area and hide the action. Succeeded rows show
        // the action labelled "删除", and failed rows show it labelled "重新上传". Any other status
        // value changes neither area.
        if (UploadStatus.UPLOADING.getStatus() == status ||
                UploadStatus.WAIT_UPLOAD.getStatus() == status) {
            helper.setGone(R.id.ll_action, true)
                    .setVisible(R.id.ll_status, true);
        } else if (UploadStatus.UPLOAD_SUCCEED.getStatus() == status) {
            helper.setVisible(R.id.ll_action, true)
                    .setGone(R.id.ll_status, true)
                    .setText(R.id.tv_action, "删除");
        } else if (UploadStatus.UPLOAD_FAILED.getStatus() == status){
            helper.setVisible(R.id.ll_action, true)
                    .setGone(R.id.ll_status, true)
                    .setText(R.id.tv_action, "重新上传");
        }
    }
}
