/*
 * A callback that passes the SelectorBean of the selector view that was clicked.
 */
package com.welrolor.lianlian.np.iface;

import com.welrolor.lianlian.np.bean.SelectorBean;

public interface OnSelectorViewClickListener {

    void onSelectorViewClick(SelectorBean selectorBean);
}
