package com.welrolor.lianlian.np.utils;

import android.widget.TextView;

/**
 * The "send code again" countdown on a text button, under its older name: the app's
 * {@link com.welrolor.utils.CountDownTimerUtils}.
 */
public class CountDownTimerUtils extends com.welrolor.utils.CountDownTimerUtils {

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(textView, millisInFuture, countDownInterval);
    }
}
