/*
 * Stand-in for the Baidu face SDK's UI helpers (vendor AAR, not served), written for this project.
 */
package com.baidu.idl.face.platform.ui.utils;

import android.app.Activity;
import android.view.Window;

/** Gives the SDK's screens their look; called before setContentView. */
public class ViewUtils {

    /** The SDK's screens have no title bar. */
    public static void changeTheme(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
