/*
 * Extends BaseResponse with a settable list of DeviceBean entries.
 */
package com.lanleren.copenaccount.response;

import com.lanleren.copenaccount.base.BaseResponse;
import com.lanleren.copenaccount.bean.DeviceBean;

import java.util.List;

public class QueryDevicesResponse extends BaseResponse {

    private List<DeviceBean> data;

    /**
     * Stores the given reference itself, so later changes to that list show through getData.
     */
    public void setData(List<DeviceBean> data) {
        this.data = data;
    }

    public List<DeviceBean> getData() {
        return data;
    }

}
