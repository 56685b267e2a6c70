package com.lanleren.copenaccount.bean;

import java.io.Serializable;

/**
 * One face verification session as the server prepares it (answer of pictureCheckOCR and
 * activationSDK): the parameters the face SDK needs, the pass mark and the texts to show.
 */
public class WebankFaceBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The face service's application id. */
    private String appId;
    /** Order number of this verification at the face service. */
    private String orderId;
    /** The customer's id at the face service. */
    private String openId;
    /** Id of the face session the server created. */
    private String faceId;
    /** One-time random string the sign covers. */
    private String nonce;
    private String userId;
    /** The server's signature over the session parameters. */
    private String sign;
    /** Licence of the face SDK for this app. */
    private String licence;
    /** Text to show before the verification starts; "" for none. */
    private String hint;
    /** Text to show with a failed verification. */
    private String notes;
    /** Lowest similarity score that passes. */
    private int valve;
    /** Order number of the SIM card request, sent again with the opening order. */
    private String reqOrderId;

    public String getAppId() {
        return appId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getNonce() {
        return nonce;
    }

    public String getUserId() {
        return userId;
    }

    public String getSign() {
        return sign;
    }

    public String getLicence() {
        return licence;
    }

    public String getHint() {
        return hint;
    }

    public String getNotes() {
        return notes;
    }

    public int getValve() {
        return valve;
    }

    public String getReqOrderId() {
        return reqOrderId;
    }
}
