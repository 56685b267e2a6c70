package com.lanleren.copenaccount.xpopup.core;

import com.lanleren.copenaccount.xpopup.animator.PopupAnimator;

/**
 * Options of one popup, set through the XPopup builder before it is shown.
 */
public class PopupInfo {
    /** Dim the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** Dismiss the popup after one of its buttons was handled. */
    public boolean autoDismiss = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    /** How the content appears; null for the default fade. */
    public PopupAnimator animator;
    /** Name to find the shown popup by (XPopup.getShowTagPop); null for none. */
    public String tag;
}
