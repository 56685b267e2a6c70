/*
 * Wraps a nested payload carrying one custId string on top of BaseResponse; both levels expose
 * getters only.
 */
package com.lanleren.copenaccount.response;

import com.lanleren.copenaccount.base.BaseResponse;

public class CreateCustInfoAndCheckNumResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String custId;

        public String getCustId() {
            return custId;
        }
    }
}
