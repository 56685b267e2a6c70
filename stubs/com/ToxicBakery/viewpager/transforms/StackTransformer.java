// Stand-in for ViewPagerTransforms (com.ToxicBakery.viewpager.transforms), written for this project.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The current page slides away and uncovers the next one, which stays in place.
 */
public class StackTransformer extends ABaseTransformer {

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(@NonNull View page, float position) {
        page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
    }
}
