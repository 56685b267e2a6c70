// Stand-in for ViewPagerTransforms (com.ToxicBakery.viewpager.transforms), written for this project.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The current page slides out normally; the next one is revealed underneath like a drawer.
 */
public class DrawerTransformer extends ABaseTransformer {

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(@NonNull View page, float position) {
        if (position <= 0) {
            page.setTranslationX(0);
        } else if (position <= 1) {
            page.setTranslationX(-page.getWidth() / 2f * position);
        }
    }
}
