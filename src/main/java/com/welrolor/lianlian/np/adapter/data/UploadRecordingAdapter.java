/*
 * Binds each call-recording row. It picks a call-direction icon, builds a details line from the
 * call time and, for playable recordings, the duration and file size, then shows or hides panels
 * according to the recording's upload status. The list library calls convert once for each row it
 * binds. Only convert reads the showCheckIcon field, and only for rows whose upload succeeded.
 */
package com.welrolor.lianlian.np.adapter.data;


import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.lianlian.np.R;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class UploadRecordingAdapter extends BaseQuickAdapter<SysRecording, BaseViewHolder> {

    private static final String TAG = "UploadRecordingAdapter";

    /**
     * Read only in the upload-succeeded branch, to decide whether that row shows its check glyph.
     */
    private boolean showCheckIcon;

    public UploadRecordingAdapter(int layoutResId) {
        super(layoutResId);
        // Registering these ids sends clicks on the play control, the action button and the
        // response area to the adapter's child-click listener, rather than being handled as a
        // click on the whole row.
        addChildClickViewIds(R.id.mtv_play, R.id.ll_btn, R.id.ll_show_response);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SysRecording sysRecording) {

        long callTime = sysRecording.getCallTime();

        // Starts with the formatted call time. Duration and size are appended below only when the
        // recording can be played.
        StringBuffer stringBuffer = new StringBuffer(DateTimeUtils.formatDateTime2(callTime));

        // Only a call type of 1 counts as incoming; every other value takes the outgoing icons.
        // Inside each direction, a zero duration picks the "2" icon variant and any other duration
        // picks the "1" variant.
        if (sysRecording.getCallType() == 1) {// 呼入
            if (sysRecording.getDuration() == 0) {
                holder.setImageDrawable(R.id.iv_call_type, ResourceUtils.getDrawable(R.mipmap.call_in2));
            } else {
                holder.setImageDrawable(R.id.iv_call_type, ResourceUtils.getDrawable(R.mipmap.call_in1));
            }
        } else {// 呼出
            if (sysRecording.getDuration() == 0) {
                holder.setImageDrawable(R.id.iv_call_type, ResourceUtils.getDrawable(R.mipmap.call_out2));
            } else {
                holder.setImageDrawable(R.id.iv_call_type, ResourceUtils.getDrawable(R.mipmap.call_out1));
            }
        }

        // A row is playable only with a positive duration and a non-empty file path. Otherwise the
        // details stay as the bare time and the play control is hidden. Both branches set
        // visibility, focus and click together because holders are recycled: a holder that last
        // showed a playable row must have all three reset.
        if (sysRecording.getDuration() > 0 && StringUtils.isNotEmpty(sysRecording.getAbsolutePath())) {
            stringBuffer.append(" ");
            stringBuffer.append(DateTimeUtils.formatDuration(sysRecording.getDuration()));
            stringBuffer.append(" ");
            stringBuffer.append(FileUtilsKt.formatFileSize(sysRecording.getFileSize()));
            holder.setVisible(R.id.mtv_play, true);
            holder.getView(R.id.mtv_play).setFocusable(true);
            holder.getView(R.id.mtv_play).setClickable(true);
        } else {
            holder.setVisible(R.id.mtv_play, false);
            holder.getView(R.id.mtv_play).setFocusable(false);
            holder.getView(R.id.mtv_play).setClickable(false);
        }

        String phoneNumber = sysRecording.getPhoneNumber();

        // With a contact name the title reads like "Name(13800000000)"; with an empty name it is
        // the number alone.
        holder.setText(R.id.tv_fileName, StringUtils.isNotEmpty(sysRecording.getPhoneName()) ? sysRecording.getPhoneName() + "(" + phoneNumber + ")" : phoneNumber)
                .setText(R.id.tv_details, stringBuffer);

        // Each branch sets every panel it depends on, so a recycled holder does not keep panels
        // from its previous status.
        int uploadStatus = sysRecording.getUploadStatus();
        if (UploadStatus.WAIT_UPLOAD.getStatus() == uploadStatus) {// 等待上传
            holder
                    .setGone(R.id.ll_action, true)
                    .setVisible(R.id.ll_status, true)
                    .setGone(R.id.ll_tag, true)
                    .setText(R.id.tv_status, "等待上传")
                    .setGone(R.id.ll_result, true);
        } else if (UploadStatus.UPLOADING.getStatus() == uploadStatus) {// 正在上传
            holder
                    .setGone(R.id.ll_action, true)
                    .setVisible(R.id.ll_status, true)
                    .setGone(R.id.ll_tag, true)
                    .setGone(R.id.ll_result, true);
            // An upload still at 0% shows the waiting text, and tv_progress is left untouched.
            // From 1% on, for example a progress of 45, the row reads "正在上传" with "45%".
            if (sysRecording.getProgress() == 0) {
                holder.setText(R.id.tv_status, "等待上传");
            } else {
                holder.setText(R.id.tv_status, "正在上传").setText(R.id.tv_progress, sysRecording.getProgress() + "%");
            }
        } else if (UploadStatus.UPLOAD_SUCCEED.getStatus() == uploadStatus) {// 上传成功
            holder
                    .setVisible(R.id.ll_action, true)
                    .setGone(R.id.ll_btn, true)
                    .setGone(R.id.ll_check, true)
                    .setVisible(R.id.ll_tag, true)
                    .setBackgroundResource(R.id.tv_tag, R.drawable.bg_upload_success_tag)
                    .setText(R.id.tv_tag, "成功")
                    .setGone(R.id.ll_status, true)
                    .setGone(R.id.ll_result, true);

            // The glyph is picked by its MaterialIcons name: a filled circle check when the
            // recording is checked, an empty circle otherwise.
            if (showCheckIcon) {
                holder.setVisible(R.id.ll_check, true);
                FontUtils.INSTANCE.setTextFont(holder.getView(R.id.tv_check), "MaterialIcons", sysRecording.isChecked() ? "check_circle" : "panorama_fish_eye");
            }

        } else if (UploadStatus.UPLOAD_FAILED.getStatus() == uploadStatus || UploadStatus.UPLOAD_IGNORE.getStatus() == uploadStatus) {// 上传失败
            holder
                    .setVisible(R.id.ll_action, true)
                    .setVisible(R.id.ll_btn, true)
                    .setGone(R.id.ll_status, true)
                    .setGone(R.id.ll_check, true)
                    .setVisible(R.id.ll_tag, true)
                    .setBackgroundResource(R.id.tv_tag, R.drawable.bg_upload_failed_tag)
                    .setText(R.id.tv_tag, "失败")
                    .setVisible(R.id.ll_result, true);
        }

    }

}
