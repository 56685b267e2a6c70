/*
 * View click listener whose onClick is redeclared under this type.
 */
package com.welrolor.lianlian.np.iface;

import android.view.View;

public interface OnPreventMultiClickListener extends View.OnClickListener {

    @Override
    void onClick(View v);
}
