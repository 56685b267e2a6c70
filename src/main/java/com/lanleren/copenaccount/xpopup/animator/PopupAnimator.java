package com.lanleren.copenaccount.xpopup.animator;

import android.view.View;

/**
 * How a popup's content appears when it is shown.
 */
public abstract class PopupAnimator {

    /** Plays the appearance of target, which is already laid out in the popup. */
    public abstract void animateShow(View target);

    /** The default: the content fades in. */
    public static PopupAnimator fade() {
        return new PopupAnimator() {
            @Override
            public void animateShow(View target) {
                target.setAlpha(0f);
                target.animate().alpha(1f).setDuration(200).start();
            }
        };
    }
}
