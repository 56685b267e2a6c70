/*
 * Receives each SIP status update packed into a SipResponse.
 */
package com.welrolor.lianlian.np.iface;

import com.welrolor.lianlian.np.bean.SipResponse;

public interface OnSipStatusChangedListener {
    void onSipStatusChanged(SipResponse sipResponse);
}
