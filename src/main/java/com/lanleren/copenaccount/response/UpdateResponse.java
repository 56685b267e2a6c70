/*
 * Extends BaseResponse with a nested payload of string and boolean fields. Most string getters run
 * through StringUtils.checkNull. The outer toString combines the payload's toString with
 * BaseResponse's. Fields without setters can be written only by code in the same package or by
 * direct field access.
 */
package com.lanleren.copenaccount.response;

import com.lanleren.copenaccount.base.BaseResponse;
import com.lanleren.copenaccount.utils.StringUtils;

public class UpdateResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Appends super.toString() so BaseResponse's own output follows the payload; a null
        // payload prints as null.
        return "UpDataBean [data=" + data + ", toString()=" + super.toString() + "]";
    }

    /**
     * Fields are package-private; the seven string fields with setters return through
     * StringUtils.checkNull, while the booleans, location, sdk_is_force and sdk_toast have getters
     * only and return the raw field.
     */
    public static class Data {
        String is_force;
        String ver;
        String desc;
        String canUse;
        String url;
        String is_upgrade;
        String vercode;
        /**
         * Stays false unless written, since Java initializes boolean fields that way; the same
         * holds for isRoot and locationModeSetting.
         */
        boolean isMockEnable;
        boolean isRoot;
        boolean locationModeSetting;
        String location;
        String sdk_is_force;
        String sdk_toast;

        public String getSdk_toast() {
            return sdk_toast;
        }

        public String getSdk_is_force() {
            return sdk_is_force;
        }

        public boolean isMockEnable() {
            return isMockEnable;
        }

        public boolean isRoot() {
            return isRoot;
        }

        public boolean isLocationModeSetting() {
            return locationModeSetting;
        }

        public String getLocation() {
            return location;
        }

        public String getIs_force() {
            return StringUtils.checkNull(is_force);
        }

        public void setIs_force(String is_force) {
            this.is_force = is_force;
        }

        public String getVer() {
            return StringUtils.checkNull(ver);
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getDesc() {
            return StringUtils.checkNull(desc);
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCanUse() {
            return StringUtils.checkNull(canUse);
        }

        public void setCanUse(String canUse) {
            this.canUse = canUse;
        }

        public String getUrl() {
            return StringUtils.checkNull(url);
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIs_upgrade() {
            return StringUtils.checkNull(is_upgrade);
        }

        public void setIs_upgrade(String is_upgrade) {
            this.is_upgrade = is_upgrade;
        }

        public String getVercode() {
            return StringUtils.checkNull(vercode);
        }

        public void setVercode(String vercode) {
            this.vercode = vercode;
        }

        @Override
        public String toString() {
            return "Data [is_force=" + is_force + ", ver=" + ver + ", desc="
                    + desc + ", canUse=" + canUse + ", url=" + url
                    + ", is_upgrade=" + is_upgrade + ", vercode=" + vercode
                    + "]";
        }

    }
}
