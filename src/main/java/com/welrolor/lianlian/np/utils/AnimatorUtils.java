/*
 * Static helpers that run one-shot property animations on a View: rotation, fade, and horizontal
 * or vertical offset. Each builds an ObjectAnimator and starts it before returning. The rotation
 * and movement helpers use an OvershootInterpolator, so the view passes the target value and then
 * springs back to it, while the fade uses the default easing. Two translationX overloads take an
 * OnSimpleAnimatorListener that is told only when the animation ends, and one of them also delays
 * the start.
 */
package com.welrolor.lianlian.np.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class AnimatorUtils {

    /**
     * 旋转
     */
    public static void rotate(View view, float fromValues, float toValues, int duration) {
        // ObjectAnimator drives the View's rotation property, in degrees, from fromValues to
        // toValues over duration milliseconds.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", fromValues, toValues);
        rotate.setDuration(duration);
        rotate.setInterpolator(new OvershootInterpolator());
        // A repeat count of zero plays the animation once, so the RESTART mode below only matters
        // if the count is raised.
        rotate.setRepeatCount(0);
        rotate.setRepeatMode(ValueAnimator.RESTART);
        rotate.start();
    }

    /**
     * 透明度
     */
    public static void alpha(View view, float fromValues, float toValues, int duration) {
        // Alpha runs between 0 (invisible) and 1 (opaque); no interpolator is set, so the
        // animator's default easing applies.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", fromValues, toValues);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * 平移
     */
    public static void translationX(View view, float fromValues, float toValues, int duration) {
        // translationX is an offset in pixels from the view's layout position, not an absolute
        // screen coordinate.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", fromValues, toValues);
        animator.setDuration(duration);
        animator.setInterpolator(new OvershootInterpolator());
        animator.start();
    }

    /**
     * 平移
     */
    public static void translationX(View view, float fromValues, float toValues, int duration, OnSimpleAnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", fromValues, toValues);
        animator.setDuration(duration);
        animator.setInterpolator(new OvershootInterpolator());
        // With a null listener the animation still runs, just with no callback.
        if (listener != null) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animator.start();
    }

    /**
     * 平移
     */
    public static void translationX(View view, float fromValues, float toValues, int duration, int startDelay, OnSimpleAnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", fromValues, toValues);
        animator.setDuration(duration);
        animator.setInterpolator(new OvershootInterpolator());
        // startDelay is in milliseconds, so the end callback arrives after the delay plus the
        // duration.
        animator.setStartDelay(startDelay);
        if (listener != null) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animator.start();
    }



    /**
     * 平移
     */
    public static void translationY(View view, float fromValues, float toValues, int duration) {
        // Same as the plain translationX helper, but on the vertical offset.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", fromValues, toValues);
        animator.setDuration(duration);
        animator.setInterpolator(new OvershootInterpolator());
        animator.start();
    }

    /**
     * Single-method callback used by the listener overloads of translationX to learn when the move
     * has finished.
     */
    public interface OnSimpleAnimatorListener {
        void onAnimationEnd(View view);
    }
}
