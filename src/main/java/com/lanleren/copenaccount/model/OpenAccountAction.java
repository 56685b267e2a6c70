/*
 * Serializable bundle of account-opening state held in public fields, such as a nested model,
 * phone number, remark, display text, online and reservation flags, face score limit and tip, and
 * user type; only remark also has a setter.
 */
package com.lanleren.copenaccount.model;

import java.io.Serializable;

public class OpenAccountAction implements Serializable {
    /**
     * Fixed serial id keeps stored or passed instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 3800884322728090274L;
    public OpenAccountActionModel openAccountModel;
    public String isWiteList;

    public int Select_Shibie_FangShi;


    public String mobileNum;

	public String remark;


	public String showText;

	public String discern;
   
    public boolean noIsOnline;//是否授权 true 未授权 false 在线授权

    public boolean isOnline;

    public boolean isReserved;

	public int faceScoreLimit;
	public String faceTip;
	public String userType;

	public boolean isNotPreRecordCard; //用户是否已开户（默认false）

	public boolean needUploadError;


    public void setRemark(String remark) {
        this.remark = remark;
    }



    /**
     * Builds a debug string of the fields, leaving out remark and userType.
     */
    @Override
    public String toString() {
        return "OpenAccountAction{" +
                "openAccountModel=" + openAccountModel +
                ", isWiteList='" + isWiteList + '\'' +
                ", Select_Shibie_FangShi=" + Select_Shibie_FangShi +
                ", mobileNum='" + mobileNum + '\'' +
                ", showText='" + showText + '\'' +
                ", discern='" + discern + '\'' +
                ", noIsOnline=" + noIsOnline +
                ", isOnline=" + isOnline +
                ", isReserved=" + isReserved +
                ", faceScoreLimit=" + faceScoreLimit +
                ", faceTip='" + faceTip + '\'' +
                ", isNotPreRecordCard=" + isNotPreRecordCard +
                ", needUploadError=" + needUploadError +
                '}';
    }
	}
