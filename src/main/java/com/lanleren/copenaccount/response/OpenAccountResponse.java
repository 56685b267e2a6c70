package com.lanleren.copenaccount.response;

import com.lanleren.copenaccount.base.BaseResponse;

/**
 * Answer of the opening order (open_account).
 */
public class OpenAccountResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * is_pay "-1" means the order needs no payment; otherwise the number must be recharged
     * (request_id, openId and, for a card that was not pre-recorded, the ICCID the server chose).
     */
    public static class Data {
        private String is_pay;
        private String request_id;
        private String openId;
        private String ICCID;

        public String getIs_pay() {
            return is_pay;
        }

        public String getRequest_id() {
            return request_id;
        }

        public String getOpenId() {
            return openId;
        }

        public String getICCID() {
            return ICCID;
        }
    }
}
