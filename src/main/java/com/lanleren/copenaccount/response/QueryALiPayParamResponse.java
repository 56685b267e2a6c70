package com.lanleren.copenaccount.response;

import com.lanleren.copenaccount.base.BaseResponse;

/**
 * Answer of the Alipay payment order (payment_submit_api): result is the address of the payment
 * page.
 */
public class QueryALiPayParamResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
