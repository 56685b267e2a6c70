/*
 * Extends a third-party title bar, inflates a layout holding another title bar into itself, and
 * fills that inner bar's left and right slots with TitleButton views. Title and right-title text
 * come from the MyCommonTitleBar attributes at inflation or from the setters later. Both setters
 * write into the inner bar and the right button, not into the outer bar.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.welrolor.lianlian.np.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.apache.commons.lang3.StringUtils;

public class MyCommonTitleBar extends CommonTitleBar {
    private static final String TAG = "MyCommonTitleBar";

    private final CommonTitleBar titleBar;
    private final TitleButton rightButton;

    public MyCommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_common_titlebar, this);
        // This is the inner bar found in the inflated layout; every later title call goes to it.
        titleBar = findViewById(R.id.title_bar);
        TitleButton leftButton = new TitleButton(context);
        rightButton = new TitleButton(context);

        leftButton.setLeftLayout(context);
        rightButton.setRightLayout(context);

        //设置自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyCommonTitleBar);
        // Attributes are read after rightButton is created, because setRightTitle looks up views
        // inside it.
        if(ta.hasValue(R.styleable.MyCommonTitleBar_title)) {
            setTitle(ta.getString(R.styleable.MyCommonTitleBar_title));
        }

        if(ta.hasValue(R.styleable.MyCommonTitleBar_rightTitle)) {
            setRightTitle(ta.getString(R.styleable.MyCommonTitleBar_rightTitle));
        }
        // The TypedArray must be recycled once the attributes have been read.
        ta.recycle();
        titleBar.setLeftView(leftButton);
        titleBar.setRightView(rightButton);

    }

    public void setTitle(String title) {
        titleBar.getCenterTextView().setText(title);
    }

    /**
     * The clickable background is added only for non-empty text. Setting empty or null text later
     * does not remove a background set earlier.
     */
    public void setRightTitle(String rightTitle) {
        AppCompatTextView rightTitleView = rightButton.findViewById(R.id.tv_right);
        rightTitleView.setText(rightTitle);
        if(StringUtils.isNotEmpty(rightTitle)) {
            rightButton.findViewById(R.id.ll_right)
                    .setBackground(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.bg_click_btn, null));
        }
    }
}
