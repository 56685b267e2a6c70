package com.welrolor.context.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's seat (paid line): the line kinds it has (callType, comma separated:
 * x, sip, sim, sim_sip, sim_x), the SIP account (seatNo, password, apiKey, sdkSecret), the SIP and
 * TYC sub-lines, the customer pools and the X numbers that can be shown.
 */
public class SeatInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String callType;
    private String seatNo;
    private String password;
    private String apiKey;
    private String sdkSecret;
    private List<SubType> sips;
    private List<SubType> tycs;
    private List<Pool> pools;
    private List<XPhone> xphones;

    public String getCallType() {
        return callType;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public String getPassword() {
        return password;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getSdkSecret() {
        return sdkSecret;
    }

    public List<SubType> getSips() {
        return sips;
    }

    public List<SubType> getTycs() {
        return tycs;
    }

    public List<Pool> getPools() {
        return pools;
    }

    public List<XPhone> getXphones() {
        return xphones;
    }

    public static class SubType implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Pool implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }
    }

    public static class XPhone implements Serializable {
        private static final long serialVersionUID = 1L;

        private String xphone;
        private String phoneArea;

        public String getXphone() {
            return xphone;
        }

        public String getPhoneArea() {
            return phoneArea;
        }
    }
}
