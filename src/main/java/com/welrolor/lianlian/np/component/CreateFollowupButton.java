/*
 * Inflates the follow-up button layout into this LinearLayout and makes it focusable and
 * clickable.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.lianlian.np.R;

public class CreateFollowupButton extends LinearLayout {

    private static final String TAG = "CreateFollowupButton";

    public CreateFollowupButton(Context context) {
        super(context);
        initView(context);
    }

    public CreateFollowupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // inflate with a non-null root attaches the layout and returns that root, so these calls
        // apply to this view itself, not to the inflated child.
        View view = LayoutInflater.from(context).inflate(R.layout.button_create_followup, this);
        view.setFocusable(true);
        view.setClickable(true);
    }

}
