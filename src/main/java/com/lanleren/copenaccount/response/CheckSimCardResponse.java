/*
 * Extends BaseResponse with a SimCardBean payload that has a getter but no setter.
 */
package com.lanleren.copenaccount.response;

import com.lanleren.copenaccount.base.BaseResponse;
import com.lanleren.copenaccount.bean.SimCardBean;

public class CheckSimCardResponse extends BaseResponse {
    private SimCardBean data;

    public SimCardBean getData() {
        return data;
    }

}
