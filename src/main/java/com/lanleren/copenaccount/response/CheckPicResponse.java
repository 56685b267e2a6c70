/*
 * Extends BaseResponse with a read-only WebankFaceBean payload; the class offers no way to set it.
 */
package com.lanleren.copenaccount.response;

import com.lanleren.copenaccount.base.BaseResponse;
import com.lanleren.copenaccount.bean.WebankFaceBean;

public class CheckPicResponse extends BaseResponse {

    private WebankFaceBean data;

    public WebankFaceBean getData() {
        return data;
    }
}
