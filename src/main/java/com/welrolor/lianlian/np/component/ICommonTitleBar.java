/*
 * A title bar that is itself a CommonTitleBar but inflates a second CommonTitleBar inside itself
 * and does all its work on that inner bar. The constructor builds left and right TitleButtons,
 * applies the titleText, rightTitle, ictb_barColor and ictb_textColor attributes, and then
 * installs both buttons into the inner bar. The setters can be called again later to change text
 * and colours.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class ICommonTitleBar extends CommonTitleBar {
    private static final String TAG = "MyCommonTitleBar";
    /**
     * The inner bar that every setter and view getter here acts on, rather than this outer
     * instance.
     */
    private final CommonTitleBar titleBar;
    private final TitleButton rightButton;

    public ICommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.component_layout_common_titlebar, this);
        // Must be assigned before the attribute handling below, since setTitle, setColor and
        // setTextColor all go through it.
        titleBar = findViewById(R.id.title_bar);

        TitleButton leftButton = new TitleButton(context);
        rightButton = new TitleButton(context);

        leftButton.setLeftLayout(context);
        rightButton.setRightLayout(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ICommonTitleBar);

        if (a.hasValue(R.styleable.ICommonTitleBar_titleText)) {
            setTitle(a.getString(R.styleable.ICommonTitleBar_titleText));
        }
        if (a.hasValue(R.styleable.ICommonTitleBar_rightTitle)) {
            // setRightTitle works on rightButton directly, so it can run before that button is
            // placed in the bar at the end.
            setRightTitle(a.getString(R.styleable.ICommonTitleBar_rightTitle));
        }
        if (a.hasValue(R.styleable.ICommonTitleBar_ictb_barColor)) {
            // The fallback colours are never used here, because each read is guarded by hasValue.
            int color = a.getColor(R.styleable.ICommonTitleBar_ictb_barColor, ResourceUtils.getColor(R.color.themeColor));
            setColor(color);
        }
        if (a.hasValue(R.styleable.ICommonTitleBar_ictb_textColor)) {
            int textColor = a.getColor(R.styleable.ICommonTitleBar_ictb_textColor, ResourceUtils.getColor(R.color.white));
            setTextColor(textColor);
        }
        a.recycle();

        titleBar.setLeftView(leftButton);
        titleBar.setRightView(rightButton);
    }

    public void setTitle(String title) {
        titleBar.getCenterTextView().setText(title);
    }

    /**
     * Applies one colour to both the status bar and the bar background.
     */
    public void setColor (int color) {
        titleBar.setStatusBarColor(color);
        titleBar.setBackgroundColor(color);
    }

    public void setTextColor (int textColor) {
        titleBar.getLeftTextView().setTextColor(textColor);
        titleBar.getCenterTextView().setTextColor(textColor);
        titleBar.getRightTextView().setTextColor(textColor);
    }

    public void setRightTitle(String rightTitle) {
        AppCompatTextView rightTextView = rightButton.findViewById(R.id.tv_right);
        rightTextView.setText(rightTitle);
        // The clickable background is added only for non-empty text; setting empty text later
        // keeps a background that was set earlier.
        if (StringUtils.isNotEmpty(rightTitle)) {
            rightButton.findViewById(R.id.ll_right).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_click_btn, null));
        }
    }

    public TitleButton getRightButton() {
        return rightButton;
    }

    /** The left button shown (in the inner bar); null-safe while the outer bar is being built. */
    @Override
    public View getLeftCustomView() {
        return titleBar == null ? super.getLeftCustomView() : titleBar.getLeftCustomView();
    }

    /** The right button shown (in the inner bar). */
    @Override
    public View getRightCustomView() {
        return titleBar == null ? super.getRightCustomView() : titleBar.getRightCustomView();
    }
}
