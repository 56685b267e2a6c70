package com.welrolor.localcall.constant;

/**
 * Upload state of a call recording (column upload_status of sys_recording).
 */
public enum UploadStatus {
    /** not queued */
    NONE_STATUS(0),
    /** queued, waiting for its turn */
    WAIT_UPLOAD(1),
    /** being sent */
    UPLOADING(2),
    /** the server took it */
    UPLOAD_SUCCEED(3),
    /** sending failed; retried later */
    UPLOAD_FAILED(4),
    /** failed too often; no automatic retry */
    UPLOAD_IGNORE(5);

    private final int status;

    UploadStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
