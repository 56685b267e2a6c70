/*
 * Lists the page-swipe animations from the ToxicBakery ViewPager transforms library, each constant
 * holding a transformer class. getAnimator builds a new transformer instance by reflection on
 * every call, so callers never share one object between pagers.
 */
package com.welrolor.lianlian.np.constant;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;

/**
 * @desc : 页面滑动动画效果
 */
public enum ViewPageTransformAnim {
    DefaultTransformer(com.ToxicBakery.viewpager.transforms.DefaultTransformer.class),
    AccordionTransformer(com.ToxicBakery.viewpager.transforms.AccordionTransformer.class),
    BackgroundToForegroundTransformer(com.ToxicBakery.viewpager.transforms.BackgroundToForegroundTransformer.class),
    CubeInTransformer(com.ToxicBakery.viewpager.transforms.CubeInTransformer.class),
    CubeOutTransformer(com.ToxicBakery.viewpager.transforms.CubeOutTransformer.class),
    DepthPageTransformer(com.ToxicBakery.viewpager.transforms.DepthPageTransformer.class),
    FlipHorizontalTransformer(com.ToxicBakery.viewpager.transforms.FlipHorizontalTransformer.class),
    FlipVerticalTransformer(com.ToxicBakery.viewpager.transforms.FlipVerticalTransformer.class),
    ForegroundToBackgroundTransformer(com.ToxicBakery.viewpager.transforms.ForegroundToBackgroundTransformer.class),
    RotateDownTransformer(com.ToxicBakery.viewpager.transforms.RotateDownTransformer.class),
    RotateUpTransformer(com.ToxicBakery.viewpager.transforms.RotateUpTransformer.class),
    ScaleInOutTransformer(com.ToxicBakery.viewpager.transforms.ScaleInOutTransformer.class),
    StackTransformer(com.ToxicBakery.viewpager.transforms.StackTransformer.class),
    TabletTransformer(com.ToxicBakery.viewpager.transforms.TabletTransformer.class),
    ZoomInTransformer(com.ToxicBakery.viewpager.transforms.ZoomInTransformer.class),
    ZoomOutSlideTransformer(com.ToxicBakery.viewpager.transforms.ZoomOutSlideTransformer.class),
    ZoomOutTransformer(com.ToxicBakery.viewpager.transforms.ZoomOutTransformer.class),
    DrawerTransformer(com.ToxicBakery.viewpager.transforms.DrawerTransformer.class);

    /**
     * Must name an ABaseTransformer subclass with an accessible no-argument constructor, or
     * getAnimator fails.
     */
    private Class<?> clazz;

    ViewPageTransformAnim(Class<?> clazz) {
        this.clazz = clazz;
    }

    public ABaseTransformer getAnimator() {
        try {
            return (ABaseTransformer)  clazz.newInstance();
        } catch (Exception e) {
            // Every failure inside the try, including a failed cast, is rethrown as an Error
            // rather than an Exception, so an ordinary catch (Exception) block in a caller will
            // not stop it.
            throw new Error("Can not init animatorClazz instance");
        }
    }
}
