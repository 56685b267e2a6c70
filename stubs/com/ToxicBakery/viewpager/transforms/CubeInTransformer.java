// Stand-in for ViewPagerTransforms (com.ToxicBakery.viewpager.transforms), written for this project.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Pages turn like the inside faces of a cube.
 */
public class CubeInTransformer extends ABaseTransformer {

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(@NonNull View page, float position) {
        page.setPivotX(position > 0 ? 0 : page.getWidth());
        page.setPivotY(0);
        page.setRotationY(-90f * position);
    }
}
