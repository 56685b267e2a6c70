// Stand-in for ViewPagerTransforms (com.ToxicBakery.viewpager.transforms), written for this project.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Pages flip over around their horizontal axis.
 */
public class FlipVerticalTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(@NonNull View page, float position) {
        float rotation = -180f * position;
        page.setAlpha(rotation > 90f || rotation < -90f ? 0f : 1f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationX(rotation);
    }
}
