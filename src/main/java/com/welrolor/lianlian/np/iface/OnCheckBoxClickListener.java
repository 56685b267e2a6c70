/*
 * A callback that passes a list of strings when a checkbox is clicked.
 */
package com.welrolor.lianlian.np.iface;

import java.util.List;

public interface OnCheckBoxClickListener {

    void onCheckClickListener(List<String> list);
}
