/*
 * Delivers a queried SeatInfo result through a single callback.
 */
package com.welrolor.lianlian.np.iface;

import com.welrolor.lianlian.np.bean.SeatInfo;

public interface OnQuerySeatInfoListener {
    void onSeatInfoResult(SeatInfo seatInfo);
}
