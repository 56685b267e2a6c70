package com.lanleren.copenaccount.response;

import com.lanleren.copenaccount.base.BaseResponse;

/**
 * Answer of a picture upload: the code the server filed the picture under.
 */
public class UploadImageServiceResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String upload_code;

        public String getUpload_code() {
            return upload_code;
        }
    }
}
