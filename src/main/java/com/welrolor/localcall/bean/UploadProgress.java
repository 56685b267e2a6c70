package com.welrolor.localcall.bean;

import com.welrolor.context.bean.SysRecording;

/**
 * Progress of one recording upload (percent), posted on the "uploadProgress" bus.
 */
public class UploadProgress {
    private SysRecording recording;
    private int progress;

    public SysRecording getRecording() {
        return recording;
    }

    public void setRecording(SysRecording recording) {
        this.recording = recording;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
