// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * A popup in the middle of the screen, sized to its content within the maximum width and height.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(int layerWidth, int layerHeight, Rect out) {
        int w = out.width(), h = out.height();
        int left = (layerWidth - w) / 2 + popupInfo.offsetX;
        int top = (layerHeight - h) / 2 + popupInfo.offsetY;
        out.set(left, top, left + w, top + h);
    }
}
