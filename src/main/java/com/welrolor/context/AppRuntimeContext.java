package com.welrolor.context;

import com.welrolor.lianlian.np.constant.ServerUrlConfig;

/**
 * Values the app works out when it starts rather than holding them in code.
 */
public class AppRuntimeContext {

    /**
     * Prefix of the WeCom (企业微信) chat media a chat message names by its file path. The media is
     * served by the app's server under "wechat/"; no address is written in the code, the server
     * address comes from the setting ({@link ServerUrlConfig}). Empty while no server is set, which
     * leaves the paths relative and nothing is fetched.
     */
    public static final String WE_CHAT_BASE_URL = weChatBaseUrl();

    private AppRuntimeContext() {
    }

    private static String weChatBaseUrl() {
        String server = ServerUrlConfig.getServerUrl();
        if (server == null || server.trim().isEmpty()) {
            return "";
        }
        server = server.trim();
        return (server.endsWith("/") ? server : server + "/") + "wechat/";
    }
}
