package com.welrolor.lianlian.np.component.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The app's title bar: an optional status-bar spacer, then a bar with a left, a centre and a right
 * part, and an optional bottom line.
 * <p>
 * Each part offers its text view (left, centre with a sub-title below, right), its image button
 * (left, right) and a slot for a custom view. The text and image views are always there (hidden
 * while they have nothing to show), so their getters never return null; the custom-view getters
 * return the custom view when one is set, else the empty slot.
 * <p>
 * Attributes (app namespace, all optional): leftText, leftTextColor, leftTextSize (sp),
 * leftImageResource, leftCustomView (layout), centerText, centerTextColor, centerTextSize,
 * centerSubText, centerCustomView (layout), rightText, rightTextColor, rightTextSize,
 * rightImageResource, rightCustomView (layout), titleBarColor, titleBarHeight (dp),
 * statusBarColor, fillStatusBar (boolean), showBottomLine (boolean), bottomLineColor.
 * Children given in XML are kept as further children of the bar.
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_BAR_HEIGHT_DP = 48;
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");

    private final View statusBarView;
    private final RelativeLayout barView;
    private final View bottomLine;

    private final FrameLayout leftSlot;
    private final FrameLayout centerSlot;
    private final FrameLayout rightSlot;
    private final TextView leftTextView;
    private final ImageButton leftImageButton;
    private final LinearLayout centerTextLayout;
    private final TextView centerTextView;
    private final TextView centerSubTextView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;

    private OnTitleBarListener titleBarListener;

    private View leftCustomView;
    private View centerCustomView;
    private View rightCustomView;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int side = (int) (12 * density);

        statusBarView = new View(context);
        statusBarView.setId(View.generateViewId());
        statusBarView.setVisibility(GONE);
        LayoutParams statusLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtils.getStatusBarHeight(context));
        statusLp.addRule(ALIGN_PARENT_TOP);
        addView(statusBarView, statusLp);

        int barHeightDp = intAttr(context, attrs, "titleBarHeight", DEFAULT_BAR_HEIGHT_DP);
        barView = new RelativeLayout(context);
        barView.setId(View.generateViewId());
        LayoutParams barLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (barHeightDp * density));
        barLp.addRule(BELOW, statusBarView.getId());
        addView(barView, barLp);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        bottomLine.setVisibility(GONE);
        LayoutParams lineLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density)));
        lineLp.addRule(BELOW, barView.getId());
        addView(bottomLine, lineLp);

        // left part
        LinearLayout left = new LinearLayout(context);
        left.setId(View.generateViewId());
        left.setGravity(Gravity.CENTER_VERTICAL);
        left.setPadding(side, 0, side, 0);
        leftTextView = newText(context, 16);
        leftImageButton = newImageButton(context);
        leftSlot = new FrameLayout(context);
        left.addView(leftImageButton);
        left.addView(leftTextView);
        left.addView(leftSlot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutParams leftLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftLp.addRule(ALIGN_PARENT_START);
        leftLp.addRule(CENTER_VERTICAL);
        barView.addView(left, leftLp);

        // right part
        LinearLayout right = new LinearLayout(context);
        right.setId(View.generateViewId());
        right.setGravity(Gravity.CENTER_VERTICAL);
        right.setPadding(side, 0, side, 0);
        rightTextView = newText(context, 16);
        rightImageButton = newImageButton(context);
        rightSlot = new FrameLayout(context);
        right.addView(rightSlot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        right.addView(rightTextView);
        right.addView(rightImageButton);
        LayoutParams rightLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_END);
        rightLp.addRule(CENTER_VERTICAL);
        barView.addView(right, rightLp);

        // centre part
        centerTextLayout = new LinearLayout(context);
        centerTextLayout.setOrientation(LinearLayout.VERTICAL);
        centerTextLayout.setGravity(Gravity.CENTER);
        centerTextView = newText(context, 18);
        centerSubTextView = newText(context, 12);
        centerTextLayout.addView(centerTextView);
        centerTextLayout.addView(centerSubTextView);
        LayoutParams centerTextLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerTextLp.addRule(CENTER_IN_PARENT);
        barView.addView(centerTextLayout, centerTextLp);
        centerSlot = new FrameLayout(context);
        LayoutParams centerSlotLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        centerSlotLp.addRule(END_OF, left.getId());
        centerSlotLp.addRule(START_OF, right.getId());
        barView.addView(centerSlot, centerSlotLp);

        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        setTextAttr(leftTextView, stringAttr(context, attrs, "leftText"));
        setTextAttr(centerTextView, stringAttr(context, attrs, "centerText"));
        setTextAttr(centerSubTextView, stringAttr(context, attrs, "centerSubText"));
        setTextAttr(rightTextView, stringAttr(context, attrs, "rightText"));
        leftTextView.setTextColor(colorAttr(context, attrs, "leftTextColor", DEFAULT_TEXT_COLOR));
        centerTextView.setTextColor(colorAttr(context, attrs, "centerTextColor", DEFAULT_TEXT_COLOR));
        centerSubTextView.setTextColor(colorAttr(context, attrs, "centerSubTextColor", Color.parseColor("#666666")));
        rightTextView.setTextColor(colorAttr(context, attrs, "rightTextColor", DEFAULT_TEXT_COLOR));
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, intAttr(context, attrs, "leftTextSize", 16));
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, intAttr(context, attrs, "centerTextSize", 18));
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, intAttr(context, attrs, "rightTextSize", 16));

        int leftImage = resAttr(attrs, "leftImageResource");
        if (leftImage != 0) {
            leftImageButton.setImageResource(leftImage);
            leftImageButton.setVisibility(VISIBLE);
        }
        int rightImage = resAttr(attrs, "rightImageResource");
        if (rightImage != 0) {
            rightImageButton.setImageResource(rightImage);
            rightImageButton.setVisibility(VISIBLE);
        }
        int leftLayout = resAttr(attrs, "leftCustomView");
        if (leftLayout != 0) {
            setLeftView(LayoutInflater.from(context).inflate(leftLayout, leftSlot, false));
        }
        int centerLayout = resAttr(attrs, "centerCustomView");
        if (centerLayout != 0) {
            setCenterView(LayoutInflater.from(context).inflate(centerLayout, centerSlot, false));
        }
        int rightLayout = resAttr(attrs, "rightCustomView");
        if (rightLayout != 0) {
            setRightView(LayoutInflater.from(context).inflate(rightLayout, rightSlot, false));
        }
        if (attrs != null && attrs.getAttributeValue(APP_NS, "titleBarColor") != null) {
            barView.setBackgroundColor(colorAttr(context, attrs, "titleBarColor", Color.WHITE));
        }
        if (attrs != null && attrs.getAttributeValue(APP_NS, "statusBarColor") != null) {
            statusBarView.setBackgroundColor(colorAttr(context, attrs, "statusBarColor", Color.WHITE));
        }
        if (attrs != null && attrs.getAttributeBooleanValue(APP_NS, "fillStatusBar", false)) {
            statusBarView.setVisibility(VISIBLE);
        }
        if (attrs != null && attrs.getAttributeBooleanValue(APP_NS, "showBottomLine", false)) {
            bottomLine.setVisibility(VISIBLE);
        }
        if (attrs != null && attrs.getAttributeValue(APP_NS, "bottomLineColor") != null) {
            bottomLine.setBackgroundColor(colorAttr(context, attrs, "bottomLineColor", Color.LTGRAY));
        }
    }

    // ------------------------------------------------------------------ parts

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    /** The left custom view, or the (empty) left slot when none is set. */
    public View getLeftCustomView() {
        return leftCustomView != null ? leftCustomView : leftSlot;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    /** The title (the centre text). */
    public void setTitle(String title) {
        centerTextView.setText(title);
    }

    public TextView getCenterSubTextView() {
        return centerSubTextView;
    }

    /** The centre custom view, or the (empty) centre slot when none is set. */
    public View getCenterCustomView() {
        return centerCustomView != null ? centerCustomView : centerSlot;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    /** The right custom view, or the (empty) right slot when none is set. */
    public View getRightCustomView() {
        return rightCustomView != null ? rightCustomView : rightSlot;
    }

    /** Puts the view in the left slot (replacing the custom view before); null empties it. */
    public void setLeftView(View view) {
        leftCustomView = putInSlot(leftSlot, view);
    }

    /** Puts the view in the centre (replacing the custom view before, hiding the title texts). */
    public void setCenterView(View view) {
        centerCustomView = putInSlot(centerSlot, view);
        centerTextLayout.setVisibility(view == null ? VISIBLE : GONE);
    }

    /** Puts the view in the right slot (replacing the custom view before); null empties it. */
    public void setRightView(View view) {
        rightCustomView = putInSlot(rightSlot, view);
    }

    /** Shows a status-bar-high strip of the colour above the bar. */
    public void setStatusBarColor(int color) {
        statusBarView.setVisibility(VISIBLE);
        statusBarView.setBackgroundColor(color);
    }

    /** Shows or hides the line under the bar. */
    public void setShowBottomLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    // ------------------------------------------------------------------ clicks

    /** Tells which part of the bar was tapped. */
    public interface OnTitleBarListener {
        /** view: the tapped view; action: one of the ACTION_ constants. */
        void onClicked(View view, int action);
    }

    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_CENTER_TEXT = 3;
    public static final int ACTION_RIGHT_TEXT = 4;
    public static final int ACTION_RIGHT_BUTTON = 5;

    /**
     * Reports taps on the bar's own texts and buttons to the listener (null stops the reports).
     */
    public void setListener(OnTitleBarListener listener) {
        titleBarListener = listener;
        OnClickListener click = listener == null ? null : this;
        leftTextView.setOnClickListener(click);
        leftImageButton.setOnClickListener(click);
        centerTextView.setOnClickListener(click);
        rightTextView.setOnClickListener(click);
        rightImageButton.setOnClickListener(click);
    }

    /**
     * Clicks of the views this bar listens to; subclasses that put their own views in the bar
     * handle those here too.
     */
    @Override
    public void onClick(View v) {
        if (titleBarListener == null) {
            return;
        }
        int action;
        if (v == leftTextView) {
            action = ACTION_LEFT_TEXT;
        } else if (v == leftImageButton) {
            action = ACTION_LEFT_BUTTON;
        } else if (v == centerTextView) {
            action = ACTION_CENTER_TEXT;
        } else if (v == rightTextView) {
            action = ACTION_RIGHT_TEXT;
        } else if (v == rightImageButton) {
            action = ACTION_RIGHT_BUTTON;
        } else {
            return;
        }
        titleBarListener.onClicked(v, action);
    }

    // ------------------------------------------------------------------ helpers

    private static View putInSlot(FrameLayout slot, View view) {
        slot.removeAllViews();
        if (view == null) {
            return null;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | (lp instanceof FrameLayout.LayoutParams
                        && ((FrameLayout.LayoutParams) lp).gravity != -1 ? ((FrameLayout.LayoutParams) lp).gravity : 0));
        slot.addView(view, params);
        return view;
    }

    private static TextView newText(Context context, int sizeSp) {
        TextView textView = new TextView(context) {
            @Override
            public void setText(CharSequence text, BufferType type) {
                super.setText(text, type);
                setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
            }
        };
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(DEFAULT_TEXT_COLOR);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setVisibility(GONE);
        textView.setId(View.generateViewId());   // callers tell its clicks apart by id
        return textView;
    }

    private static ImageButton newImageButton(Context context) {
        ImageButton button = new ImageButton(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setVisibility(GONE);
        button.setId(View.generateViewId());
        return button;
    }

    private static void setTextAttr(TextView view, String text) {
        if (text != null) {
            view.setText(text);
        }
    }

    private static String stringAttr(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        return res != 0 ? context.getString(res) : attrs.getAttributeValue(APP_NS, name);
    }

    private static int resAttr(AttributeSet attrs, String name) {
        return attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, name, 0);
    }

    private static int intAttr(AttributeSet attrs, String name, int def) {
        if (attrs == null || attrs.getAttributeValue(APP_NS, name) == null) {
            return def;
        }
        String value = attrs.getAttributeValue(APP_NS, name).replaceAll("[^0-9.]", "");
        try {
            return (int) Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int intAttr(Context context, AttributeSet attrs, String name, int def) {
        int res = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res == 0) {
            return intAttr(attrs, name, def);
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(res, value, true);
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return (int) TypedValue.complexToFloat(value.data);
        }
        if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return def;
    }

    private static int colorAttr(Context context, AttributeSet attrs, String name, int def) {
        if (attrs == null) {
            return def;
        }
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) {
            return context.getResources().getColor(res);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        if (value == null) {
            return def;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }
}
