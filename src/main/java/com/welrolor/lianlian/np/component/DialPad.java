/*
 * Builds a phone keypad from the rows returned by DialKey.getKeys(1). Each row becomes an inflated
 * button group, and each key entry becomes a button whose main label is the entry key and whose
 * sub label is the entry value. Keys equal to the dial, back or mini string resources get a
 * special type and look, and every other key counts as NUMBER. Taps and long presses report the
 * key type and label text to the two listener fields.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.constant.DialPanType;
import com.welrolor.sip.constant.DialKey;
import com.welrolor.utils.FontUtils;

import java.util.List;
import java.util.Map;

public class DialPad extends LinearLayout {
    private static final String TAG = "DialPad";
    /**
     * Read only when a key is tapped and called without a null check, so it must be set before any
     * key can be tapped.
     */
    private OnDialPadClickListener clickListener;
    /**
     * Only the call and back keys report long presses, always with empty text; like the click
     * listener it must be set before use.
     */
    private OnDialPadLongClickListener longClickListener;

    public void setOnDialPadClickListener(OnDialPadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnDialPadLongClickListener(OnDialPadLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public DialPad(Context context) {
        super(context);
        initView(context);
    }

    public DialPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.layout_dial_pad, this);
        LinearLayout rootLayout = findViewById(R.id.ll_root);

        List<Map<String, String>> keys = DialKey.getKeys(1);
        // One params object is shared by every button: zero width with weight 1 lets the buttons
        // of a row split its width equally, e.g. three keys each get a third.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

        for (Map<String, String> row : keys) {
            // Inflated without a parent, so the layout root's own params are dropped and the
            // shared weighted params are applied on addView instead.
            View buttonGroup = LayoutInflater.from(context).inflate(R.layout.button_group_dial, null, false);
            LinearLayout buttonGroupLayout = buttonGroup.findViewById(R.id.ll_button_group);

            // Buttons are added left to right in the row map's iteration order.
            for (Map.Entry<String, String> entry : row.entrySet()) {
                View button = LayoutInflater.from(context).inflate(R.layout.button_dial, null, false);
                LinearLayout btn = button.findViewById(R.id.ll_btn);
                TextView textView = button.findViewById(R.id.tv_text);
                ImageView imageView = button.findViewById(R.id.iv_mini);
                TextView subTextView = button.findViewById(R.id.tv_sub_text);

                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(entry.getKey());
                subTextView.setText(entry.getValue());

                // Assigned exactly once in each branch so the lambdas below can capture it.
                DialPanType type;
                if (entry.getKey().equals(context.getString(R.string.dial))) {
                    type = DialPanType.CALL;
                    FontUtils.INSTANCE.setTextFont(textView, "MyIconFont", context.getString(R.string.font_dial_call));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    btn.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.dial_btn_bg2, null));
                    subTextView.setVisibility(View.GONE);

                    // Returning true consumes the long press, so releasing the call key does not
                    // also fire a click.
                    btn.setOnLongClickListener(v -> {
                        longClickListener.onDialPadLongClick(type, "");
                        return true;
                    });
                } else if (entry.getKey().equals(context.getString(R.string.back))) {
                    type = DialPanType.BACKSPACE;

                    FontUtils.INSTANCE.setTextFont(textView, "MyIconFont", context.getString(R.string.font_backspace), Color.parseColor("#8a8a8a"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                    // Returning false lets Android still perform the normal click on release, so a
                    // long press on back reports a long click followed by a BACKSPACE click.
                    btn.setOnLongClickListener(v -> {
                        longClickListener.onDialPadLongClick(type, "");
                        return false;
                    });
                } else if (entry.getKey().equals(context.getString(R.string.mini))) {
                    // The mini key shows the image in place of the main label, while its sub label
                    // stays visible.
                    type = DialPanType.MINI;
                    imageView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                } else {
                    type = DialPanType.NUMBER;
                }

                // Every key, special ones included, reports a tap with its type and the entry key
                // as text.
                btn.setOnClickListener(v -> clickListener.onDialPadClick(type, entry.getKey()));
                buttonGroupLayout.addView(button, params);
            }
            rootLayout.addView(buttonGroup);
        }
    }

    public interface OnDialPadClickListener {
        void onDialPadClick(DialPanType type, String text);
    }

    public interface OnDialPadLongClickListener {
        void onDialPadLongClick(DialPanType type, String text);
    }
}
