package com.welrolor.lianlian.np.permission;

/**
 * The app's permission checks under the name the call managers use: those of
 * {@link com.welrolor.permission.RxPermissionUtils}.
 */
public class RxPermissionUtils extends com.welrolor.permission.RxPermissionUtils {

    private RxPermissionUtils() {
    }
}
