package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.io.Serializable;

/**
 * The message overview: per kind of message, how many are unread and the newest one.
 */
public class MessageOverView extends HttpResponse {
    private Rows customerType;
    private Rows messageType;
    private Rows taskType;
    private Rows approveType;

    public Rows getCustomerType() {
        return customerType;
    }

    public Rows getMessageType() {
        return messageType;
    }

    public Rows getTaskType() {
        return taskType;
    }

    public Rows getApproveType() {
        return approveType;
    }

    /**
     * One kind of message: the unread count and the newest message.
     */
    public static class Rows implements Serializable {
        private int count;
        private MessageOverViewData overViewData;

        public int getCount() {
            return count;
        }

        public MessageOverViewData getOverViewData() {
            return overViewData;
        }

        /**
         * The newest message of a kind (hasUnReadMsg is set by the app from the count).
         */
        public static class MessageOverViewData implements Serializable {
            private int type;
            private String content;
            private String ctime;
            private boolean hasUnReadMsg;

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getCtime() {
                return ctime;
            }

            public boolean isHasUnReadMsg() {
                return hasUnReadMsg;
            }

            public void setHasUnReadMsg(boolean hasUnReadMsg) {
                this.hasUnReadMsg = hasUnReadMsg;
            }
        }
    }
}
