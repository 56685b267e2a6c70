// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * A popup across the bottom of the screen, as wide as the screen and as high as its content (at
 * most {@link #getMaxHeight()}).
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    boolean fillsWidth() {
        return true;
    }

    @Override
    protected void placeContent(int layerWidth, int layerHeight, Rect out) {
        int h = out.height();
        out.set(0, layerHeight - h, out.width(), layerHeight);
    }
}
