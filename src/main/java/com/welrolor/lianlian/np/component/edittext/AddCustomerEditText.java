package com.welrolor.lianlian.np.component.edittext;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.utils.SizeUtils;

/**
 * A text field row of the older customer form: the field's title on the left and the input on the
 * right.
 */
public class AddCustomerEditText extends LinearLayout {

    private final TextView tvTitle;
    private final EditText etValue;

    public AddCustomerEditText(Context context) {
        this(context, null);
    }

    public AddCustomerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int horizontal = SizeUtils.dp2px(15);
        setPadding(horizontal, 0, horizontal, 0);
        setMinimumHeight(SizeUtils.dp2px(50));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        addView(tvTitle, new LayoutParams(SizeUtils.dp2px(90), LayoutParams.WRAP_CONTENT));

        etValue = new EditText(context);
        etValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        etValue.setBackground(null);
        etValue.setSingleLine(true);
        etValue.setInputType(InputType.TYPE_CLASS_TEXT);
        etValue.setHint("请输入");
        etValue.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        addView(etValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public String getTitle() {
        CharSequence text = tvTitle.getText();
        return text == null ? "" : text.toString();
    }

    /** Puts the text in the input; null empties it. */
    public void setEtVal(String value) {
        etValue.setText(value == null ? "" : value);
    }

    /** The text typed, without leading or trailing blanks ("" when empty). */
    public String getEtVal() {
        CharSequence text = etValue.getText();
        return text == null ? "" : text.toString().trim();
    }

    /** false: the value can be read but not changed (e.g. a masked number). */
    public void setEditable(boolean editable) {
        etValue.setEnabled(editable);
        etValue.setFocusable(editable);
        etValue.setFocusableInTouchMode(editable);
        etValue.setTextColor(editable ? Color.parseColor("#333333") : Color.parseColor("#999999"));
    }
}
