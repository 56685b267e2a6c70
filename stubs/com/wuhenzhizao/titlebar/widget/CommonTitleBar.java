// Stand-in for CommonTitleBar (com.wuhenzhizao.titlebar), written for this project.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar: a slot on the left, a title text in the centre and a slot on the right. The slots
 * take any view ({@link #setLeftView}, {@link #setRightView}); children given in XML are kept as
 * further children of this RelativeLayout. The optional attribute {@code centerText} (declared by
 * the app under that name) sets the title.
 */
public class CommonTitleBar extends RelativeLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final FrameLayout leftContainer;
    private final FrameLayout rightContainer;
    private final TextView centerTextView;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int side = (int) (8 * density);

        leftContainer = new FrameLayout(context);
        LayoutParams leftLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftLp.addRule(ALIGN_PARENT_START);
        leftLp.addRule(CENTER_VERTICAL);
        leftContainer.setPadding(side, 0, side, 0);
        addView(leftContainer, leftLp);

        rightContainer = new FrameLayout(context);
        LayoutParams rightLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_END);
        rightLp.addRule(CENTER_VERTICAL);
        rightContainer.setPadding(side, 0, side, 0);
        addView(rightContainer, rightLp);

        centerTextView = new TextView(context);
        centerTextView.setTextColor(Color.BLACK);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams centerLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerLp.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerLp);

        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(APP_NS, "centerText", 0);
            String title = res != 0 ? context.getString(res) : attrs.getAttributeValue(APP_NS, "centerText");
            if (title != null) centerTextView.setText(title);
        }
    }

    /** Puts the view in the left slot, replacing what was there. */
    public void setLeftView(View view) {
        leftContainer.removeAllViews();
        if (view != null) {
            leftContainer.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }
    }

    /** Puts the view in the right slot, replacing what was there. */
    public void setRightView(View view) {
        rightContainer.removeAllViews();
        if (view != null) {
            rightContainer.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }
}
