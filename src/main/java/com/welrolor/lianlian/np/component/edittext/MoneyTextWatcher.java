/*
 * A TextWatcher that keeps a monetary EditText in a valid decimal form. It caps digits after the
 * point, turns a lone "." into "0.", and rejects a leading zero followed by another digit. All
 * corrections happen in onTextChanged by writing back into the same EditText and moving the cursor
 * to the end. Each write re-enters the watcher until the text passes every check.
 */
package com.welrolor.lianlian.np.component.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * Maximum number of fractional digits; it defaults to two, as for cents.
     */
    private int digits = 2;

    public MoneyTextWatcher(EditText edittext) {
        editText = edittext;
    }

    /**
     * 限制输入小数位数
     *
     * @param digits
     */
    public void setDigits(int digits) {
        this.digits = digits;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Counts the characters after the first ".". For "12.345" with digits 2, that is 6 - 1
            // - 2 = 3 > 2, so the text is cut to subSequence(0, 5) = "12.34". With digits 0,
            // "12.5" is cut at the point itself to "12", which also drops the ".".
            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                if (digits == 0)
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + digits);
                else
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                // setText re-triggers this watcher. The recursion stops because the truncated text
                // no longer exceeds the limit.
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // A bare "." becomes "0.", and the cursor is placed after the point at index 2.
        if (s.toString().trim().equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        // Accepts "0" or "0.x" but collapses "05" to "0". Only the first character is kept when
        // the second is not ".".
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().startsWith(".", 1)) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
