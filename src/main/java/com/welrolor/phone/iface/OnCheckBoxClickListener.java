/*
 * Callback receiving the current checkbox selections as a list of strings.
 */
package com.welrolor.phone.iface;

import java.util.List;

public interface OnCheckBoxClickListener {
    void onCheckClickListener(List<String> checkInfo);
}
