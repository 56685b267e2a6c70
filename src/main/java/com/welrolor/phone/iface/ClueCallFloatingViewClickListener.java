/*
 * Callbacks for a floating view to close itself or show clue details.
 */
package com.welrolor.phone.iface;

import com.welrolor.phone.iface.base.OnBaseFloatingViewClickListener;

public interface ClueCallFloatingViewClickListener extends OnBaseFloatingViewClickListener {
    void closeWindow();
    void showClueDetails();
}
