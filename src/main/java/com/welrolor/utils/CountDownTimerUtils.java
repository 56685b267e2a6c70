package com.welrolor.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The "send code again" countdown on a text button: while it runs the button is not clickable
 * and shows the seconds left ("59秒后重新获取"); when it ends the button is clickable again and
 * reads "重新获取".
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView textView;

    /**
     * @param textView          the button text view; null makes the timer run without a view
     * @param millisInFuture    total time in ms, e.g. 60 * 1000
     * @param countDownInterval tick interval in ms, e.g. 1000
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView == null) return;
        textView.setClickable(false);
        // Rounded up, so the first tick of a 60 s countdown shows 60 rather than 59.
        long seconds = (millisUntilFinished + 999) / 1000;
        textView.setText(seconds + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        if (textView == null) return;
        textView.setText("重新获取");
        textView.setClickable(true);
    }
}
