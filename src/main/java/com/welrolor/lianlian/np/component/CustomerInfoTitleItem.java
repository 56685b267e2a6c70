/*
 * Title row for a customer-info screen that inflates a left title text and an arrow glyph into
 * this RelativeLayout, then applies the optional XML attributes for text, arrow visibility and
 * clickability. Both setArrowVisible and setItemClickable replace the row's background, so later
 * runtime calls override each other in call order. setArrowType swaps the arrow between up and
 * down glyphs of an icon font.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.utils.FontUtils;

public class CustomerInfoTitleItem extends RelativeLayout {
    private static final String TAG = "CustomerInfoTitleItem";
    /**
     * Assigned in initView; every setter dereferences these.
     */
    private TextView mLeftTextView, mArrow;
    /**
     * inflate with this as parent attaches the layout and returns this view itself, so focus,
     * click and background changes apply to the whole row.
     */
    private View view;

    public enum ArrowType {TYPE_UP, TYPE_DOWN}

    public CustomerInfoTitleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomerInfoTitleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The clickable step runs last so that its background wins over the one set by setArrowVisible.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomerInfoTitleItem);
        // Each attribute is applied only when present in XML, so an absent showArrow leaves the
        // arrow's layout visibility and the background untouched.
        if (ta.hasValue(R.styleable.CustomerInfoTitleItem_leftText)) {
            setLeftText(ta.getString(R.styleable.CustomerInfoTitleItem_leftText));
        }
        if (ta.hasValue(R.styleable.CustomerInfoTitleItem_showArrow)) {
            setArrowVisible(ta.getBoolean(R.styleable.CustomerInfoTitleItem_showArrow, false));
        }
        if (ta.hasValue(R.styleable.CustomerInfoTitleItem_itemClickable)) {
            setItemClickable(ta.getBoolean(R.styleable.CustomerInfoTitleItem_itemClickable, false));
        }
        ta.recycle();
    }

    public CustomerInfoTitleItem(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_customer_info_title, this);
        mLeftTextView = view.findViewById(R.id.tv_left_title);
        mArrow = view.findViewById(R.id.tv_arrow);
    }

    public void setLeftText(String text) {
        mLeftTextView.setText(text);
    }

    /**
     * GONE also frees the arrow's space. The background is reset to the clickable-style drawable
     * whatever the current clickable state is.
     */
    public void setArrowVisible(boolean visible) {
        mArrow.setVisibility(visible ? VISIBLE : GONE);
        view.setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.bg_customer_info_title_item,
                null));
    }

    /**
     * Focusable and clickable are toggled together with the background: true uses
     * bg_customer_info_title_item, and false uses bg_customer_info_title_item2.
     */
    public void setItemClickable(boolean clickable) {
        Log.d(TAG, "setItemClickable: " + clickable);
        view.setFocusable(clickable);
        view.setClickable(clickable);
        view.setBackgroundDrawable(clickable ? ResourcesCompat.getDrawable(getResources(), R.drawable.bg_customer_info_title_item, null) : ResourcesCompat.getDrawable(getResources(), R.drawable.bg_customer_info_title_item2, null));
    }

    /**
     * A null argument matches neither branch and leaves the glyph unchanged.
     */
    public void setArrowType(ArrowType arrowType) {
        if (arrowType == ArrowType.TYPE_UP) {
            FontUtils.INSTANCE.setTextFont(mArrow, "MyIconFont", StringUtils.getString(R.string.font_arrow_up));
        } else if (arrowType == ArrowType.TYPE_DOWN) {
            FontUtils.INSTANCE.setTextFont(mArrow, "MyIconFont", StringUtils.getString(R.string.font_arrow_down));
        }
    }
}
