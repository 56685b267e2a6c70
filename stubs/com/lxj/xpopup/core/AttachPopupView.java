// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A popup attached to a view (popupInfo.atView): below it, or above it when there is no room
 * below. It lines up with the view's left edge, or with its right edge when the view is in the
 * right half of the screen; offsetX/offsetY move it from there. It is kept on screen.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(int layerWidth, int layerHeight, Rect out) {
        int w = out.width(), h = out.height();
        View anchor = popupInfo.atView;
        if (anchor == null || !anchor.isAttachedToWindow()) {
            int left = (layerWidth - w) / 2, top = (layerHeight - h) / 2;
            out.set(left, top, left + w, top + h);
            return;
        }
        int[] a = new int[2];
        anchor.getLocationOnScreen(a);
        int[] l = new int[2];
        View layer = (View) getParent();
        if (layer != null) layer.getLocationOnScreen(l);
        int anchorLeft = a[0] - l[0], anchorTop = a[1] - l[1];
        int anchorRight = anchorLeft + anchor.getWidth(), anchorBottom = anchorTop + anchor.getHeight();

        int left = (anchorLeft + anchorRight) / 2 > layerWidth / 2
                ? anchorRight - w + popupInfo.offsetX
                : anchorLeft + popupInfo.offsetX;
        left = Math.max(0, Math.min(left, layerWidth - w));

        int top = anchorBottom + popupInfo.offsetY;
        if (top + h > layerHeight && anchorTop - h - popupInfo.offsetY >= 0) {
            top = anchorTop - h - popupInfo.offsetY;
        }
        top = Math.max(0, Math.min(top, layerHeight - h));
        out.set(left, top, left + w, top + h);
    }
}
