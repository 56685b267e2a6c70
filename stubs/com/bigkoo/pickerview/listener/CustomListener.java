// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called with the picker's own layout once it is inflated, to set up its buttons and texts.
 */
public interface CustomListener {
    void customLayout(View v);
}
