/*
 * Two actions on a recording: delete it, or upload it again.
 */
package com.welrolor.lianlian.np.iface;

public interface UploadRecordingCommunication {

    //删除录音
    void delRecording();

    //重新上传录音
    void reUploadRecording();
}
