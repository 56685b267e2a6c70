/*
 * Carries a file and six strings (code, login number, phone, channel, URL and open id) for an
 * image upload, each with a getter and setter. Every string getter routes its field through the
 * inherited checkVal, so callers see whatever that method makes of null or raw values.
 */
package com.lanleren.copenaccount.model;

import com.lanleren.copenaccount.base.BaseServiceModel;

import java.io.File;

public class UploadImageModel extends BaseServiceModel {

	private File file;
	private String code;
	private String loginNum;
	private String phone_num;
	private String channel;
	private String url;
	private String open_id;
	
	/**
	 * Unlike the string getters, returns the file as stored, with no checkVal pass.
	 */
	public File getFile() {
		return file;
	}

    public void setFile(File file) {
        this.file = file;
    }

    public String getCode() {
        return checkVal(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLoginNum() {
        return checkVal(loginNum);
    }

    public void setLoginNum(String loginNum) {
        this.loginNum = loginNum;
    }

    public String getPhone_num() {
        return checkVal(phone_num);
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getChannel() {
        return checkVal(channel);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOpen_id() {
        return checkVal(open_id);
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getUrl() {
        return checkVal(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
