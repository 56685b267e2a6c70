package com.welrolor.context.listener;

/**
 * One callback per phase of a phone (SIM) call: dialing, incoming, connected, disconnected. The
 * SDK-side name of com.welrolor.lianlian.np.iface.OnPhoneStateChangedListener: one interface, so a
 * listener of either name serves both.
 */
public interface OnPhoneStateChangedListener extends com.welrolor.lianlian.np.iface.OnPhoneStateChangedListener {
}
