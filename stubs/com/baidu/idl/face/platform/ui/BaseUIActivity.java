/*
 * Stand-in for the Baidu face SDK's UI base activity (vendor AAR, not served), written for this
 * project.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;

/** Base of the activities shown around a face capture. */
public class BaseUIActivity extends Activity {
}
