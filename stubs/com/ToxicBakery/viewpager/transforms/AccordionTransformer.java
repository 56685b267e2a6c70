// Stand-in for ViewPagerTransforms (com.ToxicBakery.viewpager.transforms), written for this project.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Pages fold like an accordion: each page shrinks in width towards its outer edge.
 */
public class AccordionTransformer extends ABaseTransformer {

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    protected void onTransform(@NonNull View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
