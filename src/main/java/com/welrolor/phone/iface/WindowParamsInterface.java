/*
 * Its only field is implicitly public static final, so mLayoutParams is always null.
 */
package com.welrolor.phone.iface;

import android.view.WindowManager;

public interface WindowParamsInterface {
    WindowManager.LayoutParams mLayoutParams = null;
}
