/*
 * Shows a Snackbar at the top of the container with an expiry notice built from the given time
 * string. Only the first ten characters of that string are used. Nothing is shown when the string
 * is empty or the date-time parse returns null. The expiry is then compared with the current time,
 * and a past expiry switches the bar to the removal colour and the expired message. Any exception
 * while building the bar is printed and swallowed.
 */
package com.welrolor.lianlian.np.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.Snackbar;
import com.welrolor.context.AppContext;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.StatusBarUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.Date;

public class SnackUtils {
    private static final String TAG = "SnackUtils";

    public static void showSnackBar(Context mContext, View mContainerLayout, String validTime) {

        Log.d(TAG, "showSnackBar: -----=-=-=-=-=-=");
        try {
            ThreadUtils.runOnUiThread(()->{

            });

            if (StringUtils.isNotEmpty(validTime)) {
                Date startDate = new Date();
                // The truncation happens before both parses, so the shortened string is what the
                // patterns must match and what the message shows.
                if (validTime.length() > 10) {
                    validTime = validTime.substring(0, 10);
                }
                Log.d(TAG, "showSnackBar: --------->" + validTime);
                Date endDate = DateTimeUtils.string2Date(validTime, DateTimePattern.getDateTimeFormat());
                if (endDate != null) {
                    DateTimeUtils.dateDiff(startDate, endDate);
                    String msg = "坐席即将到期：";
                    int color = ResourceUtils.getColor(R.color.line_chart_color3);
                    String currTime = DateTimeUtils.getCurrentTime2(DateTimePattern.getDateTimeWithSecondFormat());
                    Date now = DateTimeUtils.string2Date(validTime, DateTimePattern.getDateTimeWithSecondFormat());
                    // A negative difference between the current time text and the parsed expiry
                    // selects the expired colour and message below.
                    long expire = DateTimeUtils.dateDiff(currTime, now);

                    if (expire < 0) {
                        color = ResourceUtils.getColor(R.color.remove_color);
                        msg = "坐席已经过期";
                    }
                    final Snackbar snackbar= Snackbar.make(mContainerLayout,
                            msg+validTime,Snackbar.LENGTH_INDEFINITE);

                    // setDuration replaces the indefinite length given to make, so the bar hides
                    // itself after 8000 milliseconds.
                    snackbar.setDuration(8000);
                    snackbar.setActionTextColor(Color.WHITE);
                    Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout)snackbar.getView();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // TOP gravity puts the bar at the top edge, and the top padding below includes
                    // the status bar height so the text sits beneath the status bar.
                    params.gravity = Gravity.TOP;
                    params.setMargins(0, 0, 0, 0);
                    snackbarLayout.setLayoutParams(params);
                    snackbarLayout.setBackgroundColor(color);
                    snackbarLayout.setPadding(50,50+ StatusBarUtils.getStatusBarHeight(AppContext.getActivityContext()),50,50);
                    // The listener is empty, so tapping the action only dismisses the bar, which
                    // Snackbar does on any action click.
                    snackbar.setAction("确定",v -> {
                    });

                    // Only the show call goes through ThreadUtils.runOnUiThread; the view setup
                    // above runs on the calling thread.
                    ThreadUtils.runOnUiThread(snackbar::show);

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
