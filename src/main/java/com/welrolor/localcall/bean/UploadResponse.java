package com.welrolor.localcall.bean;

import com.welrolor.context.bean.base.HttpResponse;

/**
 * Answer of the multipart uploads (recordings, call logs, approval forms): type "1" means the
 * server kept the upload back and msg says why.
 */
public class UploadResponse extends HttpResponse {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
