package com.welrolor.lianlian.np;

/**
 * App-wide constant names.
 */
public final class AppConfig {

    /** Name of the SharedPreferences file holding the app-level (not per-account) settings. */
    public static final String APP_SP_NAME = "sp_ll_app";

    private AppConfig() {
    }
}
