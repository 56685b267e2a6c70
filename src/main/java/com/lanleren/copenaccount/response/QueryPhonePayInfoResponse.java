/*
 * Extends BaseResponse with a nested payload of four public string fields, each with a getter and
 * setter, plus toString methods on both levels.
 */
package com.lanleren.copenaccount.response;

import com.lanleren.copenaccount.base.BaseResponse;
import com.lanleren.copenaccount.utils.StringUtils;

public class QueryPhonePayInfoResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints the label GetRechargeBen rather than the class name, with the payload rendered
        // through Data.toString.
        return "GetRechargeBen [data=" + data + "]";
    }

    /**
     * Fields are public, so callers can read them directly and skip the getters; only
     * getMy_integral applies StringUtils.checkNull.
     */
    public static class Data {
        public String  discount;
        public String my_integral;
        public String type;
        public String pay_value;
        public String getDiscount() {
            return discount;
        }
        public void setDiscount(String discount) {
            this.discount = discount;
        }
        public String getMy_integral() {
            return StringUtils.checkNull(my_integral);
        }
        public void setMy_integral(String my_integral) {
            this.my_integral = my_integral;
        }
        public String getType() {
            return type;
        }
        public void setType(String type) {
            this.type = type;
        }
        public String getPay_value() {
            return pay_value;
        }
        public void setPay_value(String pay_value) {
            this.pay_value = pay_value;
        }
        @Override
        public String toString() {
            return "Data [type=" + type + ", pay_value="
                    + pay_value + ", my_integral=" + my_integral + "]";
        }

    }
}
