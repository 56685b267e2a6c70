/*
 * Shows a banner over an Activity through the Alerter library, in four variants that differ only
 * in their background colour resource: default, success, warning and error. Each variant does
 * nothing when the Activity is null. It falls back to DEFAULT_TITLE when the title is null, and
 * keeps the banner up for 3000 milliseconds.
 */
package com.welrolor.lianlian.np.utils

import android.app.Activity
import com.welrolor.lianlian.np.R
import com.tapadoo.alerter.Alerter

/**
 * Every variant uses this title when the caller passes null.
 */
const val DEFAULT_TITLE = "提示"

fun alert(context: Activity?, title: String?, text: String) {
    // Alerter needs a live Activity to attach to, so a null one skips the alert entirely.
    if (context == null) {
        return
    }

    Alerter.create(context)
        .setTitle(title ?: DEFAULT_TITLE)
        .setText(text)
        .setBackgroundColor(R.color.toastDefaultColor)
        .setDuration(3000)
        .show()
}

fun successAlert(context: Activity?, title: String?, text: String) {
    if (context == null) {
        return
    }

    Alerter.create(context)
        .setTitle(title ?: DEFAULT_TITLE)
        .setText(text)
        .setBackgroundColor(R.color.toastSuccessColor)
        .setDuration(3000)
        .show()
}

fun warningAlert(context: Activity?, title: String?, text: String) {
    if (context == null) {
        return
    }

    Alerter.create(context)
        .setTitle(title ?: DEFAULT_TITLE)
        .setText(text)
        .setBackgroundColor(R.color.toastWarningColor)
        .setDuration(3000)
        .show()
}

fun errorAlert(context: Activity?, title: String?, text: String) {
    if (context == null) {
        return
    }

    Alerter.create(context)
        .setTitle(title ?: DEFAULT_TITLE)
        .setText(text)
        .setBackgroundColor(R.color.toastErrorColor)
        .setDuration(3000)
        .show()
}
