package com.welrolor.context.iface;

import android.view.View;

/**
 * Click on a view's action button; the clicked button is passed.
 */
public interface OnButtonClickListener {

    void onButtonClick(View view);
}
