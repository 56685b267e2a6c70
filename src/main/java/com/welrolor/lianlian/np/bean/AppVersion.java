package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.io.Serializable;

/**
 * Answer of the version check: the newest version for the app's channel.
 */
public class AppVersion extends HttpResponse {
    private Version version;

    public Version getVersion() {
        return version;
    }

    /**
     * type 0 = optional update.
     */
    public static class Version implements Serializable {
        private Integer type;
        private String channel;
        private String versionName;
        private Integer versionCode;
        private String url;

        public Integer getType() {
            return type;
        }

        public String getChannel() {
            return channel;
        }

        public String getVersionName() {
            return versionName;
        }

        public Integer getVersionCode() {
            return versionCode;
        }

        public String getUrl() {
            return url;
        }
    }
}
