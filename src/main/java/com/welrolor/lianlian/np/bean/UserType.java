package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The user's account and seat settings: phone numbers, whether a seat is assigned (hasSeat), the seat's number
 * and date, its X numbers (xphoneStr joined), X-number pools and skill groups.
 */
public class UserType extends HttpResponse {
    private String telephone;
    private String urgentTel;
    private boolean hasSeat;
    private String seatNo;
    private String seatCallDate;
    private List<String> seatXphones;
    private String xphoneStr;
    private List<XphonePoolsBean> xphonePools;
    private List<SkillGroupsBean> skillGroups;

    public String getTelephone() {
        return telephone;
    }

    public String getUrgentTel() {
        return urgentTel;
    }

    public boolean isHasSeat() {
        return hasSeat;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public String getSeatCallDate() {
        return seatCallDate;
    }

    public List<String> getSeatXphones() {
        return seatXphones;
    }

    public String getXphoneStr() {
        return xphoneStr;
    }

    public List<XphonePoolsBean> getXphonePools() {
        return xphonePools;
    }

    public List<SkillGroupsBean> getSkillGroups() {
        return skillGroups;
    }

    /**
     * An X-number pool of the seat and its date.
     */
    public static class XphonePoolsBean implements Serializable {
        private String title;
        private String callDate;

        public String getTitle() {
            return title;
        }

        public String getCallDate() {
            return callDate;
        }
    }

    /**
     * A skill group of the seat and its date.
     */
    public static class SkillGroupsBean implements Serializable {
        private String title;
        private String callDate;

        public String getTitle() {
            return title;
        }

        public String getCallDate() {
            return callDate;
        }
    }
}
