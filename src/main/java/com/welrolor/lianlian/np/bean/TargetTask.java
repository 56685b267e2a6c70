/*
 * Wraps a response of target-versus-actual figures: one RowsBean holds seven metrics, and each
 * metric is a TargetTaskBean with title, target and actual text plus an int type. Values pass
 * through setters and getters unchanged, and no field is computed from another.
 */
package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

public class TargetTask extends HttpResponse {

    /**
     * rows is a single object, not a list, and is null until set.
     */
    private RowsBean rows;
    /**
     * Integer, so total is null rather than 0 when absent.
     */
    private Integer total;

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class RowsBean {

        /**
         * isAdmin is kept as a String, so any test of it must compare text; no boolean conversion
         * happens here.
         */
        private String isAdmin;
        /**
         * Each metric field is null until set; the empty-string defaults below apply only inside a
         * TargetTaskBean that exists.
         */
        private TargetTaskBean callPhone;
        private TargetTaskBean chatCnt;
        private TargetTaskBean expand;
        private TargetTaskBean kpi;
        private TargetTaskBean messageCnt;
        private TargetTaskBean phoneTime;
        private TargetTaskBean replyPercentage;

        public String getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(String isAdmin) {
            this.isAdmin = isAdmin;
        }

        public TargetTaskBean getCallPhone() {
            return callPhone;
        }

        public void setCallPhone(TargetTaskBean callPhone) {
            this.callPhone = callPhone;
        }

        public TargetTaskBean getChatCnt() {
            return chatCnt;
        }

        public void setChatCnt(TargetTaskBean chatCnt) {
            this.chatCnt = chatCnt;
        }

        public TargetTaskBean getExpand() {
            return expand;
        }

        public void setExpand(TargetTaskBean expand) {
            this.expand = expand;
        }

        public TargetTaskBean getKpi() {
            return kpi;
        }

        public void setKpi(TargetTaskBean kpi) {
            this.kpi = kpi;
        }

        public TargetTaskBean getMessageCnt() {
            return messageCnt;
        }

        public void setMessageCnt(TargetTaskBean messageCnt) {
            this.messageCnt = messageCnt;
        }

        public TargetTaskBean getPhoneTime() {
            return phoneTime;
        }

        public void setPhoneTime(TargetTaskBean phoneTime) {
            this.phoneTime = phoneTime;
        }

        public TargetTaskBean getReplyPercentage() {
            return replyPercentage;
        }

        public void setReplyPercentage(TargetTaskBean replyPercentage) {
            this.replyPercentage = replyPercentage;
        }

        /**
         * title, target and actual start as empty strings, so a bean created without those values
         * returns "" from their getters, but a setter given null still stores null. type is a
         * primitive and reads 0 when never set.
         */
        public static class TargetTaskBean {

            private String title = "";
            private String target = "";
            private String actual = "";
            private int type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getActual() {
                return actual;
            }

            public void setActual(String actual) {
                this.actual = actual;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
