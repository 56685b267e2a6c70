/*
 * MMKV store IDs; AppMMKV and AccountMMKV each open their own store by ID.
 */
package com.welrolor.mmkv.config;

public class DSConfig {

    public static final String APP_DS = "app_ds";

    public static final String ACCOUNT_DS = "account_ds";

    public static final String SDK_COMMON_DS = "sdk_common_ds";
}
