// Stand-in for Alerter (com.tapadoo.alerter), written for this project.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

/**
 * A banner across the top of an activity with a title and a text. Built with
 * {@code Alerter.create(activity)}, shown with {@link #show()}; it goes away after the duration or
 * on a tap. A new banner replaces the one already shown in that activity.
 */
public final class Alerter {
    private static final long DEFAULT_DURATION = 3000L;
    private static final Object BANNER_TAG = new Object();

    private final WeakReference<Activity> activityRef;
    private CharSequence title;
    private CharSequence text;
    private int backgroundColorRes;
    private long duration = DEFAULT_DURATION;

    private Alerter(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static Alerter create(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null");
        }
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        this.title = title;
        return this;
    }

    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    /** @param colorResId a color resource id */
    public Alerter setBackgroundColor(int colorResId) {
        this.backgroundColorRes = colorResId;
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        this.duration = milliseconds;
        return this;
    }

    /** Shows the banner; returns it, or null when the activity is gone. */
    public View show() {
        final Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View old = decor.findViewWithTag(BANNER_TAG);
        if (old != null) decor.removeView(old);

        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout banner = new LinearLayout(activity);
        banner.setTag(BANNER_TAG);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setPadding(pad, pad + statusBarHeight(activity), pad, pad);
        int color = 0xFF3F51B5;
        if (backgroundColorRes != 0) {
            try {
                color = ContextCompat.getColor(activity, backgroundColorRes);
            } catch (RuntimeException e) {
                // not a colour resource: keep the default colour
            }
        }
        banner.setBackgroundColor(color);
        if (title != null && title.length() > 0) {
            TextView tvTitle = new TextView(activity);
            tvTitle.setText(title);
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextSize(16);
            banner.addView(tvTitle);
        }
        if (text != null && text.length() > 0) {
            TextView tvText = new TextView(activity);
            tvText.setText(text);
            tvText.setTextColor(Color.WHITE);
            tvText.setTextSize(14);
            banner.addView(tvText);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decor.addView(banner, lp);
        final Runnable hide = () -> {
            if (banner.getParent() == decor) decor.removeView(banner);
        };
        banner.setOnClickListener(v -> hide.run());
        banner.postDelayed(hide, duration);
        return banner;
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
