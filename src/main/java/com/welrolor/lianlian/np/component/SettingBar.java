/*
 * A settings list row made of a left icon (a font glyph or an image), a left label, optional right
 * text, an arrow and a bottom divider, all inflated from setting_bar and adjusted through setters.
 * The XML constructor calls the matching setter only for each sb_ attribute that is present, so
 * attributes left out keep the layout's own values. The text and image setLeftIcon overloads each
 * hide the other kind of icon.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

public class SettingBar extends FrameLayout {

    private static final String TAG = "SettingBar";

    private TextView mLeftView;
    private TextView mRightView;
    private FontTextView mTvArrow;
    private FontTextView mTvIcon;
    private ImageView ivLeftIcon;
    private View mBottomLineView;


    public SettingBar(Context context) {
        super(context);
        initView(context);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        // The text icon is applied before the image icon. When both sb_leftIconText and
        // sb_leftIcon are given, the image wins and the glyph view ends up hidden.
        if (typedArray.hasValue(R.styleable.SettingBar_sb_leftIconText)) {
            setLeftIcon(typedArray.getString(R.styleable.SettingBar_sb_leftIconText));
        }

        if (typedArray.hasValue(R.styleable.SettingBar_sb_leftIcon)) {
            setLeftIcon(typedArray.getResourceId(R.styleable.SettingBar_sb_leftIcon, 0));
        }

        if (typedArray.hasValue(R.styleable.SettingBar_sb_showRightText)) {
            setRightTextVisibility(typedArray.getBoolean(R.styleable.SettingBar_sb_showRightText, false));
        }

        if (typedArray.hasValue(R.styleable.SettingBar_sb_leftText)) {
            setLeftText(typedArray.getString(R.styleable.SettingBar_sb_leftText));
        }

        if (typedArray.hasValue(R.styleable.SettingBar_sb_rightTextColor)) {
            setRightTextColor(typedArray.getColor(R.styleable.SettingBar_sb_rightTextColor, ResourceUtils.getColor(R.color.arrow_color)));
        }

        if (typedArray.hasValue(R.styleable.SettingBar_sb_rightText)) {
            setRightText(typedArray.getString(R.styleable.SettingBar_sb_rightText));
        }

        if (typedArray.hasValue(R.styleable.SettingBar_sb_leftIconColor)) {
            setLeftIconColor(typedArray.getColor(R.styleable.SettingBar_sb_leftIconColor, 0));
        }

        if (typedArray.hasValue(R.styleable.SettingBar_sb_leftTextColor)) {
            setLeftColor(typedArray.getColor(R.styleable.SettingBar_sb_leftTextColor, 0));
        }

        if (typedArray.hasValue(R.styleable.SettingBar_sb_leftTextSize)) {
            // getDimensionPixelSize already converts to pixels, so the size is passed with
            // COMPLEX_UNIT_PX to keep it from being scaled a second time.
            setLeftSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.SettingBar_sb_leftTextSize, 0));
        }

        if (typedArray.hasValue(R.styleable.SettingBar_sb_showBottomLine)) {
            setBottomLineVisible(typedArray.getBoolean(R.styleable.SettingBar_sb_showBottomLine, true));
        }
        typedArray.recycle();
    }

    /**
     * 设置右侧文本是否显示
     *
     * @param visibility 是否显示
     */
    public void setRightTextVisibility(boolean visibility) {
        // Uses GONE rather than INVISIBLE, so the hidden text also gives up its space in the row.
        mRightView.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        // Inflates with this as the parent and attaches the result, so the findViewById calls
        // below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.setting_bar, this);
        mLeftView = findViewById(R.id.tv_left_text);
        mRightView = findViewById(R.id.tv_right_text);
        mBottomLineView = findViewById(R.id.v_setting_bar_bottom_line);
        mTvArrow = findViewById(R.id.tv_arrow);
        mTvIcon = findViewById(R.id.tv_left_icon);
        ivLeftIcon = findViewById(R.id.tv_left_icon_img);
    }

    /**
     * 设置左侧的文本内容
     *
     * @param str 需要设置的文本内容
     */
    public void setLeftText(String str) {
        mLeftView.setText(str);
    }

    /**
     * 获取左侧文本内容
     *
     * @return 返回获取的文本内容
     */
    public String getLeftText() {
        // Returns the text currently displayed, so a label that was never set gives an empty
        // string.
        return mLeftView.getText().toString();
    }

    /**
     * 设置右侧的文本内容
     *
     * @param str 需要设置的文本内容
     */
    public void setRightText(String str) {
        mRightView.setText(str);
    }

    /**
     * 设置右侧文本的颜色
     *
     * @param color 颜色
     */
    public void setRightTextColor(int color) {
        mRightView.setTextColor(color);
    }

    /**
     * 设置左侧图标的颜色
     *
     * @param color 需要设置的颜色
     */
    public void setLeftIconColor(int color) {
        mTvIcon.setTextColor(color);
    }

    public void setLeftColor(int color) {
        mLeftView.setTextColor(color);
    }

    /**
     * 设置左侧文本的字体大小
     *
     * @param unit 字体大小的单位
     * @param size 字体大小
     */
    public void setLeftSize(int unit, float size) {
        mLeftView.setTextSize(unit, size);
    }

    /**
     * 设置底部分割线的显示与隐藏
     *
     * @param visible 显示、隐藏
     */
    public void setBottomLineVisible(boolean visible) {
        mBottomLineView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置右侧小箭头的显示与隐藏
     *
     * @param visible 显示、隐藏
     */
    public void showRightArrow(boolean visible) {
        mTvArrow.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置左侧的图标
     *
     * @param icon 字体图标
     */
    public void setLeftIcon(String icon) {
        // Only hides the image view and leaves the glyph view's visibility alone. After a
        // setLeftIcon(int) call the glyph view therefore stays GONE.
        mTvIcon.setText(icon);
        if (ivLeftIcon != null) {
            ivLeftIcon.setVisibility(GONE);
        }
    }

    /**
     * 设置左侧的图标
     *
     * @param leftImg 图片资源
     */
    public void setLeftIcon(int leftImg) {
        // Shows the bitmap from ResourceUtils.getBitmap, then gives the left label a 12dp start
        // margin so it sits apart from the image.
        ivLeftIcon.setImageBitmap(ResourceUtils.getBitmap(leftImg));
        ivLeftIcon.setVisibility(VISIBLE);
        // The cast requires the left label's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLeftView.getLayoutParams();
        layoutParams.setMarginStart(SizeUtils.dp2px(12));
        mLeftView.setLayoutParams(layoutParams);
        if (mTvIcon != null) {
            mTvIcon.setVisibility(GONE);
        }
    }

    /**
     * 设置左侧的图标
     *
     * @param icon 字体图标
     * @param path icon字体文件的路径
     */
    public void setLeftIcon(String icon, String path) {
        // Does nothing unless both the glyph and the font path are non-empty. Unlike the other
        // overloads, it changes no visibility.
        if (StringUtils.isEmpty(icon) || StringUtils.isEmpty(path)) {
            return;
        }
        FontUtils.INSTANCE.setTextFont(mTvIcon, icon, path);
    }

    /**
     * Returns the left icon view, mTvIcon, not the left label.
     */
    public TextView getLeftView() {
        return mTvIcon;
    }
}
