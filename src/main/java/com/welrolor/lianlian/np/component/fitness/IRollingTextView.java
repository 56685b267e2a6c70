/*
 * Presets a rolling text view the same way in each of its four constructors: the normal
 * per-character animation, a character order made of the ten digits, and an accelerate-decelerate
 * interpolator.
 */
package com.welrolor.lianlian.np.component.fitness;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Strategy;

public class IRollingTextView extends RollingTextView {
    public IRollingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public IRollingTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IRollingTextView(Context context) {
        super(context);
        initView();
    }

    public IRollingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        setCharStrategy(Strategy.NormalAnimation());
        // With this order a changing digit rolls through the digits between its old and new value,
        // so 3 to 6 passes 4 and 5.
        addCharOrder("0123456789");
        setAnimationInterpolator(new AccelerateDecelerateInterpolator());
    }
}
