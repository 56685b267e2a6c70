// Stand-in for ViewPagerTransforms (com.ToxicBakery.viewpager.transforms), written for this project.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Pages shrink a little and fade while they slide.
 */
public class ZoomOutSlideTransformer extends ABaseTransformer {

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(@NonNull View page, float position) {
        if (position >= -1 && position <= 1) {
            final float height = page.getHeight(), width = page.getWidth();
            final float scale = Math.max(0.85f, 1 - Math.abs(position));
            final float vMargin = height * (1 - scale) / 2;
            final float hMargin = width * (1 - scale) / 2;
            page.setPivotY(0.5f * height);
            page.setTranslationX(position < 0 ? hMargin - vMargin / 2 : -hMargin + vMargin / 2);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(0.5f + (scale - 0.85f) / (1 - 0.85f) * (1 - 0.5f));
        }
    }
}
