package com.welrolor.context.iface;

import android.content.Context;

/**
 * A floating (overlay) window's content: it builds its views in initView.
 */
public interface FloatingViewManager {

    void initView(Context context);
}
