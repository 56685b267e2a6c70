/*
 * The default onClick passes the clicked View to onMyClickListener, so implementers write only
 * that method.
 */
package com.welrolor.lianlian.np.ifaceimpl;

import android.view.View;

public interface OnClickListenerImpl extends View.OnClickListener {

    @Override
    default void onClick(View v) {
        onMyClickListener(v);
    }

    void onMyClickListener(View v);
}
