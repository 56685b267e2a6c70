package com.lanleren.copenaccount.xpopup.animator;

import android.view.View;

/**
 * No animation: the popup appears at once (for loading indicators that come and go often).
 */
public class EmptyAnimator extends PopupAnimator {

    @Override
    public void animateShow(View target) {
        target.setAlpha(1f);
    }
}
