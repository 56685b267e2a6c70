// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project.
package com.lxj.xpopup.core;

import android.view.View;

/**
 * The settings a popup is shown with; filled by XPopup.Builder.
 */
public class PopupInfo {
    /** Dim the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** Colour of the dimming; 0 for the default. */
    public int shadowBgColor;
    /** A tap outside the popup closes it and also reaches the screen below. */
    public boolean isClickThrough;
    /** The view an attach popup is shown at. */
    public View atView;
    /** Shown inside the activity's own window instead of a dialog window. */
    public boolean isViewMode;
    public int offsetX;
    public int offsetY;
    /** Length of the show animation in ms. */
    public int animationDuration = 250;
    /** 0 for no limit. */
    public int maxWidth;
    /** 0 for no limit. */
    public int maxHeight;
    public boolean isDarkTheme;
    public boolean isDestroyOnDismiss;
    public boolean moveUpToKeyboard = true;
    /** A tap outside the popup closes it. */
    public boolean dismissOnTouchOutside = true;
}
