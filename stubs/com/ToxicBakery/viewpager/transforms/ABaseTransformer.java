// Stand-in for ViewPagerTransforms (com.ToxicBakery.viewpager.transforms), written for this project.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Base of the page transformers, for androidx ViewPager. Before each transform the page is put
 * back to a plain state (no rotation or scale, centred pivot, full alpha, hidden when wholly off
 * screen). Unless {@link #isPagingEnabled()}, the page is also held in place (its scroll offset is
 * cancelled) so that the transformer positions it itself.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * @param page     the page
     * @param position -1 one page to the left, 0 centred, 1 one page to the right
     */
    protected abstract void onTransform(@NonNull View page, float position);

    @Override
    public void transformPage(@NonNull View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
    }

    /** True when the page moves with the pager's scroll; false when the transformer places it. */
    protected boolean isPagingEnabled() {
        return false;
    }

    protected void onPreTransform(@NonNull View page, float position) {
        float width = page.getWidth();
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setTranslationY(0);
        page.setTranslationX(isPagingEnabled() ? 0f : -width * position);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }

    static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
