package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.io.Serializable;

/**
 * Answer of /checkToken: the session is still valid, with the company's notice if there is one.
 */
public class CheckTokenResponse extends HttpResponse {
    private Notice notice;

    public Notice getNotice() {
        return notice;
    }

    /**
     * A notice of the company shown after start.
     */
    public static class Notice implements Serializable {
        private String title;
        private String content;
        private String pubtime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPubtime() {
            return pubtime;
        }
    }
}
