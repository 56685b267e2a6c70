package com.welrolor.context.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A call record with its recording file, kept in sys_recording until it is uploaded. A row is
 * keyed by callTime (epoch ms of the call); uploadStatus follows UploadStatus, retryCount and
 * lastRetryTime track failed uploads, uploadResult keeps the server's answer. The fields after
 * the columns are not stored: releaseTime (hang-up time) and callTimeServer go with the upload,
 * progress and checked serve the upload screens, the *Str fields are readable times for logs.
 */
@Entity(tableName = "sys_recording")
public class SysRecording implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    @ColumnInfo(name = "absolute_path")
    private String absolutePath;
    @ColumnInfo(name = "file_name")
    private String fileName;
    private int duration;
    @ColumnInfo(name = "file_generate_time")
    private long fileGenerateTime;
    @ColumnInfo(name = "file_size")
    private long fileSize;
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;
    @ColumnInfo(name = "phone_name")
    private String phoneName;
    @PrimaryKey
    @ColumnInfo(name = "call_time")
    private long callTime;
    @ColumnInfo(name = "upload_status")
    private int uploadStatus;
    @ColumnInfo(name = "retry_count")
    private int retryCount;
    @ColumnInfo(name = "last_retry_time")
    private long lastRetryTime;
    @ColumnInfo(name = "call_result")
    private int callResult;
    @ColumnInfo(name = "call_type")
    private int callType;
    @ColumnInfo(name = "file_md5")
    private String fileMD5;
    @ColumnInfo(name = "call_id")
    private long callId;
    private String caller;
    @ColumnInfo(name = "upload_result")
    private String uploadResult;
    @Ignore
    private long releaseTime;
    @Ignore
    private String callTimeServer;
    @Ignore
    private int progress;
    @Ignore
    private boolean checked;
    @Ignore
    private String callTimeStr;
    @Ignore
    private String lastRetryTimeStr;
    @Ignore
    private String fileGenerateTimeStr;

    /**
     * Rows are the same recording when their key, callTime, is the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SysRecording)) {
            return false;
        }
        return callTime == ((SysRecording) o).callTime;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(callTime);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getFileGenerateTime() {
        return fileGenerateTime;
    }

    public void setFileGenerateTime(long fileGenerateTime) {
        this.fileGenerateTime = fileGenerateTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public long getCallTime() {
        return callTime;
    }

    public void setCallTime(long callTime) {
        this.callTime = callTime;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public long getLastRetryTime() {
        return lastRetryTime;
    }

    public void setLastRetryTime(long lastRetryTime) {
        this.lastRetryTime = lastRetryTime;
    }

    public int getCallResult() {
        return callResult;
    }

    public void setCallResult(int callResult) {
        this.callResult = callResult;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public long getCallId() {
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getUploadResult() {
        return uploadResult;
    }

    public void setUploadResult(String uploadResult) {
        this.uploadResult = uploadResult;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getCallTimeServer() {
        return callTimeServer;
    }

    public void setCallTimeServer(String callTimeServer) {
        this.callTimeServer = callTimeServer;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCallTimeStr(String callTimeStr) {
        this.callTimeStr = callTimeStr;
    }

    public void setLastRetryTimeStr(String lastRetryTimeStr) {
        this.lastRetryTimeStr = lastRetryTimeStr;
    }

    public void setFileGenerateTimeStr(String fileGenerateTimeStr) {
        this.fileGenerateTimeStr = fileGenerateTimeStr;
    }
}
