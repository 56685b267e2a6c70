package com.welrolor.context.bean;

import java.io.Serializable;

/**
 * The number binding of a line call (X line / TYC): the virtual number to dial, the bound
 * X number with its area, the callee's area and the channel the call goes through.
 */
public class BindInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String virtualNumber;
    private String xPhone;
    private String xPhoneArea;
    private String phoneArea;
    private String channelName;

    public String getVirtualNumber() {
        return virtualNumber;
    }

    public void setVirtualNumber(String virtualNumber) {
        this.virtualNumber = virtualNumber;
    }

    public String getXPhone() {
        return xPhone;
    }

    public void setXPhone(String xPhone) {
        this.xPhone = xPhone;
    }

    public String getXPhoneArea() {
        return xPhoneArea;
    }

    public void setXPhoneArea(String xPhoneArea) {
        this.xPhoneArea = xPhoneArea;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
