package com.welrolor.context.help;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

/**
 * Gives an EditText's hint a text size of its own, independent of the size of the typed text.
 */
public class EditTextHelper {

    /**
     * Hint size (sp) when none is given.
     */
    private static final int DEFAULT_HINT_SIZE_SP = 14;

    private EditTextHelper() {
    }

    /**
     * Sets the hint at the default hint size (14sp).
     */
    public static void setHintTextSize(EditText editText, String hint) {
        setHintTextSize(editText, DEFAULT_HINT_SIZE_SP, hint);
    }

    /**
     * Sets the hint at the given size in sp.
     */
    public static void setHintTextSize(EditText editText, int sizeSp, String hint) {
        if (editText == null) {
            return;
        }
        SpannableString text = new SpannableString(hint == null ? "" : hint);
        text.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        editText.setHint(new SpannedString(text));
    }
}
