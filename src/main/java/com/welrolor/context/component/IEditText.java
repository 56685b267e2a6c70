package com.welrolor.context.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's EditText: an AppCompatEditText that reports every text change, with the view itself,
 * to one OnTextChangedListener (setOnTextChangedListener), and gives its text as a String
 * (getValue). Ordinary TextWatchers (addTextChangedListener) work as usual beside it.
 */
public class IEditText extends AppCompatEditText {

    private OnTextChangedListener onTextChangedListener;
    private TextWatcher listenerWatcher;

    public IEditText(Context context) {
        super(context);
    }

    public IEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the listener. It is called after each change of the text, with this view and the
     * whole new text ("" when empty); null removes it.
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.onTextChangedListener = listener;
        if (listener != null && listenerWatcher == null) {
            listenerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    OnTextChangedListener current = onTextChangedListener;
                    if (current != null) {
                        current.onTextChanged(IEditText.this, s == null ? "" : s.toString());
                    }
                }
            };
            addTextChangedListener(listenerWatcher);
        }
    }

    /** The current text, "" when there is none. */
    public String getValue() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }

    /**
     * Told of every change of an IEditText's text; editText is the view whose text changed (so one
     * listener can serve several fields and tell them apart by id).
     */
    public interface OnTextChangedListener {
        void onTextChanged(EditText editText, String text);
    }
}
