package com.lanleren.copenaccount.response;

import com.google.gson.annotations.SerializedName;
import com.lanleren.copenaccount.base.BaseResponse;

/**
 * Answer of the WeChat payment order (wei_xin_payment): the address of the WeChat H5 payment
 * page.
 */
public class QueryWeChatPayParamResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName(value = "mweb_url", alternate = {"mwebUrl"})
        private String mwebUrl;

        public String getMwebUrl() {
            return mwebUrl;
        }
    }
}
