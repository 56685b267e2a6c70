/*
 * Same shape as CheckPicResponse: BaseResponse plus a getter-only WebankFaceBean payload.
 */
package com.lanleren.copenaccount.response;

import com.lanleren.copenaccount.base.BaseResponse;
import com.lanleren.copenaccount.bean.WebankFaceBean;

public class FaceVerifyResponse extends BaseResponse {
    private WebankFaceBean data;

    public WebankFaceBean getData() {
        return data;
    }

}
