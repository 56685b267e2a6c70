package com.welrolor.lianlian.np;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.welrolor.lianlian.np";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 8070101;
  public static final String VERSION_NAME = "8.07.01";
  // Field from build type: release
  public static final boolean LOG_DEBUG = false;
}
