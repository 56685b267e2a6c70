package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * The company's notices.
 */
public class NoticeList implements Serializable {

    /**
     * A notice: its title, text (HTML), who published it and when.
     */
    public static class NoticeItem implements Serializable {
        private String contentTitle;
        private String content;
        private String creator;
        private String pubtime;

        public String getContentTitle() {
            return contentTitle;
        }

        public String getContent() {
            return content;
        }

        public String getCreator() {
            return creator;
        }

        public String getPubtime() {
            return pubtime;
        }
    }
}
