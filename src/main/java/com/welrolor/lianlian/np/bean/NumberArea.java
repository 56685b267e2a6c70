package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.io.Serializable;

/**
 * Answer of the number-area query.
 */
public class NumberArea extends HttpResponse {
    private Phone phone;

    public Phone getPhone() {
        return phone;
    }

    /**
     * Where a phone number is registered.
     */
    public static class Phone implements Serializable {
        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
