// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Hears the confirmed date of a time picker.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
