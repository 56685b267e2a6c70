package com.welrolor.lianlian.np.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import com.welrolor.context.help.EditTextHelper;

/**
 * Hint helpers of the older screens: a hint drawn smaller than the typed text.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** Sets the hint in the app's hint size (as EditTextHelper does). */
    public static void setHintTextSize(EditText editText, String hint) {
        EditTextHelper.setHintTextSize(editText, hint);
    }

    /** Draws the edit text's present hint at sizeSp sp. */
    public static void setHintTextSize(EditText editText, int sizeSp) {
        if (editText == null) {
            return;
        }
        CharSequence hint = editText.getHint();
        SpannableString text = new SpannableString(hint == null ? "" : hint);
        text.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        editText.setHint(new SpannedString(text));
    }
}
