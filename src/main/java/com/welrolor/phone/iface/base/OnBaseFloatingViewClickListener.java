/*
 * Empty marker interface with no methods, so implementing it adds no behavior.
 */
package com.welrolor.phone.iface.base;

public interface OnBaseFloatingViewClickListener {
}
